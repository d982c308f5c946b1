/*
 * Binds a mixed product feed to seven layouts chosen by each ShopBean's layout type: regular (0),
 * limited-time (1), new-user (2), bargain (3) and auction (4) goods, plus hot ad (-1) and hot live
 * (-2) cells. For each bind, convert sets up the click route, cancels any timer left on the
 * recycled holder, fills the type-specific views and finally loads the cover. Limited-time cells
 * start a CountDownTimer, stored both on the holder and in countDownMap. setGetTime and
 * setCurrentTime should be called before those cells bind. cancelAllTimers cancels every timer in
 * the map.
 */
package com.net.jiubao.home.adapter;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.net.jiubao.R;
import com.net.jiubao.base.enumstate.LiveStateEnum;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.live.ui.utils.LiveUtils;
import com.net.jiubao.main.bean.BannerBean;
import com.net.jiubao.main.utils.BannerUtils;
import com.net.jiubao.shop.adapter.CountDownTimerViewHolder;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.utils.CommissionUtils;
import com.net.jiubao.shop.utils.CountDownUtils;
import com.net.jiubao.shop.utils.ShopUtils;
import com.ruffian.library.widget.RLinearLayout;

import java.util.List;

public class ShopAdapter extends BaseMultiItemQuickAdapter<ShopBean, CountDownTimerViewHolder> {
    public static long INTERVAL = 1000; // 每秒更新一次
    /**
     * Keyed by the hash of the holder's time_tag view, so each holder keeps one entry and a rebind
     * overwrites its previous timer.
     */
    private SparseArray<CountDownTimer> countDownMap;
    /**
     * Millisecond timestamp from setGetTime; shopTime deducts the local time passed since it from
     * every countdown.
     */
    public long getTime;
    public long currentTime; // 当前时间
    public boolean customClick=false; // 自定义点击事件

    public ShopAdapter(@Nullable List<ShopBean> data) {
        this(data,false);
    }

    /**
     * With customClick true, cell taps go to the adapter's child-click listener; otherwise convert
     * navigates by item type itself.
     */
    public ShopAdapter(@Nullable List<ShopBean> data, boolean customClick) {
        super(data);

        this.customClick=customClick;
        addItemType(0, R.layout.item_shop_com);
        addItemType(1, R.layout.item_shop_limited_time);
        addItemType(2, R.layout.item_shop_new_user);
        addItemType(3, R.layout.item_shop_bargain);
        addItemType(4, R.layout.item_shop_auction);
        addItemType(-1, R.layout.item_home_hot_ad);
        addItemType(-2, R.layout.item_home_hot_live);
        countDownMap = new SparseArray<>();
    }

    @Override
    public void onBindViewHolder(CountDownTimerViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
    }

    @Override
    protected void convert(CountDownTimerViewHolder helper, ShopBean item) {
        if(customClick){
            helper.addOnClickListener(R.id.item);
        }else{
            // The lambda captures the item bound now and is replaced on each bind, so a recycled
            // cell navigates for its current item.
            helper.getView(R.id.item).setOnClickListener(v -> {
                switch (item.getLayout_type()) {
                    case -2: // 热门直播
                        LiveUtils.gotoLivePlay(mContext,item.getAnchoruid());
                        break;
                    case -1: // 热门广告
                        // Ad cells become a BannerBean carrying only the archive path and link
                        // fields, then follow the same click handling as banners.
                        BannerBean banner = new BannerBean();
                        banner.setArchivePath(item.getArchivePath());
                        banner.setLinkData(item.getLinkData());
                        banner.setLinkType(item.getLinkType());
                        BannerUtils.bannerClick(mContext, banner);
                        break;
                    case 3:
                    case 4:
                    case 0:
                    case 1:
                    case 2:
                        // 商品跳转
                        String uid = item.getUid();
                        // uid wins when non-empty; otherwise wareUid is used. For example, a null
                        // uid with wareUid "W1" opens details for "W1".
                        if (TextUtils.isEmpty(item.getUid())) {
                            uid = item.getWareUid();
                        }
                        ShopUtils.shopDetails(mContext, uid);
                        break;
                }
            });
        }

        // A recycled holder may still run the timer of its previous item; canceling it stops that
        // timer from writing into this item's time text.
        if (null != helper.countDownTimer) {
            helper.countDownTimer.cancel();
        }

        // Defaults to the main picture; the ad and live branches swap in the archive path before
        // the single image load at the end.
        String[] covers = {item.getMainPictureUrl()}; // 商品

        switch (item.getLayout_type()) {
            case -2:
                covers[0] = item.getArchivePath();
                helper.setText(R.id.name, item.getSeedroomname());
                TextView commission_rate_2 = helper.getView(R.id.commission_rate);
                commission_rate_2.setVisibility(View.GONE);
                CommissionUtils.showCommissionRate(commission_rate_2, item.getCommissionRate());
                Glide.with(mContext)
                        .load(R.mipmap.shop_icon_liveing)
                        .into((ImageView) helper.getView(R.id.live_icon));
                // Only the LIVEING state shows the live icon and watch count on a red badge; every
                // other state hides them and uses a grey badge.
                if (LiveStateEnum.getLiveStateEnumCode(item.getSeedingstate()) == LiveStateEnum.LIVEING) {
                    helper.getView(R.id.live_icon).setVisibility(View.VISIBLE);
                    helper.getView(R.id.look).setVisibility(View.VISIBLE);
                    helper.setText(R.id.live_stauts, "直播中");
                    helper.setText(R.id.look, item.getWatchNumber() + " 观看");
                    ((RLinearLayout) helper.getView(R.id.live_stauts_layout)).getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.red_color));
                } else {
                    helper.getView(R.id.live_icon).setVisibility(View.GONE);
                    helper.getView(R.id.look).setVisibility(View.GONE);
                    helper.setText(R.id.live_stauts, "  未开播  ");
                    ((RLinearLayout) helper.getView(R.id.live_stauts_layout)).getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.text_color_999999));
                }
                break;
            case -1:
                covers[0] = item.getArchivePath();
                break;
            case 4:
                shopCom(helper, item);
                TextView price1 = helper.getView(R.id.price);
                TextView price_prefix = helper.getView(R.id.price_prefix);
                TextView price_suffix = helper.getView(R.id.price_suffix);
                // With no bids the top price gets the suffix "起"; once bids exist the prefix "当前 "
                // precedes it instead.
                if (item.getActBidNum() == 0) {
                    price_suffix.setText("起");
                    price_suffix.setVisibility(View.VISIBLE);
                    price_prefix.setVisibility(View.GONE);
                } else {
                    price_prefix.setText("当前 ");
                    price_suffix.setVisibility(View.GONE);
                    price_prefix.setVisibility(View.VISIBLE);
                }
                ShopUtils.shopRolePriceColor(price_suffix, price_prefix);
                price1.setText(item.getActTopPrice() + "");
                break;
            case 3:
                shopCom(helper, item);
                helper.setText(R.id.help, "预计需" + item.getCutNum() + "人助力");
                break;
            case 1:
                shopCom(helper, item);
                shopTime(helper, item);
                break;
            case 2:
                shopCom(helper, item);
                LinearLayout new_user_tag = helper.getView(R.id.new_user_tag);
                // shopCom has just hidden the tag, so it reappears only when the unit price parses
                // to exactly 1; a non-numeric price makes parseDouble throw.
                new_user_tag.setVisibility(Double.parseDouble(item.getUnitprice()) == 1 ? View.VISIBLE : View.GONE);
                break;
            case 0:
                shopCom(helper, item);
                break;
        }
        GlideUtils.shopCover(mContext, covers[0], helper.getView(R.id.cover));
    }

    /**
     * 限时商品，定时器设置
     */
    public void shopTime(CountDownTimerViewHolder helper, ShopBean item) {
        // 设置标签
        TextView time_tag = helper.getView(R.id.time_tag);
        TextView time_title = helper.getView(R.id.time_title);
        TextView time_txt = helper.getView(R.id.time);
        time_tag.setText(item.getWareUid() + "");
        // 差值误差:记录请求的差值和返回数据的差值
        long b = System.currentTimeMillis();
        // Local time passed since getTime. Example: getTime 1000 and now 4000 give 3000; with
        // currentTime 40000 and startTime 100000, endTime is 100000 - 40000 - 3000 = 57000 ms.
        long different = b - getTime;
        long endTime = 0l;
        if (item.getHasBuy() == -1) {// 未开抢
            time_title.setText("距开抢:");
            // Start and end times must be numeric strings or Long.valueOf throws
            // NumberFormatException.
            endTime = Long.valueOf(item.getStartTime()) - currentTime - different;
        } else if (item.getHasBuy() == 0) {// 已抢完
            time_title.setText("已经抢光");
            time_txt.setVisibility(View.GONE);
            endTime = 0l;
        } else if (item.getHasBuy() == 1) { // 抢购中
            time_title.setText("距结束:");
            endTime = Long.valueOf(item.getEndTime()) - currentTime - different;
        }
        // Any non-positive remainder other than sold out lands in the else branch, and there the
        // title is overwritten with "已结束:".
        if (endTime > 0l) {
            time_txt.setVisibility(View.VISIBLE);
            // Ticks every INTERVAL, showing the remainder formatted by CountDownUtils and 00:00:00
            // at the end. It is kept on the holder so the next bind can cancel it.
            helper.countDownTimer = new CountDownTimer(endTime, INTERVAL) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String dayListParse = CountDownUtils.dayListParse(millisUntilFinished, true);
                    time_txt.setText(dayListParse);
                }

                @Override
                public void onFinish() {
                    time_txt.setText("00:00:00");
                }
            }.start();
            countDownMap.put(time_tag.hashCode(), helper.countDownTimer);
        } else if (item.getHasBuy() != 0) {
            time_title.setText("已结束:");
            time_txt.setVisibility(View.VISIBLE);
            time_txt.setText("00:00:00");
        }

    }

    /**
     * Both times stay 0 until set, and limited-time cells bound before that compute their
     * remainder from 0.
     */
    public void setGetTime(long getTime) {
        this.getTime = getTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * 一般商品
     */
    public void shopCom(CountDownTimerViewHolder helper, ShopBean item) {
        TextView name_tv = helper.getView(R.id.name); // 商品名称
        LinearLayout new_user_tag = helper.getView(R.id.new_user_tag); // 新人优享
        new_user_tag.setVisibility(View.GONE);
        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
        String tag = ShopUtils.shopTag(item.getLayout_type());
        // The type label from ShopUtils.shopTag becomes a red rounded badge before the title only
        // when non-empty; otherwise the title just follows a space.
        if (ObjectUtils.isNotEmpty(tag)) {
            SpecialLabelUnit labelUnit = new SpecialLabelUnit(tag, Color.WHITE, ConvertUtils.dp2px(11), ResUtils.getColor(R.color.red_color));
            labelUnit.setLabelBgRadius(ConvertUtils.dp2px(2)).setPadding(ConvertUtils.dp2px(8)).setPaddingLeft(ConvertUtils.dp2px(5)).setPaddingRight(ConvertUtils.dp2px(5)).setGravity(2);
            spanBuild.append(labelUnit);
        }
        spanBuild.append(" " + item.getWaretitle());
        name_tv.setText(spanBuild.build());

        TextView price = helper.getView(R.id.price); // 价格
        ShopUtils.shopRolePriceColor(helper.getView(R.id.price_symbol_icon), price);
        // Negotiable goods show "议价" in place of a number.
        price.setText(item.getBargain() ? "议价" : item.getUnitprice() + "");

        // 佣金
        TextView commission_rate = helper.getView(R.id.commission_rate);
        CommissionUtils.showAllCommission(commission_rate, item.getActivityType(), item.getUnitprice(), item.getCommissionRate(), item.getBargain(), item.getBargainType());

        displayPlay(helper, item);
        welfare(helper, item);
    }

    /**
     * 商品福利
     */
    public void welfare(CountDownTimerViewHolder helper, ShopBean item) {
         TextView welfare1 = helper.getView(R.id.by);
        welfare1.setVisibility(View.GONE);
        // The by view shows only when freight is present and parses to zero or less: "0" shows it
        // and "8" hides it. A non-numeric freight makes parseDouble throw.
        if (item.getFreight() != null && !TextUtils.isEmpty(item.getFreight()) && Double.parseDouble(item.getFreight() + "") <= 0) {
            welfare1.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Either video URL field being non-empty is enough to show the play icon.
     */
    public void displayPlay(CountDownTimerViewHolder helper, ShopBean item) {
        ImageView play = helper.getView(R.id.play);
        if (!TextUtils.isEmpty(item.getVideoUrl()) || !TextUtils.isEmpty(item.getVideo_url())) {
            play.setVisibility(View.VISIBLE);
        } else {
            play.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels each timer registered by shopTime and empties the map, including timers whose
     * holders were already rebound and canceled in convert.
     */
    public void cancelAllTimers() {
        if (countDownMap == null)
            return;
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer countDownTimer = countDownMap.get(countDownMap.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        countDownMap.clear();
    }
}
