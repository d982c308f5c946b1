/*
 * Shows product search results in a paged, staggered-grid list and lets the user sort them by
 * newest, most collected or price in either direction. Every refresh, load-more or new search
 * first fetches the server time through CountDownUtils and hands it to the adapter, and only then
 * requests the page. The page is built from the search key, orderType and searchType. pageNum and
 * orderType are shared between the request code and the tab handler. A tab click changes orderType
 * and then starts a refresh on the layout, which is what carries the new sort into a request.
 */
package com.net.jiubao.shop.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.loading.RefreshLayoutUtils;
import com.net.jiubao.base.utils.CommonFastClickUtils;
import com.net.jiubao.base.utils.ListUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.base.utils.refreshlayout.RefreshUtls;
import com.net.jiubao.home.adapter.ShopAdapter;
import com.net.jiubao.person.bean.ListShopBean;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.utils.CountDownUtils;
import com.net.jiubao.shop.utils.RecyclerViewUtils;
import com.net.jiubao.shop.utils.ShopUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchShopFragment extends BaseSearchFragment implements BaseListener.ListRefreshListener {

    public static final String TAG = "SearchShopFragment";
    @BindView(R.id.tab)
    LinearLayout             tab;
    @BindView(R.id.result_recycler)
    RecyclerView             recycler;
    ShopAdapter              adapter;
    List<ShopBean>           data;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout       refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout            loading;
    /**
     * One-based page number sent with each request. It is reset to 1 on refresh and advanced only
     * after a successful response, so a failed load-more asks for the same page again.
     */
    private       int        pageNum     = 1;
    @BindView(R.id.new_layout)
    TextView                 new_layout;
    @BindView(R.id.collect_layout)
    TextView                 collect_layout;
    @BindView(R.id.price_tab_layout)
    LinearLayout             price_tab_layout;
    @BindView(R.id.price_tab_title)
    TextView                 price_tab_title;
    @BindView(R.id.price_tab_icon)
    ImageView                price_tab_icon;
    private       int        orderType   = 0; //0最新  1收藏最多  2、3价格排序
    /**
     * -1 means no colour was passed, and the tab row then keeps its layout background.
     */
    private       int        tabBgColor  = -1;
    /**
     * Sent as a string with every request, next to orderType.
     */
    private       int        searchType  = 0;

    /**
     * Built in initView with this fragment as its ListRefreshListener; onSuccess uses it to merge
     * each page into data.
     */
    RefreshUtls refreshUtls;

    /**
     * The search type is stored under "id" and the tab colour under "enum"; initView reads them
     * back with defaults 0 and -1.
     */
    public static SearchShopFragment newInstance(int searchShopType, int tabColor) {

        Bundle bundle = new Bundle();
        bundle.putInt("id", searchShopType);
        bundle.putInt("enum", tabColor);
        SearchShopFragment fragment = new SearchShopFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_shop;
    }

    @Override
    protected void initView(View view) {
        // The price state starts at 1, so the first price-tab click reads 1 and switches to state
        // 2 with orderType 3.
        price_tab_icon.setTag(1);
        Bundle arguments = getArguments();
        if (arguments != null) {
            searchType = arguments.getInt("id", 0);
            tabBgColor = arguments.getInt("enum", -1);
        }
        // tabBgColor is passed to ResUtils.getColor, so a value other than -1 must be something
        // that call accepts.
        if (tabBgColor != -1) {
            tab.setBackgroundColor(ResUtils.getColor(tabBgColor));
        }
        refreshUtls = new RefreshUtls(this, refreshLayout, loading, true);
        initReycler();
    }


    public void initReycler() {
        data = new ArrayList<>();
        loading.showLoading();
        adapter = new ShopAdapter(data);
        recycler.setAdapter(adapter);
        RecyclerViewUtils.shopRecyclerStaggeredGridLayout(getActivity(), recycler, false);
        // The clicked position indexes the same data list the adapter shows, so the uid opened
        // matches the tapped item.
        adapter.setOnItemChildClickListener((adapter, view, position) -> ShopUtils.shopDetails(getActivity(), data.get(position).getUid()));
    }

    @Override
    public void onRefresh() {
        getServiceTime(true);

    }

    @Override
    public void onLoadMore() {
        getServiceTime(false);
    }


    /**
     * The data request is made only inside the time callback, so the adapter's current time is set
     * before the new page is drawn. If the time lookup never calls back, no request is sent.
     */
    private void getServiceTime(boolean isRefresh) {
        CountDownUtils.getServiceTimeDatetime(datetime -> {
            adapter.setCurrentTime((Long) datetime);
            getRefreshData(isRefresh);
        });
    }

    protected void getRefreshData(boolean isRefresh) {
        // With an empty key both indicators are stopped and nothing is requested; pageNum is left
        // as it was.
        if (TextUtils.isEmpty(getSearchKey())) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        if (isRefresh) {
            pageNum = 1;
        }
        // orderType and searchType are sent as strings; for example, after one price-tab click
        // this sends "3".
        ApiHelper.getApi().searchwarelist(pageNum, getSearchKey(), orderType + "", searchType + "").map(new JsonResultFilter<ListShopBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<ListShopBean>() {
                    @Override
                    protected void onSuccess(ListShopBean bean) {
                        // temp stays empty when the body or its content is empty, so the merge
                        // still runs and can show an empty or final page.
                        List<ShopBean> temp = new ArrayList<>();
                        if (ObjectUtils.isNotEmpty(bean) && ListUtils.isNotEmpty(bean.getContent())) {
                            temp.addAll(bean.getContent());
                        }
                        if (adapter != null) {
                            // Timers tied to the old rows are cancelled before the list changes.
                            // The fetch time is then reset to now.
                            adapter.cancelAllTimers();
                        }
                        adapter.setGetTime(System.currentTimeMillis());
                        refreshUtls.refresh(isRefresh, data, temp, bean.isLast());
                        adapter.notifyDataSetChanged();
                        // Runs after a successful page, so a refresh that loaded page 1 leaves
                        // pageNum at 2 for the next load-more.
                        pageNum++;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Timers are cleared and the list redrawn here too, before
                        // RefreshLayoutUtils ends the indicators and shows the error state.
                        super.onError(e);
                        if (adapter != null) {
                            adapter.cancelAllTimers();
                        }
                        adapter.setGetTime(System.currentTimeMillis());
                        adapter.notifyDataSetChanged();
                        RefreshLayoutUtils.requestError(refreshLayout, loading, adapter);
                    }
                });
    }

    @Override
    public void search() {
        getServiceTime(true);
    }


    @OnClick({R.id.new_layout, R.id.collect_layout, R.id.price_tab_layout})
    void tabClick(View view) {
        // The tab switch runs only when isFastMClick(1500) returns true; otherwise the click
        // changes nothing and no refresh starts.
        if (CommonFastClickUtils.isFastMClick(1500)) {
            switch (view.getId()) {
                case R.id.new_layout:
                    setSelectTab(new_layout, collect_layout, price_tab_title);
                    setPriceTabIconBg(0);
                    orderType = 0;
                    break;
                case R.id.collect_layout:
                    setSelectTab(collect_layout, new_layout, price_tab_title);
                    setPriceTabIconBg(0);
                    orderType = 1;
                    break;
                case R.id.price_tab_layout:
                    setSelectTab(price_tab_title, collect_layout, new_layout);
                    // The icon tag holds the price state. States 0 and 2 go to 1 (orderType 2),
                    // and state 1 goes to 2 (orderType 3). So repeated clicks alternate, and
                    // picking another tab resets the state to 0.
                    int priceTabIconSelect = (int) price_tab_icon.getTag();
                    switch (priceTabIconSelect) {
                        case 0:
                        case 2:
                            setPriceTabIconBg(1);
                            orderType = 2;
                            break;
                        case 1:
                            setPriceTabIconBg(2);
                            orderType = 3;
                            break;
                    }
                    break;
            }
            // Starts the layout's refresh after orderType is set, so the reload uses the new sort.
            refreshLayout.autoRefresh();
        }
    }

    /**
     * The first view gets the theme colour and the other two the normal text colour, so the
     * argument order picks the highlighted tab.
     */
    public void setSelectTab(TextView select, TextView nselect, TextView nselect2) {
        select.setTextColor(ResUtils.getColor(R.color.theme_color));
        nselect.setTextColor(ResUtils.getColor(R.color.com_txt_color));
        nselect2.setTextColor(ResUtils.getColor(R.color.com_txt_color));
    }

    // 0 default, 1 up, 2 down; the state is kept in the icon's tag
    public void setPriceTabIconBg(int type) {
        switch (type) {
            case 0:
                price_tab_icon.setBackground(ResUtils.setDrawable(R.mipmap.price_tab_defult));
                break;
            case 1:
                price_tab_icon.setBackground(ResUtils.setDrawable(R.mipmap.price_tab_top));
                break;
            case 2:
                price_tab_icon.setBackground(ResUtils.setDrawable(R.mipmap.price_tab_bottom));
                break;
        }
        price_tab_icon.setTag(type);
    }

}
