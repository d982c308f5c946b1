/*
 * Drives the bottom action bar of a product details screen from one ShopBean. initData picks which
 * buttons show and their labels and colours from the pay state, resale state, activity type and
 * whether the user is a store VIP. onClick sends each button to its flow: shop page, resale
 * toggle, chat, sharing, or the purchase path in buy(). That path can lead to an order, a bargain
 * start, an auction bid, or a deposit payment. The bean is shared state that these flows read and
 * update, and the bargain countdown reuses the server time given at construction.
 */
package com.net.jiubao.shop.ui.view;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.ui.view.ComDialog;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.base.utils.BigDecimalUtils;
import com.net.jiubao.base.utils.CommonFastClickUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.base.utils.textview.DrawableTextView;
import com.net.jiubao.home.bean.BeginCutBean;
import com.net.jiubao.home.ui.activity.BargainDetailsActivity;
import com.net.jiubao.home.utils.BargainAddressDialog;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.person.bean.AddressBean;
import com.net.jiubao.shop.bean.AlipaySginBean;
import com.net.jiubao.shop.bean.PayResult;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.bean.ShopStatusBean;
import com.net.jiubao.shop.bean.WXPayEntity;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;
import com.net.jiubao.shop.utils.CountDownUtils;
import com.net.jiubao.shop.utils.OrderPayUtils;
import com.net.jiubao.shop.utils.OrderUtils;
import com.net.jiubao.shop.utils.ShopUtils;

public class ShopMemuView implements View.OnClickListener {

    View view;
    /**
     * Host screen; its loadingDialog is passed to the network schedulers, and its runOnUiThread is
     * used for the Alipay result.
     */
    ShopDetailsActivity activity;
    /**
     * Receives the bid dialog's result object, and receives 1 after a successful resale toggle.
     */
    private BaseListener.Click click;
    ShopBean shopBean;
    /**
     * Server time passed in by the caller. It is only set in the constructor and is advanced by
     * the elapsed-realtime difference whenever a countdown starts.
     */
    private long serviceTime;
    /**
     * Elapsed-realtime reading taken together with serviceTime. Subtracting it from a later
     * reading gives how much time has passed since the server time was valid.
     */
    private long serviceTimeElapsed;
    LinearLayout menu_opt_layout;
    TextView attachmentBtn;
    /**
     * Only one countdown is kept. Both startCountDownTimer and initData cancel the previous one
     * before anything else can update optOneBtn.
     */
    CountDownTimer countDownTimer;
    /**
     * Tick period in milliseconds, so the bargain countdown label is refreshed once a second.
     */
    public static long INTERVAL = 1000;
    DrawableTextView chatBtn, resaleBtn, storeBtn;
    TextView optOneBtn, optTwoBtn;

    public ShopMemuView(ShopDetailsActivity activity, View view, ShopBean shopBean, long serviceTime, BaseListener.Click click) {
        this.activity = activity;
        this.shopBean = shopBean;
        this.click = click;
        this.serviceTime = serviceTime;
        // Captured in the same call as serviceTime so that the two stay a matching pair for the
        // countdown arithmetic.
        this.serviceTimeElapsed = SystemClock.elapsedRealtime();
        this.view = view;

        menu_opt_layout = (LinearLayout) view.findViewById(R.id.menu_opt_layout);
        attachmentBtn = (TextView) view.findViewById(R.id.attachmentBtn);
        storeBtn = (DrawableTextView) view.findViewById(R.id.storeBtn);
        resaleBtn = (DrawableTextView) view.findViewById(R.id.resaleBtn);
        chatBtn = (DrawableTextView) view.findViewById(R.id.chatBtn);
        optOneBtn = (TextView) view.findViewById(R.id.optOneBtn);
        optTwoBtn = (TextView) view.findViewById(R.id.optTwoBtn);

        // Only these five buttons route to onClick; attachmentBtn and menu_opt_layout are shown or
        // hidden but never clicked through this class.
        storeBtn.setOnClickListener(this);
        resaleBtn.setOnClickListener(this);
        chatBtn.setOnClickListener(this);
        optOneBtn.setOnClickListener(this);
        optTwoBtn.setOnClickListener(this);

        // Lays out the buttons right away, so the bar reflects the bean as soon as the object
        // exists.
        initData();
    }

    public void setShopBean(ShopBean shopBean) {
        // The new bean replaces the old one for every later click and countdown, and initData
        // re-renders, cancelling any countdown tied to the old bean.
        this.shopBean = shopBean;
        initData();
    }

    public String setCommissionRate() {
        // unitprice and commissionRate must be numeric strings; a null or non-numeric value throws
        // here and aborts initData or buy.
        double price = Double.parseDouble(shopBean.getUnitprice());
        double rate = Double.parseDouble(shopBean.getCommissionRate());
        // commissionRate is treated as a percentage: price 200 and rate 5 give 1000, which times
        // 0.01 is 10. That result goes through BigDecimalUtils.compareTo, whose string becomes the
        // amount after ¥ in the "买 省" and "分享 赚" labels.
        double shareMoney = BigDecimalUtils.mul(price, rate);
        return BigDecimalUtils.compareTo(shareMoney * 0.01);
    }

    public void initData() {
        // Set first as a default; in the visible-menu branch most activity types overwrite
        // optTwoBtn's visibility again.
        optTwoBtn.setVisibility(shopBean.getIsShare() == 1 ? View.VISIBLE : View.GONE);
        // A countdown from an earlier render would keep rewriting optOneBtn's text, so it is
        // stopped before the new labels are chosen.
        cancelCountDownTimer();
        // Pay state 0 shows only attachmentBtn and hides the whole action menu.
        if (shopBean.getPaystate() == 0) {
            attachmentBtn.setVisibility(View.VISIBLE);
            menu_opt_layout.setVisibility(View.GONE);
        } else if (shopBean.getPaystate() == 2) {//商品过期不存在
            attachmentBtn.setVisibility(View.GONE);
            attachmentBtn.setText("商品过期不存在");
            menu_opt_layout.setVisibility(View.GONE);
        } else {
            // Every other pay state shows the menu, and the chat button defaults to visible before
            // the resale checks.
            attachmentBtn.setVisibility(View.GONE);
            menu_opt_layout.setVisibility(View.VISIBLE);
            chatBtn.setVisibility(View.VISIBLE);
            // Resale state 1 hides chat and shows the "下架" (take down) button. States 2 and 3 show
            // "上架" (list). Any other state hides the resale button.
            if (shopBean.getResaleState() == 1) {//已转卖
                chatBtn.setVisibility(View.GONE);
                displayResaleStutas(false);
            } else if (shopBean.getResaleState() == 2 || shopBean.getResaleState() == 3) {//可转卖未转卖
                displayResaleStutas(true);
            } else {
                resaleBtn.setVisibility(View.GONE);
            }
            // Each activity type sets optOneBtn's label and colours and decides on optTwoBtn. A
            // type other than 0 to 4 leaves the buttons as they were.
            switch (shopBean.getActivityType()) {
                case 0://普通商品
                    optOneBtn.setBackgroundColor(ResUtils.getColor(R.color.theme_color));
                    optTwoBtn.setBackgroundColor(ResUtils.getColor(R.color.shop_opt_yellow));
                    // When private bargaining is set, the only action is the message-negotiation
                    // button, whatever isBuy says.
                    if (shopBean.getBargain()) {//true 私信砍价 false 立即购买
                        optOneBtn.setText("私信议价");
                        optTwoBtn.setVisibility(View.GONE);
                    } else {
                        if (shopBean.getIsBuy() == 0) {//0 不能买
                            optOneBtn.setText("私信议价");
                            optOneBtn.setVisibility(View.VISIBLE);
                            optTwoBtn.setVisibility(View.GONE);
                        } else {
                            // Store VIPs see the saving on the buy button and a share button
                            // showing the same commission amount. Other users see a plain "立即购买"
                            // with no share button.
                            if (UserUtils.getStoreVipRole()) {//店主
                                optOneBtn.setText("买\n省¥" + setCommissionRate());
                                optTwoBtn.setVisibility(View.VISIBLE);
                                optTwoBtn.setText("分享\n赚¥" + setCommissionRate());
                            } else {
                                optOneBtn.setText("立即购买");
                                optTwoBtn.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                // Seckill: states -1, 0, 2 and 1 each set their own label and colours. Any other
                // value keeps optOneBtn's earlier text and colours and only the yellow share
                // background is applied.
                case 1://秒杀
                    optTwoBtn.setBackgroundColor(ResUtils.getColor(R.color.shop_opt_yellow));
                    if (UserUtils.getStoreVipRole()) {//店主
                        if (shopBean.getSeckillState() == -1) {//未开始
                            optOneBtn.setBackgroundColor(ResUtils.getColor(R.color.shop_opt_pink));
                            optOneBtn.setText("未开始");
                            optOneBtn.setTextColor(ResUtils.getColor(R.color.theme_color));
                            optTwoBtn.setVisibility(View.VISIBLE);
                            optTwoBtn.setText("分享\n赚¥" + setCommissionRate());
                        } else if (shopBean.getSeckillState() == 0) {//已抢光
                            optOneBtn.setText("已抢光");
                            optOneBtn.setTextColor(ResUtils.getColor(R.color.white));
                            optOneBtn.setBackgroundColor(ResUtils.getColor(R.color.shop_opt_gray));
                            optTwoBtn.setVisibility(View.GONE);
                        } else if (shopBean.getSeckillState() == 2) {//已结束
                            optOneBtn.setText("已结束");
                            optOneBtn.setTextColor(ResUtils.getColor(R.color.white));
                            optOneBtn.setBackgroundColor(ResUtils.getColor(R.color.shop_opt_gray));
                            optTwoBtn.setVisibility(View.GONE);
                        } else if (shopBean.getSeckillState() == 1) {//秒杀中
                            optOneBtn.setText("买\n省¥" + setCommissionRate());
                            optOneBtn.setTextColor(ResUtils.getColor(R.color.white));
                            optOneBtn.setBackgroundColor(ResUtils.getColor(R.color.theme_color));
                            optTwoBtn.setVisibility(View.VISIBLE);
                            optTwoBtn.setText("分享\n赚¥" + setCommissionRate());
                        }
                    } else {//普通用户
                        if (shopBean.getSeckillState() == -1) {//未开始
                            optOneBtn.setBackgroundColor(ResUtils.getColor(R.color.shop_opt_pink));
                            optOneBtn.setText("未开始");
                            optOneBtn.setTextColor(ResUtils.getColor(R.color.theme_color));
                            optTwoBtn.setVisibility(View.GONE);
                        } else if (shopBean.getSeckillState() == 0) {//已抢光
                            // In this branch only the background changes, so the text colour stays
                            // whatever an earlier render set.
                            optOneBtn.setText("已抢光");
                            optOneBtn.setBackgroundColor(ResUtils.getColor(R.color.shop_opt_gray));
                            optTwoBtn.setVisibility(View.GONE);
                        } else if (shopBean.getSeckillState() == 2) {//已结束
                            optOneBtn.setText("已结束");
                            optOneBtn.setTextColor(ResUtils.getColor(R.color.white));
                            optOneBtn.setBackgroundColor(ResUtils.getColor(R.color.shop_opt_gray));
                            optTwoBtn.setVisibility(View.GONE);
                        } else if (shopBean.getSeckillState() == 1) {//秒杀中
                            optOneBtn.setText("立即购买");
                            optOneBtn.setBackgroundColor(ResUtils.getColor(R.color.theme_color));
                            optOneBtn.setTextColor(ResUtils.getColor(R.color.white));
                            optTwoBtn.setVisibility(View.GONE);
                        }
                    }
                    break;
                // New-user exclusive items share the store VIP and ordinary-user layout of a plain
                // buyable item; no state checks apply.
                case 2://新人专享
                    optOneBtn.setBackgroundColor(ResUtils.getColor(R.color.theme_color));
                    optTwoBtn.setBackgroundColor(ResUtils.getColor(R.color.shop_opt_yellow));
                    if (UserUtils.getStoreVipRole()) {//店主
                        optOneBtn.setText("买\n省¥" + setCommissionRate());
                        optTwoBtn.setVisibility(View.VISIBLE);
                        optTwoBtn.setText("分享\n赚¥" + setCommissionRate());
                    } else {
                        optOneBtn.setText("立即购买");
                        optTwoBtn.setVisibility(View.GONE);
                    }
                    break;
                // Bargain: cut state 0 offers starting a bargain, and 1 continues one and starts
                // the countdown. States 3 and 4 show ended. Other states keep the default theme
                // background and previous text.
                case 3://砍价
                    optOneBtn.setBackgroundColor(ResUtils.getColor(R.color.theme_color));
                    optTwoBtn.setBackgroundColor(ResUtils.getColor(R.color.shop_opt_yellow));
                    if (UserUtils.getStoreVipRole()) {//店主
                        if (shopBean.getCutState() == 0) {//0 砍价免费拿
                            optOneBtn.setText("砍价免费拿");
                            // Store VIPs get the share button only when bargainType is 1; its
                            // label shows the raw commission percentage rather than a computed
                            // amount.
                            if (shopBean.getBargainType() == 1) {
                                optTwoBtn.setText("分享\n赚" + shopBean.getCommissionRate() + "%");
                                optTwoBtn.setVisibility(View.VISIBLE);
                            } else {
                                optTwoBtn.setVisibility(View.GONE);
                            }
                        } else if (shopBean.getCutState() == 1) {//1 继续砍价
                            optOneBtn.setText("继续砍价");
                            if (shopBean.getBargainType() == 1) {
                                optTwoBtn.setText("分享\n赚" + shopBean.getCommissionRate() + "%");
                                optTwoBtn.setVisibility(View.VISIBLE);
                            } else {
                                optTwoBtn.setVisibility(View.GONE);
                            }
                            // Runs after the label is set, so the first tick replaces "继续砍价" with
                            // the countdown text.
                            startCountDownTimer();
                        } else if (shopBean.getCutState() == 3) {//已结束
                            optOneBtn.setText("已结束");
                            optOneBtn.setBackgroundColor(ResUtils.getColor(R.color.shop_opt_gray));
                            optTwoBtn.setVisibility(View.GONE);
                        } else if (shopBean.getCutState() == 4) {//已结束
                            optOneBtn.setText("已结束");
                            optOneBtn.setBackgroundColor(ResUtils.getColor(R.color.shop_opt_gray));
                            optTwoBtn.setVisibility(View.GONE);
                        }
                    } else {//普通用户
                        optTwoBtn.setVisibility(View.GONE);
                        if (shopBean.getCutState() == 0) {//0 砍价免费拿
                            optOneBtn.setText("砍价免费拿");
                        } else if (shopBean.getCutState() == 1) {//1 继续砍价
                            optOneBtn.setText("继续砍价");
                            startCountDownTimer();
                        } else if (shopBean.getCutState() == 3) {//已结束
                            optOneBtn.setText("已结束");
                            optOneBtn.setBackgroundColor(ResUtils.getColor(R.color.shop_opt_gray));
                            optTwoBtn.setVisibility(View.GONE);
                        } else if (shopBean.getCutState() == 4) {//已结束
                            optOneBtn.setText("已结束");
                            optOneBtn.setBackgroundColor(ResUtils.getColor(R.color.shop_opt_gray));
                            optTwoBtn.setVisibility(View.GONE);
                        }
                    }
                    break;
                // Auction: for store VIPs both buttons show the commission rate as a percentage
                // while the auction is running. optTwoBtn is hidden at the top so that states
                // outside 1, 2, 3, 4 and 10 leave no stale share button.
                case 4://拍卖 1 未开始 2 进行中 3、4、10 已结束
                    optTwoBtn.setVisibility(View.GONE);
                    optOneBtn.setBackgroundColor(ResUtils.getColor(R.color.theme_color));
                    optTwoBtn.setBackgroundColor(ResUtils.getColor(R.color.shop_opt_yellow));
                    if (UserUtils.getStoreVipRole()) {
                        switch (shopBean.getActCurrentStatus()) {
                            case 1:
                                optOneBtn.setText("未开始");
                                optOneBtn.setTextColor(ResUtils.getColor(R.color.theme_color));
                                optOneBtn.setBackgroundColor(ResUtils.getColor(R.color.shop_opt_un_start));
                                optTwoBtn.setVisibility(View.VISIBLE);
                                optTwoBtn.setText("分享\n赚" + shopBean.getCommissionRate() + "%");
                                break;
                            case 2://进行中
                                optOneBtn.setText("出个价\n省" + shopBean.getCommissionRate() + "%");
                                optOneBtn.setTextColor(ResUtils.getColor(R.color.white));
                                optOneBtn.setBackgroundColor(ResUtils.getColor(R.color.theme_color));
                                optTwoBtn.setVisibility(View.VISIBLE);
                                optTwoBtn.setText("分享\n赚" + shopBean.getCommissionRate() + "%");
                                break;
                            case 3:
                            case 4:
                            case 10://已结束
                                optTwoBtn.setVisibility(View.GONE);
                                optOneBtn.setText("已结束");
                                optOneBtn.setTextColor(ResUtils.getColor(R.color.white));
                                optOneBtn.setBackgroundColor(ResUtils.getColor(R.color.shop_opt_gray));
                                break;
                        }
                    } else {//普通用户
                        // Ordinary users never see the share button during an auction. States 1
                        // and 2 rely on the hide at the top of this case.
                        switch (shopBean.getActCurrentStatus()) {
                            case 1:
                                optOneBtn.setText("未开始");
                                optOneBtn.setTextColor(ResUtils.getColor(R.color.theme_color));
                                optOneBtn.setBackgroundColor(ResUtils.getColor(R.color.shop_opt_un_start));
                                break;
                            case 2://进行中
                                optOneBtn.setText("出个价");
                                optOneBtn.setTextColor(ResUtils.getColor(R.color.white));
                                optOneBtn.setBackgroundColor(ResUtils.getColor(R.color.theme_color));
                                break;
                            case 3:
                            case 4:
                            case 10://已结束
                                optTwoBtn.setVisibility(View.GONE);
                                optOneBtn.setText("已结束");
                                optOneBtn.setTextColor(ResUtils.getColor(R.color.white));
                                optOneBtn.setBackgroundColor(ResUtils.getColor(R.color.shop_opt_gray));
                                break;
                        }
                    }
                    break;
            }
        }
    }

    public void startCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // outTime and serviceTime are subtracted directly, so both must be in milliseconds on the
        // same clock, since that is the unit CountDownTimer takes. For example, an outTime of
        // 1000090000 and a serviceTime of 1000000000 give a 90000 ms countdown with one tick per
        // INTERVAL. serviceTime is only set in the constructor, so the time elapsed since then is
        // added to it on every restart. A null or non-numeric outTime throws here.
        long outTime = Long.valueOf(shopBean.getOutTime()) - (serviceTime + SystemClock.elapsedRealtime() - serviceTimeElapsed);
        // A deadline that has already passed starts no timer, so optOneBtn keeps its static "继续砍价"
        // label.
        if (outTime > 0) {
            countDownTimer = new CountDownTimer(outTime, INTERVAL) { //最大倒计时时间 单位毫秒 间隔时间
                @Override
                public void onTick(long millisUntilFinished) {
                    // millisUntilFinished is formatted by CountDownUtils.timeParse and replaces
                    // the whole button label on every tick.
                    String countDown = CountDownUtils.timeParse(millisUntilFinished);
                    optOneBtn.setText("继续砍价\n距结束 " + countDown);
                }

                @Override
                public void onFinish() {
                    // Only the in-memory bean and the two buttons change. initData is not called
                    // again, so the rest of the bar keeps its current layout.
                    shopBean.setPaystate(2);
                    optOneBtn.setText("已结束");
                    optOneBtn.setBackgroundColor(ResUtils.getColor(R.color.shop_opt_gray));
                    optTwoBtn.setVisibility(View.GONE);
                }
            }.start();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.storeBtn://店铺
                ShopUtils.shopDetailsStore(activity, shopBean);
                break;
            case R.id.resaleBtn://转卖
                resale();
                break;
            case R.id.chatBtn://联系客服
                contactServiceWaiter();
                break;
            case R.id.optOneBtn://立即购买，出个价，继续砍价，秒杀购，未开始，砍价免费拿
                // buy() runs only when CommonFastClickUtils.isFastMClick(500) returns true, which
                // gates repeated taps within its 500 ms window.
                if (CommonFastClickUtils.isFastMClick(500)) {
                    buy();
                }
                break;
            case R.id.optTwoBtn://分享
                // Sharing needs no ownership or state check here; the button is only reachable
                // when initData made it visible.
                ShopUtils.shopShare(activity, shopBean);
                break;
        }
    }

    /**
     * 立即购买，出个价，继续砍价，秒杀购，未开始，砍价免费拿
     */
    public void buy() {
        // For every type except auctions, a private-bargain item sends the tap to chat before any
        // type-specific handling. This matches the "私信议价" label initData shows for it.
        if (shopBean.getActivityType() != 4) {
            if (shopBean.getBargain()) {//true 私信砍价 false 立即购买
                contactServiceWaiter();
                return;
            }
        }
        // Each branch first calls isOwnShop, which shows a toast and blocks the action when the
        // current user is the seller.
        switch (shopBean.getActivityType()) {
            case 0://普通商品
                // A plain item with isBuy 0 goes to chat. Otherwise an A39 analytics event is
                // logged and the order page opens.
                if (isOwnShop()) {
                    if (shopBean.getIsBuy() == 0) {//0 不能买
                        contactServiceWaiter();
                    } else {
                        BaiduMobEventUtils.eventA39(activity, shopBean.getShopuid());
                        OrderUtils.gotoShopOrder(activity, shopBean);
                    }
                }
                break;
            case 1://秒杀
                if (isOwnShop()) {
                    // Only an active seckill (state 1) leads to the order page. Taps in the other
                    // states do nothing after the ownership check.
                    if (shopBean.getSeckillState() == 1) {//秒杀中
                        BaiduMobEventUtils.eventA39(activity, shopBean.getShopuid());
                        OrderUtils.gotoShopOrder(activity, shopBean);
                    }
                }
                break;
            case 2://新人专享
                if (isOwnShop()) {
                    // A store-role user cannot buy a new-user item priced at 1 or less. For
                    // example, 0.99 is blocked, while 1.5 reaches the isBuyNew check, where only 0
                    // allows the order.
                    if (Double.parseDouble(shopBean.getUnitprice()) <= 1 && UserUtils.getStoreRole()) {//店主不能买
                        MyToast.error("店主没有购买权限");
                    } else {
                        if (shopBean.getIsBuyNew() == 0) {
                            BaiduMobEventUtils.eventA39(activity, shopBean.getShopuid());
                            OrderUtils.gotoShopOrder(activity, shopBean);
                        } else {
                            MyToast.error("新人专享每人限购一件");
                        }
                    }
                }
                break;
            case 3://砍价
                if (isOwnShop()) {
                    // Cut state 0 starts the address pick, then the bargain request. State 1 opens
                    // the bargain details page with the whole bean passed as "bean".
                    if (shopBean.getCutState() == 0) {//0 砍价免费拿
                        selectAddress();
                    } else if (shopBean.getCutState() == 1) {//1 进入砍价详情页查看详情
                        Intent intent = new Intent(activity, BargainDetailsActivity.class);
                        intent.putExtra("bean", shopBean);
                        ActivityUtils.startActivity(intent);
                    }
                }
                break;
            case 4://拍卖
                // isOwnShop returns true for non-owners, so only they reach the server status
                // check before bidding.
                if (isOwnShop()) {//非店主
                    status();
                }
                break;
        }
    }

    /**
     * 联系客服
     */
    public void contactServiceWaiter() {
        // Chat normally targets the item's seller. When both the resale seller id and the resale
        // shop uid are present, the resale seller is used instead, while the shop uid passed along
        // stays the item's own.
        String sellerId = shopBean.getSellerid();
        if (ObjectUtils.isNotEmpty(shopBean.getResaleSellerId()) && ObjectUtils.isNotEmpty(shopBean.getResaleShopUid())) {
            sellerId = shopBean.getResaleSellerId();
        }
        ShopUtils.contactServiceWaiter(activity, shopBean, sellerId, shopBean.getShopuid());
    }

    /**
     * 是否是店主自己的商品，是则提示并返回 false
     */
    public boolean isOwnShop() {
        // Compares the logged-in user id with the bean's seller id, so getUserId must not return
        // null here.
        if (UserUtils.getUserId().equals(shopBean.getSellerid())) {
            MyToast.error("店主不能购买自己店铺商品");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 竞拍报价
     */
    public void status() {
        // The server's answer, not the cached bean, decides whether the user may bid. The reply is
        // switched to the main thread before onSuccess touches dialogs.
        ApiHelper.getApi().status(shopBean.getActAuctionId(), shopBean.getUid())
                .map(new JsonResultFilter<ShopStatusBean>())
                .compose(Transformer.<ShopStatusBean>switchSchedulers())
                .subscribe(new CommonObserver<ShopStatusBean>() {
                    @Override
                    protected void onSuccess(ShopStatusBean data) {
                        // An empty response does nothing, so the tap has no visible effect.
                        if (ObjectUtils.isNotEmpty(data)) {
                            // Auction states "3", "4" and "10" mean ended and "1" means not
                            // started; both cases only show a toast.
                            if (TextUtils.equals("3", data.getAuctionState()) || TextUtils.equals("4", data.getAuctionState()) || TextUtils.equals("10", data.getAuctionState())) {//拍卖结束
                                MyToast.success("拍卖结束");
                            } else if (TextUtils.equals("1", data.getAuctionState())) {
                                MyToast.success("拍卖还未开始");
                            } else {//保证金状态 -1、1 直接报价 0 需缴纳保证金
                                // Any other auction state is stored into the bean as an int, so a
                                // non-numeric state throws here. Deposit state "-1" or "1" opens
                                // the bid dialog, "0" asks for a deposit, and any other value does
                                // nothing.
                                shopBean.setActCurrentStatus(Integer.parseInt(data.getAuctionState()));
                                if (TextUtils.equals("-1", data.getDepositState()) || TextUtils.equals("1", data.getDepositState())) {
                                    shopBidDialog();
                                } else if (TextUtils.equals("0", data.getDepositState())) {
                                    marginDialog();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 支付保证金
     */
    public void marginDialog() {
        // The deposit amount from the bean is placed into the explanatory text, which says losing
        // bidders are refunded after the auction and the winner after paying the order.
        String activityDepositPrice = "此商品需缴纳拍卖保证金" + shopBean.getActDepositPrice() + "元，拍卖结束后，未中拍者保证金将原路退回，" + "拍中者保证金在支付订单后原路退回！";
        ComDialog comDialog = new ComDialog(activity, "缴纳保证金", "我再想想", "缴纳保证金", activityDepositPrice, which -> {
            // which == 2 is the confirm button labelled "缴纳保证金"; the "我再想想" button just closes the
            // dialog.
            if (which == 2) {
                String activityDepositPrice1 = "<font color=\"#333333\">保证金：</font> <font color=\"#ea5404\">¥";
                activityDepositPrice1 += shopBean.getActDepositPrice() + "</font>";
                activityDepositPrice1 += "<font color=\"#666666\">（正常交易可退）</font>";
                // The pay_type key is written to the default SPUtils store before the WeChat
                // deposit request is sent.
                SPUtils.getInstance().put("pay_type", "1");
                requestWXPayService();
            }
        });
        comDialog.show();
    }

    /**
     * 缴纳保证金 支付宝
     */
    public void requestAlipayService() {
        String title = shopBean.getWaretitle();
        // The title sent to the payment service is capped at 20 characters; for example, a
        // 25-character title keeps its first 20. A null title throws.
        if (title.length() > 20) {
            title = title.substring(0, 20);
        }
        RxHttpUtils.createApi(ApiService.class)
                .alipaymarginsign(title, shopBean.getActAuctionId(), shopBean.getUid())
                .map(new JsonResultFilter<AlipaySginBean>())
                .compose(Transformer.<AlipaySginBean>switchSchedulers(activity.loadingDialog))
                .subscribe(new CommonObserver<AlipaySginBean>() {
                    @Override
                    protected void onSuccess(AlipaySginBean data) {
                        // The Alipay SDK result map is wrapped in PayResult, and the toast is
                        // posted with runOnUiThread so it runs on the main thread.
                        OrderPayUtils.aliPay(activity, data.getSignStr(), map -> {
                            activity.runOnUiThread(() -> {
                                PayResult payResult = new PayResult(map);
                                String resultStatus = payResult.getResultStatus();
                                // Only resultStatus "9000" counts as success; every other status,
                                // including a user cancel, shows "支付失败".
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    MyToast.success("支付成功");
                                } else {
                                    MyToast.error("支付失败");
                                }
                            });
                        });
                    }
                });
    }

    /**
     * 缴纳保证金 微信支付
     */
    public void requestWXPayService() {
        String title = shopBean.getWaretitle();
        // Same 20-character cap as the Alipay path; the server returns the WeChat pay parameters
        // for the deposit.
        if (title.length() > 20) {
            title = title.substring(0, 20);
        }
        RxHttpUtils.createApi(ApiService.class)
                .weixinmargin(title, shopBean.getActAuctionId(), shopBean.getUid())
                .map(new JsonResultFilter<WXPayEntity>())
                .compose(Transformer.<WXPayEntity>switchSchedulers(activity.loadingDialog))
                .subscribe(new CommonObserver<WXPayEntity>() {
                    @Override
                    protected void onSuccess(WXPayEntity data) {
                        // The deposit amount is passed as a string, and a null price becomes the
                        // text "null".
                        OrderPayUtils.wxPay(activity, data, shopBean.getActDepositPrice() + "");
                    }
                });
    }

    /**
     * 竞拍报价弹窗
     */
    public void shopBidDialog() {
        // The bid dialog's result is passed unchanged to the click listener given by the owning
        // screen.
        ShopBidDialog shopBidDialog = new ShopBidDialog(activity, shopBean, object -> {
            click.onClick(object);
        });
        shopBidDialog.show();
    }

    /**
     * 选择收货地址
     */
    public void selectAddress() {
        BargainAddressDialog addressDialog = new BargainAddressDialog(activity, object -> {
            // The dialog's result is cast to AddressBean, so it must supply one.
            AddressBean addressBean = (AddressBean) object;
            String content = addressBean.getConsignee() + ",";
            String phone = addressBean.getConsigneePhone();
            // Masks the phone to its first three and last four characters; for example,
            // 13812345678 becomes 138****5678. A number shorter than four characters throws.
            String oneNum = phone.substring(0, 3);
            String lastNum = phone.substring(phone.length() - 4, phone.length());
            String mPhone = oneNum + "****" + lastNum;
            content += mPhone + ",";
            // Province, city, county and street are each added with a trailing space only when
            // non-empty, so missing parts leave no double spaces.
            content += (!TextUtils.isEmpty(addressBean.getProvince()) ? addressBean.getProvince() + " " : "") + (!TextUtils.isEmpty(addressBean.getCity()) ? addressBean.getCity() + " " : "") + (!TextUtils.isEmpty(addressBean.getCounty()) ? addressBean.getCounty() + " " : "") + (!TextUtils.isEmpty(addressBean.getAddress()) ? addressBean.getAddress() + " " : "");
            ComDialog comDialog = new ComDialog(activity, "请确认您的收货地址", "", "确定", content, 3, which -> {
                // Only the confirm button (which == 2) starts the bargain, using the chosen
                // address's uId.
                if (which == 2) {
                    begincut(addressBean.getuId());
                }
            });
            comDialog.show();
        });
        addressDialog.show();
    }

    /**
     * 开始砍价
     */
    public void begincut(String addressId) {
        // Starts a bargain on the server for this item and address and shows the host's loading
        // dialog while the request runs.
        RxHttpUtils.createApi(ApiService.class)
                .begincut(addressId, shopBean.getUid())
                .map(new JsonResultFilter<BeginCutBean>())
                .compose(Transformer.<BeginCutBean>switchSchedulers(activity.loadingDialog))
                .subscribe(new CommonObserver<BeginCutBean>() {
                    @Override
                    protected void onSuccess(BeginCutBean data) {
                        // Type "1" means the bargain started. The new cut id and price are written
                        // into the bean before it is put in the intent, so the details page
                        // receives them.
                        if ("1".equals(data.getType())) {
                            shopBean.setCutId(data.getCutId());
                            shopBean.setCutPrice(data.getCutPrice());
                            // Posts BARGAIN_REFRESH so subscribers elsewhere reload bargain data,
                            // and opens the details page with type 1.
                            EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.BARGAIN_REFRESH));
                            Intent intent = new Intent(activity, BargainDetailsActivity.class);
                            intent.putExtra("bean", shopBean);
                            intent.putExtra("type", 1);
                            ActivityUtils.startActivity(intent);
                        } else {
                            // Any other type shows the server message; a null message shows the
                            // text "null".
                            MyToast.error(data.getMsg() + "");
                        }
                    }
                });
    }

    /**
     * 转卖
     */
    public void resale() {
        // Maps the current resale state to the request flag: "0" takes down an item that is listed
        // (state 1), and "1" lists an item in state 2 or 3. Any other state sends an empty flag.
        String sellOffvip = "";
        if (shopBean.getResaleState() == 1) {//已转卖
            sellOffvip = "0";
        } else if (shopBean.getResaleState() == 2 || shopBean.getResaleState() == 3) {//可转卖未转卖
            sellOffvip = "1";
        }
        // Copied into an effectively final local so the anonymous observer can read it after the
        // request returns.
        String finalSellOffvip = sellOffvip;
        ApiHelper.getApi().shelf(shopBean.getUid(), sellOffvip)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(activity.loadingDialog))
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // The host is told with the value 1 before the local state flips,
                        // whichever direction the toggle went.
                        click.onClick(1);
                        // Sending "1" listed the item, so the bean becomes state 1, the button
                        // switches to "下架" and the share prompt opens. Otherwise the bean goes
                        // back to state 2 and the button to "上架".
                        if ("1".equals(finalSellOffvip)) {//已转卖
                            shopBean.setResaleState(1);
                            displayResaleStutas(false);
                            share();
                        } else {
                            shopBean.setResaleState(2);
                            displayResaleStutas(true);
                        }
                    }
                });
    }

    private void share() {
        // The share action runs only on which == 2 ("去分享"); "取消" just closes the prompt.
        ComDialog comDialog = new ComDialog(activity, "上架成功！", "取消", "去分享", "快把这个商品分享出去吧！", which -> {
            if (which == 2) {
                ShopUtils.shopShare(activity, shopBean);
            }
        });
        // Back and outside taps are disabled, so the prompt closes only through one of its two
        // buttons.
        comDialog.setCancelable(false);
        comDialog.setCanceledOnTouchOutside(false);
        comDialog.show();
    }

    /**
     * 展示转卖按钮 上架，下架
     */
    public void displayResaleStutas(boolean flag) {
        // true shows the "上架" (list) button with the up icon in theme colour. false shows "下架"
        // (take down) with the down icon in the description colour. The icon is set through
        // setDrawable with position 1 and a size of 17dp by 17dp.
        if (flag) {
            resaleBtn.setText("上架");
            resaleBtn.setDrawable(1, ResUtils.setDrawable(R.mipmap.resale_up_icon), ConvertUtils.dp2px(17), ConvertUtils.dp2px(17));
            resaleBtn.setVisibility(View.VISIBLE);
            resaleBtn.setTextColor(ResUtils.getColor(R.color.theme_color));
        } else {
            resaleBtn.setText("下架");
            resaleBtn.setDrawable(1, ResUtils.setDrawable(R.mipmap.resale_down_icon), ConvertUtils.dp2px(17), ConvertUtils.dp2px(17));
            resaleBtn.setVisibility(View.VISIBLE);
            resaleBtn.setTextColor(ResUtils.getColor(R.color.com_txt_desc_color));
        }
    }

    public void cancelCountDownTimer() {
        // The timer reference is kept after cancelling; startCountDownTimer cancels it again
        // before it replaces it.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

}
