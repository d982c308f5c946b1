/*
 * Shows a shop's home page: a header with name, score, follower count, level and deposit, above a
 * four-tab pager of child fragments that all receive the same shop uid. initView reads the uid and
 * starting tab from its arguments, builds the children and adapter, wires the pager to the tabs,
 * then requests the shop's base info. displayData fills the header and stores the result in
 * shopInfo, which the follow, share, chat, live and coupon click handlers all read. An event-bus
 * subscription, registered in initView and removed in onDestroyView, reloads the header when a
 * refresh event carries a non-empty uid, and the back buttons only post an event.
 */
package com.net.jiubao.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.enumstate.FollowTypeEnum;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.interfaces.ILoadingView;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.adapter.BaseTabsPagerAdapter;
import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.base.ui.view.loading.LoadingDialog;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.base.utils.GlideLoadUtils;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.base.utils.StickyNavLayout;
import com.net.jiubao.base.utils.collect.CollectListener;
import com.net.jiubao.base.utils.collect.CollectUtils;
import com.net.jiubao.chat.ui.activity.ChatActivity;
import com.net.jiubao.live.ui.activity.LiveActivity;
import com.net.jiubao.live.ui.utils.LiveCouponDialog;
import com.net.jiubao.live.ui.utils.LiveUtils;
import com.net.jiubao.main.ui.activity.StoreShareDailogActivity;
import com.net.jiubao.main.utils.DrawwerLayoutViewPager;
import com.net.jiubao.shop.bean.CollectResultBean;
import com.net.jiubao.shop.bean.ShareQRCodeBean;
import com.net.jiubao.shop.bean.StoreBean;
import com.net.jiubao.shop.ui.fragment.StoreCommentFragment;
import com.net.jiubao.shop.ui.fragment.StoreCommodityTabFragment;
import com.net.jiubao.shop.ui.fragment.StoreDetailsFragment;
import com.net.jiubao.shop.ui.fragment.StoreVideoFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 店铺主页
 */
public class StoreFragment extends BaseFragment {
    public static final String TAG = "StoreFragment";
    @BindView(R.id.name)
    TextView name;//店铺名称
    @BindView(R.id.comment)
    TextView comment;//店铺评分
    @BindView(R.id.attention)
    TextView attention;//关注状态（关注/已关注）
    @BindView(R.id.attention_layout)
    LinearLayout attention_layout;//关注控件
    @BindView(R.id.attention_count)
    TextView attentionCount;//店铺关注人数
    @BindView(R.id.user_head)
    ImageView user_head;//店铺头像
    @BindView(R.id.error_layout)
    RelativeLayout error_layout;//店铺异常显示层
    @BindView(R.id.conten_layout)
    LinearLayout conten_layout;//店铺正常显示层
    @BindView(R.id.qiye)
    LinearLayout qiye;//企业认证显示
    @BindView(R.id.grade_layout)
    LinearLayout grade_layout;//等级背景
    @BindView(R.id.grade_name)
    TextView grade_name;//等级名称
    @BindView(R.id.grade_level)
    ImageView grade_level;//等级标识
    @BindView(R.id.live_tag)
    LinearLayout live_layout;//是否直播显示
    @BindView(R.id.live_icon)
    ImageView liveIcon;//直播动态图标
    @BindView(R.id.attentionImg)
    ImageView attentionImg;//已关注图标
    @BindView(R.id.yajin)
    TextView yajin;//店铺保证金
    @BindView(R.id.coupon_btn)
    ImageView coupon_btn;//优惠卷按钮
    @BindView(R.id.title)
    TextView title;//店铺名称
    private int pagerIndex = 0;
    /**
     * 滑动冲突布局
     */
    @BindView(R.id.id_stick)
    StickyNavLayout stickyNavLayout;


    /**
     * 自定义ViewPager
     */
    @BindView(R.id.id_stickynavlayout_viewpager)
    DrawwerLayoutViewPager mViewPager;

    @BindView(R.id.id_stickynavlayout_indicator)
    TabLayout tabs;//tab

    /**
     * Paired by index with the fragments added in initFragments, so reordering one list means
     * reordering the other.
     */
    private String[] mTitles = {"商品", "视频", "简介", "评价"};
    //子fragment
    private ArrayList<BaseFragment> mFragments;
    //pager适配器
    private BaseTabsPagerAdapter mAdapter;
    /**
     * 店铺id，外部传入
     */
    public String shopuid;
    /**
     * 店铺外部传入tab位置
     */
    public int shopTabIndex = 0;
    /**
     * 店铺详情数据
     */
    StoreBean shopInfo;

    /**
     * Passed to switchSchedulers for both the shop-info and share requests, so it has to be
     * created before initStoreInfo runs.
     */
    public ILoadingView loadingDialog;

    /**
     * Packs the uid and tab position under "shopUid" and "position", the keys initView reads back;
     * the position goes to the commodity tab fragment, not to the outer pager.
     */
    public static StoreFragment newInstance(String shopUid, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("shopUid", shopUid);
        bundle.putInt("position", position);
        StoreFragment fragment = new StoreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Registered before any request is sent, and balanced by the unregister in onDestroyView.
        EventBusUtils.register(this);
        Bundle bundle = getArguments();
        // Without arguments, shopuid keeps whatever setShopuid stored and shopTabIndex stays 0.
        if (bundle != null) {
            shopuid = bundle.getString("shopUid");
            shopTabIndex = bundle.getInt("position", 0);
        }
        // Must run after the uid is read, because each child fragment receives the uid when it is
        // created, and before initDatas, which needs mAdapter.
        initFragments();
        loadingDialog = new LoadingDialog(getActivity());
        // Read from the host activity's intent, not from this fragment's arguments.
        pagerIndex = getActivity().getIntent().getIntExtra("position", 0);
        GlideLoadUtils.load(getActivity(), R.mipmap.shop_icon_liveing, liveIcon);
        initDatas();
        initStoreInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_store;
    }

    /**
     * 初始化fragment
     */
    public void initFragments() {
        mFragments = new ArrayList<BaseFragment>();
        mFragments.add(StoreCommodityTabFragment.newInstance(shopuid, shopTabIndex));  //商品
        mFragments.add(StoreVideoFragment.newInstance(shopuid)); //视频
        mFragments.add(StoreDetailsFragment.newInstance(shopuid)); //简介
        mFragments.add(StoreCommentFragment.newInstance(shopuid)); //评论
        // The child fragment manager makes the tab pages belong to this fragment rather than to
        // the activity.
        mAdapter = new BaseTabsPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
    }

    private void initDatas() {
        mViewPager.setAdapter(mAdapter);
        tabs.setupWithViewPager(mViewPager);
        tabs.setSelectedTabIndicatorWidth(40);
        // Always opens on the first tab, "商品"; an offscreen limit of 1 keeps only the adjacent
        // pages alive.
        mViewPager.setCurrentItem(0);
        mViewPager.setOffscreenPageLimit(1);
    }

    private void initStoreInfo() {
        // A null or empty uid sends no request, so the header stays as the layout defines it.
        if (!TextUtils.isEmpty(shopuid)) {
            // JsonResultFilter unwraps the response into a StoreBean, and only onSuccess is
            // overridden here.
            ApiHelper.getApi().getshopbaseinfo(shopuid).map(new JsonResultFilter<StoreBean>()).compose(Transformer.<StoreBean>switchSchedulers(loadingDialog)).subscribe(new CommonObserver<StoreBean>() {
                @Override
                protected void onSuccess(StoreBean bean) {
                    if (bean != null) {
                        // An exception in displayData is only printed, so the header can stay
                        // partly filled up to the view that failed.
                        try {
                            displayData(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * 获取店铺信息成功后展示对应的数据
     *
     * @param shopInfo
     */
    public void displayData(StoreBean shopInfo) {
        // Only the error layer is changed here; the content layer and the previously stored
        // shopInfo stay as they were.
        if (shopInfo == null) {//直接展示异常
            error_layout.setVisibility(View.VISIBLE);
            return;
        }
        this.shopInfo = shopInfo;
        // State 0 shows the content and 1 or 2 shows the error layer; any other value leaves both
        // layers unchanged, so after a refresh hid both, a state of 3 would show neither.
        if (shopInfo.getShopState() == 0) {//正常
            error_layout.setVisibility(View.GONE);
            conten_layout.setVisibility(View.VISIBLE);
        } else if (shopInfo.getShopState() == 1 || shopInfo.getShopState() == 2) {//店铺异常
            error_layout.setVisibility(View.VISIBLE);
            conten_layout.setVisibility(View.GONE);
        }
        // The button appears only when iscoupon is exactly the string "1"; null or any other value
        // hides it.
        coupon_btn.setVisibility("1".equals(shopInfo.getIscoupon()) ? View.VISIBLE : View.GONE);

        // The live tag shows only for live state 0; a null or empty state hides it.
        if (ObjectUtils.isNotEmpty(shopInfo.getLiveState())) {
            live_layout.setVisibility(shopInfo.getLiveState() == 0 ? View.VISIBLE : View.GONE);
        } else {
            live_layout.setVisibility(View.GONE);
        }
        if (shopInfo.getCompanyState() == 0) {
            qiye.setVisibility(View.GONE);
        } else {
            qiye.setVisibility(View.VISIBLE);
        }
        grade_name.setText(shopInfo.getGearName());
        // Levels 1 to 3 each pick an icon; any other level leaves whatever drawable the view
        // already has.
        if (shopInfo.getGearLevel() == 1) {
            ResUtils.setImageDrawable(grade_level, R.mipmap.gear_level_one);
        } else if (shopInfo.getGearLevel() == 2) {
            ResUtils.setImageDrawable(grade_level, R.mipmap.gear_level_two);
        } else if (shopInfo.getGearLevel() == 3) {
            ResUtils.setImageDrawable(grade_level, R.mipmap.gear_level_three);
        }
        GlideUtils.avatar(this, shopInfo.getPhotoUrl(), user_head);
        name.setText(shopInfo.getShopName());
        title.setText(shopInfo.getShopName());
        // Prefixing with a string makes setText receive text, so a numeric value is never treated
        // as a resource id.
        yajin.setText("" + shopInfo.getPayMoney());
        attentionCount.setText("" + shopInfo.getFollowNum());
        comment.setText(" " + shopInfo.getScore());
        // Reads this.shopInfo, so it must follow the assignment above.
        udpateAttention();
    }

    /**
     * 更新关注/已关注
     */
    public void udpateAttention() {
        attention.setVisibility(View.VISIBLE);
        // Comparing as text works whatever numeric type getFollow returns: 1 shows "已关注" with its
        // icon, and any other value, such as 0, shows "+ 关注".
        if ("1".equals("" + shopInfo.getFollow())) {
            attention.setText("已关注");
            attentionImg.setVisibility(View.VISIBLE);
            attention.setTextColor(ResUtils.getColor(R.color.com_txt_desc_color));
        } else {
            attention.setText("+ 关注");
            attentionImg.setVisibility(View.GONE);
            attention.setTextColor(ResUtils.getColor(R.color.theme_color));
        }
    }

    @OnClick(R.id.error_content_layout)
    void error_content_layout() {

    }

    /**
     * 关注
     */
    @OnClick(R.id.attention_layout)
    void attention() {
        // Clicks before the shop info has loaded are ignored.
        if (shopInfo == null)
            return;
        // The current follow value is sent as text, and the callback reports the resulting state
        // and count.
        CollectUtils.collect((BaseActivity) getActivity(), FollowTypeEnum.STORE, shopInfo.getUid(), shopInfo.getFollow() + "", new CollectListener() {
            @Override
            public void collect(CollectResultBean result, int status) {
                // Status 0 stores the returned follow flag and count and redraws the button;
                // status 1 shows the message; other statuses do nothing. Integer.parseInt throws
                // if isfollow is not numeric.
                if (status == 0) {
                    shopInfo.setFollow(Integer.parseInt(result.getIsfollow()));
                    attentionCount.setText("" + result.getCount());
                    udpateAttention();
                } else if (status == 1) {
                    MyToast.error("" + result.getMsg());
                }
            }
        });
    }

    /**
     * 获取分享二维码内容
     */
    @OnClick(R.id.share)
    void share() {
        // ObjectUtils.isNotEmpty is false for null, so sharing waits until displayData has stored
        // the shop.
        if (ObjectUtils.isNotEmpty(shopInfo)) {
            shareDialog();
        }
    }

    /**
     * 分享对话框
     */
    private void shareDialog() {
        // Sends the shop uid with the literal "2", then opens the share activity with the whole
        // shopInfo and the returned poster url; putExtra only accepts StoreBean because it is
        // Serializable or Parcelable.
        ApiHelper.getApi().getappletcode(shopInfo.getUid(), "2").map(new JsonResultFilter<ShareQRCodeBean>()).compose(Transformer.<ShareQRCodeBean>switchSchedulers(loadingDialog)).subscribe(new CommonObserver<ShareQRCodeBean>() {
            @Override
            protected void onSuccess(ShareQRCodeBean bean) {
                Intent intent = new Intent(getActivity(), StoreShareDailogActivity.class);
                intent.putExtra("bean", shopInfo);
                intent.putExtra("url", bean.getPosterurl());
                ActivityUtils.startActivity(intent);
            }
        });
    }

    /**
     * 联系客服
     */
    @OnClick(R.id.service)
    void service() {
        if (shopInfo == null)
            return;
        // The event is recorded before the chat opens; the chat is addressed by the anchor uid
        // under "accId".
        BaiduMobEventUtils.eventA46(getActivity());
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("accId", shopInfo.getAnchorUid());
        ActivityUtils.startActivity(intent);
    }

    /**
     * 进入直播间
     */
    @OnClick(R.id.live_tag)
    void gotoLive() {
        // Closes any open LiveActivity before opening this anchor's live room.
        ActivityUtils.finishActivity(LiveActivity.class);
        LiveUtils.gotoLivePlay(getActivity(), shopInfo.getAnchorUid());
    }

    /**
     * 领取优惠卷
     */
    @OnClick(R.id.coupon_btn)
    void coupon() {
        // The coupon dialog needs an anchor uid, so it is skipped when none has loaded.
        if (shopInfo == null || TextUtils.isEmpty(shopInfo.getAnchorUid()))
            return;
        new LiveCouponDialog((BaseActivity) getActivity(), shopInfo.getAnchorUid()).show();
    }

    /**
     * 返回
     */
    @OnClick({R.id.back_layout, R.id.back})
    void back() {
        // Does not finish anything itself; whatever subscribes to STROE_DETAILS_BACK handles
        // leaving the page.
        EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.STROE_DETAILS_BACK));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with the end call in onPause under the same page name, so each start is closed
        // when the page leaves the foreground.
        BaiduMobEventUtils.start(getActivity(), "店铺主页");
    }

    @Override
    public void onPause() {
        super.onPause();
        BaiduMobEventUtils.end(getActivity(), "店铺主页");
    }

    public String getShopuid() {
        return shopuid;
    }

    /**
     * initView overwrites this value whenever arguments are present, so a value set before then
     * only survives when there are no arguments.
     */
    public void setShopuid(String shopuid) {
        this.shopuid = shopuid;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams eventbusParams) {
        // Only the refresh tag is handled; every other tag is ignored.
        switch (eventbusParams.getTag()) {
            //店铺页面刷新
            case STROE_DETAILS_REFRESH:
                // Both layers stay hidden until displayData runs again, so an empty uid leaves the
                // header blank.
                conten_layout.setVisibility(View.GONE);
                error_layout.setVisibility(View.GONE);
                String shopUid = eventbusParams.getStrParam();
                if (!TextUtils.isEmpty(shopUid)) {
                    this.shopuid = shopUid;
                    // Reloads only the header; the child fragments keep the uid they were created
                    // with in initFragments.
                    initStoreInfo();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here, not in onDestroy, stops refresh events from touching views after
        // they are gone.
        EventBusUtils.unregister(this);
    }


}
