/*
 * Renders the flash-sale price block and countdown in the product header. The constructor inflates
 * the layout, looks up each child view and calls initData. initData fills in prices and freight,
 * resets the block to its active look and then branches on the seckill state. States -1 and 1 run
 * a CountDownTimer toward the start or the end, and the click listener gets 0 when it finishes.
 * States 0 and 2 grey the block and show a status label instead. A CountDownTimer keeps ticking
 * until cancelled, so the owner should call cancelCountDownTimer when this view goes away.
 */
package com.net.jiubao.shop.ui.view;

import android.graphics.Paint;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.jiubao.R;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.base.utils.textview.RTextViewHelperUtils;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;
import com.net.jiubao.shop.utils.CountDownUtils;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

/**
 * 1.秒杀
 */
public class ShopLimitedTimeView {
    /**
     * Tick period in milliseconds, read each time a timer is built, so the digits refresh once per
     * second.
     */
    public static long INTERVAL = 1000;

    ShopDetailsActivity activity;
    View view;
    ShopBean shopBean;
    CountDownTimer countDownTimer;
    BaseListener.Click click;

    RRelativeLayout item_bg;
    LinearLayout shop_time_start_bg;
    LinearLayout countdown_layout;
    TextView statusBtn;
    TextView timeTitle;
    TextView day;
    TextView hour;
    TextView minute;
    TextView second;

    RTextView com_shop_price_type;
    TextView com_shop_price_symbol;
    TextView com_shop_price;
    TextView market_price;
    TextView fare_price;

    public ShopLimitedTimeView(ShopDetailsActivity activity, ShopBean shopBean, BaseListener.Click click) {
        this.activity = activity;
        this.click = click;
        this.shopBean = shopBean;
        view = LayoutInflater.from(activity).inflate(R.layout.item_shop_details_header_limited_time, null);
        item_bg = view.findViewById(R.id.item_bg);
        shop_time_start_bg = view.findViewById(R.id.shop_time_start_bg);
        countdown_layout = view.findViewById(R.id.countdown_layout);
        statusBtn = view.findViewById(R.id.statusBtn);
        timeTitle = view.findViewById(R.id.timeTitle);
        day = view.findViewById(R.id.day);
        hour = view.findViewById(R.id.hour);
        minute = view.findViewById(R.id.minute);
        second = view.findViewById(R.id.second);

        com_shop_price_type = view.findViewById(R.id.com_shop_price_type);
        com_shop_price_symbol = view.findViewById(R.id.com_shop_price_symbol);
        com_shop_price = view.findViewById(R.id.com_shop_price);
        market_price = view.findViewById(R.id.market_price);
        fare_price = view.findViewById(R.id.fare_price);
        initData();
    }

    public void initData() {
        // Bargain products show the fixed negotiable-price label, and all others show the unit
        // price in its string form.
        com_shop_price.setText(shopBean.getBargain() ? "议价" : "" + shopBean.getUnitprice());
        market_price.setText(" ¥ " + shopBean.getMarketPrice());
        // Paint.setFlags replaces the whole flag set with strike-through, so any other flags on
        // this paint are cleared.
        market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Freight is a string parsed as a double. "0.00" gives "快递 ¥ 0", while "12.5" gives "快递
        // ¥12.5" using the raw string. A null or non-numeric value makes parseDouble throw.
        fare_price.setText(Double.parseDouble(shopBean.getFreight()) == 0 ? "快递 ¥ 0" : "快递 ¥" + shopBean.getFreight());


        // Cancelling the earlier timer stops a rerun of initData from leaving two timers writing
        // to the same digit views.
        if (countDownTimer != null) countDownTimer.cancel();
        // The active look is applied before the switch, and only states 0 and 2 override it. Any
        // other state keeps this look, with the countdown shown but no timer running.
        item_bg.getHelper().setBackgroundColorNormalArray(activity.getResources().getIntArray(R.array.shop_details_type_normal_bg));
        ResUtils.setBackground(shop_time_start_bg, R.mipmap.shop_time_start_bg);
        countdown_layout.setVisibility(View.VISIBLE);
        statusBtn.setVisibility(View.GONE);

        switch (shopBean.getSeckillState()) {
            case -1:
            case 1:
                setSytle(true);
                // The duration is in milliseconds and comes from the start interval for state -1
                // or the end interval for state 1. Long.valueOf throws on a non-numeric string.
                long futureTime = 0;
                if (shopBean.getSeckillState() == -1) {
                    timeTitle.setText("距开抢还有");
                    futureTime = Long.valueOf(shopBean.getIntervalStart());
                } else if (shopBean.getSeckillState() == 1) {
                    futureTime = Long.valueOf(shopBean.getIntervalEnd());
                    timeTitle.setText("距结束仅剩");
                }
                // A zero or negative interval starts no timer, so the digit views keep their
                // previous text.
                if (futureTime > 0) {
                    countDownTimer = new CountDownTimer(futureTime, INTERVAL) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // dayParse yields a colon-separated string, and indexes 0 to 3 are
                            // taken as day, hour, minute and second, so it must hold at least four
                            // fields.
                            String[] times = CountDownUtils.dayParse(millisUntilFinished, false).split(":");
                            day.setText(times[0]);
                            hour.setText(times[1]);
                            minute.setText(times[2]);
                            second.setText(times[3]);
                        }

                        @Override
                        public void onFinish() {
                            day.setText("00");
                            hour.setText("00");
                            minute.setText("00");
                            second.setText("00");
                            // Reports 0 to the owner once the countdown hits zero, so it can
                            // respond to the change of state.
                            click.onClick(0);
                        }
                    }.start();
                }
                break;
            case 0:
            case 2:
                setSytle(false);
                // Sold-out (0) and ended (2) switch to the pressed palette and the stop
                // background, and swap the countdown for a status label.
                item_bg.getHelper().setBackgroundColorNormalArray(activity.getResources().getIntArray(R.array.shop_details_type_pressed_bg));
                ResUtils.setBackground(shop_time_start_bg, R.mipmap.shop_time_stop_bg);
                countdown_layout.setVisibility(View.GONE);
                statusBtn.setVisibility(View.VISIBLE);
                if (shopBean.getSeckillState() == 0) {
                    statusBtn.setText("已抢光");
                } else
                    statusBtn.setText("秒杀已结束");
                break;

        }
    }


    /**
     * true gives white prices and a red type badge for the active block. false gives black and
     * grey text with a light-grey badge.
     */
    public void setSytle(boolean isSelected) {
        com_shop_price.setTextColor(ResUtils.getColor(isSelected ? R.color.white : R.color.black));
        com_shop_price_symbol.setTextColor(ResUtils.getColor(isSelected ? R.color.white : R.color.black));
        fare_price.setTextColor(ResUtils.getColor(isSelected ? R.color.white : R.color.text_color_999999));
        market_price.setTextColor(ResUtils.getColor(isSelected ? R.color.white : R.color.text_color_999999));
        RTextViewHelperUtils.borderStyle(com_shop_price_type, isSelected, R.color.white, R.color.text_color_999999, R.color.white, R.color.text_color_999999);
        RTextViewHelperUtils.backgroundStyle(com_shop_price_type, isSelected, R.color.red_color, R.color.color_EAEAEA);
    }


    /**
     * Does nothing if no timer was ever started. Cancelling an already cancelled timer has no
     * further effect.
     */
    public void cancelCountDownTimer() {
        if (countDownTimer != null) countDownTimer.cancel();
    }


    public View getView() {
        return view;
    }

    public double getViewHight() {
        return view.getHeight();
    }
}
