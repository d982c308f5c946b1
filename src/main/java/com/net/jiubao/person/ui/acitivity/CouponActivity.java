/*
 * Lists the user's coupons in three tabs (unused, used and expired), each a fragment in a
 * NoScrollViewPager, and adds a toolbar menu item that opens a usage-rules dialog. initViews sets
 * the title and menu label, then builds the fragments and adapter before initTbas wires the pager
 * and tabs. Each page selection is saved in pos and posted on EventBus as COUPON_TAB_REFRESH with
 * the new index. editTextTab lets callers replace a tab label, for example to change a "(0)"
 * count.
 */
package com.net.jiubao.person.ui.acitivity;

import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import butterknife.BindView;

import com.net.jiubao.R;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.adapter.BaseTabsPagerAdapter;
import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.base.ui.view.NoScrollViewPager;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.net.jiubao.person.ui.fragment.CouponPeriodicFragment;
import com.net.jiubao.person.ui.fragment.CouponUnusedFragment;
import com.net.jiubao.person.ui.fragment.CouponUsedFragment;
import com.net.jiubao.person.utils.ExplainDialog;

import java.util.ArrayList;

/**
 * @Description: 优惠券列表
 */
public class CouponActivity extends BaseActionBarActivity {
    @BindView(R.id.mPager)
    NoScrollViewPager pager;
    @BindView(R.id.id_stickynavlayout_indicator)
    TabLayout tabs;

    private ArrayList<BaseFragment> mFragments;
    private BaseTabsPagerAdapter mAdapter;
    /**
     * Index of the selected page: it is 0 at start, is used as the first page shown, and is
     * updated on every selection.
     */
    private int pos = 0;
    /**
     * Each label starts with a count of zero, and editTextTab overwrites a label by its index.
     */
    private String[] mTitles = {"未使用(0)", "已使用(0)", "已过期(0)"};

    @Override
    protected int setContentViewId() {
        return R.layout.activity_person_coupon;
    }

    @Override
    protected int getMenuLayoutId() {
        return R.menu.toolbar_menu;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    @Override
    public void initViews() {
        setToolbarTitleTv("我的优惠券");
        // Needs toolbar_menu to contain menu_title; otherwise findItem returns null and setTitle
        // throws.
        getToolbar().getMenu().findItem(R.id.menu_title).setTitle("使用规则");
        initFragments();
        initTbas();
    }

    public void initFragments() {
        mFragments = new ArrayList<>();
        mFragments.add(CouponUnusedFragment.newInstance());
        mFragments.add(CouponUsedFragment.newInstance());
        mFragments.add(CouponPeriodicFragment.newInstance());
        mAdapter = new BaseTabsPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
    }

    public void initTbas() {
        pager.setAdapter(mAdapter);
        tabs.setupWithViewPager(pager);
        tabs.setSelectedTabIndicatorWidth(40);
        // A limit of 3 covers all three pages, so every fragment stays attached while the user
        // switches tabs.
        pager.setOffscreenPageLimit(3);
        pager.setScrollble(false);
        pager.setCurrentItem(pos);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pos = position;

                //使用发送EventBus实现
                //发送刷新数据标识
                EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.COUPON_TAB_REFRESH, position));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean callbackOnMenuAction(MenuItem item) {
        // menu_title opens the rules dialog and returns true to consume the event; any other item
        // goes to onOptionsItemSelected.
        switch (item.getItemId()) {
            case R.id.menu_title:
                //使用规则
                new ExplainDialog(baseActivity, "优惠券使用规则", getString(R.string.coupon_used_explain)).show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void editTextTab(int index, String text) {
        // getTabAt returns null for an index outside 0..2, and the resulting exception is caught
        // and printed, so the labels stay unchanged.
        try {
            tabs.getTabAt(index).setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
