/*
 * Shows the user's collected items as two tabs, commodities and stores, each a fragment held by a
 * BaseTabsPagerAdapter inside a NoScrollViewPager. initViews reads the "shopUid" extra and calls
 * initFragments to build the fragment list and adapter. It then attaches the adapter to the pager
 * and links the tab bar to it. share passes a collected item to a ShareUtils method chosen by an
 * integer type code.
 */
package com.net.jiubao.person.ui.acitivity;

import butterknife.BindView;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.adapter.BaseTabsPagerAdapter;
import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.base.ui.view.NoScrollViewPager;
import com.net.jiubao.base.ui.view.share.ShareUtils;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.net.jiubao.person.bean.CollectVideoBean;
import com.net.jiubao.person.ui.fragment.CollectCommodityFragment;
import com.net.jiubao.person.ui.fragment.CollectStoreFragment;
import com.net.jiubao.shop.bean.ShopBean;

import java.util.ArrayList;

/**
 * @Description: 收藏 关注
 */
public class CollectActivity extends BaseActionBarActivity {
    @BindView(R.id.pager)
    NoScrollViewPager pager;
    @BindView(R.id.id_stickynavlayout_indicator)
    TabLayout tabs;
    private ArrayList<BaseFragment> mFragments;
    /**
     * Paired with mFragments by index: 0 is the commodity fragment and 1 the store fragment, so
     * both arrays must keep the same length and order.
     */
    private String[] mTitles = {"商品", "店铺"};
    private BaseTabsPagerAdapter mAdapter;
    String shopUid;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_person_collect;
    }

    public void initFragments() {
        mFragments = new ArrayList<>();
        mFragments.add(CollectCommodityFragment.newInstance());
        mFragments.add(CollectStoreFragment.newInstance());
        // The adapter is built here, not in initViews, so initFragments has to run before
        // pager.setAdapter or the pager would get a null adapter.
        mAdapter = new BaseTabsPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);

    }


    @Override
    public void initViews() {
        setToolbarTitleTv("关注/收藏");
        shopUid = getIntent().getStringExtra("shopUid");
        initFragments();
        pager.setAdapter(mAdapter);
        // The pager already has its adapter at this point, so the tab bar is linked to a pager
        // whose pages exist.
        tabs.setupWithViewPager(pager);
        tabs.setSelectedTabIndicatorWidth(40);
        pager.setScrollble(false);
        pager.setCurrentItem(0);
    }


    /**
     * 收藏分享
     * 1-商品,2-视频
     */
    public void share(Object bean, int type) {
        // Type 1 casts the bean to ShopBean and type 2 to CollectVideoBean.ContentBean. Any other
        // code does nothing, and a bean that does not match its code throws ClassCastException.
        switch (type) {
            case 1:
                ShareUtils.collectCommodityVideoShare(baseActivity, (ShopBean) bean);
                break;
            case 2:
                ShareUtils.collectVideoShare(baseActivity, (CollectVideoBean.ContentBean) bean);
                break;
        }
    }

    public void editTextTab(int index, String text) {

    }
}
