/*
 * Drives the "me" tab of the main screen: it shows the signed-in user's profile, balances, grade
 * and order-state badges, and sends taps on its rows to the matching screens or web pages. After
 * the views are bound, initView registers for event-bus messages and calls refresh(), which starts
 * two independent network requests: one for the profile and order counts, one for a promotional
 * banner. The banner result is stored in percenterBean and passed through a Handler. Showing the
 * banner may start a guide overlay one second later, gated by GuideViewUtils.doGuide. Tab
 * selection and tab resume run the refresh again, but only after initView has set isCreate.
 */
package com.net.jiubao.person.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.RequestManager;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.enumstate.ComEnum;
import com.net.jiubao.base.enumstate.UserGradeEnum;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.guideview.Guide;
import com.net.jiubao.base.library.guideview.GuideBuilder;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.view.CustomBaseSingleDialog;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.base.utils.ComWebUtils;
import com.net.jiubao.base.utils.CropUrlWHUtils;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.GuideViewUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.chat.ui.activity.MsgCenterActivity;
import com.net.jiubao.home.ui.fragment.BaseMainTabsFragment;
import com.net.jiubao.live.ui.utils.GradeUtils;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.main.ui.activity.MainActivity;
import com.net.jiubao.owner.ui.activity.OwnerActivity;
import com.net.jiubao.owner.ui.activity.OwnerInviteWebActivity;
import com.net.jiubao.person.bean.IniteShareBean;
import com.net.jiubao.person.bean.PercenterBannerBean;
import com.net.jiubao.person.bean.PercenterBean;
import com.net.jiubao.person.ui.acitivity.AccountManageActivity;
import com.net.jiubao.person.ui.acitivity.AddressManageActivity;
import com.net.jiubao.person.ui.acitivity.AuctionRecordingActivity;
import com.net.jiubao.person.ui.acitivity.CouponActivity;
import com.net.jiubao.person.ui.acitivity.InviteShareDailogActivity;
import com.net.jiubao.person.ui.acitivity.RedPacketActivity;
import com.net.jiubao.person.ui.acitivity.SettingActivity;
import com.net.jiubao.person.ui.acitivity.SignInActivity;
import com.net.jiubao.person.ui.acitivity.VideoManageActivity;
import com.net.jiubao.person.ui.view.GuideOwnerComponent;
import com.net.jiubao.shop.ui.activity.CommentCenterActivity;
import com.net.jiubao.shop.ui.activity.OrderActivity;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonTabFragment extends BaseMainTabsFragment {

    public static final String TAG = "PersonTabFragment";

    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_id)
    TextView userId;
    @BindView(R.id.redpacket_count)
    TextView redpacketCount;
    @BindView(R.id.coupons_count)
    TextView couponsCount;
    @BindView(R.id.gold_count)
    TextView goldCount;
    @BindView(R.id.msg_badge)
    RTextView msgBadge;
    @BindView(R.id.msg)
    ImageView msg;
    @BindView(R.id.msg_text)
    TextView msg_text;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.currt_grade)
    RLinearLayout currt_grade;
    @BindView(R.id.currt_grade_icon)
    ImageView currt_grade_icon;
    @BindView(R.id.currt_grade_title)
    TextView currt_grade_title;
    @BindView(R.id.wait_payment_badge)
    TextView waitPaymentBadge;
    @BindView(R.id.wait_shipments_badge)
    TextView waitShipmentsBadge;
    @BindView(R.id.wait_receiving_badge)
    TextView waitReceivingBadge;
    @BindView(R.id.complete_badge)
    TextView completeBadge;
    @BindView(R.id.refund_badge)
    TextView refundBadge;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.wait_shipments)
    RelativeLayout waitShipments;
    @BindView(R.id.wait_payment)
    RelativeLayout waitPayment;
    @BindView(R.id.complete)
    RelativeLayout complete;
    @BindView(R.id.wait_receiving)
    RelativeLayout waitReceiving;
    @BindView(R.id.refund_layout)
    LinearLayout refund;

    /**
     * Stays false until initView has bound the views and started the first refresh; doTabClick and
     * doTabResume check it so they never refresh before the views exist.
     */
    boolean isCreate = false;


    /**
     * The argument bundle is empty; it is attached only so the fragment has a non-null arguments
     * object.
     */
    public static PersonTabFragment newInstance() {
        Bundle args = new Bundle();
        PersonTabFragment fragment = new PersonTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Paired with the unregister in onDestroyView, so event delivery to onEventMainThread
        // lasts only as long as the view does.
        EventBusUtils.register(this);

        // Sets the message icon and its label to their white versions when the view is built.
        msg.setBackground(ResUtils.setDrawable(R.mipmap.person_icon_msg_white));
        msg_text.setTextColor(ResUtils.getColor(R.color.white));

        refresh();

        // Called through the base class with an extra true flag on first setup; the later tab and
        // event refreshes call the one-argument form.
        updateMessage(msgBadge, true);
        // Set last, so any tab callback that arrives during setup does not start a second refresh.
        isCreate = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_tab;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }

    /**
     * One handler serves every clickable row; each case either opens an activity, opens a web
     * page, or starts a request that opens a screen when it succeeds.
     */
    @OnClick({R.id.user_layout, R.id.setting_layout, R.id.user_head, R.id.eidt_layout, R.id.sgin_layout,
            R.id.address_layout, R.id.wallet_layout, R.id.msg_badge, R.id.msg_layout,
            R.id.order_layout, R.id.wait_receiving_layout, R.id.wait_payment_layout, R.id.wait_shipments_layout,
            R.id.refund_layout, R.id.red_packet_layout, R.id.coupon_layout, R.id.complete_layout,
            R.id.help_layout, R.id.generalize_layout, R.id.about_layout, R.id.store_layout, R.id.auction_layout,
            R.id.banner})
    void click(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.user_layout:
            case R.id.user_head:
            case R.id.eidt_layout:     //编辑用户信息
                ActivityUtils.startActivity(AccountManageActivity.class);
                break;
            case R.id.setting_layout: //设置
                ActivityUtils.startActivity(SettingActivity.class);
                break;
            case R.id.sgin_layout: //签到
                ActivityUtils.startActivity(SignInActivity.class);
                break;
            case R.id.about_layout: //关于我们
                ComWebUtils.goToComWeb(getActivity(), "https://www.app.example/mod/static/aboutus/index.html");
                break;
            case R.id.help_layout: //常见问题
                BaiduMobEventUtils.eventA44(getActivity());
                ComWebUtils.goToComWeb(getActivity(), "https://www.app.example/mod/static/shophelpnew.html");
                break;
            case R.id.generalize_layout:  //邀请推广
                getInvitcodeBean();
                break;
            case R.id.address_layout: //地址管理
                ActivityUtils.startActivity(AddressManageActivity.class);
                break;
            case R.id.auction_layout: //拍卖记录
                ActivityUtils.startActivity(AuctionRecordingActivity.class);
                break;
            case R.id.wallet_layout: //钱包
                ComWebUtils.goToWallerWeb(getActivity(), "https://www.app.example/webview/app/shop/wallet/walletindex?token=" + UserUtils.getUserToken());
                BaiduMobEventUtils.eventA45(getActivity());
                break;
            case R.id.msg_badge:
            case R.id.msg_layout:    //消息中心
                BaiduMobEventUtils.eventA30(getActivity());
                ActivityUtils.startActivity(MsgCenterActivity.class);
                break;
            case R.id.order_layout://全部订单
            case R.id.wait_receiving_layout: // 待收货
            case R.id.wait_payment_layout://待支付
            case R.id.wait_shipments_layout: //待发货
            case R.id.refund_layout: //待退款
                intent = new Intent(getActivity(), OrderActivity.class);
                // Each order row must carry a numeric tag in the layout, because the parsed tag
                // becomes the "position" extra that selects the tab inside OrderActivity.
                int pos = Integer.parseInt("" + v.getTag());
                intent.putExtra("position", pos);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.red_packet_layout://红包
                intent = new Intent(getActivity(), RedPacketActivity.class);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.coupon_layout://优惠券
                BaiduMobEventUtils.eventA69(getActivity());
                ActivityUtils.startActivity(CouponActivity.class);
                break;
            case R.id.complete_layout://评价
                ActivityUtils.startActivity(CommentCenterActivity.class);
                break;
            case R.id.store_layout: //店铺管理
                // Reads the cached user profile; the role string decides whether the video
                // management screen opens.
                UserInfoBean userInfoBean = UserUtils.getUserInfo();
                // A role string containing "3" anywhere passes, for example "1,3". A null role
                // falls through to the dialog.
                if (userInfoBean.getRole() != null && userInfoBean.getRole().contains("3")) {
                    BaiduMobEventUtils.eventA41(getActivity());
                    ActivityUtils.startActivity(VideoManageActivity.class);
                } else {
                    // The dialog's single button has an empty listener, so tapping it only closes
                    // the dialog.
                    new CustomBaseSingleDialog(getActivity(), "您当前没有发布",
                            "视频权限，请联系客服", "我知道了", new ComListener.LeftClickListener() {
                        @Override
                        public void onClick(int which) {
                        }
                    }).show();
                }

                break;
            case R.id.banner:
                // The tap does nothing until getbanner has succeeded and returned a non-empty
                // image url, because percenterBean stays null before that.
                if (ObjectUtils.isNotEmpty(percenterBean) && ObjectUtils.isNotEmpty(percenterBean.getUrl())) {
                    // Banner types 1 and 2 open OwnerActivity. Any other type opens the owner web
                    // page in OwnerInviteWebActivity with a "type" extra of 0.
                    if (percenterBean.getType() == 1 || percenterBean.getType() == 2) {
                        ActivityUtils.startActivity(OwnerActivity.class);
                    } else {
                        intent = new Intent(getActivity(), OwnerInviteWebActivity.class);
                        String url = "https://www.app.example/webview/app/shop/shopowner";
                        intent.putExtra("com_web_url", url);
                        intent.putExtra("type", 0);
                        ActivityUtils.startActivity(intent);
                    }
                }
                break;
            default:
                break;

        }
    }


    /**
     * 获取生成邀请码图片
     */
    public void getInvitcodeBean() {
        // The response goes through JsonResultFilter to get the bean. switchSchedulers receives
        // the host activity's loading dialog, so this path needs the host to be MainActivity. On
        // success the bean is handed to InviteShareDailogActivity as the "bean" extra.
        ApiHelper.getApi().getsharepng()
                .map(new JsonResultFilter<IniteShareBean>())
                .compose(Transformer.<IniteShareBean>switchSchedulers(getSupperActivity().loadingDialog))
                .subscribe(new CommonObserver<IniteShareBean>() {
                    @Override
                    protected void onSuccess(IniteShareBean bean) {
                        BaiduMobEventUtils.eventA42(getActivity());
                        Intent intent = new Intent(getActivity(), InviteShareDailogActivity.class);
                        intent.putExtra("bean", bean);
                        ActivityUtils.startActivity(intent);
                    }
                });
    }


    /**
     * Runs on the main thread, so it may touch views directly; only NEW_MESSAGE tags act, and they
     * refresh the message badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams e) {
        switch (e.getTag()) {
            case NEW_MESSAGE:
                updateMessage(msgBadge);
                break;
            default:
                break;
        }
    }


    /**
     * Adds nothing to the base behaviour; data is refreshed on return through doTabResume instead.
     */
    @Override
    public void onResume() {
        super.onResume();
    }



    /**
     * Starts both requests at once. Neither waits for the other, so the profile and the banner can
     * arrive in either order.
     */
    private void refresh() {
        refreshUserInfoData();
        getbanner();
    }

    /**
     * Holds the last banner response for the banner click handler; it is null until the first
     * successful getbanner.
     */
    PercenterBannerBean percenterBean;

    public void getbanner() {
        ApiHelper.getApi().percenterbana()
                .map(new JsonResultFilter<PercenterBannerBean>())
                .compose(Transformer.<PercenterBannerBean>switchSchedulers())
                .subscribe(new CommonObserver<PercenterBannerBean>() {
                    @Override
                    protected void onSuccess(PercenterBannerBean bean) {
                        // Stored before the message is posted, so a banner tap after this point
                        // sees the same bean that the Handler will display.
                        percenterBean = bean;
                        // Message code 1 is the only one the Handler below handles; the bean
                        // travels as the message object.
                        handler.obtainMessage(1, bean).sendToTarget();
                    }
                });
    }

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Code 1 shows the banner when the bean has a url and hides it otherwise, so an empty
            // response collapses the banner space.
            switch (msg.what) {
                case 1:
                    PercenterBannerBean bean = (PercenterBannerBean) msg.obj;
                    if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getUrl())) {
                        // Glide is used only when GlideUtils returns a non-empty request manager
                        // for the current activity; if it does not, the image load is skipped but
                        // the banner is still made visible.
                        RequestManager requestManager = GlideUtils.getLoadContextType(getActivity());
                        if (ObjectUtils.isNotEmpty(requestManager)) {
                            // The image url is rewritten by CropUrlWHUtils to request a 705 by 96
                            // pixel crop before loading.
                            requestManager.load(CropUrlWHUtils.cropByPx(bean.getUrl(), 705, 96))
                                    .into(banner);
                        }
                        banner.setVisibility(View.VISIBLE);
                        // The guide is anchored on the banner, so it is started only on the branch
                        // that makes the banner visible.
                        showGuide();
                    } else {
                        banner.setVisibility(View.GONE);
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run afterwards; here that
            // method does nothing.
            return false;
        }
    });

    /**
     * Kept in a field so the guide component's own click listener can dismiss the overlay that
     * showRoundrectGuide returned.
     */
    Guide ownerGuide = null;

    public void showGuide() {
        if (GuideViewUtils.doGuide(ComEnum.Guide.PERSON)) {
            // Waits 1000 ms and then switches to the main thread before building the overlay. The
            // subscription is not stored, so nothing cancels it.
            Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(i -> {
                showGuideStoreManageView();
            });
        }
    }

    public void showGuideStoreManageView() {
        // Builds a rounded-rectangle highlight around the banner. Dismissing it by any route calls
        // onDismiss, which records the PERSON guide through saveGuide.
        ownerGuide = GuideViewUtils.showRoundrectGuide(getActivity(), banner,
                new GuideOwnerComponent(view -> {
                    if (!ObjectUtils.isEmpty(ownerGuide)) {
                        ownerGuide.dismiss();
                    }
                }), new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {
                    }

                    @Override
                    public void onDismiss() {
                        GuideViewUtils.saveGuide(ComEnum.Guide.PERSON);
                    }
                });
    }


    /**
     * 刷新用户信息
     */
    private void refreshUserInfoData() {
        // The cached profile is shown at once, when the user is logged in, so the header is filled
        // before the network reply arrives.
        UserInfoBean entity = UserUtils.getUserInfo();
        if (UserUtils.getUserInfo() != null && UserUtils.isLogin()) {
            setUserData(entity);
        }
        ApiHelper.getApi().percenter()
                .map(new JsonResultFilter<PercenterBean>())
                .compose(Transformer.<PercenterBean>switchSchedulers())
                .subscribe(new CommonObserver<PercenterBean>() {
                    @Override
                    protected void onSuccess(PercenterBean data) {
                        // Server order states 1, 2, 3, 4 and 6 map to the pending-payment,
                        // pending-shipment, pending-receipt, completed and refund badges; state 5
                        // is not shown.
                        setBadgeView(waitPaymentBadge, data.getOrderstate1());
                        setBadgeView(waitShipmentsBadge, data.getOrderstate2());
                        setBadgeView(waitReceivingBadge, data.getOrderstate3());
                        setBadgeView(completeBadge, data.getOrderstate4());
                        setBadgeView(refundBadge, data.getOrderstate6());
                        UserInfoBean bean = data.getInfo();

                        // When the response carries no profile, the cached profile is updated and
                        // saved instead.
                        if (bean == null) {
                            bean = entity;
                        }
                        bean.setLogin(true);
                        // The token fields and shopGear are copied from the stored profile onto
                        // the new bean before it is saved, so the saved record keeps them.
                        UserInfoBean infoBean = UserUtils.getUserInfo();
                        bean.setTokenId(infoBean.getTokenId());
                        bean.setAccess_token(infoBean.getAccess_token());
                        bean.setShopGear(infoBean.getShopGear());

                        // Persists the merged profile before it is shown, so later reads of
                        // UserUtils.getUserInfo return the fresh values.
                        bean.save();

                        setUserData(bean);
                    }
                });
    }

    private void setUserData(UserInfoBean data) {
        if (data != null) {
            GlideUtils.avatar(this, data.getArchivePath(), userHead);
            // An empty nickname falls back to the stored phone number. The regex keeps the first
            // three and last four of eleven digits, so 13812345678 becomes 138****5678.
            if (TextUtils.isEmpty(data.getNickName())) {
                // 手机号中间四位打码
                userName.setText(UserUtils.getUserPhoneNo().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            } else {
                userName.setText(data.getNickName());
            }
            // Any name longer than 11 characters is cut to its first 11 characters followed by
            // "..."; a masked 11-character phone number is left unchanged.
            if (!TextUtils.isEmpty(userName.getText().toString()) && userName.getText().toString().length() > 11) {
                userName.setText(userName.getText().toString().substring(0, 11) + "...");
            }

            // The id line is always hidden, even though the view is bound.
            userId.setVisibility(View.GONE);
            // Gold is shown as a bare number, the red-packet balance as "余额X元", and the coupon
            // count as "X张".
            goldCount.setText("" + data.getGold());
            redpacketCount.setText("余额" + data.getRedpacket() + "元");
            couponsCount.setText(data.getCoupons() + "张");
            // The numeric vipLevel is mapped through UserGradeEnum, and GradeUtils fills the grade
            // badge's container, icon and title from the result.
            GradeUtils.displayGrade(
                    getActivity(),
                    currt_grade,
                    currt_grade_icon,
                    currt_grade_title,
                    UserGradeEnum.getLiveStateEnumCode(data.getVipLevel()));
        }
    }

    /**
     * A count of zero or less hides the badge; a count of 3 shows it with the text "3".
     */
    private void setBadgeView(TextView badge, int number) {
        if (number <= 0) {
            badge.setVisibility(View.GONE);
        } else {
            badge.setVisibility(View.VISIBLE);
            badge.setText("" + number);
        }
    }


    /**
     * Does nothing; only doTabClick and doTabResume trigger a refresh.
     */
    @Override
    public void refreshTab(Object obj0, Object obj1) {

    }

    @Override
    public void doTabClick(Object obj0, Object obj1) {
        // Reselecting the tab reloads the profile, banner and message badge, once setup has
        // finished.
        if (isCreate) {
            refresh();
            updateMessage(msgBadge);
        }
    }

    /**
     * Does nothing when the tab is paused.
     */
    @Override
    public void doTabPause(Object obj0, Object obj1) {

    }

    /**
     * Returning to the tab reloads the same data as a tab click, again only after initView.
     */
    @Override
    public void doTabResume(Object obj0, Object obj1) {
        if (isCreate) {
            refresh();
            updateMessage(msgBadge);
        }
    }

    /**
     * Casts the host activity without checking it, so this fragment must be hosted by MainActivity
     * for getInvitcodeBean to work.
     */
    protected MainActivity getSupperActivity() {
        return (MainActivity) getActivity();
    }

    @OnClick(R.id.currt_grade)
    void gradeExplain(View v) {
        // Appends the current user token as the userToken query parameter to the grade explanation
        // page before opening it in the common web view.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("https://www.app.example/mod/static/memberRank.html").append("?userToken=").append(UserUtils.getUserToken());
        ComWebUtils.goToComWeb(getActivity(), stringBuffer.toString());
    }
}
