/*
 * Shows a bottom sheet for a live room: a header filled from the room's livemap (display name,
 * store description, gear name, gear level icon and avatar) above a paged list of the shop's goods
 * shown through a LiveShopAdapter. onCreateView binds the views, fills the header, then calls
 * initReycler and refreshListener, so the list and adapter exist before any page load can run.
 * Each page load first fetches the server time through CountDownUtils, then calls liveshoppvw with
 * pageNum and the shop uid, and gives the adapter that server time and the local time of receipt
 * as the base for its timers. Row taps, the opt button and the store button hand off to ShopUtils
 * or OrderUtils and then call the listener supplied by the caller.
 */
package com.net.jiubao.live.ui.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.loading.RefreshLayoutUtils;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.live.adapter.LiveShopAdapter;
import com.net.jiubao.live.bean.LiveRoomInfoBean;
import com.net.jiubao.person.bean.ListShopBean;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.utils.CountDownUtils;
import com.net.jiubao.shop.utils.OrderUtils;
import com.net.jiubao.shop.utils.ShopUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet dialog whose constructor only stores its arguments; every view is built and filled
 * in onCreateView.
 */
public class LiveShopDialog extends BottomBaseDialog<LiveShopDialog> {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.grade_name)
    TextView grade_name;
    @BindView(R.id.grade_level)
    ImageView grade_level;
    @BindView(R.id.user_head)
    ImageView user_head;
    /**
     * The same list is passed to LiveShopAdapter and to RefreshLayoutUtils.requestPageSuccess, and
     * the click handlers read rows from it by adapter position.
     */
    private List<ShopBean> data;
    private LiveShopAdapter adapter;

    /**
     * Next page to request, starting at 1: a refresh resets it to 1 and each successful page adds
     * one, so after pages 1 and 2 have loaded it holds 3.
     */
    int pageNum = 1;

    private BaseActivity activity;
    private LiveRoomInfoBean roomInfoBean;
    /**
     * Called with null after a row, opt or store click, so the caller can react to the user
     * leaving for another screen.
     */
    private ComListener.SuccessListener listener;

    /**
     * roomInfoBean and its livemap must be non-null before onCreateView runs, because every header
     * field and the shop uid are read from livemap without null checks; the activity's
     * loadingDialog is later handed to the page request.
     */
    public LiveShopDialog(BaseActivity context, LiveRoomInfoBean roomInfoBean, ComListener.SuccessListener listener) {
        super(context);
        this.activity = context;
        this.roomInfoBean = roomInfoBean;
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_live_shop, null);
        // Binding must come before any field such as loading or name is touched below; those
        // fields stay null until then.
        ButterKnife.bind(this, inflate);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The loading state stays up until the first page result or error updates the loading
        // layout.
        loading.showLoading();
        // Falls back to Seedroomname when hub is null or empty.
        name.setText(TextUtils.isEmpty(roomInfoBean.getLivemap().getHub()) ? roomInfoBean.getLivemap().getSeedroomname() : roomInfoBean.getLivemap().getHub());
        desc.setText(roomInfoBean.getLivemap().getAboutStore());
        grade_name.setText(roomInfoBean.getLivemap().getGearName() + "");
        // Only gear levels 1, 2 and 3 have icons; any other level leaves grade_level with whatever
        // image the layout gives it.
        if (roomInfoBean.getLivemap().getGearLevel() == 1) {
            grade_level.setImageDrawable(ResUtils.setDrawable(R.mipmap.gear_level_one));
        } else if (roomInfoBean.getLivemap().getGearLevel() == 2) {
            grade_level.setImageDrawable(ResUtils.setDrawable(R.mipmap.gear_level_two));
        } else if (roomInfoBean.getLivemap().getGearLevel() == 3) {
            grade_level.setImageDrawable(ResUtils.setDrawable(R.mipmap.gear_level_three));
        }
        GlideUtils.avatar(mContext, roomInfoBean.getLivemap().getArchivePath(), user_head);
        // Order matters: initReycler creates data and adapter, which the callbacks registered by
        // refreshListener use when a page arrives.
        initReycler();
        refreshListener();
        return inflate;
    }

    public void refreshListener() {
        // Routes both pull-to-refresh and load-more to getRefreshData; the showDialog value
        // reported by RefreshLayoutUtils is ignored and false is passed on.
        RefreshLayoutUtils.refreshListener(refreshLayout, loading, new ComListener.RefreshLayoutUtils() {

            @Override
            public void refreshType(boolean isRefresh, boolean showDialog) {
                getRefreshData(isRefresh, false);
            }
        }, true);
    }

    @Override
    public void setUiBeforShow() {

    }

    public void initReycler() {
        data = new ArrayList<>();
        adapter = new LiveShopAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        loading.showLoading();

        // Dispatches taps on child views by id; position indexes data, so it relies on data
        // matching the rows the adapter shows.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item: {
                    // A tap on the row opens the goods detail for that row's uid.
                    ShopUtils.shopDetails(mContext, data.get(position).getUid());
                    listener.success(null);
                }
                break;
                case R.id.opt: {
                    // activity types 3 and 4 open the details page instead of ordering
                    if (data.get(position).getActivityType() == 3 || data.get(position).getActivityType() == 4) {
                        ShopUtils.shopDetails(mContext, data.get(position).getUid());
                    } else {
                        // Every other activity type goes straight to ordering with the whole
                        // ShopBean.
                        OrderUtils.gotoShopOrder(mContext, data.get(position));
                    }
                    listener.success(null);
                }
                break;
            }
        });


    }


    /**
     * Loads one page: isRefresh restarts from page 1 and, on success, clears data before the new
     * rows go in, while showDialog goes to the scheduler transformer. The list request is built
     * inside the server-time callback, so each page and the time base for its countdowns arrive
     * together.
     */
    protected void getRefreshData(final boolean isRefresh, boolean showDialog) {
        if (isRefresh) {
            pageNum = 1;
        }
        CountDownUtils.getServiceTimeDatetime(new ComListener.SuccessListener() {
            @Override
            public void success(Object o) {
                // pageNum is read when this request is built, so the page asked for is the one
                // current after any reset above.
                ApiHelper.getApi()
                        .liveshoppvw(pageNum, roomInfoBean.getLivemap().getShopuid())
                        .map(new JsonResultFilter<>())
                        .compose(Transformer.switchSchedulers(activity.loadingDialog, showDialog))
                        .subscribe(new CommonObserver<ListShopBean>() {
                            @Override
                            protected void onSuccess(ListShopBean bean) {
                                if (isRefresh) {
                                    // Old rows are dropped only after the new page has arrived, so
                                    // a refresh keeps the previous list visible while it loads.
                                    data.clear();

                                }
                                List<ShopBean> list = new ArrayList<>();
                                // Null or empty content gives an empty list, which
                                // requestPageSuccess receives as this page's rows.
                                if (bean != null && bean.getContent() != null && bean.getContent().size() > 0) {
                                    list.addAll(bean.getContent());
                                }
                                if (adapter != null) {
                                    // Timers running for the previous rows are cancelled before
                                    // the adapter gets the new time base.
                                    adapter.cancelAllTimers();
                                }
                                // The local clock at receipt is stored next to the server time o,
                                // cast to Long from the CountDownUtils callback, so the adapter's
                                // timers can work from both.
                                adapter.setGetTime(System.currentTimeMillis());
                                adapter.setCurrentTime((Long) o);
                                // Passes the new rows, the refresh flag and bean.isLast() to
                                // RefreshLayoutUtils, which updates data, the adapter and the
                                // refresh and loading views; the icon and text given are for an
                                // empty result.
                                RefreshLayoutUtils.requestPageSuccess(refreshLayout, loading, isRefresh, adapter, data, list, bean.isLast(), R.mipmap.com_no_data_icon, "暂无商品", "");
                                // Advanced only on success, so a failed page is asked for again
                                // with the same number on the next load.
                                pageNum++;

                            }

                            @Override
                            protected void onError(ApiException e) {
                                // After CommonObserver's own error handling, the timers are
                                // restarted from the same time base and the current rows redrawn
                                // before requestError updates the refresh and loading views.
                                super.onError(e);
                                if (adapter != null) {
                                    adapter.cancelAllTimers();
                                }
                                adapter.setGetTime(System.currentTimeMillis());
                                adapter.setCurrentTime((Long) o);
                                adapter.notifyDataSetChanged();
                                RefreshLayoutUtils.requestError(refreshLayout, loading, adapter);
                            }
                        });


            }
        });
    }


    /**
     * Bound to the store view by LiveShopDialog_ViewBinding, which wraps it in a debouncing click
     * listener.
     */
    @OnClick({R.id.store})
    void click(View view) {
        switch (view.getId()) {
            case R.id.store:
                // The dialog closes before the shop's store opens and the caller is notified.
                dismiss();
                ShopUtils.store(mContext, roomInfoBean.getLivemap().getShopuid());
                listener.success(null);
                break;

        }
    }
}
