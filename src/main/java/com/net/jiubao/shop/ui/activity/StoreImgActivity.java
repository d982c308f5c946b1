/*
 * Shows the shop's album: a grid of the image URLs passed in the intent's "list" extra, under a
 * fixed toolbar title.
 */
package com.net.jiubao.shop.ui.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.shop.adapter.StoreDescAllImgAdapter;
import com.net.jiubao.shop.utils.RecyclerViewUtils;

import java.util.List;

public class StoreImgActivity extends BaseActionBarActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    StoreDescAllImgAdapter imgAdapter;
    List<String> showPicList;
    @Override
    public void initViews() {
        setToolbarTitleTv("商家相册");
        // Binding must come before the recycler is used below.
        ButterKnife.bind(this);
        showPicList=getIntent().getStringArrayListExtra("list");
        imgAdapter =new StoreDescAllImgAdapter(showPicList);
        // The grid layout is applied before the adapter is attached.
        RecyclerViewUtils.shopRecyclerGridLayout(baseActivity,recycler,false);
        recycler.setAdapter( imgAdapter);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_store_all_img;
    }
}
