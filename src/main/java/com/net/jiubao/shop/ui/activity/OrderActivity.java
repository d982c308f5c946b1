/*
 * Hosts six order-list tabs on a pager, opens on the tab given by the "position" intent extra, and
 * shows a message badge that leads to the message centre. The activity registers on the event bus
 * in initViews and unregisters in onDestroy. While registered, NEW_MESSAGE events refresh the
 * badge. When the user picks a tab, pos is updated and ORDER_TAB_REFRESH is posted with the tab
 * index.
 */
package com.net.jiubao.shop.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.adapter.BaseTabsPagerAdapter;
import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.base.ui.view.NoScrollViewPager;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.chat.ui.activity.MsgCenterActivity;
import com.net.jiubao.chat.utils.ChatUtils;
import com.net.jiubao.main.utils.MainUtils;
import com.net.jiubao.shop.ui.fragment.AllOrderFragment;
import com.net.jiubao.shop.ui.fragment.CompleteFragment;
import com.net.jiubao.shop.ui.fragment.QuitFragment;
import com.net.jiubao.shop.ui.fragment.ReceiveFragment;
import com.net.jiubao.shop.ui.fragment.SendFragment;
import com.net.jiubao.shop.ui.fragment.WaitFragment;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BaseActionBarActivity {


    @BindView(R.id.id_stickynavlayout_indicator)
    TabLayout tabs;

    @BindView(R.id.pager)
    NoScrollViewPager pager;
    @BindView(R.id.msg_layout)
    LinearLayout msgLayout;
    @BindView(R.id.msg_badge)
    RTextView msgBadge;
    /**
     * Titles are matched to fragments by index, so their order must follow the order of the adds
     * in initFragments.
     */
    private String[] mTitles = {"全部", "待付款", "待发货", "待收货", "已完成", "退款/售后"};

    private int pos = 0;

    private BaseTabsPagerAdapter mAdapter;
    private ArrayList<BaseFragment> mFragments;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_order;
    }


    /**
     * Must run before pager.setAdapter in initViews, because mAdapter is still null until this
     * method assigns it.
     */
    public void initFragments() {
        mFragments = new ArrayList<>();
        mFragments.add(AllOrderFragment.newInstance());
        mFragments.add(WaitFragment.newInstance());
        mFragments.add(SendFragment.newInstance());
        mFragments.add(ReceiveFragment.newInstance());
        mFragments.add(CompleteFragment.newInstance());
        mFragments.add(QuitFragment.newInstance());
        mAdapter = new BaseTabsPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
    }

    @Override
    public void initViews() {
        EventBusUtils.register(this);
        msgLayout.setVisibility(View.VISIBLE);
        pos = getIntent().getIntExtra("position", 0);
        hideToolbar(true);
        initFragments();
        pager.setAdapter(mAdapter);
        //设置默认加载的数量
        pager.setOffscreenPageLimit(6);
        tabs.setupWithViewPager(pager);
        tabs.setSelectedTabIndicatorWidth(40);
        // The page-change listener is added after this call, so the starting tab does not post
        // ORDER_TAB_REFRESH. Only later selections do.
        pager.setCurrentItem(pos);
        pager.setScrollble(false);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pos = position;
                EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.ORDER_TAB_REFRESH, position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //消息接口
        ChatUtils.updateMessage(msgBadge, true);

    }

    /**
     * Returns the tab index last set from the extra or by a page selection.
     */
    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    @OnClick({R.id.back_layout, R.id.msg_layout})
    void click(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.msg_layout:
                // The analytics event is logged before the message centre is opened.
                BaiduMobEventUtils.eventA30(baseActivity);
                ActivityUtils.startActivity(MsgCenterActivity.class);
                break;
        }
    }

    /**
     * eventbus回调
     *
     * @param params
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams params) {
        // Only NEW_MESSAGE is handled, and every other tag is ignored.
        switch (params.getTag()) {
            case NEW_MESSAGE:
                ChatUtils.updateMessage(msgBadge, false);
                break;
        }
    }

    @Override
    protected void onResume() {
        // This runs on every return to the foreground, not only on first start.
        super.onResume();
        MainUtils.readMsg();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so no events reach this activity after it is
        // destroyed.
        EventBusUtils.unregister(this);
    }
}
