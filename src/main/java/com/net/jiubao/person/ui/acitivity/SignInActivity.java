/*
 * Shows the daily check-in screen: a header with the point balance, a reminder toggle, a check-in
 * button and a seven-column strip of days, above a paged list of point records. initViews sets up
 * both adapters and the refresh listeners, then calls getData to fetch the check-in summary. On
 * success, displayData fills the header, isFirst may open the rule screen, and getRefreshData
 * loads page 1 of the records. getLoadMore then appends later pages through the shared pageNum
 * counter. checkin and remind send requests from the header buttons, and onScroll pins ll_tab at
 * the offset recorded in onWindowFocusChanged.
 */
package com.net.jiubao.person.ui.acitivity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.StickyScrollView;
import com.net.jiubao.base.utils.ComWebUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.person.bean.SiginInSuccedBean;
import com.net.jiubao.person.bean.SignInBean;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到页面
 */
public class SignInActivity extends BaseActionBarActivity implements StickyScrollView.OnScrollListener {
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.remind)
    ImageView remind;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.sign_day_count)
    TextView signDayCount;
    @BindView(R.id.sign_day_recycler)
    RecyclerView signDayRecycler;
    @BindView(R.id.remind_layout)
    LinearLayout remind_layout;
    @BindView(R.id.continuous_layout)
    LinearLayout continuous_layout;
    @BindView(R.id.desc_recycler)
    RecyclerView pointRecycler;
    @BindView(R.id.scrollView)
    StickyScrollView scrollView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    @BindView(R.id.sticky_top_layout)
    LinearLayout sticky_top_layout;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    /**
     * Next record page to request; getRefreshData resets it to 1 and each successful page adds
     * one, so after a refresh it holds 2.
     */
    private int pageNum = 1;
    /**
     * Backing list of dayAdapter; displayData refills this same list object in place so the
     * adapter keeps seeing it.
     */
    List<SignInBean.DateListBean> dayList;
    BaseQuickAdapter<SignInBean.DateListBean, BaseViewHolder> dayAdapter;
    private BaseQuickAdapter<SignPointInfoBean.PageBean.ContentBean, BaseViewHolder> pointAdapter;
    /**
     * Backing list of pointAdapter; getRefreshData clears it and getLoadMore appends to it.
     */
    List<SignPointInfoBean.PageBean.ContentBean> data;
    /**
     * Latest summary from getData; it stays null until the first successful response, and
     * displayData shows placeholders while it is null.
     */
    SignInBean signInBean;
    /**
     * Bottom edge of sticky_top_layout in pixels, measured in onWindowFocusChanged; it is 0 until
     * the window first gains focus.
     */
    private int stickyTop;


    @Override
    protected int setContentViewId() {
        return R.layout.activity_person_sign_in;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("我的久宝币");
        getToolbar().getMenu().findItem(R.id.menu_title).setTitle("查看规则");
        dayList = new ArrayList<>();
        // Each day cell shows "+point" and a connector line; signed days (signin == 1) get the
        // pressed colour on circle and line with white text, and other days get the normal colour
        // with pressed-colour text.
        dayAdapter = new BaseQuickAdapter<SignInBean.DateListBean, BaseViewHolder>(R.layout.item_sgin_in_day, dayList) {
            @Override
            protected void convert(BaseViewHolder helper, SignInBean.DateListBean item) {
                RTextView point = helper.getView(R.id.point);
                TextView line = helper.getView(R.id.line);
                point.setText("+" + item.getPoint());
                // Hides the connector on the last cell so the strip has no trailing segment; with
                // 7 days, position 6 hides its line.
                if (helper.getAdapterPosition() == mData.size() - 1) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
                if (item.getSignin() == 1) {
                    point.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.sgin_in_line_press));
                    point.setTextColor(ResUtils.getColor(R.color.white));
                    line.setBackgroundColor(ResUtils.getColor(R.color.sgin_in_line_press));
                } else {
                    point.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.sgin_in_line_nomal));
                    point.setTextColor(ResUtils.getColor(R.color.sgin_in_line_press));
                    line.setBackgroundColor(ResUtils.getColor(R.color.sgin_in_line_nomal));
                }
                helper.setText(R.id.day, "" + item.getTimeAlias());
            }
        };
        // Seven columns put a week of days on one row; both scroll directions are disabled so the
        // outer scroll view handles all scrolling.
        GridLayoutManager signLayoutManager = new GridLayoutManager(baseActivity, 7) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动  纵向滑动
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                //禁止滑动 横向滑动
                return false;
            }
        };
        signDayRecycler.setLayoutManager(signLayoutManager);
        signDayRecycler.setAdapter(dayAdapter);
        // Adapters and listeners must exist before getData, because its responses write into the
        // lists and the refresh layout.
        initReycler();
        refreshListener();
        getData();
        scrollView.setOnScrollListener(this);
        // Every layout pass reapplies the sticky position; otherwise a relayout would return
        // ll_tab to its laid-out place until the next scroll event.
        ll_main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onScroll(scrollView.getScrollY());
            }
        });
    }

    /**
     * Builds the record list and shows the loading state until the first result arrives; retry
     * calls getData, which reloads the summary and then the records.
     */
    public void initReycler() {
        data = new ArrayList<>();
        loading.showLoading();
        pointAdapter = new BaseQuickAdapter<SignPointInfoBean.PageBean.ContentBean, BaseViewHolder>(R.layout.item_sgin_in_point, data) {
            @Override
            protected void convert(BaseViewHolder help, SignPointInfoBean.PageBean.ContentBean item) {
                help.setText(R.id.title, "" + item.getMemo());
                help.setText(R.id.time, "" + item.getCreateTime());
                TextView point1 = help.getView(R.id.point);
                // operaType 0 is a gain, shown as "+5" in the highlight colour; any other value
                // shows "-5" in the normal text colour.
                if (item.getOperaType() == 0) {
                    point1.setText("+" + item.getPoint());
                    point1.setTextColor(ResUtils.getColor(R.color.sgin_press_text));
                } else {
                    point1.setText("-" + item.getPoint());
                    point1.setTextColor(ResUtils.getColor(R.color.com_txt_color));
                }
            }
        };
        // With vertical scrolling off, the list lays out all its rows inside the outer scroll
        // view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动  纵向滑动
                return false;
            }
        };
        pointRecycler.setLayoutManager(layoutManager);
        pointRecycler.setAdapter(pointAdapter);
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }


    /**
     * Pull-down calls getRefreshData and pull-up calls getLoadMore.
     */
    public void refreshListener() {
        //刷新加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRefreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getLoadMore();
            }
        });
        // Load more starts off; only a full first page in getRefreshData turns it on.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(true);
    }

    /**
     * Reloads page 1 and replaces every record in data.
     */
    private void getRefreshData() {
        pageNum = 1;
        ApiHelper.getApi().getsignpointinfo(pageNum)
                .map(new JsonResultFilter<SignPointInfoBean>())
                .compose(Transformer.<SignPointInfoBean>switchSchedulers())
                .subscribe(new CommonObserver<SignPointInfoBean>() {
                    @Override
                    protected void onSuccess(SignPointInfoBean bean) {
                        try {
                            data.clear();
                            // Only a non-empty content list is added; otherwise data stays cleared
                            // and the empty state is shown.
                            if (bean != null && bean.getPage().getContent() != null && bean.getPage().getContent().size() > 0)
                                data.addAll(bean.getPage().getContent());
                            if (data.size() > 0) {
                                loading.showContent();
                            } else {
                                showEmpty();
                            }
                            // A page of 16 or more items counts as full, so more pages may exist:
                            // 16 items enables load more, while 15 disables it.
                            if (bean != null && bean.getPage().getContent() != null && bean.getPage().getContent().size() >= 16) {
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                            // pageNum becomes 2 here, so the next load more asks for page 2.
                            pageNum++;
                        } catch (Exception e) {
                            e.printStackTrace();
                            servseError();
                        } finally {
                            pointAdapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                        }
                    }

                    // A failed request shows the error state over the list.
                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        servseError();
                        pointAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Requests page pageNum and appends its items to data.
     */
    private void getLoadMore() {
        ApiHelper.getApi().getsignpointinfo(pageNum)
                .map(new JsonResultFilter<SignPointInfoBean>())
                .compose(Transformer.<SignPointInfoBean>switchSchedulers())
                .subscribe(new CommonObserver<SignPointInfoBean>() {
                    @Override
                    protected void onSuccess(SignPointInfoBean bean) {
                        try {
                            if (bean != null && bean.getPage().getContent() != null && bean.getPage().getContent().size() > 0)
                                data.addAll(bean.getPage().getContent());
                            // A full page just ends the load-more animation; a short page, such as
                            // 9 items, turns load more off and marks the footer as having no more
                            // data.
                            if (bean != null && bean.getPage().getContent() != null && bean.getPage().getContent().size() >= 16) {
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            pageNum++;
                            pointAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            servseError();
                            pointAdapter.notifyDataSetChanged();
                            refreshLayout.finishLoadMore();
                        }

                    }

                    // servseError shows the error state, but it is switched straight back to
                    // content when records exist, so earlier pages stay visible.
                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        servseError();
                        if (data.size() > 0) {
                            loading.showContent();
                        } else {
                            showEmpty();
                        }
                        pointAdapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Fetches the summary while loadingDialog is shown; the record list is requested only after
     * this call succeeds.
     */
    private void getData() {
        RxHttpUtils.createApi(ApiService.class)
                .getcheckindata()
                .map(new JsonResultFilter<SignInBean>())
                .compose(Transformer.<SignInBean>switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<SignInBean>() {
                    // Order matters: the bean is stored before displayData and isFirst read it,
                    // and records load last.
                    @Override
                    protected void onSuccess(SignInBean bean) {
                        signInBean = bean;
                        displayData();
                        isFirst();
                        getRefreshData();
                    }

                    // signInBean keeps its previous value, so on a first load displayData shows
                    // placeholders; records are not requested.
                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        displayData();
                        servseError();
                    }
                });
    }

    /**
     * Fills the header from signInBean, for example "12个" for the balance and "连续3天" for the
     * streak; the streak label is hidden when the streak is 0.
     */
    public void displayData() {
        if (signInBean != null) {
            count.setText(signInBean.getJiubaoPoint() + "个");
            remind_layout.setVisibility(View.VISIBLE);
            signDayCount.setText("连续" + signInBean.getContinueSign() + "天");
            signDayCount.setVisibility(signInBean.getContinueSign() > 0 ? View.VISIBLE : View.GONE);
            remind.setBackground(ResUtils.setDrawable(signInBean.getReminderStatus() == 1 ? R.mipmap.remind_sgin_oppen : R.mipmap.remind_sgin_off));
            // When today is already signed (todaySign == 1), the button is disabled and
            // relabelled, and the streak layout is shown.
            if (signInBean.getTodaySign() == 1) {
                status.setEnabled(false);
                status.setText("已签到");
                continuous_layout.setVisibility(View.VISIBLE);
            } else {
                status.setEnabled(true);
                status.setText("签 到");
                continuous_layout.setVisibility(View.GONE);
            }
            dayList.clear();
            dayList.addAll(signInBean.getDateList());
            dayAdapter.notifyDataSetChanged();
        } else {
            count.setText("--");
            remind_layout.setVisibility(View.GONE);
            signDayCount.setVisibility(View.GONE);
            status.setEnabled(false);
        }
    }

    /**
     * Opens SignInRuleActivity with the rule text under extra "name" when isFirst == 1; it runs
     * after every successful getData, including the reload after a check-in.
     */
    public void isFirst() {
        if (signInBean != null && signInBean.getIsFirst() == 1) {
            Intent intent = new Intent(baseActivity, SignInRuleActivity.class);
            intent.putExtra("name", "" + signInBean.getSignRule());
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * Sends the check-in; only a type 0 result opens the success screen with the gift points and
     * reloads the summary and records through getData. Any other type leaves the screen unchanged.
     */
    @OnClick(R.id.status)
    void checkin(View view) {
        RxHttpUtils.createApi(ApiService.class)
                .checkin()
                .map(new JsonResultFilter<SiginInSuccedBean>())
                .compose(Transformer.<SiginInSuccedBean>switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<SiginInSuccedBean>() {
                    @Override
                    protected void onSuccess(SiginInSuccedBean bean) {
                        if (bean.getType() == 0) {
                            Intent intent = new Intent(baseActivity, SignInSucceedActivity.class);
                            intent.putExtra("name", "" + bean.getGiftPoint());
                            ActivityUtils.startActivity(intent);
                            getData();
                        }
                    }
                });
    }

    /**
     * Sends the opposite of the current reminderStatus, as "1" or "0"; the local status flips and
     * the icon updates only after the server call succeeds.
     */
    @OnClick(R.id.remind)
    void remind(View view) {
        RxHttpUtils.createApi(ApiService.class)
                .checkremine((signInBean.getReminderStatus() == 0) ? "1" : "0")
                .compose(Transformer.<Object>switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onSuccess(Object bean) {
                        signInBean.setReminderStatus((signInBean.getReminderStatus() == 0) ? 1 : 0);
                        remind.setBackground(ResUtils.setDrawable(signInBean.getReminderStatus() == 1 ? R.mipmap.remind_sgin_oppen : R.mipmap.remind_sgin_off));
                    }
                });
    }

    /**
     * Stops both refresh indicators and shows the error state.
     */
    private void netWordError() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loading.showError();
    }

    /**
     * Stops both refresh and load-more indicators so neither spinner stays visible, then shows the
     * error state.
     */
    private void servseError() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loading.showError();
    }

    /**
     * Empty state for when the first page has no records.
     */
    private void showEmpty() {
        loading.setEmptyText("您还没有久宝币，赶紧签到领取吧！");
        loading.setEmptyImage(R.mipmap.person_sgin_desc_empty);
        loading.showEmpty();
    }


    @Override
    protected int getMenuLayoutId() {
        return R.menu.toolbar_menu;
    }

    /**
     * menu_title opens the rules web page and consumes the event; every other item goes to
     * onOptionsItemSelected.
     */
    @Override
    public boolean callbackOnMenuAction(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_title:
                ComWebUtils.goToComWeb(baseActivity, "https://www.signin-rules.example/mod/static/lookRule.html?V=18776");
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * getBottom is only valid after layout, and the window gains focus after the first layout; the
     * value is measured again each time focus returns.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // 获取悬浮布局底部距离顶部的高度
            stickyTop = sticky_top_layout.getBottom();
        }
    }

    /**
     * Example with stickyTop 300: at scrollY 120 the tab sits at 300, its normal place below the
     * header; at scrollY 500 it moves to 500, the top of the visible area, so it stays pinned.
     */
    @Override
    public void onScroll(int scrollY) {
        /**
         * 在这里拿到ScrollView的scrollY后，让ll_tab停留在吸顶位置
         */
        int top = Math.max(scrollY, stickyTop);
        ll_tab.layout(0, top, ll_tab.getWidth(), top + ll_tab.getHeight());
    }

}
