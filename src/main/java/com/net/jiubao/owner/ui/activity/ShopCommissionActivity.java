/*
 * Shows a goods-commission screen: a header with day, month and total figures above three tabbed
 * lists. initViews first builds three ShopCommissionFragment pages, created with -1, 0 and 1, and
 * then hands them with mTitles to the pager and tab strip. getData fills the header. It runs on
 * every onResume, so the figures are fetched again whenever the screen comes back to the
 * foreground. A toolbar menu item opens an explanatory web page.
 */
package com.net.jiubao.owner.ui.activity;

import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.adapter.BaseTabsPagerAdapter;
import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.base.ui.view.NoScrollViewPager;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.net.jiubao.base.utils.ComWebUtils;
import com.net.jiubao.owner.bean.GoodsCommission;
import com.net.jiubao.owner.ui.fragment.ShopCommissionFragment;

import java.util.ArrayList;

/**
 * 商品佣金
 */
public class ShopCommissionActivity extends BaseActionBarActivity {

    @BindView(R.id.mPager)
    NoScrollViewPager pager;
    @BindView(R.id.id_stickynavlayout_indicator)
    TabLayout tabs;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.todayGoodsCommission)
    TextView todayGoodsCommission;
    /**
     * Index of the tab selected after setup; it is never changed, so the first tab ("全部") always
     * opens first.
     */
    private int pos = 0;
    private ArrayList<BaseFragment> mFragments;
    private BaseTabsPagerAdapter mAdapter;
    /**
     * Tab titles matched by position to mFragments; both must keep the same length and order.
     */
    private String[] mTitles={"全部","待入账","已完成"};


    @Override
    public void initViews() {
        setToolbarTitleTv("商品佣金");
        // initFragments must run before initTbas, because initTbas gives mAdapter to the pager and
        // would otherwise pass a null adapter.
        initFragments();
        initTbas();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initViews means the header is requested on first display
        // and again after every return to this screen.
        getData();
    }

    protected void getData() {
        // Requests the summary with an empty first argument and 1; the response is passed through
        // JsonResultFilter before a GoodsCommission reaches onSuccess.
        ApiHelper.getApi().goodscommission("", 1)
                .map(new JsonResultFilter<GoodsCommission>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<GoodsCommission>() {
                    @Override
                    protected void onSuccess(GoodsCommission bean) {
                        // Concatenating with "" turns each value into a String before it is shown.
                        day.setText(bean.getDay()+"");//日战果

                        month.setText(bean.getMonth()+"");//月战果
                        todayGoodsCommission.setText(bean.getTotalGoodsCommission() + "");
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Errors go only to the base observer, so the header keeps whatever text
                        // it had before.
                        super.onError(e);
                    }
                });
    }

    public void initFragments() {
        mFragments = new ArrayList<>();
        // The three pages differ only by this argument (-1, 0, 1), in the same order as the titles
        // in mTitles.
        mFragments.add(ShopCommissionFragment.newInstance(-1));
        mFragments.add(ShopCommissionFragment.newInstance(0));
        mFragments.add(ShopCommissionFragment.newInstance(1));

        mAdapter = new BaseTabsPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
    }

    public void initTbas() {
        pager.setAdapter(mAdapter);
        // The tab strip is linked only after the pager has its adapter, so the tabs can be built
        // for the three pages.
        tabs.setupWithViewPager(pager);
        tabs.setSelectedTabIndicatorWidth(40);
        pager.setCurrentItem(pos);
    }


    @Override
    protected int getMenuLayoutId() {
        return R.menu.toolbar_menu_icon;
    }

    @Override
    public boolean callbackOnMenuAction(MenuItem item) {
        // Only menu_title is handled here and reports the event as consumed; any other item falls
        // through to the superclass handler.
        switch (item.getItemId()) {
            case R.id.menu_title:
                ComWebUtils.goToComWeb(baseActivity, "https://www.app.example/webview/app/shop/commissionexplain");
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected int setContentViewId() {
        return R.layout.activity_shop_commission;
    }
}
