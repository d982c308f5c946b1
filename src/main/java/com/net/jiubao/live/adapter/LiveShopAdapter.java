/*
 * Binds product rows for a live stream, choosing labels, price decoration and the action button
 * from the product's activity type. Flash-sale rows also run a countdown. Before binding, the host
 * passes in a reference time with setCurrentTime and the local clock reading taken with it through
 * setGetTime. taskHelper adds the local time elapsed since then to get the remaining milliseconds.
 * Each started CountDownTimer is kept on its view holder and in countDownMap, so a rebind cancels
 * the holder's old timer and detaching cancels all of them.
 */
package com.net.jiubao.live.adapter;

import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.shop.adapter.CountDownTimerViewHolder;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.utils.CommissionUtils;
import com.net.jiubao.shop.utils.CountDownUtils;
import com.ruffian.library.widget.RTextView;

import java.util.List;

/**
 * 直播列表商品
 */

public class LiveShopAdapter extends BaseQuickAdapter<ShopBean, CountDownTimerViewHolder> {
    /**
     * Timers keyed by the hash of each row's time_tag view; cancelAllTimers walks this map to stop
     * every countdown.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
    /**
     * Countdown tick length in milliseconds, so the remaining time is redrawn once per second.
     */
    public static long INTERVAL = 1000L;
    /**
     * Local clock reading that taskHelper subtracts from System.currentTimeMillis to get the time
     * elapsed since currentTime was taken.
     */
    public long getTime;
    /**
     * Reference "now" that the start and end times are measured against, before the elapsed-time
     * correction.
     */
    public long currentTime;


    public LiveShopAdapter(@Nullable List<ShopBean> data) {
        super(R.layout.item_live_shop, data);
    }

    @Override
    protected void convert(CountDownTimerViewHolder helper, ShopBean item) {
        GlideUtils.shopCover(mContext, item.getMainPictureUrl(), (ImageView) helper.getView(R.id.cover));
        RTextView type = helper.getView(R.id.type);
        helper.setText(R.id.title, item.getWaretitle() + "");

        RTextView opt = helper.getView(R.id.opt);
        RTextView un_start = helper.getView(R.id.un_start);
        // Optional views start hidden because holders are recycled; each activity-type branch
        // below shows only what it needs.
        un_start.setVisibility(View.GONE);
        TextView price = helper.getView(R.id.price);
        TextView help = helper.getView(R.id.help);
        help.setVisibility(View.GONE);

        TextView time_title = helper.getView(R.id.time_title);
        TextView time = helper.getView(R.id.time);
        TextView count = helper.getView(R.id.count);
        time_title.setVisibility(View.GONE);
        time.setVisibility(View.GONE);
        count.setVisibility(View.GONE);
        // Stops the countdown left over from this holder's previous item, so its ticks can't
        // overwrite the time text of the item now bound.
        if (helper.countDownTimer != null) {
            helper.countDownTimer.cancel();
        }
        TextView price_prefix = helper.getView(R.id.price_prefix);
        TextView price_suffix = helper.getView(R.id.price_suffix);
        price_prefix.setVisibility(View.GONE);
        price_suffix.setVisibility(View.GONE);
        TextView commission_rate = helper.getView(R.id.commission_rate);
        switch (item.getActivityType()) {
            case 0:
                //普通商品
                if (item.getBargain()) {
                    opt.setVisibility(View.GONE);
                    price.setText("议价");
                    commission_rate.setVisibility(View.GONE);
                } else {
                    opt.setVisibility(View.VISIBLE);
                    price.setText(item.getUnitprice() + "");
                }
                // Runs after the bargain check and overrides its button visibility. isBuy 0 hides
                // the button and any other value shows it, bargain items included.
                if (item.getIsBuy() == 0) {
                    opt.setVisibility(View.GONE);
                } else {
                    opt.setVisibility(View.VISIBLE);
                }
                type.setVisibility(View.GONE);
                opt.setText("购买");
                break;
            case 1:
                //秒杀商品
                opt.setVisibility(View.VISIBLE);
                price.setText(item.getUnitprice() + "");
                type.setText("限时秒杀");
                type.setVisibility(View.VISIBLE);
                opt.setText("马上抢");
                // Only flash-sale rows get timing views, and taskHelper may replace this button
                // text or hide the button, depending on the sale phase.
                taskHelper(helper, item);
                break;
            case 2:
                //新人
                opt.setVisibility(View.VISIBLE);
                price.setText(item.getUnitprice() + "");
                type.setText("新人专享");
                type.setVisibility(View.VISIBLE);
                opt.setText("购买");
                break;
            case 3:
                //助力商品
                opt.setVisibility(View.VISIBLE);
                price.setText(item.getUnitprice() + "");
                type.setText("免费拿");
                type.setVisibility(View.VISIBLE);
                help.setText("预计需" + item.getCutNum() + "人助力");
                help.setVisibility(View.VISIBLE);
                opt.setText("去砍价");
                break;
            case 4:
                //拍卖商品
                opt.setVisibility(View.VISIBLE);
                opt.setText("立即出价");
                opt.setVisibility(View.VISIBLE);
                type.setText("拍卖");
                type.setVisibility(View.VISIBLE);
                help.setVisibility(View.GONE);
                // With no bids the price is the starting price, followed by 起; once bids exist it
                // is the current top bid, preceded by 当前.
                if (item.getActBidNum() == 0) {
                    price_suffix.setText("起");
                    price_suffix.setVisibility(View.VISIBLE);
                    price_prefix.setVisibility(View.GONE);

                } else {
                    price_prefix.setText("当前 ");
                    price_suffix.setVisibility(View.GONE);
                    price_prefix.setVisibility(View.VISIBLE);
                }
                price.setText(item.getActTopPrice() + "");
                opt.setText("立即出价");
                break;
            default:
                break;
        }
        CommissionUtils.showAllCommission(commission_rate, item.getActivityType(), item
                .getUnitprice(), item.getCommissionRate(), item.getBargain(), item
                .getBargainType());
        displayPlay(helper, item);
        welfare(helper, item);
        helper.addOnClickListener(R.id.item);
        helper.addOnClickListener(R.id.opt);
    }

    public void taskHelper(final CountDownTimerViewHolder helper, ShopBean item) {
        RTextView opt = helper.getView(R.id.opt);
        helper.getView(R.id.opt_layout).setVisibility(View.VISIBLE);
        TextView count = helper.getView(R.id.count);
        final TextView time_tag = helper.getView(R.id.time_tag);
        TextView time_title = helper.getView(R.id.time_title);
        final TextView time = helper.getView(R.id.time);
        // The product id goes in as text; the view object itself also supplies the map key below.
        time_tag.setText(item.getWareUid() + "");
        // Local time elapsed since the reference was taken. For example, startTime 100000,
        // currentTime 40000 and a getTime taken 5000 ms ago give 100000 - 40000 - 5000 = 55000 ms
        // left. If getTime was never set, l is the whole epoch time and the result is negative.
        long l = System.currentTimeMillis() - getTime;
        RTextView un_start = helper.getView(R.id.un_start);
        time_title.setVisibility(View.VISIBLE);
        time.setVisibility(View.VISIBLE);

        long milliseconds = 0;
        // 未开始
        if (item.getHasBuy() == -1) {
            opt.setText("敬请期待");
            opt.setVisibility(View.GONE);
            un_start.setVisibility(View.VISIBLE);
            time_title.setText("距开抢:");
            milliseconds = Long.valueOf(item.getStartTime()) - currentTime - l;
            displayCount(count, item, false);
        }
        //已结束
        else if (item.getHasBuy() == 0) {
            opt.setText("已抢光");
            // A sold-out item gets no timer: with milliseconds at 0, the else branch below writes
            // 已结束 into the time views already hidden here.
            milliseconds = 0;
            time_title.setVisibility(View.INVISIBLE);
            time.setVisibility(View.INVISIBLE);
            displayCount(count, item, false);
        }
        //抢购
        else if (item.getHasBuy() == 1) {
            opt.setText("马上抢");
            time_title.setText("距结束:");
            milliseconds = Long.valueOf(item.getEndTime()) - currentTime - l;
            displayCount(count, item, true);
        }
        // A hasBuy value other than -1, 0 or 1, or a start or end time already passed, also lands
        // in the else branch and shows a zeroed time.
        if (milliseconds > 0) {
            //创建 CountDownTimer 对象
            helper.countDownTimer = new CountDownTimer(milliseconds, INTERVAL) {
                //实现 onTick 方法
                @Override
                public void onTick(long tick) {
                    // 转换天 小时 分 秒
                    String format = CountDownUtils.dayParse(tick, false);
                    time.setText(format);

                }

                //实现 onFinish 方法
                @Override
                public void onFinish() {
                    // Only the text is zeroed; the row's phase and button are not rebound when the
                    // count runs out.
                    time.setText("00:00:00");
                }
            }.start();
            // The same time_tag view belongs to this holder on every bind, so SparseArray.put
            // replaces the holder's earlier entry rather than adding another.
            countDownMap.put(time_tag.hashCode(), helper.countDownTimer);
        } else {
            time_title.setText("已结束:");
            time.setText("00:00:00");
        }
    }

    public void welfare(final CountDownTimerViewHolder helper, ShopBean item) {
        //福利
        TextView by = helper.getView(R.id.by);
        by.setVisibility(View.GONE);
        // The badge shows only for a freight string that is present and parses to zero or less; a
        // non-numeric string makes parseDouble throw.
        if (item.getFreight() != null && !TextUtils.isEmpty(item.getFreight()) && (Double.parseDouble(item
                .getFreight() + "") <= 0)) {
            by.setVisibility(View.VISIBLE);
        }
    }

    public void displayPlay(final CountDownTimerViewHolder helper, ShopBean item) {
        ImageView play = helper.getView(R.id.play);
        // A non-empty value in either of the two video URL fields is enough to show the play
        // overlay.
        if (TextUtils.isEmpty(item.getVideoUrl()) && TextUtils.isEmpty(item
                .getVideo_url())) {
            play.setVisibility(View.GONE);
        } else {
            play.setVisibility(View.VISIBLE);
        }
    }

    public void setGetTime(long time) {
        this.getTime = time;
    }

    public void setCurrentTime(long time) {
        this.currentTime = time;
    }

    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        // Cancels each tracked timer and then empties the map, so a later bind starts from an
        // empty map.
        int len = countDownMap.size();
        for (int i = 0; i < len; i++) {
            int key = countDownMap.keyAt(i);
            CountDownTimer timer = countDownMap.get(key);
            if (timer != null) {
                timer.cancel();
            }
        }
        countDownMap.clear();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Cancelling before detaching stops the ticks from updating views of a list that is no
        // longer attached.
        cancelAllTimers();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public void displayCount(TextView viewById, ShopBean item, boolean mount) {
        // Puts the stock count into coloured HTML as 仅剩N件. mount true shows it; false makes it
        // INVISIBLE, so it still takes up its layout space.
        viewById.setText(Html.fromHtml("仅剩<font color='#EA5404'>" + item.getStock()
                + "</font>件"));
        if (mount) {
            viewById.setVisibility(View.VISIBLE);
        } else {
            viewById.setVisibility(View.INVISIBLE);
        }
    }

}
