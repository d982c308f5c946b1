/*
 * Lists the user's resale items in two tabs, "上架中" and "已下架", backed by ResaleFragment instances
 * created with 1 and 0. initViews sets the title, builds the fragments and their pager adapter,
 * then attaches the adapter to the pager and the tabs. The commit button switches the main screen
 * to the category tab through an EventBus event and closes both OwnerActivity and this screen.
 */
package com.net.jiubao.owner.ui.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.enumstate.TabIndexEnum;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.adapter.BaseTabsPagerAdapter;
import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.base.ui.view.NoScrollViewPager;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.net.jiubao.owner.ui.fragment.ResaleFragment;

import java.util.ArrayList;

/**
 * 转售
 */
public class ResaleActivity extends BaseActionBarActivity {
    @Override
    protected int setContentViewId() {
        return R.layout.activity_resale;
    }

    private ArrayList<BaseFragment> mFragments;
    private BaseTabsPagerAdapter mAdapter;
    /**
     * Index of the tab shown first; it stays 0, so "上架中" opens by default.
     */
    private int pos = 0;
    /**
     * Titles are matched to mFragments by position, so the order here must match the order of the
     * add calls.
     */
    private String[] mTitles = new String[]{"上架中","已下架"};
    @BindView(R.id.mPager)
    NoScrollViewPager pager;

    @BindView(R.id.id_stickynavlayout_indicator)
    TabLayout tabs;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("店铺管理");
        // The fragments and adapter must exist before initTbas, which passes mAdapter to the
        // pager.
        initFragments();
        initTbas();
    }

    public void initFragments() {
        mFragments = new ArrayList<>();
        mFragments.add(ResaleFragment.newInstance(1));
        mFragments.add(ResaleFragment.newInstance(0));

        mAdapter = new BaseTabsPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
    }

    public void initTbas() {
        pager.setAdapter(mAdapter);
        // Tabs are built from the adapter's page titles, so setupWithViewPager has to follow
        // setAdapter.
        tabs.setupWithViewPager(pager);
        //设置选中指示器的宽度
        tabs.setSelectedTabIndicatorWidth(40);
        pager.setCurrentItem(pos);

    }
    @OnClick({R.id.commit})
    void click(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // The event carries the category tab's index and asks the main screen to switch to
                // it; OwnerActivity and this activity are then both finished.
                EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.SET_MAIN_TAB_INDEX, TabIndexEnum.CATEGORY.value()));
                ActivityUtils.finishActivity(OwnerActivity.class);
                ActivityUtils.finishActivity(baseActivity);
                break;
        }
    }
}
