/*
 * Shows the user's auction bid records as a paged list in a staggered grid, with pull-to-refresh
 * and load-more. RefreshUtls is given this activity as its ListRefreshListener. Its onRefresh and
 * onLoadMore both call getRefreshData: a refresh restarts from page 1, a load-more does not. After
 * each successful response the page is merged into the shared data list through RefreshUtls, the
 * adapter is notified, and pageNum is advanced.
 */
package com.net.jiubao.person.ui.acitivity;

import android.support.v7.widget.RecyclerView;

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
import com.net.jiubao.base.utils.refreshlayout.RefreshUtls;
import com.net.jiubao.person.adaper.ShopRecordingAdapter;
import com.net.jiubao.person.bean.ListShopPageBean;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.utils.RecyclerViewUtils;
import com.net.jiubao.shop.utils.ShopUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @页面目的：拍卖记录
 */
public class AuctionRecordingActivity extends BaseActionBarActivity implements BaseListener.ListRefreshListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    ShopRecordingAdapter adapter;
    List<ShopBean> data;
    RefreshUtls refreshUtls;
    /**
     * The next page to request. It is reset to 1 on refresh and incremented only after a
     * successful response.
     */
    private int pageNum = 1;

    @Override
    public void initViews() {
        setToolbarTitleTv("参拍记录");
        // RefreshUtls is created before the list is set up, because both onSuccess and onError
        // depend on it.
        refreshUtls=new RefreshUtls(this,refreshLayout,loading,true);
        initReycler();
    }

    public void initReycler(){
        data=new ArrayList<>();
        adapter=new ShopRecordingAdapter(data);
        RecyclerViewUtils.shopRecyclerStaggeredGridLayout(baseActivity,recycler,false);
        recycler.setAdapter(adapter);
        // Any child click opens the shop details for that row, using its uid and auction id. The
        // "2" and empty-string arguments are passed to ShopUtils unchanged.
        adapter.setOnItemChildClickListener((adapter, view, position) -> ShopUtils.shopDetails(baseActivity,data.get(position).getUid(),data.get(position).getActAuctionId(),"2",""));
    }

    @Override
    public void onRefresh() {
        getRefreshData(true,false);
    }

    @Override
    public void onLoadMore() {
        getRefreshData(false,false);
    }
    protected void getRefreshData(boolean isRefresh, boolean hasAnimal) {
        //如果是刷新那么页码为1
        if (isRefresh){
            pageNum=1;
        }
        ApiHelper.getApi().wareList(pageNum)
                .map(new JsonResultFilter<ListShopPageBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<ListShopPageBean>() {
                    @Override
                    protected void onSuccess(ListShopPageBean listShopPageBean) {
                        List<ShopBean> dataT = new ArrayList<>();
                        // dataT stays empty when the bean, its page or the page content is empty.
                        if (ObjectUtils.isNotEmpty(listShopPageBean)&&ObjectUtils.isNotEmpty(listShopPageBean.getPage())) {
                            if (ObjectUtils.isNotEmpty(listShopPageBean)&&ObjectUtils.isNotEmpty(listShopPageBean.getPage().getContent())) {
                                dataT.addAll(listShopPageBean.getPage().getContent());
                            }
                        }
                        // The last argument tells RefreshUtls that no more pages remain. It is
                        // true when the bean or page is empty, or when the page reports isLast.
                        // Example: a page 3 response with isLast set passes true.
                        refreshUtls.refresh(isRefresh,data,dataT,ObjectUtils.isEmpty(listShopPageBean)||ObjectUtils.isEmpty(listShopPageBean.getPage())||listShopPageBean.getPage().isLast());
                        // The adapter is notified only after RefreshUtls has merged dataT into
                        // data, so the redraw sees the merged list.
                        adapter.notifyDataSetChanged();
                        pageNum++;
                    }
                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // pageNum is not advanced on failure. refreshError is told whether the
                        // failed request was a refresh or a load-more.
                        refreshUtls.refreshError(isRefresh);
                    }
                });
    }

    @Override
    protected int setContentViewId() {
        return R.layout.com_recycler_refresh;
    }
}
