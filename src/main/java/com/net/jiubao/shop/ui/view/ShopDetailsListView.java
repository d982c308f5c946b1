/*
 * Builds a detached header view that holds a vertical RecyclerView of product detail rows. The
 * constructor inflates the layout and calls initData, which first creates a new list and adapter,
 * then fills the list from two ShopUtils results for the bean and notifies the adapter once.
 */
package com.net.jiubao.shop.ui.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.net.jiubao.R;
import com.net.jiubao.shop.adapter.ShopDetailsAdapter;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.bean.ShopDetailsListBean;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;
import com.net.jiubao.shop.utils.ShopUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情list品牌详情参数
 */
public class ShopDetailsListView {
    ShopBean shopBean;
    ShopDetailsActivity activity;
    View view;

    RecyclerView recycler;
    protected ShopDetailsAdapter adapter;
    protected List<ShopDetailsListBean> data;

    public ShopDetailsListView(ShopDetailsActivity activity, ShopBean shopBean) {
        this.activity = activity;
        this.shopBean = shopBean;
        // A null parent means the view is not attached here, so whoever calls getView must add it
        // to a hierarchy.
        view = LayoutInflater.from(activity).inflate(R.layout.item_shop_details_header_list, null);
        recycler = view.findViewById(R.id.details_recycler);
        initData();
    }

    public void initData() {
        // This must run first because it creates data and adapter. A repeat call to initData also
        // starts a fresh list, so rows are not added twice.
        initReycler();
        data.addAll(ShopUtils.addParameterList(shopBean));
        data.addAll(ShopUtils.parserParameterList(shopBean));
        adapter.notifyDataSetChanged();
    }

    public void initReycler() {
        data = new ArrayList<>();
        adapter = new ShopDetailsAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recycler.setAdapter(adapter);
    }


    public View getView() {
        return view;
    }
    public double getViewHight() {
        // getHeight reflects the last layout pass, so this is 0 until the view has been laid out.
        return view.getHeight();
    }
}
