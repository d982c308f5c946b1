/*
 * Binds another user's in-progress bargains to item_bargain_other_loading rows, with a per-row
 * countdown to each item's intervalEnd. The remaining time subtracts currentTime and the local
 * time elapsed since getTime, so the owner must call setCurrentTime and setGetTime before rows
 * bind. Timers are held on each CountDownTimerViewHolder and in countDownMap, and cancelAllTimers
 * stops all of them when the adapter detaches from its RecyclerView.
 */
package com.net.jiubao.home.adapter;

import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.shop.adapter.CountDownTimerViewHolder;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.utils.CommissionUtils;
import com.net.jiubao.shop.utils.CountDownUtils;
import com.net.jiubao.shop.utils.ShopUtils;

import java.util.List;

public class BargainOtherLoadingAdapter extends BaseQuickAdapter<ShopBean, CountDownTimerViewHolder> {

    /**
     * Tick period of one second in milliseconds. It is static and not final, so a change affects
     * timers created later by any instance.
     */
    public static long INTERVAL = 1000;
    public long getTime;
    public long currentTime;
    /**
     * Keyed by the time_tag view's hash code, giving one entry per row view; a rebind replaces
     * that entry.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    public BargainOtherLoadingAdapter(@Nullable List<ShopBean> data) {
        super(R.layout.item_bargain_other_loading, data);
    }

    @Override
    protected void convert(CountDownTimerViewHolder helper, ShopBean item) {
        GlideUtils.shopCover(mContext, item.getMainPictureUrl(), helper.getView(R.id.cover));
        helper.setText(R.id.title, "" + item.getWaretitle());
        helper.setText(R.id.price, "" + item.getPrice());

        TextView priceView = helper.getView(R.id.price);
        TextView priceSymbolView = helper.getView(R.id.price_symbol_icon);
        ShopUtils.shopRolePriceColor(priceSymbolView, priceView);

        CommissionUtils.showBargainCommissionRate(helper.getView(R.id.commission_rate), item.getCommissionRate(), item.getBargainType());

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
        TextView hour = helper.getView(R.id.hour);
        TextView minute = helper.getView(R.id.minute);
        TextView second = helper.getView(R.id.second);
        TextView timeTagView = helper.getView(R.id.time_tag);
        LinearLayout time_layout = helper.getView(R.id.time_layout);

        // Shows the ware uid; the same view's identity is the map key used below.
        timeTagView.setText("" + item.getWareUid());

        // Example: intervalEnd "900000", currentTime 300000 and 60000 ms since getTime give
        // remaining = 600000 - 60000 = 540000 ms, which is 9 minutes. A null or non-numeric
        // intervalEnd throws NumberFormatException.
        long getTimeDiff = System.currentTimeMillis() - this.getTime;
        long endTime = Long.valueOf(item.getIntervalEnd()) - currentTime;
        long remaining = endTime - getTimeDiff;
        // Stops the countdown left on a recycled holder, so it cannot overwrite this item's time
        // views.
        if (helper.countDownTimer != null) {
            helper.countDownTimer.cancel();
        }

        // Unlike the loading adapter, visibility here depends only on time remaining and not on a
        // bargain state.
        if (remaining > 0) {
            time_layout.setVisibility(View.VISIBLE);
            // 开始倒计时
            helper.countDownTimer = new CountDownTimer(remaining, INTERVAL) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The string is split on ':' and parts 0 to 2 fill hour, minute and second, so
                    // it needs at least three parts.
                    String time = CountDownUtils.timeParse(millisUntilFinished);
                    String[] timelis = time.split(":");
                    hour.setText(timelis[0]);
                    minute.setText(timelis[1]);
                    second.setText(timelis[2]);
                }

                @Override
                public void onFinish() {
                    // The timer ran the full remaining time, so the time area is hidden at zero.
                    time_layout.setVisibility(View.INVISIBLE);
                }

            }.start();
            // Stored so cancelAllTimers can stop it later.
            countDownMap.put(timeTagView.hashCode(), helper.countDownTimer);
        } else {
            // With remaining ≤ 0 no new timer starts and the time area stays hidden.
            time_layout.setVisibility(View.INVISIBLE);
        }

        helper.addOnClickListener(R.id.item);
        helper.addOnClickListener(R.id.opt);
    }

    public void setGetTime(long getTime) {
        this.getTime = getTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Cancels every stored timer, then empties the map so a later bind starts from an empty map.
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
        // Cancelling before super stops ticks into views of a detached list.
        cancelAllTimers();
        super.onDetachedFromRecyclerView(recyclerView);
    }

}
