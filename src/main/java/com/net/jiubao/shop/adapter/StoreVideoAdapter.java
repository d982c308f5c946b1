/*
 * Binds each store video entry of a paged video list to an item row: cover image, title, a collect
 * icon filled or outlined by the entry's attention flag, and a formatted collect count. Taps on
 * the content area, cover and collect icon are registered as child clicks for the owning screen to
 * handle by view id.
 */
package com.net.jiubao.shop.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.CountUtil;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.shop.bean.StoreVideoBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class StoreVideoAdapter extends BaseQuickAdapter<StoreVideoBean.PageBean.ContentBean, BaseViewHolder> {
    public StoreVideoAdapter(@Nullable List<StoreVideoBean.PageBean.ContentBean> data) {
        super(R.layout.item_shop_store_video, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // Runs after the base bind, so AutoLayout scaling is applied to the item view each time it
        // is bound or recycled.
        AutoUtils.autoSize(holder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreVideoBean.PageBean.ContentBean item) {

        ImageView img = helper.getView(R.id.cover);
        GlideUtils.shopCover(mContext,item.getVideo_pic(), img);

        helper.setText(R.id.name, item.getVideo_title());

        // attentionId 1 selects the pressed icon; any other value shows the normal one.
        int b = item.getAttentionId()==1?R.mipmap.shop_icon_collect_pressed:R.mipmap.shop_icon_collect_nomal;
        Glide.with(mContext).load(b).into((ImageView) helper.getView(R.id.collect_icon));
        TextView collect_=helper.getView(R.id.collect_count);
        collect_.setText(CountUtil.formatCollect(""+item.getCollect_count()));

        helper.addOnClickListener(R.id.content_layout);
        helper.addOnClickListener(R.id.cover);
        helper.addOnClickListener(R.id.collect_icon);
    }
}
