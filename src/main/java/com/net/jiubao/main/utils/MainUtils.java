/*
 * Static helpers used by the main screen and push handlers: notification channels, network
 * fetches, NIM chat login, custom-notification dispatch, routing of push and H5 JSON to screens,
 * clipboard bargain codes and status-bar styling. Every network call follows the same chain: build
 * the request, filter the JSON with JsonResultFilter, switch schedulers, then handle success or
 * ApiException in a CommonObserver. Results leave through SharedPreferences, EventBus posts,
 * GlobalConstants fields, listeners or started activities. loginIM must reach the ready state
 * before custom messages are registered and readMsg runs, and jpushExtrasJson and systemMsgDetails
 * fan out into jpushLive and jpushRead.
 */
package com.net.jiubao.main.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.barlibrary.ImmersionBar;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.bean.JPushExtrasBean;
import com.net.jiubao.base.bean.LlegalKeyWords;
import com.net.jiubao.base.constants.GlobalConstants;
import com.net.jiubao.base.enumstate.ScoreEnum;
import com.net.jiubao.base.enumstate.TabIndexEnum;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.dialog.CouponDialog;
import com.net.jiubao.base.utils.CommonFastClickUtils;
import com.net.jiubao.base.utils.LlegalKeyWordsUtils;
import com.net.jiubao.base.utils.ObjectUtil;
import com.net.jiubao.chat.bean.ReadMsgBean;
import com.net.jiubao.chat.bean.SystemMsgBean;
import com.net.jiubao.chat.ui.activity.SystemMsgWebActivity;
import com.net.jiubao.chat.utils.ChatUtils;
import com.net.jiubao.home.bean.BargainDailogInfoBean;
import com.net.jiubao.home.ui.activity.BargainActivity;
import com.net.jiubao.home.ui.activity.BargainDailogActivity;
import com.net.jiubao.home.ui.activity.LimitedTimeShopActivity;
import com.net.jiubao.home.ui.activity.NewUserColumnActivity;
import com.net.jiubao.home.ui.activity.SelfBargainDailogActivity;
import com.net.jiubao.home.utils.NotificationUtils;
import com.net.jiubao.live.ui.activity.LiveActivity;
import com.net.jiubao.live.ui.utils.ChatManager;
import com.net.jiubao.live.ui.utils.LiveUtils;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.ui.activity.LoginActivity;
import com.net.jiubao.main.bean.NotificationType;
import com.net.jiubao.main.bean.PromotionBean;
import com.net.jiubao.main.bean.VersionBean;
import com.net.jiubao.main.ui.activity.IntegralDailogActivity;
import com.net.jiubao.main.ui.activity.MainActivity;
import com.net.jiubao.owner.ui.activity.OwnerActivity;
import com.net.jiubao.owner.ui.activity.OwnerInviteWebActivity;
import com.net.jiubao.person.bean.CouponPushBean;
import com.net.jiubao.person.bean.CustserBean;
import com.net.jiubao.person.bean.GradeDialogBean;
import com.net.jiubao.person.ui.acitivity.MyInviteFriendActivity;
import com.net.jiubao.person.ui.acitivity.SignInActivity;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.bean.ShopDialogBean;
import com.net.jiubao.shop.utils.OrderUtils;
import com.net.jiubao.shop.utils.ShopUtils;
import com.net.jiubao.sunbaby.ui.activity.BabyActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.litepal.LitePal;

/**
 * Holds no instance state; every member is static and shared state lives in GlobalConstants,
 * SharedPreferences or the EventBus.
 */
public class MainUtils {

    /**
     * 砍价暗号
     */
    public static final String BARGAIN_CLIP_START = "jiubao:";

    /**
     * Creates the chat, live and signing notification channels through NotificationUtils, in the
     * order named by the inline comments.
     */
    public static void createNotification(Activity activity) {
        NotificationUtils.createChat(activity);//聊天消息通知通道
        NotificationUtils.createLive(activity);//直播通知通道
        NotificationUtils.createSgin(activity);//签约通知通道
    }

    /**
     * 获取客服信息
     */
    public static void serviceWaiterMsg(Activity activity) {
        // Fetches customer-service info and stores it with ObjectUtil under the "inlayUid"
        // preference key. It then broadcasts the bean with LINE_SERVER so open screens can update
        // without rereading preferences. There is no onError override, so failures get
        // CommonObserver's default handling.
        RxHttpUtils.createApi(ApiService.class)
                .getcustser()
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<CustserBean>() {
                    @Override
                    protected void onSuccess(CustserBean bean) {
                        // The value is written before the post, so a LINE_SERVER subscriber that
                        // reads "inlayUid" finds the fresh value.
                        SPUtils.getInstance().put("inlayUid", ObjectUtil.objectToBaseString(bean));//客服信息
                        EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.LINE_SERVER, bean));
                    }
                });

    }

    /**
     * 获取版本信息
     */
    public static void getVersionData(ComListener.UpdateVersionListener listener) {
        // Sends the installed version code, converted to a string, so the server can answer with
        // the newest version. The listener hears back through updateVersion with the bean on
        // success, or through error on an ApiException.
        RxHttpUtils.createApi(ApiService.class)
                .getNewestAppversion(AppUtils.getAppVersionCode() + "")
                .map(new JsonResultFilter<VersionBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<VersionBean>() {
                    @Override
                    protected void onSuccess(VersionBean bean) {
                        listener.updateVersion(bean);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.error();
                    }
                });
    }

    /**
     * 非法key
     *
     * @param context
     */
    public static void getiLlegalKeywords(Context context) {
        // Downloads the blocked-keyword list and caches it under "LlegalKeyWords".
        // LlegalKeyWordsUtils then reloads the filter from context.
        RxHttpUtils.createApi(ApiService.class)
                .getillegalkeywords()
                .map(new JsonResultFilter<LlegalKeyWords>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<LlegalKeyWords>() {
                    @Override
                    protected void onSuccess(LlegalKeyWords words) {
                        // A null or empty reply neither overwrites the cached list nor reloads the
                        // filter, so a bad reply never wipes an earlier list.
                        if (words != null && words.getIllegal() != null && words.getIllegal().size() > 0) {
                            SPUtils.getInstance().put("LlegalKeyWords", ObjectUtil.objectToBaseString(words.getIllegal()));
                            LlegalKeyWordsUtils.setLlegalKeyWords(context);
                        }

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The base error handling still runs. The filter is then loaded from
                        // whatever list was cached earlier, so an error does not leave it unset.
                        super.onError(e);
                        LlegalKeyWordsUtils.setLlegalKeyWords(context);
                    }
                });
    }

    /**
     * 登录信息
     *
     * @param activity
     */
    public static void loginIM(Activity activity) {
        // The flag is true only when the NIM status value equals 6. In that case the login step is
        // skipped.
        GlobalConstants.IS_LOGIN_IM = NIMClient.getStatus().getValue() == 6;
        // Both branches end in the same two calls. Custom message types are registered and unread
        // counts fetched only once the client is in that state, either now or inside loginChat's
        // success callback.
        if (GlobalConstants.IS_LOGIN_IM) {
            NimCustomHelper.registerNimCustom();//自定义消息初始化
            readMsg();//获取未读消息
        } else {
            // If loginChat never reports success, the callback never runs, and neither the
            // registration nor readMsg happens.
            ChatManager.getChatService().loginChat(new ChatManager.OnLoginChatSuccessCallBack() {
                @Override
                public void onSuccess(LoginInfo loginInfo) {
                    NimCustomHelper.registerNimCustom();//自定义消息初始化
                    readMsg();//获取未读消息
                }
            });
        }

    }

    /**
     * 解析玖爆通知证书通知
     *
     * @param activity
     */
    public static void registerJBTIntegralObserver(Context activity) {
        //接收自定义通知
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(new Observer<CustomNotification>() {
            // Receives each custom notification from NIM; the trailing true argument registers
            // this observer. The content is parsed into NotificationType and branched on its type
            // string: "0" delayed points dialog, "1" forced logout, "2" grade gift dialog, "5"
            // custom dialog, "6" merchant-status dialog, "7" coupon dialog. Null beans and other
            // types are ignored. Types 2, 5, 6 and 7 reparse the same content into their own bean
            // class.
            @Override
            public void onEvent(CustomNotification message) {
                // 处理收到的自定义通知（透传）
                if (message == null || TextUtils.isEmpty(message.getContent())) {
                    // Drops empty payloads before Gson sees them, so only non-empty text is
                    // parsed.
                    return;
                }

                // Only JsonSyntaxException is caught: it is printed and that notification is
                // skipped.
                try {
                    NotificationType bean = new Gson().fromJson(message.getContent(), NotificationType.class);

                    if (bean != null && "0".equals(bean.getNotificationType())) {//获赠积分
                        if (bean.getContent() != null) {
                            // The dialog text joins the JBT and other parts with no separator; for
                            // example, "100" and " points" give "100 points".
                            String content = bean.getContent().getJBT() + bean.getContent().getOther();
                            Intent intent = new Intent(activity, IntegralDailogActivity.class);
                            intent.putExtra("integral_dailog_content", content);
                            // NEW_TASK lets the activity start from a non-Activity Context.
                            // CLEAR_TOP closes anything stacked above an existing dialog instance.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The dialog opens after a 3-second timer, delivered on the main
                            // thread. The subscription is not kept, so it cannot be cancelled if
                            // the screen changes first.
                            Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            ActivityUtils.startActivity(intent);
                                        }
                                    });

                        }
                    } else if (bean != null && "1".equals(bean.getNotificationType())) {//强制退出登录
                        // Deletes every stored UserInfoBean row before opening LoginActivity and
                        // finishing all activities, so the login screen starts with no saved user.
                        LitePal.deleteAll(UserInfoBean.class);
                        ActivityUtils.startActivity(LoginActivity.class);
                        ActivityUtils.finishAllActivities();
                    } else if (bean != null && "2".equals(bean.getNotificationType())) {//分销赠送积分

                        GradeDialogBean gradeDialogBean = new Gson().fromJson(message.getContent(), GradeDialogBean.class);
                        // The dialog appears only over a BaseActivity. Inside LiveActivity the
                        // other text and score go through an EventBus post instead, so the live
                        // room shows its own version.
                        if (ActivityUtils.getTopActivity() instanceof BaseActivity) {
                            if (ActivityUtils.getTopActivity() instanceof LiveActivity) {//如果当前页面是直播间，调用直播间的等级弹窗
                                EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.SHOW_LIVE_GRADE_HANDSEL_DIALOG,
                                        gradeDialogBean.getContent().getOther(),
                                        gradeDialogBean.getContent().getScore()));
                            } else {
                                ((BaseActivity) ActivityUtils.getTopActivity())
                                        .gradeHandselDialog(gradeDialogBean.getContent().getOther(),
                                                gradeDialogBean.getContent().getScore());
                            }
                        }

                    } else if (bean != null && "5".equals(bean.getNotificationType())) {//自定义弹窗
                        ShopDialogBean shopDialogBean = new Gson().fromJson(message.getContent(), ShopDialogBean.class);
                        // Nothing is shown when the top activity is not a BaseActivity.
                        if (ActivityUtils.getTopActivity() instanceof BaseActivity) {
                            ((BaseActivity) ActivityUtils.getTopActivity()).auctionOrderDialog(shopDialogBean);
                        }
                    } else if (bean != null && "6".equals(bean.getNotificationType())) {//入驻状态更新通知
                        // Only when the content code is "3" and OwnerInviteWebActivity is still in
                        // the stack is that page closed before the dialog appears. Other codes
                        // leave it open.
                        ShopDialogBean shopDialogBean = new Gson().fromJson(message.getContent(), ShopDialogBean.class);
                        // 签约页面还在栈中时关闭签约页面

                        if (ObjectUtils.isNotEmpty(shopDialogBean) && ObjectUtils.isNotEmpty(shopDialogBean.getContent())
                                && "3".equals(shopDialogBean.getContent().getCode())
                                && ActivityUtils.isActivityExistsInStack(OwnerInviteWebActivity.class)
                        ) {
                            ActivityUtils.finishActivity(OwnerInviteWebActivity.class);
                        }

                        if (ActivityUtils.getTopActivity() instanceof BaseActivity) {
                            ((BaseActivity) ActivityUtils.getTopActivity()).ownerUpdateDialog(shopDialogBean);
                        }

                        // Posted in every type "6" case, even when no dialog could be shown, so
                        // merchant screens listening for OWENER_REFRESH reload.
                        EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.OWENER_REFRESH));

                    } else if (bean != null && "7".equals(bean.getNotificationType())) {//增送优惠卷通知
                        // A coupon dialog appears only when the payload has content and the top
                        // activity is a BaseActivity.
                        CouponPushBean couponPushBean = new Gson().fromJson(message.getContent(), CouponPushBean.class);
                        if (ObjectUtils.isNotEmpty(couponPushBean) && ObjectUtils.isNotEmpty(couponPushBean.getContent())) {
                            if (ActivityUtils.getTopActivity() instanceof BaseActivity)
                                new CouponDialog(ActivityUtils.getTopActivity(), couponPushBean.getContent()).show();
                        }
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }, true);
    }


    /**
     * 查询当前未读的系统消息
     */
    public static void readMsg() {
        // Asks for unread system messages and stores the read-status value in
        // GlobalConstants.SYSTEM_MESSAGE_COUNT. It then recomputes the total unread count through
        // ChatUtils.
        ApiHelper.getApi().getunreadmsg()
                .map(new JsonResultFilter<ReadMsgBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<ReadMsgBean>() {
                    @Override
                    protected void onSuccess(ReadMsgBean bean) {
                        GlobalConstants.SYSTEM_MESSAGE_COUNT = bean.getReadStatus();
                        ChatUtils.getTotalUnreadCount();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Recomputes the total even on failure, using whatever system count was
                        // stored before.
                        ChatUtils.getTotalUnreadCount();
                    }
                });
    }


    /**
     * 用户积分上传
     *
     * @param scoreEnum
     */
    public static void addUserScore(ScoreEnum scoreEnum) {
        // Reports a score event by the enum's value. Both callbacks are empty and onError skips
        // super, so success and failure are silent; the result passes no JsonResultFilter.
        ApiHelper.getApi().adduserscore(scoreEnum.value())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onSuccess(Object o) {

                    }
                });
    }


    /**
     * 推送JsonExtra字符串跳转
     */

    public static void jpushExtrasJson(Context activity, String message) {
        // Routes a push-extra JSON by integer type: 1 main screen, 2 live room by toId, 3 mark
        // read then open a system message or live room, 4 refresh blocked keywords, 5 bargain
        // list, 6 order details, 8 product details, 10 merchant page. Type 7, type 9 and any other
        // value do nothing.
        JPushExtrasBean jPushExtrasBean = new Gson().fromJson(message, JPushExtrasBean.class);
        if (jPushExtrasBean.getType() == 1) {
            Intent intent = new Intent(activity, MainActivity.class);
            // NEW_TASK allows starting from a non-Activity Context. With CLEAR_TOP, an existing
            // MainActivity comes forward and the screens above it close.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.startActivity(intent);
        } else if (jPushExtrasBean.getType() == 2) {
            jpushLive(activity, jPushExtrasBean.getToId());
        } else if (jPushExtrasBean.getType() == 3) {
            // The message is marked read first. With other "0" its details are fetched by toId;
            // with "1" the live room opens with toData rather than toId. Any other value only
            // marks it read.
            jpushRead(jPushExtrasBean.getToId());
            if ("0".equals(jPushExtrasBean.getOther())) {//系统通知
                systemMsgDetails(activity, jPushExtrasBean.getToId());
            } else if ("1".equals(jPushExtrasBean.getOther())) {
                jpushLive(activity, jPushExtrasBean.getToData());
            }
        } else if (jPushExtrasBean.getType() == 4) {
            getiLlegalKeywords(activity);
        } else if (jPushExtrasBean.getType() == 5) {
            ActivityUtils.startActivity(BargainActivity.class);
        } else if (jPushExtrasBean.getType() == 6) {
            OrderUtils.gotoOrderDetails(activity, jPushExtrasBean.getToId());
        } else if (jPushExtrasBean.getType() == 8) {//商品
            ShopUtils.shopDetails(activity, jPushExtrasBean.getToId());
        } else if (jPushExtrasBean.getType() == 10) {//商家
            ActivityUtils.startActivity(OwnerActivity.class);
        }

    }

    /**
     * 更新未读通知状态
     *
     * @param toId
     */
    public static void jpushRead(String toId) {
        // Marks one message read by id. The result is discarded, and errors get CommonObserver's
        // default handling.
        ApiHelper.getApi().readmsg(toId)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                    }
                });
    }

    /**
     * 推送系统通知的详情
     *
     * @param activity
     */
    public static void systemMsgDetails(Context activity, String id) {
        // Loads one system message by id. Link type 1 passes its link data to jpushLive as the
        // room id; any other type opens SystemMsgWebActivity with the whole bean as the "bean"
        // extra.
        ApiHelper.getApi().systemMsgDetails(id)
                .map(new JsonResultFilter<SystemMsgBean.PageBean.ContentBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<SystemMsgBean.PageBean.ContentBean>() {
                    @Override
                    protected void onSuccess(SystemMsgBean.PageBean.ContentBean contentBean) {
                        if (contentBean.getLinkType() == 1) {
                            jpushLive(activity, contentBean.getLinkData());
                        } else {
                            Intent intent = new Intent(activity, SystemMsgWebActivity.class);
                            intent.putExtra("bean", contentBean);
                            ActivityUtils.startActivity(intent);
                        }
                    }
                });
    }

    /**
     * 推送跳转直播间
     *
     * @param activity
     * @param toData
     */
    public static void jpushLive(Context activity, String toData) {
        // Opens LiveActivity with toData under the "id" extra. The flags allow a non-Activity
        // Context and reuse an existing live screen by clearing the ones above it.
        Intent intent = new Intent(activity, LiveActivity.class);
        intent.putExtra("id", toData);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivity(intent);

    }

    /**
     * 显示打开App的动画弹窗
     *
     * @param name 点击砍价的发起人
     */
    public static void showBargainDailog(Context activity,
                                         ShopBean shopBean, String name) {
        // Passes the initiator name and product as extras and starts the dialog 1500 ms later on
        // the main thread. The timer subscription is not kept.
        Intent intent = new Intent(activity, SelfBargainDailogActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("bean", shopBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        Observable.timer(1500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        ActivityUtils.startActivity(intent);
                    }
                });

    }

    /**
     * 查询剪切板信息
     *
     * @param activity
     */
    public static void bargainClipData(Context activity) {
        // Reads the first clipboard item as text; when it begins with BARGAIN_CLIP_START, the
        // whole text goes to the server. A successful reply opens BargainDailogActivity with the
        // bean. The clipboard is cleared on both success and error, so the same code is not
        // handled on the next check. Any exception, such as a null clipboard service, is printed
        // and ignored.
        try {

            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager.hasPrimaryClip()) {
                ClipData clipData = clipboardManager.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0) {
                    CharSequence charSequence = clipData.getItemAt(0).coerceToText(activity);
                    // The contains check accepts the marker anywhere, and the next test keeps only
                    // text that begins with it: "jiubao:abc" passes, but "see jiubao:abc" fails.
                    // Because contains already held, the text is at least as long as the marker,
                    // so substring cannot go out of range.
                    if (!TextUtils.isEmpty(charSequence) && charSequence.toString().contains(BARGAIN_CLIP_START)) {
                        if (TextUtils.equals(charSequence.toString().substring(0, BARGAIN_CLIP_START.length()), BARGAIN_CLIP_START)) {
                            // The request is sent only when CommonFastClickUtils.isFastClick()
                            // returns true. Otherwise the clipboard is left as it was.
                            if (CommonFastClickUtils.isFastClick())
                                ApiHelper.getApi().bargainClipData(charSequence.toString())
                                        .map(new JsonResultFilter<BargainDailogInfoBean>())
                                        .compose(Transformer.switchSchedulers())
                                        .subscribe(new CommonObserver<BargainDailogInfoBean>() {
                                            @Override
                                            protected void onSuccess(BargainDailogInfoBean s) {
                                                MainUtils.clearClipboard(activity);
                                                Intent intent = new Intent(activity, BargainDailogActivity.class);
                                                intent.putExtra("bean", s);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                                ActivityUtils.startActivity(intent);

                                            }

                                            @Override
                                            protected void onError(ApiException e) {
                                                MainUtils.clearClipboard(activity);
                                            }
                                        });
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空剪切板中的内容
     *
     * @param activity
     */
    public static void clearClipboard(Context activity) {
        // Writes the current clip back, then sets null text. Any exception is swallowed, and a
        // null manager skips both steps.
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            try {
                ClipData data = cmb.getPrimaryClip();
                cmb.setPrimaryClip(data);
                cmb.setText(null);
            } catch (Exception e) {

            }

        }

    }

    /**
     * h5活动页面跳转
     *
     * @param webView
     * @param message
     */
    public static void webPromotion(Activity webView, String message) {
        // Parses an H5 page's JSON and opens the screen for its type. Types 1, 2 and 4 also finish
        // the web page; the others leave it on the stack. Type 4 starts nothing and instead posts
        // SET_MAIN_TAB_INDEX with the home tab value. Types 9 and 10 pass the parameter field as
        // the target id. Parse or navigation errors are printed and ignored.
        try {
            PromotionBean jPushExtrasBean = new Gson().fromJson(message, PromotionBean.class);
            if (jPushExtrasBean != null) {
                if (jPushExtrasBean.getType() == 1) {//砍价专场
                    ActivityUtils.startActivity(BargainActivity.class);
                    ActivityUtils.finishActivity(webView);
                } else if (jPushExtrasBean.getType() == 2) {//吆喝播
                    ActivityUtils.startActivity(LiveActivity.class);
                    ActivityUtils.finishActivity(webView);
                } else if (jPushExtrasBean.getType() == 3) {//阳光宝贝
                    ActivityUtils.startActivity(BabyActivity.class);
                } else if (jPushExtrasBean.getType() == 4) {//首页
                    EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.SET_MAIN_TAB_INDEX,
                            TabIndexEnum.HOME.value()));
                    ActivityUtils.finishActivity(webView);
                } else if (jPushExtrasBean.getType() == 5) {//限时秒杀
                    ActivityUtils.startActivity(LimitedTimeShopActivity.class);
                } else if (jPushExtrasBean.getType() == 6) {//新客专区
                    ActivityUtils.startActivity(NewUserColumnActivity.class);
                } else if (jPushExtrasBean.getType() == 7) {//签到
                    ActivityUtils.startActivity(SignInActivity.class);
                } else if (jPushExtrasBean.getType() == 8) {//邀请好友
                    ActivityUtils.startActivity(MyInviteFriendActivity.class);
                } else if (jPushExtrasBean.getType() == 9) {//商品详情
                    ShopUtils.shopDetails(webView, jPushExtrasBean.getParameter());
                } else if (jPushExtrasBean.getType() == 10) {//直播页面
                    LiveUtils.gotoLivePlay(webView, jPushExtrasBean.getParameter());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 导航css
     *
     * @param barHide1 白色还是黑字,true白色
     */
    public static void status(ImmersionBar barHide, boolean barHide1) {
        // true gives white text with dark font off; false gives black text with dark font on and
        // 0.1 as the float argument. init() applies the chained settings, so it must stay last.
        if (barHide1) {
            barHide.flymeOSStatusBarFontColor(R.color.theme_font_white_color)
                    .statusBarDarkFont(false, 0f)
                    .init();
        } else {
            barHide.flymeOSStatusBarFontColor(R.color.theme_font_black_color)
                    .statusBarDarkFont(true, .1f)
                    .init();
        }
    }

    /**
     * tab 切换
     *
     * @param barHide1 白色还是黑字,true白色
     */
    public static void tabClick(ImmersionBar barHide, boolean barHide1) {
        // Delegates to status, so a tab switch uses exactly the same status-bar colors.
        status(barHide, barHide1);
    }
}
