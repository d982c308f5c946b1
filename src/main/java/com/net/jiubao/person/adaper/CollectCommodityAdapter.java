/*
 * Binds collected goods to cells with a cover image, a play badge that appears only when the item
 * has a video URL, the collector count, a tag-prefixed title and a price. The price reads "议价" for
 * negotiable items. After the base class binds each cell, AutoUtils rescales it, and the whole
 * cell is a child-click target.
 */
package com.net.jiubao.person.adaper;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.CountUtil;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.utils.ShopUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CollectCommodityAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {
    public CollectCommodityAdapter(@Nullable List<ShopBean> data) {
        super(R.layout.item_person_collect_commodity, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // Runs after super so that AutoUtils scales the freshly bound view to the screen.
        AutoUtils.autoSize(holder.itemView); //把view的宽高进行修改
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
        GlideUtils.shopCover(mContext, item.getVideo_pic(), (ImageView) helper.getView(R.id.cover));
        helper.getView(R.id.play).setVisibility(TextUtils.isEmpty(item.getVideo_url()) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.collect_count, "已有" + CountUtil.formatCollect("" + item.getCommodityAttention()) + "人收藏");
        helper.setText(R.id.price, "¥" + item.getUnitprice());
        TextView tvPrice = (TextView) helper.getView(R.id.price);
        TextView unit = (TextView) helper.getView(R.id.price_symbol_icon);
        TextView titleView = helper.getView(R.id.name);
        ShopUtils.shopOrderTagTitle(titleView, item.getActivityType(), item.getWaretitle(), false, 14);
        titleView.setVisibility(TextUtils.isEmpty(item.getWaretitle()) ? View.GONE : View.VISIBLE);

        // Both price views are reset to the theme colour on every bind, because a recycled cell
        // may still carry the activity colour from an earlier item.
        unit.setTextColor(ResUtils.getColor(R.color.theme_color));
        tvPrice.setTextColor(ResUtils.getColor(R.color.theme_color));
        if (item.getBargain()) {
            tvPrice.setText("议价");
        } else {
            // Only non-negotiable items with activity type 1 turn the price and its symbol to the
            // badge colour. The price view shows the bare unit price, and the symbol sits in its
            // own view.
            if (item.getActivityType() == 1) { //有活动
                unit.setTextColor(ResUtils.getColor(R.color.badge_color));
                tvPrice.setTextColor(ResUtils.getColor(R.color.badge_color));
            }
            tvPrice.setText("" + item.getUnitprice());
        }
        helper.addOnClickListener(R.id.item);
    }
}
