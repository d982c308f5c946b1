/*
 * Binds bargains in progress to item_bargain_loading rows and runs a per-row countdown to each
 * item's intervalEnd. The remaining time uses two values the owner sets through setCurrentTime and
 * setGetTime before rows bind. currentTime is subtracted from intervalEnd, and the local time
 * elapsed since getTime is subtracted as well. Each row's timer is kept on its
 * CountDownTimerViewHolder and also in countDownMap, so cancelAllTimers can stop every timer when
 * the adapter detaches. Bargain state 0 or 1 decides the button text and which of the completion
 * and time areas are visible.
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
import com.ruffian.library.widget.RTextView;

import java.util.List;

public class BargainLoadingAdapter extends BaseQuickAdapter<ShopBean, CountDownTimerViewHolder> {

    /**
     * Tick period in milliseconds, so the hour, minute and second views update once a second. It
     * is static and not final, so assigning it affects timers created afterwards by any instance.
     */
    public static long INTERVAL = 1000;
    /**
     * A local clock reading. If left at 0, getTimeDiff in taskHelper equals the full current epoch
     * milliseconds.
     */
    public long getTime;
    public long currentTime;
    /**
     * Keyed by the hash code of a row's time_tag view, so each row view has at most one entry. A
     * recycled holder replaces its own entry, after its old timer has already been cancelled in
     * taskHelper.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    public BargainLoadingAdapter(@Nullable List<ShopBean> data) {
        super(R.layout.item_bargain_loading, data);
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

        // Hides the separator on the last row, where the adapter position equals mData.size() - 1.
        helper.getView(R.id.line).setVisibility(helper.getAdapterPosition() == mData.size() - 1 ? View.GONE : View.VISIBLE);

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
        TextView completePrice = helper.getView(R.id.complete_price);
        TextView hour = helper.getView(R.id.hour);
        TextView minute = helper.getView(R.id.minute);
        TextView second = helper.getView(R.id.second);
        TextView timeTagView = helper.getView(R.id.time_tag);

        LinearLayout completeLayout = helper.getView(R.id.complete_layout);
        LinearLayout time_layout = helper.getView(R.id.time_layout);
        TextView completeTitle = helper.getView(R.id.complete_title);

        // time_tag shows the ware uid, and the identity of this view also supplies the
        // countDownMap key.
        timeTagView.setText("" + item.getWareUid());

        // Example: intervalEnd "1000000" and currentTime 400000 give endTime 600000. If 100000 ms
        // have passed since getTime, remaining is 500000 ms, about 8 min 20 s. Long.valueOf throws
        // NumberFormatException for a null or non-numeric intervalEnd.
        long getTimeDiff = System.currentTimeMillis() - this.getTime;
        long endTime = Long.valueOf(item.getIntervalEnd()) - currentTime;
        long remaining = endTime - getTimeDiff;

        // State 0 shows "查看详情", hides the completion area, keeps the time area's space with
        // INVISIBLE and shows the completion title. State 1 shows "继续砍价" with the summed bargain
        // price, and shows the time area only while time remains. Any other state leaves these
        // views as the recycled row last set them.
        if (item.getBargainState() == 0){
            optView.setText("查看详情");
            completePrice.setText("");
            completeLayout.setVisibility(View.GONE);
            time_layout.setVisibility(View.INVISIBLE);
            completeTitle.setVisibility(View.VISIBLE);
        }else if (item.getBargainState() == 1){
            optView.setText("继续砍价");
            completePrice.setText("" + item.getSumBargainPrice());
            completeLayout.setVisibility(View.VISIBLE);
            if (remaining > 0){
                time_layout.setVisibility(View.VISIBLE);
            }else {
                time_layout.setVisibility(View.INVISIBLE);
            }
            completeTitle.setVisibility(View.GONE);
        }

        // A recycled holder may still carry the previous item's timer. Cancelling it here stops
        // the old countdown from writing into views that now show this item.
        if (helper.countDownTimer != null) {
            helper.countDownTimer.cancel();
        }

        // The timer runs for exactly remaining ms, and onFinish hides the time area once it
        // reaches zero.
        if (remaining > 0) {
            // 开始倒计时
            helper.countDownTimer = new CountDownTimer(remaining, INTERVAL) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // timeParse returns a colon-joined string. Its first three parts go to the
                    // hour, minute and second views, so the string must have at least three parts
                    // or indexing throws.
                    String time = CountDownUtils.timeParse(millisUntilFinished);
                    String[] timelis = time.split(":");
                    hour.setText(timelis[0]);
                    minute.setText(timelis[1]);
                    second.setText(timelis[2]);
                }

                @Override
                public void onFinish() {
                    time_layout.setVisibility(View.INVISIBLE);
                }

            }.start();
            // Registered so cancelAllTimers can reach timers whose holders are no longer being
            // bound.
            countDownMap.put(timeTagView.hashCode(), helper.countDownTimer);
        } else {
            // No timer is created in this branch, so helper.countDownTimer still refers to the one
            // cancelled above.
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
     * Cancels every stored timer and empties the map. Holders keep their own references, which are
     * cancelled again harmlessly on their next bind.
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
        // Runs before super so no timer keeps ticking into row views after the list lets go of the
        // adapter.
        cancelAllTimers();
        super.onDetachedFromRecyclerView(recyclerView);
    }

}
