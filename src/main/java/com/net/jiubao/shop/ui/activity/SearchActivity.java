/*
 * Runs a search screen with three tabbed result fragments (SearchShopFragment,
 * SearchStoreFragment, SearchLiveFragment) in a NoScrollViewPager. Before a search it shows a
 * default panel of recent and hot keyword tags. A search can start from the search button, a
 * recent tag or a hot tag, and every path ends in saveSearchValue. That method stores the key,
 * asks the current tab's fragment to search, records the key in the LitePal history for the
 * current user and hides the panel. The field pos tracks the selected tab and picks both the
 * fragment to search and the hot keyword category. initViews must build the fragments and tag
 * adapters before displayDefaultLayout uses them.
 */
package com.net.jiubao.shop.ui.activity;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.adapter.BaseTabsPagerAdapter;
import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.base.ui.view.ClearEditText;
import com.net.jiubao.base.ui.view.NoScrollViewPager;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.net.jiubao.base.utils.CommonFastClickUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.shop.bean.RearchHotKeyBean;
import com.net.jiubao.shop.bean.SearchHistoryBean;
import com.net.jiubao.shop.ui.fragment.BaseSearchFragment;
import com.net.jiubao.shop.ui.fragment.SearchLiveFragment;
import com.net.jiubao.shop.ui.fragment.SearchShopFragment;
import com.net.jiubao.shop.ui.fragment.SearchStoreFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 搜索界面
 */

public class SearchActivity extends BaseActionBarActivity {

    @BindView(R.id.pager)
    NoScrollViewPager pager;
    @BindView(com.net.jiubao.R.id.id_stickynavlayout_indicator)
    TabLayout tabs;
    @BindView(com.net.jiubao.R.id.back)
    LinearLayout back;
    @BindView(com.net.jiubao.R.id.search_edit)
    ClearEditText searchEdit;

    @BindView(com.net.jiubao.R.id.cancel_btn)
    TextView cancel_btn;
    @BindView(com.net.jiubao.R.id.default_layout)
    LinearLayout default_layout;
    @BindView(com.net.jiubao.R.id.hot_search_layout)
    LinearLayout hot_search_layout;
    @BindView(com.net.jiubao.R.id.hot_search_flow_layout)
    TagFlowLayout hotFlowLayout;
    @BindView(com.net.jiubao.R.id.recent_search_layout)
    LinearLayout recent_search_layout;
    @BindView(com.net.jiubao.R.id.recent_search_flow_layout)
    TagFlowLayout recentFlowLayout;

    private BaseTabsPagerAdapter mAdapter;
    private ArrayList<BaseFragment> mFragments;
    /**
     * Index of the selected tab, 0 to 2, matching the order of mFragments and mTitles; it starts
     * at 0 and only onPageSelected changes it.
     */
    public int pos = 0;
    /**
     * Last submitted keyword, exposed through getSearchKey; it stays empty until the first search.
     */
    private String searchKey = "";
    TagAdapter recentAdapter, hotAdapter;

    /**
     * Tab titles, in the same order as the fragments added in initFragments.
     */
    private String[] mTitles = {"商品", "店铺", "直播"};
    List<String> recentVals;
    List<String> hotVals;

    @Override
    public void initViews() {
        hideToolbar(true);
        // Binding must come first, since every following line uses the bound view fields.
        ButterKnife.bind(this);
        cancel_btn.setText("搜索");
        cancel_btn.setTextColor(ResUtils.getColor(com.net.jiubao.R.color.com_txt_color));

        // mAdapter is null until initFragments runs, so this call must come before
        // pager.setAdapter.
        initFragments();
        pager.setAdapter(mAdapter);
        tabs.setupWithViewPager(pager);
        tabs.setSelectedTabIndicatorWidth(40);
        pager.setScrollble(false);
        pager.setCurrentItem(pos);//初始
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pos) {
                // The parameter shadows the field, so the field is updated explicitly through
                // SearchActivity.this.
                SearchActivity.this.pos = pos;
                // Hot keywords are fetched again for the new tab only while the default panel is
                // visible; displayDefaultLayout fetches them again when the panel is next shown.
                if (default_layout.getVisibility() == View.VISIBLE) {
                    getHotVals(SearchActivity.this.pos);
                }
                ((BaseSearchFragment) mFragments.get(SearchActivity.this.pos)).search();
                // The hint is replaced only while the box is empty, since a typed key hides the
                // hint anyway.
                if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                    if (pos == 0) {
                        searchEdit.setHint("请输入商品名称或分类");
                    } else if (pos == 1) {
                        searchEdit.setHint("请输入店铺名称");
                    } else if (pos == 2) {
                        searchEdit.setHint("请输入直播间名称");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Creates recentVals, hotVals and their adapters; this must run before
        // displayDefaultLayout, which clears and refills those lists.
        setFlowlayoutAdapter();

        displayDefaultLayout();

        searchListener();

    }

    public void searchListener() {
        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default panel is reopened only when CommonFastClickUtils.isFastMClick(500)
                // returns true for this tap.
                if (CommonFastClickUtils.isFastMClick(500)) {
                    displayDefaultLayout();
                }
            }
        });
    }

    public void initFragments() {
        mFragments = new ArrayList();
        mFragments.add(SearchShopFragment.newInstance(0, com.net.jiubao.R.color.gray_default_root_bg));
        mFragments.add(SearchStoreFragment.newInstance());
        mFragments.add(SearchLiveFragment.newInstance());

        mAdapter = new BaseTabsPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
    }

    /**
     * 最近搜索
     */
    public void getRecentSearchHistory() {
        // Loads at most 9 history rows for the current user, newest search_time first; with 12
        // stored keys, for example, the 9 most recent are shown.
        List<SearchHistoryBean> historyBeans = LitePal.where(" uid = ?  ", UserUtils.getUserId()).order("search_time desc ").limit(9).offset(0).find(SearchHistoryBean.class);
        // The list is cleared in place rather than replaced, because recentAdapter holds this same
        // list instance.
        recentVals.clear();
        if (historyBeans != null && historyBeans.size() > 0) {
            for (SearchHistoryBean bean : historyBeans) {
                recentVals.add(bean.getName());
            }
            recent_search_layout.setVisibility(View.VISIBLE);
        } else {
            recent_search_layout.setVisibility(View.GONE);
        }
        // Runs on both branches, so an emptied list also clears the old tags.
        recentAdapter.notifyDataChanged();
    }

    private void displayDefaultLayout() {
        // Recent tags are reloaded from the database right away, while hot tags for the current
        // tab arrive later from the network.
        getRecentSearchHistory();
        getHotVals(this.pos);
        default_layout.setVisibility(View.VISIBLE);
    }

    /**
     * 删除最近搜索
     */
    @OnClick(com.net.jiubao.R.id.delete)
    void deleteAllSearch() {
        // Deletes every history row for the current user, one id at a time, and then hides the
        // recent section; recentVals is refilled on the next getRecentSearchHistory call.
        List<SearchHistoryBean> historyBeans = LitePal.where(" uid = ? ", UserUtils.getUserId()).find(SearchHistoryBean.class);
        if (historyBeans != null && historyBeans.size() > 0) {
            for (SearchHistoryBean historyBean : historyBeans) {
                LitePal.delete(SearchHistoryBean.class, historyBean.getId());
            }
        }
        recent_search_layout.setVisibility(View.GONE);
    }

    /**
     * 搜索
     */
    @OnClick(com.net.jiubao.R.id.cancel_btn)
    void search() {
        // An empty or all-whitespace entry shows an error toast and leaves the current results and
        // panel as they were.
        String value = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            MyToast.error("请输入搜索内容");
            return;
        }
        saveSearchValue(value);
    }

    public void saveSearchValue(String value) {
        // The key is stored before the fragment's search() runs, so getSearchKey already returns
        // the new value during that call.
        this.setSearchKey(value);
        // Writes the value back so that a tapped tag shows its keyword in the box, with the cursor
        // placed after the last character.
        searchEdit.setText(value);
        if (!TextUtils.isEmpty(value)) searchEdit.setSelection(value.length());
        ((BaseSearchFragment) mFragments.get(pos)).search();
        // A key is saved only if this user has no row with the same name; a repeated key keeps its
        // first search_time, so it does not move up in the recent list.
        List<SearchHistoryBean> de = LitePal.where(" uid = ? and name = ? ",UserUtils.getUserId(),value.trim()).find(SearchHistoryBean.class);
        if (null != de) {
            if (de.size() <= 0) {
                SearchHistoryBean bean = new SearchHistoryBean();
                bean.setName(value);
                bean.setUid(UserUtils.getUserId());
                // Timestamp in milliseconds, the value getRecentSearchHistory sorts by in
                // descending order.
                bean.setSearch_time(System.currentTimeMillis());
                bean.save();
            }
        }
        // Hides the default panel; tapping the search box shows it again through
        // displayDefaultLayout.
        default_layout.setVisibility(View.GONE);
    }

    /**
     * hot
     */
    public void getHotVals(int pos) {
        // The tab index is sent as a string, so tab 1 requests "1"; the result arrives later in
        // the observer below.
        ApiHelper.getApi().gethotkeywords("" + pos)
                .map(new JsonResultFilter<RearchHotKeyBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<RearchHotKeyBean>() {
                    @Override
                    protected void onSuccess(RearchHotKeyBean bean) {
                        // The list is cleared in place because hotAdapter holds it; a null or
                        // empty result hides the section instead of showing an empty row.
                        hotVals.clear();
                        if (null != bean && null != bean.getHotkeyword() && bean.getHotkeyword().size() > 0) {
                            hotVals.addAll(bean.getHotkeyword());
                            hotAdapter.notifyDataChanged();
                            hot_search_layout.setVisibility(View.VISIBLE);
                        } else {
                            hot_search_layout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // On failure the base observer's handling runs first, and then the hot
                        // section is hidden.
                        hot_search_layout.setVisibility(View.GONE);
                    }

                });
    }


    public void setFlowlayoutAdapter() {
        // Each adapter wraps the list instance created here, so later code changes these lists and
        // calls notifyDataChanged instead of assigning new lists.
        recentVals = new ArrayList<>();
        recentAdapter = new TagAdapter<String>(recentVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is a new TextView inflated from item_shop_hot without being attached,
                // so the flow layout can add it itself.
                TextView tv = (TextView) LayoutInflater.from(baseActivity)
                        .inflate(com.net.jiubao.R.layout.item_shop_hot, recentFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        recentFlowLayout.setAdapter(recentAdapter);
        recentFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping a recent tag runs a full search with that keyword, the same path as the
                // search button but without the empty check.
                saveSearchValue(recentVals.get(position));
                return true;
            }
        });

        hotVals = new ArrayList<>();

        hotAdapter = new TagAdapter<String>(hotVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(baseActivity)
                        .inflate(com.net.jiubao.R.layout.item_shop_hot, hotFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        hotFlowLayout.setAdapter(hotAdapter);
        hotFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Hot tags take the same path, so the tapped keyword is also added to the user's
                // history if it is not already there.
                saveSearchValue(hotVals.get(position));
                return true;
            }
        });
    }

    /**
     * 返回
     */
    @OnClick(com.net.jiubao.R.id.back)
    void back() {
        ActivityUtils.finishActivity(this);
    }

    @Override
    protected int setContentViewId() {
        return com.net.jiubao.R.layout.activity_search;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{com.net.jiubao.R.id.search_edit};
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    /**
     * 默认布局的点击不做处理
     */
    @OnClick(com.net.jiubao.R.id.default_layout)
    void defaultLayout(View view) {
    }
}
