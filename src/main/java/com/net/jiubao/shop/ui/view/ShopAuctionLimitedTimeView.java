/*
 * Renders the auction part of a product page, showing the price with a label based on the bid
 * count and the freight. Depending on the auction status it then shows either a day, hour, minute
 * and second countdown or a closed-state label. The countdown length is the start or end timestamp
 * minus the server time given at construction, so the device clock is not used. When the countdown
 * reaches zero, it shows zeros and calls click with 0 so the owner can react. initData can run
 * again, because it cancels any running timer first. The owner should call cancelCountDownTimer
 * when the section is discarded.
 */
package com.net.jiubao.shop.ui.view;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.jiubao.R;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;
import com.net.jiubao.shop.utils.CountDownUtils;
import com.ruffian.library.widget.RRelativeLayout;

public class ShopAuctionLimitedTimeView {
    private long serviceTime;
    /**
     * Tick length in milliseconds, shared by every instance. Because it is static and not final, a
     * change affects all countdowns created afterwards.
     */
    public static long INTERVAL = 1000;
    View view;
    ShopBean shopBean;
    RRelativeLayout item_bg;
    LinearLayout shop_time_start_bg;
    LinearLayout countdown_layout;
    TextView statusBtn, timeTitle, com_shop_price_symbol, com_shop_price, day, hour, minute, second, fare_price;

    ShopDetailsActivity activity;
    BaseListener.Click click;
    /**
     * Holds the running timer so that initData and cancelCountDownTimer can stop it. It is null
     * until a countdown has started.
     */
    CountDownTimer countDownTimer;

    public ShopAuctionLimitedTimeView(ShopDetailsActivity activity, ShopBean shopBean, long serviceTime, BaseListener.Click click) {
        this.serviceTime = serviceTime;
        this.activity = activity;
        this.shopBean = shopBean;
        this.click = click;
        view = LayoutInflater.from(activity).inflate(R.layout.item_shop_details_header_auction_limited_time, null);
        item_bg = view.findViewById(R.id.item_bg);
        shop_time_start_bg = view.findViewById(R.id.shop_time_start_bg);
        countdown_layout = view.findViewById(R.id.countdown_layout);
        statusBtn = view.findViewById(R.id.statusBtn);
        timeTitle = view.findViewById(R.id.timeTitle);
        com_shop_price_symbol = view.findViewById(R.id.com_shop_price_symbol);
        com_shop_price = view.findViewById(R.id.com_shop_price);
        day = view.findViewById(R.id.day);
        hour = view.findViewById(R.id.hour);
        minute = view.findViewById(R.id.minute);
        second = view.findViewById(R.id.second);
        fare_price = view.findViewById(R.id.fare_price);

        // initData runs only after every view lookup, because it writes into those views.
        initData();
    }

    public void initData() {
        com_shop_price.setText(shopBean.getActTopPrice() + "");

        // With zero or fewer bids the price is labelled as the starting price. With one or more
        // bids it is labelled as the leading price.
        if (shopBean.getActBidNum() <= 0) {
            com_shop_price_symbol.setText("起拍价 ¥ ");
        } else {
            com_shop_price_symbol.setText("领先价 ¥ ");
        }
        // Freight is parsed as a double, so a null or non-numeric value throws. "0" or "0.00"
        // shows "快递 ¥ 0", and "12" shows "快递 ¥12".
        fare_price.setText((Double.parseDouble(shopBean.getFreight()) == 0 ? "快递 ¥ " + 0 : "快递 ¥" + shopBean.getFreight()));
        // Cancelling first keeps a repeated initData from leaving two timers writing to the same
        // digit fields.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // These open-state defaults are set before the switch. A status not listed below keeps
        // them, with the countdown shown, no timer running and setSytle never called.
        item_bg.getHelper()
                .setBackgroundColorNormalArray(activity.getResources().getIntArray(R.array.shop_details_type_normal_bg));
        ResUtils.setBackground(shop_time_start_bg, R.mipmap.shop_time_start_bg);
        countdown_layout.setVisibility(View.VISIBLE);
        statusBtn.setVisibility(View.GONE);

        switch (shopBean.getActCurrentStatus()) {
            case 1:
            case 2:
                //1=即将开始 ; 2=进行中; 3=已结束; 4=已售罄 ; 10=已取消(商户手动取消)
                setSytle(true);
                countdown_layout.setVisibility(View.VISIBLE);
                statusBtn.setVisibility(View.GONE);
                // Status 1 counts down to the start time and status 2 to the end time.
                long diffTime = 0;
                if (shopBean.getActCurrentStatus() == 1) {
                    timeTitle.setText("距开拍还有");
                    diffTime = Long.valueOf(shopBean.getActStartTime());
                } else if (shopBean.getActCurrentStatus() == 2) {
                    timeTitle.setText("距截拍仅剩");
                    diffTime = Long.valueOf(shopBean.getActEndTime());
                }

                // The timestamps must use the same millisecond unit as serviceTime. For example,
                // an end of 1,000,000 with serviceTime 940,000 gives 60,000 ms, a one-minute
                // countdown ticking every INTERVAL.
                diffTime = diffTime - serviceTime;
                // When the target time has already passed, no timer starts, click is never called,
                // and the digit fields keep whatever they held before.
                if (diffTime > 0) {
                    countDownTimer = new CountDownTimer(diffTime, INTERVAL) {
                        @Override
                        public void onTick(long l) {
                            // The parsed string is read as four colon-separated fields, in day,
                            // hour, minute, second order.
                            String[] times = CountDownUtils.dayParse(l, false).split(":");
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
                            // Fires only when the countdown runs to its end, not when it is
                            // cancelled.
                            click.onClick(0);
                        }
                    }.start();
                }
                break;
            case 3:
            case 4:
            case 10://取消
                // Closed states use the grey style and the stop background, and they replace the
                // countdown with a status label. No timer runs, because any earlier one was
                // cancelled above.
                setSytle(false);
                item_bg.getHelper()
                        .setBackgroundColorNormalArray(activity.getResources().getIntArray(R.array.shop_details_type_pressed_bg));
                ResUtils.setBackground(shop_time_start_bg, R.mipmap.shop_time_stop_bg);
                countdown_layout.setVisibility(View.GONE);
                statusBtn.setVisibility(View.VISIBLE);
                // A seckillState of 0 shows the sold-out text. Any other value shows the ended
                // text.
                if (shopBean.getSeckillState() == 0) {
                    statusBtn.setText("已拍光");
                } else {
                    statusBtn.setText("已结束");
                }
                break;

        }
    }

    /**
     * 设置样式
     * </p> 1.开抢中
     *
     * @param status
     */
    public void setSytle(boolean status) {
        // true gives white price and freight text for the open state. false gives black price text
        // and grey freight text.
        com_shop_price.setTextColor(ResUtils.getColor(status ? R.color.white : R.color.black));
        com_shop_price_symbol.setTextColor(ResUtils.getColor(status ? R.color.white : R.color.black));
        fare_price.setTextColor(ResUtils.getColor(status ? R.color.white : R.color.text_color_999999));
    }

    /**
     * 取消定时器
     */
    public void cancelCountDownTimer() {
        // Does nothing when no countdown was ever started, and can be called again after the timer
        // has finished.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public View getView() {
        return view;
    }

    /**
     * view 高度
     *
     * @return
     */
    public double getViewHight() {
        // Returns the view's laid-out height in pixels as a double. It is 0 before the view has
        // been laid out.
        return view.getHeight();
    }
}
