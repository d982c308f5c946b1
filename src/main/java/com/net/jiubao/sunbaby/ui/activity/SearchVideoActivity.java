/*
 * Runs a search screen for videos, users, music and topics, which switches between three states.
 * The default state shows recommended users and hot topics from querycustomertopiclist. Tapping
 * the field opens the history state, and submitting a key opens a pager with four result tabs.
 * History rows are stored with LitePal per user id: only the last week is kept, the newest 7 are
 * shown, and older rows are purged on every read. Each search stores its key in the static
 * searchKey field and then posts a VIDEO_SEARCH_REFRESH event that carries the current tab index.
 */
package com.net.jiubao.sunbaby.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.emoji.EmojiUtil;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.adapter.BaseTabsPagerAdapter;
import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.base.ui.view.ClearEditText;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.shop.utils.ShopUtils;
import com.net.jiubao.sunbaby.adapter.SearchVideoHistoryAdapter;
import com.net.jiubao.sunbaby.bean.SearchTopicListBean;
import com.net.jiubao.sunbaby.bean.SearchUserBean;
import com.net.jiubao.sunbaby.bean.SearchVideoHistoryBean;
import com.net.jiubao.sunbaby.bean.SearchVideoListBean;
import com.net.jiubao.sunbaby.ui.fragment.SearchMusicFragment;
import com.net.jiubao.sunbaby.ui.fragment.SearchTopicFragment;
import com.net.jiubao.sunbaby.ui.fragment.SearchUserFragment;
import com.net.jiubao.sunbaby.ui.fragment.SearchVideoFragment;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class SearchVideoActivity extends BaseActionBarActivity {

    @BindView(R.id.search_edit)
    ClearEditText searchEdit;


    @BindView(R.id.search_layout)
    LinearLayout searchLayout;

    @BindView(R.id.search_result)
    RelativeLayout searchResult;

    @BindView(R.id.id_stickynavlayout_indicator)
    TabLayout tabs;
    @BindView(R.id.mPager)
    ViewPager pager;
    /**
     * These titles are in pager order and must match the order of the fragments added in
     * initFragments: video, user, music, topic.
     */
    private String[] mTitles = {"视频", "用户", "音乐", "话题"};
    private ArrayList<BaseFragment> mFragments;
    private BaseTabsPagerAdapter mAdapter;
    @BindView(R.id.user_recycler)
    RecyclerView userRecycler;
    List<SearchUserBean> userList;
    BaseQuickAdapter<SearchUserBean, BaseViewHolder> userAdapter;
    @BindView(R.id.hot_recycler)
    RecyclerView hotRecycler;
    List<SearchTopicListBean.ContentBean> hotList;
    BaseQuickAdapter<SearchTopicListBean.ContentBean, BaseViewHolder> hotAdapter;
    @BindView(R.id.default_layout)
    LinearLayout defaultLayout;
    @BindView(R.id.history_layout)
    LinearLayout historyLayout;
    @BindView(R.id.cancel_btn)
    TextView searchBtn;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.back2)
    LinearLayout back2;

    @BindView(R.id.history_recycler)
    RecyclerView historyRecycler;
    private SearchVideoHistoryAdapter historyAdapter;
    List<SearchVideoHistoryBean> historyList;
    // 一周的毫秒数
    public static final long WORK_TIME = 7 * 24 * 60 * 60 * 1000;
    long currentMS;
    /**
     * Taps on the search field that come within 500 ms of lastClickTime are ignored. searchByKey
     * also resets lastClickTime, so a tap right after a search does not reopen the history view.
     */
    private static final int FAST_CLICK_DELAY_TIME = 500;
    private long lastClickTime = 0;
    /**
     * searchKey is static, so it is shared by every instance and survives after the activity
     * closes. searchByKey and setSearchKey write it, and getSearchKey reads it.
     */
    public static String searchKey = "";

    @Override
    public void initViews() {
        hideToolbar(true);
        back.setVisibility(View.GONE);
        back2.setVisibility(View.GONE);
        searchBtn.setVisibility(View.VISIBLE);
        currentMS = System.currentTimeMillis();
        // The history list must exist before the visibility calls below, which then force the
        // default state with the results and search layouts hidden.
        initSearchHistory();
        searchResult.setVisibility(View.GONE);
        searchLayout.setVisibility(View.GONE);
        defaultLayout.setVisibility(View.VISIBLE);
        // initFragments must run before initTabs, because initTabs gives mAdapter to the pager.
        initFragments();
        initTabs();
        initDeultReycler();
        queryCustomerTopiclist();
        searchEdit.setHint("搜索视频/用户/话题/音乐");
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Returning false lets the
                // editor's default handling carry on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is trimmed, so input made only of spaces takes the empty-key branch
                    // in searchByKey.
                    searchByKey(searchEdit.getText().toString().trim());
                    KeyboardUtils.hideSoftInput(baseActivity);
                }
                return false;
            }

        });
        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                displaySearchView();
            }
        });

    }

    public void initDeultReycler() {
        userList = new ArrayList<>();
        // The user grid shows an avatar, the name and the video count after "作品". The item id is
        // registered as clickable so the child-click listener below receives taps.
        userAdapter = new BaseQuickAdapter<SearchUserBean, BaseViewHolder>(R.layout.item_video_search_user, userList) {
            @Override
            protected void convert(BaseViewHolder helper, SearchUserBean item) {
                GlideUtils.avatar(baseActivity, item.getArchivepath(), (ImageView) helper.getView(R.id.user_head));
                helper.setText(R.id.name, item.getRealname() + "");
                helper.setText(R.id.count, "作品" + item.getVideonum());
                helper.addOnClickListener(R.id.item);
            }
        };
        // The grid has four columns, and both scroll directions are turned off so the grid never
        // scrolls by itself.
        GridLayoutManager userLayoutManager = new GridLayoutManager(baseActivity, 4) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item:
                        // Tapping a user opens that user's store page through ShopUtils, using the
                        // uid at the same position in userList.
                        ShopUtils.store(baseActivity, userList.get(position).getUid());
                        break;
                }
            }
        });
        userRecycler.setLayoutManager(userLayoutManager);
        userRecycler.setAdapter(userAdapter);


        hotList = new ArrayList<>();
        hotAdapter = new BaseQuickAdapter<SearchTopicListBean.ContentBean, BaseViewHolder>(R.layout.item_video_search_hot, hotList) {
            @Override
            protected void convert(BaseViewHolder helper, SearchTopicListBean.ContentBean item) {
                TextView view = helper.getView(R.id.title);
                LinearLayout layout=helper.getView(R.id.title_layout);
                // The topic name gets a leading "#", so a name of "cats" is shown as "#cats".
                helper.setText(R.id.title, "#" + item.getVideoTopname());
                view.setText("#" + item.getVideoTopname());
                helper.addOnClickListener(R.id.item);
            }
        };
        // The topic grid has two columns and never scrolls, the same as the user grid.
        GridLayoutManager hotLayoutManager = new GridLayoutManager(baseActivity, 2) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        hotRecycler.setLayoutManager(hotLayoutManager);
        hotRecycler.setAdapter(hotAdapter);
        hotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(baseActivity, TopicDetailsActivity.class);
                // The whole ContentBean is passed to TopicDetailsActivity as the "bean" extra.
                intent.putExtra("bean", hotList.get(position));
                ActivityUtils.startActivity(intent);
            }
        });

    }

    private void queryCustomerTopiclist() {
        ApiHelper.getApi().querycustomertopiclist()
                .map(new JsonResultFilter<SearchVideoListBean>())
                .compose(Transformer.<SearchVideoListBean>switchSchedulers())
                .subscribe(new CommonObserver<SearchVideoListBean>() {
                    @Override
                    protected void onSuccess(SearchVideoListBean bean) {
                        // Each list is replaced only when the reply carries a non-empty version of
                        // it; otherwise the old contents stay, and they start out empty. Errors go
                        // to CommonObserver's default handling.
                        if (bean != null) {
                            if (bean.getCustomerList() != null && bean.getCustomerList().size() > 0) {
                                userList.clear();
                                userList.addAll(bean.getCustomerList());
                                userAdapter.notifyDataSetChanged();
                            }
                            if (bean.getTopicList() != null && bean.getTopicList().size() > 0) {
                                hotList.clear();
                                hotList.addAll(bean.getTopicList());
                                hotAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    public void initFragments() {
        mFragments = new ArrayList<>();
        mFragments.add(SearchVideoFragment.newInstance());
        mFragments.add(SearchUserFragment.newInstance());
        mFragments.add(SearchMusicFragment.newInstance());
        mFragments.add(SearchTopicFragment.newInstance());
        mAdapter = new BaseTabsPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
    }

    public void initTabs() {
        pager.setAdapter(mAdapter);
        tabs.setupWithViewPager(pager);  // 将TabLayout和ViewPager进行关联，让两者联动
        tabs.setSelectedTabIndicatorWidth(40);
        // An offscreen limit of 6 is more than the 4 tabs, so every fragment stays alive once it
        // has been created.
        pager.setOffscreenPageLimit(6);
        pager.setCurrentItem(0);
    }

    private void initSearchHistory() {
        historyLayout.setVisibility(View.GONE);
        historyList = new ArrayList<>();
        historyAdapter = new SearchVideoHistoryAdapter(historyList);
        historyRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        historyRecycler.setAdapter(historyAdapter);
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.delete:
                        // All stored rows with this key for the user are deleted and the list is
                        // reloaded. The history block is hidden once nothing is left.
                        deleteKey(historyList.get(position).getSearch_key());
                        getSearchHitoryData();
                        if (historyList.size() <= 0) {
                            historyLayout.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.name:
                        // Tapping a stored key runs the same search again.
                        searchByKey(historyList.get(position).getSearch_key());
                        break;
                }
            }
        });
        getSearchHitoryData();
    }

    private void getSearchHitoryData() {
        // The cutoff is now minus one week, which is 604,800,000 ms. For example, a current time
        // of 1,000,000,000,000 gives a cutoff of 999,395,200,000. Only rows newer than the cutoff
        // are shown, newest first, at most 7 of them.
        long TWO_W = System.currentTimeMillis() - WORK_TIME;
        List<SearchVideoHistoryBean> list = LitePal.where(" uid = ? and search_time > ? ", UserUtils.getUserId(), TWO_W + "")
                .order("search_time desc ")
                .limit(7)
                .offset(0)
                .find(SearchVideoHistoryBean.class);
        historyList.clear();
        if (list != null && list.size() > 0) {
            historyList.addAll(list);
        }
        // The block is made visible even when the list is empty. Callers such as deleteAll and the
        // delete branch hide it again afterwards.
        historyLayout.setVisibility(View.VISIBLE);
        // Rows older than the cutoff are deleted on every read. A row stamped exactly at the
        // cutoff is neither shown, because the test is strict >, nor deleted, because the test is
        // strict <.
        deleteHebdomadFront(TWO_W);
        historyAdapter.notifyDataSetChanged();
    }

    private void displaySearchView() {
        searchResult.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        defaultLayout.setVisibility(View.GONE);
        // The history block is shown only when at least one entry exists.
        if (historyList.size() <= 0) {
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void displaySearchReultView() {
        searchResult.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.GONE);
        historyLayout.setVisibility(View.GONE);
        defaultLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.delete_all)
    void deleteAll() {
        // Every history row for the current user is deleted one by one by id. The list is then
        // reloaded and the block is hidden.
        List<SearchVideoHistoryBean> list = LitePal.where(" uid = ? ", UserUtils.getUserId()).find(SearchVideoHistoryBean.class);
        if (list != null && list.size() > 0) {
            for (SearchVideoHistoryBean bean : list) {
                LitePal.delete(SearchVideoHistoryBean.class, bean.getId());
            }
        }
        getSearchHitoryData();
        historyLayout.setVisibility(View.GONE);
    }

    private void deleteKey(String key) {
        // The key must match exactly, and every duplicate row with that key is removed.
        List<SearchVideoHistoryBean> list = LitePal.where(" uid = ?  and search_key = ? ", UserUtils.getUserId(), key)
                .find(SearchVideoHistoryBean.class);
        if (list != null && list.size() > 0) {
            for (SearchVideoHistoryBean bean : list) {
                LitePal.delete(SearchVideoHistoryBean.class, bean.getId());
            }
        }
    }

    @OnClick({R.id.back, R.id.back2, R.id.cancel_btn})
    void back() {
        ActivityUtils.finishActivity(this);
    }


    private void deleteHebdomadFront(long TWO_W) {
        List<SearchVideoHistoryBean> list = LitePal.where(" uid = ? and search_time < ? ", UserUtils.getUserId(), TWO_W + "").find(SearchVideoHistoryBean.class);
        if (list != null && list.size() > 0) {
            for (SearchVideoHistoryBean bean : list) {
                LitePal.delete(SearchVideoHistoryBean.class, bean.getId());
            }
        }
    }

    private void searchByKey(String searchKey) {
        // An empty key runs no search; instead it refreshes the history and shows the search view.
        if (TextUtils.isEmpty(searchKey)) {
            getSearchHitoryData();
            displaySearchView();
            return;
        }
        // Keys that contain emoji are dropped without feedback: nothing is saved and no event is
        // posted.
        if (EmojiUtil.containsEmoji(searchKey)) {
            return;
        }
        // The key is written back into the field, for example when it is picked from history, and
        // the cursor is placed at its end.
        searchEdit.setText(searchKey);
        if (!TextUtils.isEmpty(searchKey)) {
            searchEdit.setSelection(searchKey.length());
        }
        lastClickTime = System.currentTimeMillis();
        // Deleting before saving means a repeated key ends up as one row with a new timestamp at
        // the top of the list.
        deleteKey(searchKey);
        saveSearchByKey(searchKey);
        getSearchHitoryData();
        // The static key is set before the event is posted, so anything that reads searchKey on
        // receipt already sees the new value.
        SearchVideoActivity.searchKey = searchKey;
        EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.VIDEO_SEARCH_REFRESH, pager.getCurrentItem()));
        displaySearchReultView();
        // In the results state the back buttons are shown and the cancel button is hidden.
        back.setVisibility(View.VISIBLE);
        back2.setVisibility(View.VISIBLE);
        searchBtn.setVisibility(View.GONE);

    }

    /**
     * Each save adds a new row with the user id and the current time in ms. getSearchHitoryData
     * compares that time against its one-week cutoff.
     */
    private void saveSearchByKey(String key) {
        SearchVideoHistoryBean bean = new SearchVideoHistoryBean();
        bean.setSearch_key(key);
        bean.setUid(UserUtils.getUserId());
        bean.setSearch_time(System.currentTimeMillis());
        bean.save();
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_baby_search;
    }


    @Override
    public int[] hideSoftByEditViewIds() {
        // The search field's id is returned to the base class's hideSoftByEditViewIds hook.
        return new int[]{R.id.search_edit};
    }

    /**
     * This getter reads the same static field that searchByKey writes.
     */
    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchVideoActivity.searchKey = searchKey;
    }

}
