/*
 * Lists flash-sale items in one of two modes fixed at construction. Type 0 is ongoing and counts
 * down to intervalEnd; type 1 is upcoming and counts down to intervalStart. convert fills the
 * static fields, then taskHelper picks the button state, the stock label and the countdown for the
 * mode. When a countdown ends, the item is removed from mData and every row is redrawn. Timers are
 * held per holder and in countDownMap, and cancelAllTimers stops them when the adapter detaches.
 */
package com.net.jiubao.home.adapter;

import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.MoneyUtils;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.shop.adapter.CountDownTimerViewHolder;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.utils.CommissionUtils;
import com.net.jiubao.shop.utils.CountDownUtils;
import com.net.jiubao.shop.utils.ShopUtils;
import com.ruffian.library.widget.RTextView;

import java.util.List;

public class BuyingAdapter extends BaseQuickAdapter<ShopBean, CountDownTimerViewHolder> {

    /**
     * One-second tick. It is static and not final, so a change affects later timers of every
     * instance.
     */
    public static long INTERVAL = 1000;
    /**
     * Local clock reading; remaining subtracts the time elapsed since it, so set it before rows
     * bind.
     */
    public long getTime;
    public long currentTime;
    /**
     * Keyed by the time_tag view's hash code, one entry per row view.
     */
    private SparseArray<CountDownTimer> countDownMap;
    //正在抢购和即将开始
    public int type = 0;

    /**
     * type must be 0 or 1. With any other value, taskHelper sets none of the mode views and
     * remaining stays 0, so no timer starts.
     */
    public BuyingAdapter(@Nullable List<ShopBean> data, int type) {
        super(R.layout.item_buying, data);
        this.type = type;
        countDownMap = new SparseArray<>();
    }

    @Override
    protected void convert(CountDownTimerViewHolder helper, ShopBean item) {
        GlideUtils.shopCover(mContext, item.getMainPictureUrl(), helper.getView(R.id.cover));
        helper.setText(R.id.title, "" + item.getWaretitle());
        helper.setText(R.id.price, "" + item.getUnitprice());
        // Example: a market price of 99 shows "¥99".
        helper.setText(R.id.com_price, "¥" + item.getMarketPrice());

        TextView priceView = helper.getView(R.id.price);
        TextView priceSymbolView = helper.getView(R.id.price_symbol_icon);
        ShopUtils.shopRolePriceColor(priceSymbolView, priceView);

        MoneyUtils.deleteLine(helper.getView(R.id.com_price));

        taskHelper(helper, item);

        displayPlay(helper, item);

    }

    //有视频时显示播放图标
    public void displayPlay(CountDownTimerViewHolder helper, ShopBean item){
        ImageView playView = helper.getView(R.id.play);
        if (!TextUtils.isEmpty(item.getVideoUrl()) || !TextUtils.isEmpty(item.getVideo_url()))
            playView.setVisibility(View.VISIBLE);
        else
            playView.setVisibility(View.GONE);
    }

    public void taskHelper(CountDownTimerViewHolder helper, ShopBean item) {
        RTextView optView = helper.getView(R.id.opt);
        RTextView unStartView = helper.getView(R.id.un_start);
        // Always made visible, because both modes show either the opt or the un_start button
        // inside it.
        helper.getView(R.id.opt_layout).setVisibility(View.VISIBLE);

        TextView time_title = helper.getView(R.id.time_title);
        TextView countView = helper.getView(R.id.count);
        TextView timeTagView = helper.getView(R.id.time_tag);

        TextView day = helper.getView(R.id.day);
        TextView day_split = helper.getView(R.id.day_split);
        TextView hour = helper.getView(R.id.hour);
        TextView minute = helper.getView(R.id.minute);
        TextView second = helper.getView(R.id.second);

        TextView commissionView = helper.getView(R.id.commission_rate);

        //是否显示佣金
        CommissionUtils.showCommission(commissionView, item.getUnitprice(), item.getCommissionRate());

        timeTagView.setText("" + item.getWareUid());

        // Example for type 0: with intervalEnd "3600000" and 600000 ms elapsed since getTime,
        // remaining is 3000000 ms, which is 50 minutes.
        long getTimeDiff = System.currentTimeMillis() - this.getTime;
        long remaining = 0;
        if (type == 0) {
            unStartView.setVisibility(View.GONE);
            optView.setVisibility(View.VISIBLE);
            // hasBuy 0 means sold out: the button reads "已抢光", is disabled and uses the "no"
            // gradient for both normal and pressed states. For a store VIP the commission label is
            // also hidden. Any hasBuy other than 0 or 1 leaves the button as the recycled row set
            // it.
            if (item.getHasBuy() == 0) {
                if (UserUtils.getStoreVipRole()) {
                    commissionView.setVisibility(View.GONE);
                }
                optView.setText("已抢光");
                optView.setEnabled(false);
                displayCount(countView, item, false);
                optView.getHelper().setBackgroundColorNormalArray(mContext.getResources().getIntArray(R.array.gradient_limited_no));
                optView.getHelper().setBackgroundColorPressedArray(mContext.getResources().getIntArray(R.array.gradient_limited_no));
            } else if (item.getHasBuy() == 1) {
                optView.setText("马上抢");
                optView.setEnabled(true);
                displayCount(countView, item, true);
                optView.getHelper().setBackgroundColorNormalArray(mContext.getResources().getIntArray(R.array.gradient_limited_start));
                optView.getHelper().setBackgroundColorPressedArray(mContext.getResources().getIntArray(R.array.gradient_limited_start));
            }

            long endTime = Long.valueOf(item.getIntervalEnd());
            remaining = endTime - getTimeDiff;
        } else if (type == 1) {
            unStartView.setVisibility(View.VISIBLE);
            optView.setVisibility(View.GONE);
            // displayCount below overrides this GONE with VISIBLE or INVISIBLE depending on
            // hasBuy.
            countView.setVisibility(View.GONE);
            if (item.getHasBuy() == 1) {
                displayCount(countView, item, true);
            } else {
                displayCount(countView, item, false);
            }

            // Upcoming rows count down to the start time instead of the end.
            long startTime = Long.valueOf(item.getIntervalStart());
            remaining = startTime - getTimeDiff;
        }

        // Cancels the previous item's timer on a recycled holder so it cannot write into this row.
        if (helper.countDownTimer != null) {
            helper.countDownTimer.cancel();
        }

        // When remaining ≤ 0 no timer starts, and the day and time views keep whatever text they
        // last held.
        if (remaining > 0) {
            // 开始倒计时
            helper.countDownTimer = new CountDownTimer(remaining, INTERVAL) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // dayParse yields at least four ':' parts: a day label, hour, minute and
                    // second. A first part of exactly "0天" hides the day and its separator.
                    String time = CountDownUtils.dayParse(millisUntilFinished, false);

                    String[] timelis = time.split(":");
                    if ("0天".equals(timelis[0])) {
                        day.setVisibility(View.GONE);
                        day_split.setVisibility(View.GONE);
                    } else {
                        day.setVisibility(View.VISIBLE);
                        day_split.setVisibility(View.VISIBLE);
                    }

                    day.setText(timelis[0]);
                    hour.setText(timelis[1]);
                    minute.setText(timelis[2]);
                    second.setText(timelis[3]);

                    // The heading is rewritten on every tick to match the mode: time to end for
                    // ongoing items, time to start for upcoming ones.
                    if (type == 0) {
                        time_title.setText("距结束：");
                    } else if (type == 1) {
                        time_title.setText("距开抢：");
                    }

                }

                @Override
                public void onFinish() {
                    // Removes the item by equality and redraws all rows. That rebinds every
                    // visible row, cancelling each timer and starting a new one from a freshly
                    // computed remaining time.
                    BuyingAdapter.this.mData.remove(item);
                    BuyingAdapter.this.notifyDataSetChanged();
                }

            }.start();
            // Stored so cancelAllTimers can reach it after the holder is rebound or detached.
            countDownMap.put(timeTagView.hashCode(), helper.countDownTimer);
        }

        helper.addOnClickListener(R.id.item);
        helper.addOnClickListener(R.id.opt);
        // un_start is clickable too, so upcoming rows also report taps to the owner.
        helper.addOnClickListener(R.id.un_start);
    }

    public void setGetTime(long getTime) {
        this.getTime = getTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Cancels each stored timer and clears the map.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int len = countDownMap.size();
        CountDownTimer cdt = null;
        for (int i = 0; i < len; i++) {
            cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
        countDownMap.clear();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Timers are stopped before super so none updates views after the list drops the adapter.
        cancelAllTimers();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Writes the stock text, for example stock 3 becomes "仅剩3件". true shows it, while false makes
     * it INVISIBLE so it keeps its space in the row.
     */
    public void displayCount(TextView view, ShopBean item, boolean pinkColor) {
        view.setText("仅剩" + item.getStock() + "件");
        if (pinkColor)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.INVISIBLE);
    }

}
