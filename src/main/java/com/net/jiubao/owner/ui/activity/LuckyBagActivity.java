/*
 * Shows a paged list of sent fan lucky bags under a header with a banner, the sent and returned
 * totals and the balance, and reveals a sticky tab row once the list scrolls past that header. A
 * refresh resets pageNum to 1 and fires three requests: banner, account info and the first list
 * page. Load-more fires only the list request for the current pageNum. The header and sticky views
 * report taps through onClick with an int code: 1 opens a year picker and 2 starts
 * SendLuckyBagActivity, using amounts from the last account-info response. data is shared with the
 * adapter, so it is changed in place and then notifyDataSetChanged is called.
 */
package com.net.jiubao.owner.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.utils.CropUrlWHUtils;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ListUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.base.utils.recycleview.ScrollListenerRecyclerView;
import com.net.jiubao.base.utils.refreshlayout.RefreshUtls;
import com.net.jiubao.main.bean.BannerBean;
import com.net.jiubao.owner.adapter.LuckyBagAdapter;
import com.net.jiubao.owner.bean.LuckyBagAccountInfo;
import com.net.jiubao.owner.bean.SendLuckyBagRecordBean;
import com.net.jiubao.owner.ui.view.LuckyBagStickyTabView;
import com.net.jiubao.owner.ui.view.LuckyHeaderView;
import com.net.jiubao.person.bean.WithdrawBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 粉丝福袋
 */
public class LuckyBagActivity extends BaseActionBarActivity implements BaseListener.ListRefreshListener, BaseListener.Click {
    @BindView(R.id.recycler)
    ScrollListenerRecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.top)
    ImageView toTopView;
    /**
     * Next page to request: it is set to 1 on refresh and raised only after a successful list
     * response.
     */
    public int pageNum = 1;
    protected LuckyBagAdapter adapter;
    /**
     * Same list object that was passed to LuckyBagAdapter, so it must be changed in place and
     * never reassigned.
     */
    protected List<SendLuckyBagRecordBean.PageBean.ContentBean> data;
    RefreshUtls refreshUtls;
    protected LuckyHeaderView luckyHeaderView;
    protected LuckyBagStickyTabView stickyTabView;
    private TimePickerView pvTime;
    /**
     * Set from the dy that the scroll listener reports, then compared with the header height.
     */
    private int totalDy = 0;//recycler滑动距离
    /**
     * Null until redPacketInfo succeeds; onClick code 2 then sends an empty amount list and a null
     * name.
     */
    LuckyBagAccountInfo luckyBagAccountInfo;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_lucky_bag;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("粉丝福袋");
        // Must run before the scroll listener below is set, because that listener reads
        // luckyHeaderView, which addHeaderView creates.
        initReycler();
        refreshUtls = new RefreshUtls(this, refreshLayout, loading, true);
        stickyTabView = new LuckyBagStickyTabView(this, baseContent, this);
        // The picker only shows a year wheel, so the chosen date is formatted as a four-digit year
        // string and written to both the header and the sticky tab, keeping them in step.
        pvTime = getStoreMonthFilterPicker((date, v) -> {
            String time = TimeUtils.date2String(date, new SimpleDateFormat("yyyy"));
            if (ObjectUtils.isNotEmpty(luckyHeaderView)) {
                luckyHeaderView.setMonthTxt(time);
            }
            if (ObjectUtils.isNotEmpty(stickyTabView)) {
                stickyTabView.setMonthTxt(time);
            }
        });
        recycler.setRecyclerScrollListener(dy -> {
            // Past the header height the sticky tab row is shown; at or above it the row is hidden
            // again.
            totalDy = dy;
            // 滑过头布局后显示悬浮的Tab
            if (totalDy > luckyHeaderView.getViewHight()) {
                stickyTabView.getStickyTabLayout().setVisibility(View.VISIBLE);
            } else {
                stickyTabView.getStickyTabLayout().setVisibility(View.GONE);

            }
        });
    }

    @Override
    public void onRefresh() {
        // Both paths pass isLoading as false, so the list request shows no loadingDialog.
        getRefreshData(true, false);
    }

    @Override
    public void onLoadMore() {
        getRefreshData(false, false);
    }

    public void initReycler() {
        data = new ArrayList<>();
        adapter = new LuckyBagAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(baseActivity));
        recycler.setAdapter(adapter);
        addHeaderView();
        //点击事件
        adapter.setOnItemChildClickListener((BaseQuickAdapter quickAdapter, View view, int position) -> {
            // Only taps on the R.id.item child open LuckyBagDetailsActivity, which gets the record
            // id and a type of false.
            switch (view.getId()) {
                case R.id.item:
                    Intent intent = new Intent(baseActivity, LuckyBagDetailsActivity.class);
                    intent.putExtra("id", data.get(position).getId());
                    intent.putExtra("type", false);
                    ActivityUtils.startActivity(intent);
                    break;
            }
        });
    }

    /**
     * 头布局
     */
    public void addHeaderView() {
        // 清除所有的头布局
        adapter.removeAllHeaderView();
        // addHeaderView clears the old headers first, so calling it again replaces the header
        // instead of stacking a second one.
        luckyHeaderView = new LuckyHeaderView(this, this);
        adapter.addHeaderView(luckyHeaderView.getView());
    }

    protected void getRefreshData(final boolean isRefresh, boolean isLoading) {
        // On refresh the banner and account requests start alongside the list request below, and
        // their responses may arrive in any order.
        if (isRefresh) {
            pageNum = 1;
            // Only the first banner is used, cropped to 710 by 195 px; an error or an empty list
            // leaves the banner hidden or as it was.
            RxHttpUtils.createApi(ApiService.class).gethomepopup("20")
                    .map(new JsonResultFilter<List<BannerBean>>())
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<List<BannerBean>>() {
                        @Override
                        protected void onError(ApiException e) {
                            if (ObjectUtils.isNotEmpty(luckyHeaderView)) {
                                luckyHeaderView.getBanner().setVisibility(View.GONE);
                            }
                        }

                        @Override
                        protected void onSuccess(List<BannerBean> bannerBean) {
                            if (bannerBean != null && bannerBean.size() > 0) {
                                BannerBean banners = bannerBean.get(0);
                                if (ObjectUtils.isNotEmpty(luckyHeaderView)) {
                                    GlideUtils.load(baseActivity, CropUrlWHUtils.cropByPx(banners.getArchivePath(), 710, 195), R.drawable.com_img_error_banner, luckyHeaderView.getBanner());
                                    luckyHeaderView.getBanner().setVisibility(View.VISIBLE);
                                }
                            }
                            loading.showContent();
                        }
                    });
            ApiHelper.getApi().redPacketInfo()
                    .map(new JsonResultFilter<LuckyBagAccountInfo>())
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<LuckyBagAccountInfo>() {
                        @Override
                        protected void onSuccess(LuckyBagAccountInfo info) {
                            luckyBagAccountInfo = info;
                            loading.showContent();
                            // Builds the sent and returned line, putting 0 in place of any missing
                            // figure: totalAmount 12.5 with no totalBackAmount gives "送出：¥ 12.5
                            // 退回：¥ 0", and a null info gives "送出：¥ 0    退回：¥ 0".
                            StringBuilder builder = new StringBuilder();
                            builder.append("送出：¥ ");
                            if (ObjectUtils.isNotEmpty(info) && ObjectUtils.isNotEmpty(info.getRedPacketGroup())) {
                                if (ObjectUtils.isNotEmpty(info.getRedPacketGroup().getTotalAmount())) {
                                    builder.append(info.getRedPacketGroup().getTotalAmount());
                                } else {
                                    builder.append("0");
                                }
                                if (ObjectUtils.isNotEmpty(info.getRedPacketGroup().getTotalBackAmount())) {
                                    builder.append("    退回：¥ " + info.getRedPacketGroup().getTotalBackAmount());
                                } else {
                                    builder.append("    退回：¥ 0");
                                }
                            } else {
                                builder.append("0    退回：¥ 0");
                            }
                            if (ObjectUtils.isNotEmpty(luckyHeaderView)) {
                                luckyHeaderView.setPrice(builder.toString());
                                // The balance falls back to "¥ 0.00" when info or its amount is
                                // empty.
                                if (ObjectUtils.isNotEmpty(info) && ObjectUtils.isNotEmpty(info.getAmount())) {
                                    luckyHeaderView.setAmount("¥ " + info.getAmount());
                                } else {
                                    luckyHeaderView.setAmount("¥ 0.00");
                                }
                            }
                            if (ObjectUtils.isNotEmpty(stickyTabView)) {
                                // The sticky tab gets the same text as the header so both rows
                                // match.
                                stickyTabView.setPrice(builder.toString());
                            }
                        }
                    });
        }
        // Runs for both refresh and load-more; on refresh pageNum has just been set to 1.
        ApiHelper.getApi().redPacketList(pageNum)
                .map(new JsonResultFilter<SendLuckyBagRecordBean>())
                .compose(Transformer.switchSchedulers(loadingDialog, isLoading))
                .subscribe(new CommonObserver<SendLuckyBagRecordBean>() {

                    @Override
                    protected void onError(ApiException e) {
                        // Stops only the indicator that matches this call, either the refresh or
                        // the load-more one.
                        super.onError(e);
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    protected void onSuccess(SendLuckyBagRecordBean sendLuckyBagRecordBean) {
                        List<SendLuckyBagRecordBean.PageBean.ContentBean> temp = new ArrayList<>();
                        // A null bean or empty content leaves temp empty, so refreshUtls receives
                        // an empty page.
                        if (ObjectUtils.isNotEmpty(sendLuckyBagRecordBean) && ObjectUtils.isNotEmpty(sendLuckyBagRecordBean.getPage().getContent()))
                            temp.addAll(sendLuckyBagRecordBean.getPage().getContent());

                        // refreshUtls gets the shared data list, the new page and the server's
                        // last-page flag.
                        refreshUtls.refresh(isRefresh, data, temp, sendLuckyBagRecordBean.getPage().isLast(), true);
                        if (ListUtils.isEmpty(data)) {
                            // When the list ends up empty, one placeholder ContentBean(1) is added
                            // so the adapter has a row to show.
                            data.add(new SendLuckyBagRecordBean.PageBean.ContentBean(1));
                        }
                        loading.showContent();
                        adapter.notifyDataSetChanged();
                        // Raised only on success: after a refresh it becomes 2, so the next
                        // load-more asks for page 2, while a failed call keeps the same page for a
                        // retry.
                        pageNum++;

                    }
                });
    }


    /**
     * 获取年份选择器 年框
     */
    public TimePickerView getStoreMonthFilterPicker(OnTimeSelectListener listener) {
        // The range runs from 1 January five years before the current year up to today, with today
        // preselected; if the current year is Y, the wheel offers Y-5 through Y.
        Calendar date = Calendar.getInstance();
        int currentYear = date.get(Calendar.YEAR);
        int currentMonth = date.get(Calendar.MONTH);
        int currentDay = date.get(Calendar.DAY_OF_MONTH);
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //设置起始时间
        startDate.set(currentYear - 5, 0, 1);
        //设置终止时间
        endDate.set(currentYear, currentMonth, currentDay);
        //设置当前年月日
        selectedDate.set(currentYear, currentMonth, currentDay);
        // 时间选择器
        TimePickerView mPerView = new TimePickerBuilder(this, listener)
                .setType(new boolean[]{true, false, false, false, false, false}) //只显示年
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubCalSize(15)//确定和取消文字大小
                .setSubmitColor(ResUtils.getColor(R.color.theme_color))//确定按钮文字颜色
                .setCancelColor(0xff999999)//取消按钮文字颜色
                .setTitleBgColor(0xffffffff)//标题背景颜色
                .setBgColor(0xfff0f0f0)//滚轮背景颜色
                .setContentTextSize(16)//滚轮文字大小
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "", "", "") //设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false) //设置是否显示单位
                .build();
        return mPerView;
    }

    @Override
    public void onClick(Object o) {
        // o must be an Integer; code 1 comes from the year control and code 2 from the send
        // action.
        int p = (int) o;
        switch (p) {
            case 1://年选择
                pvTime.show();
                break;
            case 2://发福袋
                // Each amount string from getSendAmounts becomes a WithdrawBean, and the first is
                // preselected; without account info the list stays empty.
                List<WithdrawBean> tempx = new ArrayList<>();
                if (ObjectUtils.isNotEmpty(luckyBagAccountInfo) && ListUtils.isNotEmpty(luckyBagAccountInfo.getSendAmounts())) {
                    for (String s : luckyBagAccountInfo.getSendAmounts()) {
                        tempx.add(new WithdrawBean(s, false));
                    }
                    if (ListUtils.isNotEmpty(tempx)) {
                        tempx.get(0).setSelect(true);
                    }
                }
                Intent intent = new Intent(baseActivity, SendLuckyBagActivity.class);
                // ArrayList is Serializable, so the cast lets the whole list travel as one extra.
                intent.putExtra("bean", (Serializable) tempx);
                intent.putExtra("name", luckyBagAccountInfo != null ? luckyBagAccountInfo.getPresentation() : null);
                ActivityUtils.startActivity(intent);
                break;
        }
    }
}
