/*
 * Renders coupon cards whose look depends on the tab passed in at construction. Unused coupons
 * show a use button and a same-day new tag. Used, expired and unavailable coupons are greyed
 * through disEnable, and available ones show a selection box instead. Each title is a rounded
 * platform or store label followed by the coupon name, then come the amount, minimum-spend text
 * and validity dates.
 */
package com.net.jiubao.person.adaper;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haozhang.lib.SlantedTextView;
import com.net.jiubao.R;
import com.net.jiubao.base.enumstate.CouponIndexEnum;
import com.net.jiubao.base.enumstate.TabIndexEnum;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.utils.BigDecimalUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.live.ui.activity.LiveListActivity;
import com.net.jiubao.person.bean.CouponListBean;
import com.net.jiubao.shop.utils.ShopUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponListBean.PageBean.CouponBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's life and switched on at every bind, so one adapter shows a single
     * tab's style.
     */
    CouponIndexEnum couponIndexEnum;
    /**
     * Receives the position of a tapped selection box; if it is null, taps are ignored.
     */
    ComListener.LeftClickListener listener;

    public CouponAdapter(@Nullable List<CouponListBean.PageBean.CouponBean> data, CouponIndexEnum enums, ComListener.LeftClickListener l) {
        super(R.layout.item_coupon, data);
        couponIndexEnum = enums;
        listener = l;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean.PageBean.CouponBean item) {
        LinearLayout money_layout = helper.getView(R.id.money_layout);
        TextView title = (TextView) helper.getView(R.id.title);
        SlantedTextView new_icon = (SlantedTextView) helper.getView(R.id.tag);
        RelativeLayout select_layout = (RelativeLayout) helper.getView(R.id.select_layout);
        ImageView check_box = (ImageView) helper.getView(R.id.select);
        TextView text_view_used = helper.getView(R.id.used);
        View buttomView = helper.getView(R.id.bottom_layout);
        ImageView couponUsedTag = helper.getView(R.id.coupon_used_tag);
        // Hidden on every bind, so a recycled card shows the box only when the AVAILABLE_COUPON
        // case turns it on again.
        select_layout.setVisibility(View.GONE);

        switch (couponIndexEnum) {
            case UNUSED:
                couponUsedTag.setVisibility(View.GONE);
                text_view_used.setVisibility(View.VISIBLE);
                displayNewTag(new_icon, item.getCreateTime());
                money_layout.setBackground(ResUtils.setDrawable(R.mipmap.coupon_item_money_bg));
                break;
            case USED:
                // disEnable hides the used stamp, so the stamp is shown again after that call.
                // Swapping these two lines would leave it hidden.
                disEnable(helper);
                couponUsedTag.setVisibility(View.VISIBLE);
                break;
            case PERIODIC:
            case UNAVAILABLE_COUPON:
                disEnable(helper);
                new_icon.setVisibility(View.GONE);
                break;
            case AVAILABLE_COUPON:
                couponUsedTag.setVisibility(View.GONE);
                text_view_used.setVisibility(View.GONE);
                select_layout.setVisibility(View.VISIBLE);
                if (item.isSelect()) {
                    check_box.setBackground(ResUtils.setDrawable(R.mipmap.checkbox_icon_agreement_pressed));
                } else {
                    check_box.setBackground(ResUtils.setDrawable(R.mipmap.checkbox_icon_agreement_normal));
                }
                new_icon.setVisibility(View.GONE);
                money_layout.setBackground(ResUtils.setDrawable(R.mipmap.coupon_item_money_bg));
                break;
        }

        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        String text = "店铺券";
        // Defaults to the store label in orange red. Only type 2 switches to the platform label
        // and orange, and any type other than 1 or 2 keeps the store label.
        int color = R.color.color_coupon_orange_red;
        if (item.getType() == 2) {
            text = "平台券";
            color = R.color.color_coupon_orange;
        } else if (item.getType() == 1) {
            text = "店铺券";
        }
        int renderColor;
        // On greyed tabs the label is grey whatever the coupon type.
        if (couponIndexEnum == CouponIndexEnum.USED || couponIndexEnum == CouponIndexEnum.PERIODIC || couponIndexEnum == CouponIndexEnum.UNAVAILABLE_COUPON) {
            renderColor = R.color.line_gap_c3c3c3;
        } else {
            renderColor = color;
        }
        SpecialLabelUnit specialLabelUnit = new SpecialLabelUnit(text, Color.WHITE, ConvertUtils.dp2px(9), ResUtils.getColor(renderColor)).setLabelBgRadius(ConvertUtils.dp2px(20))
                .setPadding(ConvertUtils.dp2px(8)).setPadding(ConvertUtils.dp2px(5)).setPaddingLeft(ConvertUtils.dp2px(5)).setPaddingRight(ConvertUtils.dp2px(5)).setGravity(2);
        simplifySpanBuild.append(specialLabelUnit);
        simplifySpanBuild.append(" " + item.getCouponName());

        title.setText(simplifySpanBuild.build());// text_view 中的文本信息

        helper.setText(R.id.money, "" + item.getAmountDiscount());

        // Both amounts are parsed as doubles, so a null or non-numeric string throws here. With no
        // positive limit the text uses the discount plus 0.01, so a discount of 10 reads as spend
        // 10.01. Otherwise the limit string is shown as given.
        if (Double.parseDouble(item.getAmountLimit()) <= 0) { //未设最低使用金额
            helper.setText(R.id.desc, "满" + BigDecimalUtils.add(Double.parseDouble(item.getAmountDiscount()), 0.01) + "可用"); //减免金额+0.01
        } else {
            helper.setText(R.id.desc, "满" + item.getAmountLimit() + "可用"); //最小使用金额
        }
        // Start and end are millisecond timestamps, formatted as year.month.day in the device's
        // default time zone.
        helper.setText(R.id.time, TimeUtils.millis2String(item.getExpiryDateStart(), new SimpleDateFormat("yyyy.MM.dd")) + " - " + TimeUtils.millis2String(item.getExpiryDateEnd(), new SimpleDateFormat("yyyy.MM.dd")));

        // Only the last row of the data list shows the bottom line.
        if (helper.getAdapterPosition() == mData.size() - 1) { //显示底部线
            buttomView.setVisibility(View.VISIBLE);
        } else {
            buttomView.setVisibility(View.GONE);
        }
        text_view_used.setOnClickListener(v -> {
            // Store coupons open the issuing shop. A platform coupon with range ALL switches the
            // main tab to home, and any range other than ALL or LIVE switches it to category; both
            // then finish the host, which must be a BaseActivity for the cast to work. LIVE opens
            // the live list without finishing.
            if (item.getType() == 1) { //店铺券
                ShopUtils.store(mContext, item.getShopId());
            } else { //平台券
                if ("ALL".equals(item.getUsableRange())) {  //全部
                    EventBusUtils.post(new BaseEventbusParams<>(EventbusTagEnum.SET_MAIN_TAB_INDEX, TabIndexEnum.HOME.value()));
                    ActivityUtils.finishActivity((BaseActivity) mContext);
                } else if ("LIVE".equals(item.getUsableRange())) {
                    ActivityUtils.startActivity(LiveListActivity.class);
                } else {
                    EventBusUtils.post(new BaseEventbusParams<>(EventbusTagEnum.SET_MAIN_TAB_INDEX, TabIndexEnum.CATEGORY.value()));
                    ActivityUtils.finishActivity((BaseActivity) mContext);
                }
            }
        });
        select_layout.setOnClickListener(v -> {
            if (listener != null) {
                // Reads the position when the box is tapped rather than at bind time, so the
                // reported index follows later list changes.
                listener.onClick(helper.getAdapterPosition());
            }
        });
    }

    /**
     * Shows the tag only when the creation timestamp falls on today's date, compared as
     * year.month.day strings in the default time zone. A coupon created late yesterday is
     * therefore not new.
     */
    public void displayNewTag(SlantedTextView new_icon, long time) {
        if (TimeUtils.millis2String(time, new SimpleDateFormat("yyyy.MM.dd")).equals(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy.MM.dd")))) {
            new_icon.setVisibility(View.VISIBLE);
        } else {
            new_icon.setVisibility(View.GONE);
        }
    }

    /**
     * Greys a card by hiding the used stamp, the new tag and the use button and swapping in the
     * used-money background. Callers show the stamp again afterwards when they need it.
     */
    public void disEnable( BaseViewHolder helper) {
        helper.getView(R.id.coupon_used_tag).setVisibility(View.GONE);
        helper.getView(R.id.tag).setVisibility(View.GONE);
        helper.getView(R.id.used).setVisibility(View.GONE);
        helper.getView(R.id.money_layout).setBackground(ResUtils.setDrawable(R.mipmap.coupon_used_money_bg));
    }
}
