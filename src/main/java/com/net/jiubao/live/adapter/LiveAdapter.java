/*
 * Binds live-room cards and a banner header row in a one- or two-column list. Each card's cover
 * height comes from the screen width and a fixed ratio, and the card's badges depend on whether
 * the room is live. While a room is live and its expirationTime is in the future, a CountDownTimer
 * held by the view holder adds a floating heart every tick. Every started timer is also recorded
 * in countDownMap so that cancelAllTimers can stop them all at once.
 */
package com.net.jiubao.live.adapter;

import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.net.jiubao.R;
import com.net.jiubao.base.enumstate.LiveStateEnum;
import com.net.jiubao.base.ui.view.periscrope.FlutteringLayout;
import com.net.jiubao.base.utils.GlideLoadUtils;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ImgUrlSizeUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.live.bean.LiveBean;
import com.net.jiubao.live.ui.activity.LiveVideoActivity;
import com.net.jiubao.live.ui.utils.LiveUtils;
import com.net.jiubao.shop.adapter.CountDownTimerViewHolder;
import com.net.jiubao.shop.utils.CommissionUtils;
import com.ruffian.library.widget.RLinearLayout;

import java.util.List;

public class LiveAdapter extends BaseMultiItemQuickAdapter<LiveBean, CountDownTimerViewHolder> {


    /**
     * Layout mode: 1 is the horizontal single-column card and 2 the vertical grid card; other
     * values skip the size-specific branches.
     */
    private int column = 2;
    /**
     * Only the value 2 shows the heat badge in single-column mode.
     */
    private int showHot = 0;
    public long getTime;
    /**
     * 标准比例
     */
    public double scale = 0.6761;
    /**
     * Example: a 1080 px wide screen at density 3 gives (1080 - 60) * 0.6761 ≈ 689 px; computed
     * once in the constructor, so setColumn does not change it.
     */
    public int layoutHeight = 0;
    /**
     * Timers keyed by the hash code of a card's title_tag view; a rebound holder overwrites its
     * own entry.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
    /**
     * Tick length in milliseconds for the heart timer, giving about four hearts per second.
     */
    public static long INTERVAL = 250;


    public LiveAdapter(@Nullable List<LiveBean> data, int column) {
        super(data);
        this.column = column;
        layoutHeight = (int) ((ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(20.0f)) * scale);
        // Type 0 is a room card and type 1 the banner header, the same values convert reads from
        // getHas_header.
        addItemType(0, R.layout.item_live);
        addItemType(1, R.layout.layout_live_header);
    }

    /***
     * 是否显示热度
     * @param showHot
     */
    public void setShowHot(int showHot) {
        this.showHot = showHot;
    }

    public void setGetTime(long getTime) {
        this.getTime = getTime;
    }


    @Override
    protected void convert(CountDownTimerViewHolder helper, LiveBean bean) {
        switch (bean.getHas_header()) {
            case 0:
                data(helper, bean);
                setCover(helper, bean);
                displView(helper, bean);
                displayFlutteringLayout(helper, bean);
                helper.getView(R.id.item).setOnClickListener((clickedView) -> {
                    // Only live and playback rooms react to taps; playback first removes any
                    // floating video before opening the replay screen.
                    switch (LiveStateEnum.getLiveStateEnumCode(bean.getSeedingstate())) {
                        case LIVEING:
                            LiveUtils.gotoLivePlay(mContext, bean.getAnchoruid());
                            break;
                        case PLAYBACK:
                            LiveUtils.removeFloatingVideo(mContext);
                            LiveVideoActivity.startActivity(mContext, bean.getAnchoruid());
                            break;
                    }
                });
                break;
            case 1:
                ImageView view = helper.getView(R.id.banner);
                view.setVisibility(View.VISIBLE);
                GlideUtils.homeBanner(mContext, bean.getArchivePath(), view);
                break;

        }

    }

    private void data(CountDownTimerViewHolder helper, LiveBean bean) {
        TextView messageCenter = helper.getView(R.id.title_desc);
        helper.setText(R.id.title, bean.getSeedroomname() + "");
        // The tag view shows the room's uid; its view also serves as the key for the timer map.
        helper.setText(R.id.title_tag, bean.getUid() + "");
        helper.setText(R.id.hot, " " + bean.getHeatvalue());//系统热度
        messageCenter.setText(bean.getLiveTitle() + "");

        // TextUtils.isEmpty treats null as empty, so a null title, which would otherwise read
        // "null", stays hidden.
        if (!TextUtils.isEmpty(bean.getLiveTitle())) {
            messageCenter.setVisibility(View.VISIBLE);
        } else {
            messageCenter.setVisibility(View.GONE);
        }
    }

    private void displayFlutteringLayout(CountDownTimerViewHolder helper, LiveBean bean) {
        FlutteringLayout zantLayout = helper.getView(R.id.flutteringLayout);
        zantLayout.clearAnimation();
        // Milliseconds left until the heart animation should stop; zero or less means no timer is
        // started.
        long remainingTime = bean.expirationTime - System.currentTimeMillis();
        // Holders are recycled, so the timer from the previous binding is cancelled first to stop
        // hearts from the old room appearing on this card.
        if (helper.countDownTimer != null) {
            helper.countDownTimer.cancel();
        }
        zantLayout.removeAllViews();
        //赞
        if (remainingTime > 0 && LiveStateEnum.getLiveStateEnumCode(bean.getSeedingstate()) == LiveStateEnum.LIVEING) {
            zantLayout.removeAllViews();
            zantLayout.setVisibility(View.VISIBLE);
            // Example: 3000 ms remaining with 250 ms ticks adds about twelve hearts before the
            // timer ends.
            helper.countDownTimer = new CountDownTimer(remainingTime, INTERVAL) {
                @Override
                public void onTick(long millisUntilFinished) {
                    zantLayout.addHeart();
                }

                @Override
                public void onFinish() {

                }
            };
            helper.countDownTimer.start();
            countDownMap.put(helper.getView(R.id.title_tag).hashCode(), helper.countDownTimer);
            Glide.with(mContext).load(R.mipmap.shop_icon_liveing).into((ImageView) helper.getView(R.id.live_icon));
        } else {
            // INVISIBLE rather than GONE keeps the layout's space so the card does not change
            // size.
            zantLayout.setVisibility(View.INVISIBLE);

        }
    }

    public void displView(CountDownTimerViewHolder helper, LiveBean liveBeans) {
        TextView commission = helper.getView(R.id.commission);//佣金
        switch (LiveStateEnum.getLiveStateEnumCode(liveBeans.getSeedingstate())) {
            case LIVEING:
                CommissionUtils.showCommissionRate(commission, liveBeans.getCommissionRate());
                helper.getView(R.id.click_like).setVisibility(View.VISIBLE);
                // In single-column mode the heat badge depends on showHot; in two-column mode it
                // is always shown while live.
                if (column == 1) {//横向
                    if (showHot == 2) {
                        helper.getView(R.id.hot_layout).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.hot_layout).setVisibility(View.GONE);
                    }
                } else if (column == 2) {//竖向
                    helper.getView(R.id.hot_layout).setVisibility(View.VISIBLE);
                }
                helper.getView(R.id.live_icon).setVisibility(View.VISIBLE);
                helper.getView(R.id.look).setVisibility(View.VISIBLE);
                helper.setText(R.id.live_stauts, "直播中");
                // Viewer count followed by " 观看".
                helper.setText(R.id.look, liveBeans.getWatchNumber() + " 观看");
                RLinearLayout rl = helper.getView(R.id.live_stauts_layout);
                rl.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.red_color));
                helper.getView(R.id.flutteringLayout).setVisibility(View.VISIBLE);
                break;
            default:
                // Any state other than live, playback included, hides the commission, like, heat,
                // icon and viewer views and shows a grey "未开播" badge.
                helper.getView(R.id.commission).setVisibility(View.GONE);
                helper.getView(R.id.click_like).setVisibility(View.GONE);
                helper.getView(R.id.hot_layout).setVisibility(View.GONE);
                helper.getView(R.id.live_icon).setVisibility(View.GONE);
                helper.getView(R.id.look).setVisibility(View.GONE);
                helper.setText(R.id.live_stauts, "  未开播  ");
                RLinearLayout sl = helper.getView(R.id.live_stauts_layout);
                sl.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.text_color_999999));
                helper.getView(R.id.flutteringLayout).setVisibility(View.INVISIBLE);
                break;
        }

    }


    /**
     * 设置封面照片
     */
    public void setCover(CountDownTimerViewHolder helper, LiveBean liveBeans) {

        ImageView cover = helper.getView(R.id.cover);
        RelativeLayout liveLayout = helper.getView(R.id.live_layout);
        RoundedImageView actIcon = helper.getView(R.id.act_icon);//动态图片
        // The activity badge is 45 dp for single-column cards and 60 dp for grid cards; the
        // LinearLayout params assume its parent is a LinearLayout.
        if (column == 1) {
            actIcon.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(45), ConvertUtils.dp2px(45)));
            cover.setScaleType(ImageView.ScaleType.CENTER);
        } else if (column == 2) {
            actIcon.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(60), ConvertUtils.dp2px(60)));
            cover.setScaleType(ImageView.ScaleType.CENTER);
        }

        // The cover URL is the media host plus the archive path plus a size suffix chosen from the
        // column mode and card height; the placeholder is the horizontal drawable for column 1 and
        // the vertical one otherwise.
        GlideLoadUtils.load(mContext,
                new RequestOptions().placeholder(column == 1 ? R.drawable.com_img_error_live_h : R.drawable.com_img_error_live_v)
                        .error(column == 1 ? R.drawable.com_img_error_live_h : R.drawable.com_img_error_live_v),
                "https://media.example:8442/" + liveBeans.getArchivePath() + ImgUrlSizeUtils.liveCover(
                        GlideLoadUtils.isPopUrl(liveBeans.getArchivePath()), column, layoutHeight),
                cover);
        // The activity badge shows only when the room has an activity image path.
        if (!TextUtils.isEmpty(liveBeans.getLiveActivity())) {
            actIcon.setVisibility(View.VISIBLE);
            Glide.with(mContext).load("https://media.example:8442/" + liveBeans.getLiveActivity()).into(actIcon);
        } else {
            actIcon.setVisibility(View.GONE);
        }


        // Fixes the cover area to full width and the computed height with a 12 dp top gap; the
        // params type requires a LinearLayout parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                layoutHeight);
        layoutParams.setMargins(0, ConvertUtils.dp2px(12.0f), 0, 0);
        liveLayout.setLayoutParams(layoutParams);
    }

    /***
     * 取消所有计时器
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        // keyAt walks the sparse array by index, so every stored timer is reached whatever its
        // hash key.
        int s = countDownMap.size();
        for (int i = 0; i < s; i++) {
            CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }

        }
        countDownMap.clear();

    }

    public void setColumn(int column) {
        // Takes effect on the next bind; the layout height from the constructor is not recomputed.
        this.column = column;
    }
}
