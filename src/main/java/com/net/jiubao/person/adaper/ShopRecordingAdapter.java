/*
 * Binds ShopBean records to item_shop_recording rows. Each row gets a cover image, the title with
 * an optional red activity-type label in front, the current top price, a status chip from
 * getActStatus and a phase tag from getActCurrentStatus. Taps on the item view are registered as
 * child clicks, so the adapter's owner handles navigation.
 */
package com.net.jiubao.person.adaper;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.utils.CommissionUtils;
import com.net.jiubao.shop.utils.ShopUtils;
import com.ruffian.library.widget.RTextView;

import java.util.List;

public class ShopRecordingAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {
    public ShopRecordingAdapter(@Nullable List<ShopBean> data) {
        super(R.layout.item_shop_recording, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
        GlideUtils.shopCover(mContext, item.getMainPictureUrl(), (ImageView) helper.getView(R.id.cover));
        TextView name = helper.getView(R.id.name);
        TextView price_symbol_icon = helper.getView(R.id.price_symbol_icon);
        TextView price = helper.getView(R.id.price);
        RTextView tag = helper.getView(R.id.tag);
        RTextView state = helper.getView(R.id.state);

        // The price prefix "当前 " is set in grey first. ShopUtils.shopRolePriceColor is called on
        // these same two views at the end of convert.
        price_symbol_icon.setText("当前 ");
        price_symbol_icon.setTextColor(ResUtils.getColor(R.color.text_color_999999));
        price.setText("¥" + item.getActTopPrice());

        // The label is appended only when ShopUtils.shopTag returns a non-empty string; the title
        // always follows with a leading space.
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        String shopTag = ShopUtils.shopTag(item.getActivityType());
        if (ObjectUtils.isNotEmpty(shopTag)) {
            // Text size, corner radius and padding are given in dp and converted to pixels for the
            // current screen density.
            simplifySpanBuild.append(new SpecialLabelUnit(shopTag, Color.WHITE, ConvertUtils.dp2px(11), ResUtils.getColor(R.color.red_color))
                    .setLabelBgRadius(ConvertUtils.dp2px(2))
                    .setPadding(ConvertUtils.dp2px(8))
                    .setPaddingLeft(ConvertUtils.dp2px(5))
                    .setPaddingRight(ConvertUtils.dp2px(5))
                    .setGravity(2));
        }
        simplifySpanBuild.append(" " + item.getWaretitle());
        name.setText(simplifySpanBuild.build());

        // getActStatus is compared as a string, and TextUtils.equals accepts null. Any value other
        // than "0", "1" or "2" leaves the chip's text and colours as the recycled view had them.
        if (TextUtils.equals("0", item.getActStatus())) {
            state.setText("出局");
            state.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.color_DDDDDD));
            state.setTextColor(ResUtils.getColor(R.color.com_txt_color));
        } else if (TextUtils.equals("1", item.getActStatus())) {
            state.setText("领先");
            state.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.red_color));
            state.setTextColor(ResUtils.getColor(R.color.white));
        } else if (TextUtils.equals("2", item.getActStatus())) {
            state.setText("成交");
            state.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.shop_opt_yellow));
            state.setTextColor(ResUtils.getColor(R.color.white));
        }

        // Only phases 2, 3 and 4 set the tag; any other value leaves its previous text and colours
        // in place.
        if (item.getActCurrentStatus() == 2) {
            tag.setText("竞拍中");
            tag.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.white));
            tag.getHelper().setBorderColorNormal(ResUtils.getColor(R.color.theme_color));
            tag.setTextColor(ResUtils.getColor(R.color.theme_color));
        } else if (item.getActCurrentStatus() == 3) {
            tag.setText("已截拍");
            tag.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.shop_opt_pink));
            tag.getHelper().setBorderColorNormal(ResUtils.getColor(R.color.shop_opt_pink));
            tag.setTextColor(ResUtils.getColor(R.color.theme_color));
        } else if (item.getActCurrentStatus() == 4) {
            tag.setText("已失败");
            tag.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.color_F4F4F4));
            tag.getHelper().setBorderColorNormal(ResUtils.getColor(R.color.color_F4F4F4));
            tag.setTextColor(ResUtils.getColor(R.color.com_txt_color));
        }

        TextView commission_rate = helper.getView(R.id.commission_rate);
        ShopUtils.shopRolePriceColor(price_symbol_icon, price);
        CommissionUtils.showCommissionRate(commission_rate, item.getCommissionRate());
        // Registers the item view for BaseQuickAdapter's child-click callback instead of handling
        // the tap here.
        helper.addOnClickListener(R.id.item);
    }
}
