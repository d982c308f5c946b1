/*
 * Shows a bottom sheet of coupons for the id held in livecreat, paged through the same
 * RefreshLayoutUtils refresh and load-more flow as the comment list. Tapping the "used" child of a
 * coupon whose isget is 0 calls getCoupon, which claims it through the API. The outcome is written
 * back into that coupon's isget field before the list is redrawn. data and pageNum are shared
 * between the click handler, the paging callbacks and the adapter.
 */
package com.net.jiubao.live.ui.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.loading.RefreshLayoutUtils;
import com.net.jiubao.base.utils.ButtonUtils;
import com.net.jiubao.live.adapter.LiveCouponAdapter;
import com.net.jiubao.live.bean.LiveCouponListBean;
import com.net.jiubao.live.bean.ResultMsgBean;
import com.net.jiubao.person.bean.CouponListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveCouponDialog extends BottomBaseDialog<LiveCouponDialog> {
  /**
   * Backing list of the adapter; the child-click handler reads coupons from it by adapter
   * position.
   */
  private List<CouponListBean.PageBean.CouponBean> data;
  private LiveCouponAdapter adapter;
  private BaseActivity activity;
  /**
   * Next page to request: reset to 1 on refresh and raised only after a successful load.
   */
  int pageNum = 1;
  @BindView(R.id.loading)
  LoadingLayout loading;
  @BindView(R.id.recycler)
  RecyclerView recycler;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  /**
   * Sent as the second argument of every coupon list request.
   */
  private String livecreat;

  public LiveCouponDialog(BaseActivity activity, String livecreat) {
    super(activity);
    this.activity=activity;
    this.livecreat=livecreat;
  }

  @Override public View onCreateView() {
    View view = View.inflate(mContext, R.layout.dialog_live_coupon, null);
    ButterKnife.bind(this, view);
    setCancelable(true);
    setCanceledOnTouchOutside(true);
    // The loading view stays up until the first response; initReycler shows it again, which
    // changes nothing.
    loading.showLoading();
    initReycler();
    refreshListener();
    return view;
  }

  /**
   * Forwards pull-to-refresh and load-more events to getRefreshData, then loads the first page as
   * a refresh.
   */
  public void refreshListener() {
    RefreshLayoutUtils.refreshListener(refreshLayout, loading, new ComListener.RefreshLayoutUtils() {
      @Override
      public void refreshType(boolean isRefresh, boolean isloading) {
        getRefreshData(isRefresh, isloading);
      }
    }, false);
    getRefreshData(true, false);
  }
  public void initReycler() {
    data = new ArrayList<>();
    adapter=new LiveCouponAdapter(data);
    recycler.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
    recycler.setAdapter(adapter);
    loading.showLoading();
    // Only taps on the used child of a coupon with isget 0 start a claim; taps on coupons with
    // isget 1 or 2 are ignored.
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
       if (view.getId()==R.id.used){
         if (data.get(position).getIsget()==0){
           getCoupon(data.get(position), position);
         }

       }
      }
    });

  }
  public void getCoupon(final CouponListBean.PageBean.CouponBean data, final int position) {
    // The claim request is sent only when ButtonUtils.isFastClick returns true; otherwise the tap
    // is dropped with no feedback.
    if (ButtonUtils.isFastClick()) {
      RxHttpUtils
              .createApi(ApiService.class)
              .getcoupon(data.getId(),"1")
              .map(new JsonResultFilter<ResultMsgBean>())
              .compose(Transformer.<ResultMsgBean>switchSchedulers())
              .subscribe(new CommonObserver<ResultMsgBean>() {
                @Override
                protected void onSuccess(ResultMsgBean result) {
                  // Result types map to isget as follows: 0 shows a success toast and sets 1; 2 or
                  // 3 show the message and set 2; 1 sets 1 and shows the message; any other type
                  // changes nothing.
                  if (result.getType()==0){
                    MyToast.success("领取成功");
                    // The tapped coupon itself is updated, so a refresh in between does not
                    // redirect the update to another item.
                    data.setIsget(1);
                    adapter.notifyDataSetChanged();
                  }else if (result.getType()==2|result.getType()==3){
                    MyToast.error(result.getMsg());
                    data.setIsget(2);
                    adapter.notifyDataSetChanged();
                  }else if (result.getType()==1){
                    data.setIsget(1);
                    adapter.notifyDataSetChanged();
                    MyToast.error(result.getMsg());
                  }
                }
              });

    }
  }

  /**
   * Same paging scheme as the comment list: a refresh resets to page 1, and success clears data on
   * refresh before merging and raises pageNum.
   */
  protected void getRefreshData(final boolean isRefresh, boolean isloading) {
    if (isRefresh)
      pageNum = 1;
    ApiHelper.getApi()
            .getlivecouponlist(pageNum, livecreat)
            .map(new JsonResultFilter<LiveCouponListBean>())
            .compose(Transformer.switchSchedulers(activity.loadingDialog, isloading))
            .subscribe(new CommonObserver<LiveCouponListBean>() {
              @Override
              protected void onSuccess(LiveCouponListBean bean) {
                if (isRefresh)
                  data.clear();
                List<CouponListBean.PageBean.CouponBean> newlist = new ArrayList<>();
                // A null or empty page is still passed on as an empty list, together with the
                // empty-state icon and text.
                if (bean != null && bean.getContent() != null && bean.getContent().size() > 0)
                  newlist.addAll(bean.getContent());
                RefreshLayoutUtils.requestSuccess(refreshLayout, loading, isRefresh, adapter, data, newlist, R.mipmap.com_no_data_icon, "暂无优惠券");
                pageNum++;
              }

              @Override
              protected void onError(ApiException e) {
                super.onError(e);
                // pageNum is left unchanged, so the next load retries the same page.
                RefreshLayoutUtils.requestError(refreshLayout, loading, adapter);
              }
            });
  }

  @OnClick(R.id.close)
  void colse(View v) {
    dismiss();
  }

  /**
   * Needs no UI preparation before showing.
   */
  @Override public void setUiBeforShow() {

  }
}
