/*
 * Paged detail screen for one invited person, either a shopkeeper or a fan, selected by the "type"
 * extra, with the person's id taken from the "id" extra. Each load calls myinviteDetail with type,
 * id and page number, shows a loading dialog on refresh, fills the header (avatar, name, join time
 * and commission) from the response's user info, and passes the page's rows to RefreshUtls to
 * merge into the list the adapter shows. pageNum is reset to 1 on refresh and advanced after each
 * successful load. initViews must read the extras before any request, because every request sends
 * type and buyerId.
 */
package com.net.jiubao.owner.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.loading.RefreshLayoutUtils;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.refreshlayout.RefreshUtls;
import com.net.jiubao.owner.adapter.MyinviteDetailAdapter;
import com.net.jiubao.owner.bean.MyinviteDetailBean;
import com.net.jiubao.shop.utils.RecyclerViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InviteDetailsActivity extends BaseActionBarActivity implements BaseListener.ListRefreshListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    RefreshUtls refreshUtls;

    MyinviteDetailAdapter adapter;
    List<MyinviteDetailBean.PageBean.ContentBean> data;

    private int pageNum = 1;
    /**
     * This value is sent to the API as text and also picks the toolbar title; values other than 0
     * are shown as the fan title.
     */
    int type = 0;//0店主 1粉丝
    /**
     * Starts empty and is replaced by the "id" extra, which may be null if the extra is absent.
     */
    String buyerId = "";

    @BindView(R.id.user_avatar)
    ImageView user_avatar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.earn)
    TextView earn;

    @Override
    public void initViews() {
        buyerId = getIntent().getStringExtra("id");
        // Defaults to 0, the shopkeeper view, when the extra is missing.
        type = getIntent().getIntExtra("type", 0);

        setToolbarTitleTv(type == 0 ? "店主详情" : "粉丝详情");

        initView();
    }

    protected void initView() {
        // Unlike the commission screen, no empty-state text is passed here.
        refreshUtls = new RefreshUtls(this, refreshLayout, loading,true);

        initReycler();
    }

    public void initReycler() {
        // The list is shared with the adapter, so it is updated in place and never reassigned.
        data = new ArrayList<>();
        adapter = new MyinviteDetailAdapter(data);

        RecyclerViewUtils.recyclerLinearLayout(this, recycler);
        recycler.setAdapter(adapter);
    }


    /**
     * Only a refresh asks for the loading dialog; load-more passes false so that paging does not
     * block the screen.
     */
    @Override
    public void onRefresh() {
        getRefreshData(true, true);
    }

    @Override
    public void onLoadMore() {
        getRefreshData(false, false);
    }

    /**
     * Refreshing resets paging to page 1 before the request goes out.
     */
    protected void getRefreshData(final boolean isRefresh, boolean showLoading) {
        if (isRefresh)
            pageNum = 1;
        ApiHelper.getApi()
                .myinviteDetail(type + "", buyerId, pageNum)
                .map(new JsonResultFilter<MyinviteDetailBean>())
                .compose(Transformer.<MyinviteDetailBean>switchSchedulers(loadingDialog,showLoading))
                .subscribe(new CommonObserver<MyinviteDetailBean>() {
                    @Override
                    protected void onSuccess(MyinviteDetailBean bean) {
                        // Holds only the rows from this response; the existing list is not touched
                        // here.
                        List<MyinviteDetailBean.PageBean.ContentBean> mData = new ArrayList<>();
                        if (ObjectUtils.isNotEmpty(bean)) {
                            if (ObjectUtils.isNotEmpty(bean)) {
                                if (ObjectUtils.isNotEmpty(bean.getPage().getContent())) {
                                    mData.addAll(bean.getPage().getContent());
                                }
                            }
                        }

                        //基本信息
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getUserInfo())){
                            // The avatar is loaded only when a picture is present; otherwise the
                            // ImageView keeps whatever it showed before.
                            if (ObjectUtils.isNotEmpty(bean.getUserInfo().getBuyerPic())) {
                                GlideUtils.avatar(baseActivity, bean.getUserInfo().getBuyerPic(), user_avatar);
                            }
                            // String concatenation turns the name into text, so a null name shows
                            // as "null".
                            title.setText(""+bean.getUserInfo().getBuyerName());
                            time.setText(topare(bean.getUserInfo().getCreateTime()));
                            // The commission is shown after a "¥ " prefix, with no number
                            // formatting.
                            earn.setText("¥ "+bean.getUserInfo().getGoodsCommission());
                        }

                        // The last-page flag tells RefreshUtls whether more pages remain.
                        refreshUtls.refresh(isRefresh, data, mData, bean.getPage().isLast());
                        adapter.notifyDataSetChanged();
                        // Advanced only after success, so a refresh (page 1) leaves pageNum at 2
                        // for the next load-more.
                        pageNum++;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // pageNum stays unchanged on error, so the next load-more retries the same
                        // page.
                        RefreshLayoutUtils.requestError(refreshLayout, loading, adapter);
                    }

                });
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_invite_details;
    }


    /**
     * Treats time as milliseconds since the epoch and formats it in the device's default time
     * zone. For example, 0 gives "1970-01-01 00:00:00" when the zone is UTC. A new formatter is
     * built on each call, so no formatter state is shared.
     */
    public String topare (long time) {
        SimpleDateFormat format =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = new Date(time);
        String t1 = format.format(d1);
        return t1;
    }

}
