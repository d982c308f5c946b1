/*
 * Shows a full-window coupon picker with available and unavailable tabs, built on the
 * dialog_coupon layout. onCreate reads a serialized DiscountBean.ConponMapBean from the "list"
 * extra and a total price from the "position" extra. It binds the views and then builds the
 * fragments, passing the price to both. Fragments can read the coupon data back through
 * getConponMapBean. Both the close button and back finish the activity through ActivityUtils.
 */
package com.net.jiubao.person.ui.acitivity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.adapter.BaseTabsPagerAdapter;
import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.base.ui.view.NoScrollViewPager;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.net.jiubao.base.utils.AndroidWorkaround;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.person.ui.fragment.CouponAvailableFragment;
import com.net.jiubao.person.ui.fragment.CouponUnAvailableFragment;
import com.net.jiubao.shop.bean.DiscountBean;

import java.util.ArrayList;

/**
 * @Description: 优惠券选择
 */
public class CouponUsedActivity extends BaseActivity {
    @BindView(R.id.coupon_pager)
    NoScrollViewPager pager;
    @BindView(R.id.id_stickynavlayout_indicator)
    TabLayout tabs;
    @BindView(R.id.tab_layout)
    RelativeLayout tab_layout;
    @BindView(R.id.line_layout)
    LinearLayout line_layout;
    private ArrayList<BaseFragment> mFragments;
    private BaseTabsPagerAdapter mAdapter;
    private int pos = 0;
    private String[] mTitles = {"可用优惠券(0)", "不可用优惠券(0)"};
    DiscountBean.ConponMapBean conponMapBean;
    /**
     * Read from the "position" extra and defaults to 0 when the extra is absent.
     */
    private double totalPrice = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon);
        // The content view is passed to AndroidWorkaround.assistActivity only on devices that
        // report a navigation bar.
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }

        // Makes the window fill the screen in both width and height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        conponMapBean = (DiscountBean.ConponMapBean) getIntent().getSerializableExtra("list");
        // Both extras are read before initViews, because initFragments passes totalPrice into each
        // fragment's newInstance.
        totalPrice=getIntent().getDoubleExtra("position",0);
        // Binding has to come before initViews, since initTbas uses the bound views.
        ButterKnife.bind(this);
        initViews();
    }



    @Override
    public void initViews() {
        initFragments();
        initTbas();
    }


    public void initFragments() {
        mFragments = new ArrayList<>();
        mFragments.add(CouponAvailableFragment.newInstance(totalPrice));
        mFragments.add(CouponUnAvailableFragment.newInstance(totalPrice));
        mAdapter = new BaseTabsPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);

    }


    public void initTbas() {
        line_layout.setVisibility(View.GONE);
        tab_layout.setBackgroundColor(ResUtils.getColor(R.color.gray_default_root_bg));
        pager.setAdapter(mAdapter);
        tabs.setupWithViewPager(pager);
        tabs.setSelectedTabIndicatorWidth(40);
        // A limit of 6 is larger than the two pages, so both fragments stay attached.
        pager.setOffscreenPageLimit(6);
        pager.setScrollble(false);
        pager.setCurrentItem(pos);
    }

    @OnClick(R.id.close)
    void close(View view) {
        onBackPressed();
    }

    public void editTextTab(int index, String text) {
        // An index other than 0 or 1 makes getTabAt return null, and setText then throws
        // NullPointerException.
        tabs.getTabAt(index).setText(text);
    }

    public DiscountBean.ConponMapBean getConponMapBean() {
        return conponMapBean;
    }

    @Override
    public void onBackPressed() {
        // Back is routed to ActivityUtils.finishActivity, so it behaves the same as the close
        // button.
        ActivityUtils.finishActivity(baseActivity);
    }
}
