/*
 * Binds each coupon row in a list of claimable coupons. The claim state sets the button text, the
 * colours and the amount background. The coupon kind adds a rounded label in front of the title.
 * The threshold, the validity dates and the amount fill the other fields. Taps on the claim button
 * reach the host through the adapter's item-child click callback, and a footer view shows only
 * under the last row.
 */
package com.net.jiubao.live.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haozhang.lib.SlantedTextView;
import com.net.jiubao.R;
import com.net.jiubao.base.enumstate.CouponIndexEnum;
import com.net.jiubao.base.utils.BigDecimalUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.person.bean.CouponListBean;
import com.ruffian.library.widget.RTextView;

import java.text.SimpleDateFormat;
import java.util.List;

public class LiveCouponAdapter extends BaseQuickAdapter<CouponListBean.PageBean.CouponBean, BaseViewHolder> {


    public LiveCouponAdapter(@Nullable List<CouponListBean.PageBean.CouponBean> data) {
        super(R.layout.item_coupon, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean.PageBean.CouponBean item) {
        LinearLayout money_layout = helper.getView(R.id.money_layout);
        SlantedTextView tag = helper.getView(R.id.tag);
        ImageView select = helper.getView(R.id.select);
        RTextView used = helper.getView(R.id.used);
        TextView title = helper.getView(R.id.title);
        View bottom_layout = helper.getView(R.id.bottom_layout);
        // Holders are reused, so these are hidden on every bind; this list never shows the
        // selection mark or the slanted tag.
        select.setVisibility(View.GONE);
        tag.setVisibility(View.GONE);
        // Only isget 0 and 1 assign type here. A sold-out coupon (isget 2) keeps UNUSED, so its
        // label stays coloured while its button and background turn grey.
        CouponIndexEnum type = CouponIndexEnum.UNUSED;
        switch (item.getIsget()) {
            case 0:
                used.setText("领取");
                type = CouponIndexEnum.UNUSED;
                used.getHelper().setBorderColorNormal(ResUtils.getColor(R.color.theme_color));
                used.setTextColor(ResUtils.getColor(R.color.theme_color));
                money_layout.setBackground(ResUtils.setDrawable(R.mipmap.coupon_item_money_bg));
                break;
            case 1:
                used.setText("已领取");
                type = CouponIndexEnum.USED;
                used.getHelper().setBorderColorNormal(ResUtils.getColor(R.color.text_color_999999));
                used.setTextColor(ResUtils.getColor(R.color.text_color_999999));
                money_layout.setBackground(ResUtils.setDrawable(R.mipmap.coupon_used_money_bg));
                break;
            case 2:
                used.setText("已抢光");
                used.getHelper().setBorderColorNormal(ResUtils.getColor(R.color.text_color_999999));
                used.setTextColor(ResUtils.getColor(R.color.text_color_999999));
                money_layout.setBackground(ResUtils.setDrawable(R.mipmap.coupon_used_money_bg));
                break;
        }

        SimplifySpanBuild build = new SimplifySpanBuild();
        String couponType = "店铺券";
        int color = R.color.color_coupon_orange_red;
        if (item.getType() == 2) {
            couponType = "平台券";
            color = R.color.color_coupon_orange;
        } else if (item.getType() == 1) {
            couponType = "店铺券";
        }
        // Of the values type can take in this method, only USED matches, so the label turns grey
        // only for an already claimed coupon (isget 1).
        if (type == CouponIndexEnum.USED || type == CouponIndexEnum.PERIODIC || type == CouponIndexEnum.UNAVAILABLE_COUPON) {
            color = R.color.line_gap_c3c3c3;

        }
        // Builds a white 9dp label on a pill of the chosen colour: type 2 reads 平台券 on orange, and
        // any other type reads 店铺券 on orange-red.
        SpecialLabelUnit labelUnit = new SpecialLabelUnit(couponType, Color.WHITE, ConvertUtils
                .dp2px(9), ResUtils.getColor(color)).setLabelBgRadius(ConvertUtils.dp2px(20))
                .setPadding(ConvertUtils.dp2px(8)).setPadding(ConvertUtils.dp2px(5)).setPaddingLeft
                        (ConvertUtils.dp2px(5)).setPaddingRight(ConvertUtils.dp2px(5)).setGravity(2);
        build.append(labelUnit);
        // ObjectUtils.isEmpty treats null and empty alike. With no usable range the title names
        // the shop, as " [shopName]可用"; otherwise it shows the coupon name.
        if (ObjectUtils.isEmpty(item.getUsableRange())) {
            build.append(" [" + (item.getShopName()) + "]可用");

        } else {
            build.append(" " + item.getCouponName());
        }
        title.setText(build.build());
        helper.setText(R.id.money, item.getAmountDiscount() + "");
        //满49可用
        if (Double.parseDouble(item.getAmountLimit()) <= 0) {
            helper.setText(R.id.desc, "满" + BigDecimalUtils.add(Double.parseDouble(item
                    .getAmountDiscount()), 0.01) + "可用");
        } else {
            helper.setText(R.id.desc, "满" + item.getAmountLimit() + "可用");
        }

        // Both ends of the validity window are epoch milliseconds, shown as year.month.day and
        // joined with a hyphen.
        String start = TimeUtils.millis2String(item
                .getExpiryDateStart(), new SimpleDateFormat("yyyy.MM.dd"));
        String end = TimeUtils.millis2String(item
                .getExpiryDateEnd(), new SimpleDateFormat("yyyy.MM.dd"));
        helper.setText(R.id.time, start + "-" + end);
        // Only the row at the last data position shows the footer; every other row, recycled or
        // not, hides it.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            bottom_layout.setVisibility(View.VISIBLE);
        } else {
            bottom_layout.setVisibility(View.GONE);
        }
        // Lets the host receive taps on the claim button through the item-child click callback.
        helper.addOnClickListener(R.id.used);

    }
}
