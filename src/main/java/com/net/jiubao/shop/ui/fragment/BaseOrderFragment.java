/*
 * Base for the order-list tabs: it shows a paged list of orders, sends each item button to an
 * order action, and updates rows in place when EventBus events report cancellations, payment or
 * shipping changes. Subclasses supply the order type sent with the list request and the tab index
 * that events are matched against. The data list is shared by the adapter, the load callbacks and
 * the event handlers, and each change to it is followed by notifyDataSetChanged so the empty view
 * and the rows stay in step. Paying an order records its uid so that a later WeChat result event
 * can be tied back to that order.
 */
package com.net.jiubao.shop.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.loading.LoadingUtils;
import com.net.jiubao.base.ui.view.loading.RefreshLayoutUtils;
import com.net.jiubao.base.ui.view.pay.PayBackCall;
import com.net.jiubao.base.ui.view.pay.PayDialog;
import com.net.jiubao.base.utils.ComPayListener;
import com.net.jiubao.person.bean.OrderPageBean;
import com.net.jiubao.shop.adapter.ShopOrderAdapter;
import com.net.jiubao.shop.bean.OrderDetailBean;
import com.net.jiubao.shop.bean.OrderTempBean;
import com.net.jiubao.shop.bean.SendBackBean;
import com.net.jiubao.shop.bean.WXPayEntity;
import com.net.jiubao.shop.ui.activity.OrderActivity;
import com.net.jiubao.shop.utils.OrderPayUtils;
import com.net.jiubao.shop.utils.OrderUtils;
import com.net.jiubao.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The host must be an OrderActivity, because getSupperActivity casts to it and the event handlers
 * read its getPos() value.
 */
public abstract class BaseOrderFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    protected ShopOrderAdapter adapter;
    /**
     * Next page to request. It is reset to 1 on refresh and advanced by one after each successful
     * load, so a failed load retries the same page.
     */
    public int pageNum = 1;
    /**
     * Backing list handed to the adapter in initReycler. The event handlers edit or remove entries
     * by index and then call notifyDataSetChanged.
     */
    List<OrderDetailBean> data;
    /**
     * Kept so the WeChat result handler can dismiss the dialog that showPayDialog opened.
     */
    PayDialog payDialog;
    /**
     * Uid of the order last passed to doPay. The WX_PAY branch ignores results while this is still
     * empty.
     */
    private String orderUid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_order;
    }


    @Override
    protected void initView(View view) {
        // Registration here is paired with the unregister call in onDestroy.
        EventBusUtils.register(this);
        initReycler();
        refreshListener();
        // Hook for subclasses, called after the list and the refresh listener are ready.
        initView();
    }

    public void initReycler() {
        // The same list instance is given to the adapter, so later edits to data are what the
        // adapter displays.
        data = new ArrayList<>();
        loading.setLoading(R.layout.layout_loading_empty);
        adapter = new ShopOrderAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes into data, the list this adapter was built with, so each branch
                // acts on the tapped order.
                switch (view.getId()) {
                    case R.id.cancel_btn:    //取消
                        doCancelOrder(data.get(position), false);
                        break;
                    case R.id.pay_btn:      //去支付
                        doPay(data.get(position));
                        break;
                    case R.id.item:     //跳转到订单详情
                        OrderUtils.gotoOrderDetails(getActivity(), data.get(position).getOrderUid());
                        break;
                    case R.id.booking_express_btn:  //预约快递
                        OrderUtils.doBookingExpress(getSupperActivity(), data.get(position).getOrderUid());
                        break;
                    case R.id.logistics_btn:    //查看物流
                        // Logistics and refund details both call doLogistics. Only the last
                        // argument differs: 0 here and 1 for refund details.
                        OrderUtils.doLogistics(getSupperActivity(),
                                data.get(position).getOrderUid(),
                                data.get(position).getCompanyName(),
                                data.get(position).getCourierNumber(), 0);
                        break;
                    case R.id.remind_btn:   //提醒发货
                        OrderUtils.doRemind(getSupperActivity(), data.get(position).getOrderUid());
                        break;
                    case R.id.reimburse_btn:    //申请退款
                        OrderUtils.doReimburse(getSupperActivity(), data.get(position).getOrderUid());
                        break;
                    case R.id.store_layout:     //查看商铺
                        OrderUtils.gotoStore(getActivity(), data.get(position).getShopId());
                        break;
                    case R.id.refund_details_btn:   //查看退款详情
                        OrderUtils.doLogistics(getSupperActivity(),
                                data.get(position).getOrderUid(),
                                data.get(position).getCompanyName(),
                                data.get(position).getCourierNumber(), 1);
                        break;
                    case R.id.affirm_receive_btn:   //确认收货
                        OrderUtils.doAffirmReceive(getSupperActivity(), data.get(position));
                        break;
                    case R.id.comment_btn:  //评价
                        OrderUtils.doComment(getSupperActivity(), data.get(position));
                        break;
                    case R.id.fbstatus_btn: //现在联系
                        doFbstatus(data.get(position));
                        break;
                }
            }
        });
    }

    // 刷新操作
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams params) {
        // Every registered order fragment receives the same event, so each tag checks for itself
        // whether this tab should react.
        switch (params.getTag()) {
            case ORDER_TAB_REFRESH:     //列表刷新
                // Only the tab whose index the event carries reloads, starting again from page 1
                // with the loading view shown.
                if (tabIndex() == params.getIntParam()) {
                    getRefreshData(true, true);
                }
                break;
            case ORDER_QUIT_REFRESH:            //取消交易刷新
                // Here the target tab comes from the prepare param, and the int param is the new
                // shipment state.
                if (tabIndex() == (int) params.getPrepareParam()) {
                    //需要对列表局部进行刷新
                    SendBackBean body = (SendBackBean) params.getObjParam();
                    int pos = findOrderUid(body.getOrderUid());
                    if (pos != -1) {
                        data.get(pos).setShipmentState(params.getIntParam());
                        // Company name and courier number are overwritten only when the event
                        // carries non-empty values, so a state-only update keeps the ones already
                        // shown.
                        if (ObjectUtils.isNotEmpty(body.getComPanyName())) {
                            data.get(pos).setCompanyName(body.getComPanyName());
                        }
                        if (ObjectUtils.isNotEmpty(body.getCourierNumber())) {
                            data.get(pos).setCourierNumber(body.getCourierNumber());
                        }
                        notifyDataSetChanged();
                    }
                }
                break;
            case ORDER_INFO_REFRESH:
                //只处理全部和待发货
                if (getSupperActivity().getPos() <= 1) {
                    int pos = findOrderUid(params.getStrParam());
                    if (pos != -1) {
                        data.get(pos).setIspay(1);
                        notifyDataSetChanged();
                    }
                }
                break;
            case ALI_PAY:
                // Only the fragment whose tabIndex matches the activity's getPos() applies the
                // update.
                if (tabIndex() == getSupperActivity().getPos()) {
                    String orderUid = params.getStrParam();
                    final int payType = params.getIntParam();
                    int pos = findOrderUid(orderUid);
                    if (pos != -1) {
                        // In tab 0 (all orders) the row's state is changed in place. In a filtered
                        // tab the order no longer belongs there, so it is removed instead.
                        switch (payType) {
                            case 1:
                                data.get(pos).setOrderstate(5);
                                break;
                            case 2:
                                if (getSupperActivity().getPos() == 0) {    //全部
                                    data.get(pos).setOrderstate(6);
                                }
                                else if (getSupperActivity().getPos() ==1){
                                    data.remove(pos);
                                }

                                break;
                            case 3:      //约定好联系方式
                                // 状态不变
                                data.get(pos).setFbstatus(0);
                                break;
                            case 4:     //备货中留言回复
                                if (getSupperActivity().getPos() == 0) {    //全部
                                    data.get(pos).setOrderstate(7);
                                } else if (getSupperActivity().getPos() == 2 || getSupperActivity().getPos() == 3) {    //待收货,待评价
                                    data.remove(pos);
                                }
                                break;
                            case 5:        //物流
                                if (getSupperActivity().getPos() == 0) {      //全部
                                    data.get(pos).setOrderstate(2);
                                } else if (getSupperActivity().getPos() == 1) {  //待发货
                                    data.remove(pos);
                                }
                                break;
                            case 6:     //收货
                                if (getSupperActivity().getPos() == 0) {
                                    data.get(pos).setOrderstate(4);
                                } else if (getSupperActivity().getPos() == 3) {    //待评价
                                    data.remove(pos);
                                }
                                break;
                            case 50:
                                //修改对应的订单剩余金额
                                double fee = Double.parseDouble((String) params.getObjParam());
                                double oldFee = Double.parseDouble(data.get(pos).getLeftAmount()) - fee;
                                data.get(pos).setLeftAmount("" + oldFee);
                                break;
                        }
                        // This runs after any pay type, including unmatched ones, and refreshes
                        // both the empty view and the rows.
                        notifyDataSetChanged();
                    }
                }
                break;
            case WX_PAY:    //微信支付
                // The order comes from the orderUid field set by doPay, not from the event. Only
                // the visible tab that started a payment reacts.
                if (tabIndex() != getSupperActivity().getPos() || ObjectUtils.isEmpty(orderUid)) {
                    break;
                }
                final int payWxType = params.getIntParam();
                // An int param of 0 means success. Any other value is reported as a failure.
                if (payWxType == 0) {
                    if (payDialog != null && payDialog.isShowing()) {
                        payDialog.dismiss();
                    }
                    MyToast.success("支付成功");
                    if (params.getStrParam().equals("1")) { //部分支付，关闭支付后需要跳转到对应的订单详情去执行逻辑
                        OrderUtils.gotoOrderDetails(getActivity(), orderUid);
                    }
                    // Rows are not edited here; the outcome is posted again as an ALI_PAY event.
                    // Pay type 50, with the stored WarePrice (default "0"), lowers the remaining
                    // amount. Otherwise pay type 5 sets state 2 in tab 0 or removes the order from
                    // tab 1.
                    if (WXPayEntryActivity.PAY_TYPE == 1) { //部分支付，手动刷新金额
                        EventBusUtils.post(new BaseEventbusParams(
                                EventbusTagEnum.ALI_PAY,
                                50,
                                orderUid,
                                SPUtils.getInstance().getString("WarePrice", "0")));
                    } else {//全款支付成功
                        EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.ALI_PAY, 5, orderUid));
                    }
                } else {//失败
                    MyToast.error("支付失败");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 取消订单
     */
    public void doCancelOrder(OrderDetailBean body, boolean isQuit) {
        // The quantity is taken from the first ware entry, so the order must have at least one
        // entry.
        OrderUtils.doCancelOrder(getSupperActivity(),
                body.getOrderNo(), body.getOrderUid(),
                body.getWarelist().get(0).getWareNum(),
                isQuit);
    }

    /**
     * 去支付
     */
    public void doPay(final OrderDetailBean bean) {
        // Recorded before branching so that the WX_PAY handler can match a WeChat result to this
        // order.
        orderUid = bean.getOrderUid();   //更换订单号
        // Example: an unpaid order of type 6 fetches auction info, and an unpaid order of type 3
        // falls to the live-order branch. Any order with ispay 1 goes straight to showPayDialog.
        if (bean.getIspay() == 0) {     //未支付过情况下，说明直接跳转到对应的需求去购买即可
            if (bean.getOrderType() == 0) { //一口价
                showPayDialog(bean);
            } else if (bean.getOrderType() == 6) {    //拍卖
                OrderUtils.getAuctionOrderInfo(getSupperActivity(), bean.getOrderUid());
            } else {  //竞拍
                OrderUtils.getLiveOrderInfo(getSupperActivity(), bean.getOrderUid());
            }
        } else {
            showPayDialog(bean);
        }
    }

    /**
     * 显示支付窗口 和 部分支付
     *
     * @param bean
     */
    private void showPayDialog(OrderDetailBean bean) {
        // A positive remaining amount opens the part-pay screen instead of the dialog. leftAmount
        // must be a numeric string, or parsing throws.
        if (Double.parseDouble(bean.getLeftAmount()) > 0) {      //部分支付
            OrderUtils.gotoPartPay(getActivity(), setPartPayInfo(bean));
        } else {        //全款支付
            OrderTempBean orderTempBean = new OrderTempBean();
            orderTempBean.setOrderTradeNo(bean.getTradeNo());
            orderTempBean.setType(bean.getOrderType());
            orderTempBean.setOrderUid(bean.getOrderUid());
            payDialog = new PayDialog(getActivity(),
                    true,
                    orderTempBean,
                    OrderUtils.partPaylimit(Double.parseDouble(bean.getOrdertotalprice())), new PayBackCall() {
                @Override
                public void pay(final int type) {
                    // Stored before every option is handled, including bank transfer and part pay.
                    SPUtils.getInstance().put("pay_type", "1");
                    if (type == 1) {    //支付宝支付
                        OrderPayUtils.requestAliPayService(getActivity(), getSupperActivity().loadingDialog,
                                bean.getTradeNo(),
                                bean.getWarelist().get(0).getWareName(),
                                new ComPayListener.PayAliListener() {
                                    @Override
                                    public void aliPay(final Map<String, String> result) {
                                        // The Alipay result is handled on the UI thread, and then
                                        // the order detail screen is opened whatever the result.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                OrderPayUtils.aliCommonResult(
                                                        getActivity(),
                                                        result,
                                                        bean.getTradeNo(),
                                                        bean.getOrderUid(),
                                                        bean.getWarelist().get(0).getPrice() + "");
                                                OrderUtils.gotoOrderDetails(getActivity(), bean.getOrderUid());
                                            }
                                        });
                                    }
                                });
                    } else if (type == 2) { //微信支付
                        OrderPayUtils.requestWxPayService(
                                getSupperActivity().loadingDialog,
                                bean.getTradeNo(),
                                bean.getWarelist().get(0).getWareName(),
                                new ComPayListener.PayWxResultInfoListener() {
                                    @Override
                                    public void wxPayResult(WXPayEntity result) {
                                        // Unlike the Alipay branch, this one opens no detail
                                        // screen; the list reacts to WeChat outcomes in the WX_PAY
                                        // event branch.
                                        OrderPayUtils.wxPay(getActivity(),
                                                result,
                                                bean.getWarelist().get(0).getPrice() + "");
                                    }
                                });
                    } else if (type == 3) {       //去银行转账
                        OrderUtils.gotoBankDetails(
                                getActivity(),
                                bean.getOrderUid(),
                                Double.parseDouble(bean.getOrdertotalprice())
                        );
                    } else if (type == 4) {       //部分支付
                        OrderUtils.gotoPartPay(getActivity(), setPartPayInfo(bean));
                    }
                    // The dialog is dismissed right after the choice is dispatched, before any
                    // asynchronous payment result arrives.
                    payDialog.dismiss();
                }
            });
            // Back and outside taps cannot close the dialog, so it closes only through the
            // callback above or the WX_PAY success branch.
            payDialog.setCancelable(false);
            payDialog.show();
        }
    }

    /**
     * 部分支付
     *
     * @param bean
     * @return
     */
    private OrderTempBean setPartPayInfo(OrderDetailBean bean) {
        // Freight, title and uid come from the first ware entry, while unitprice is set to the
        // order total price.
        OrderTempBean orderTempBean = new OrderTempBean();
        orderTempBean.setFreight(bean.getWarelist().get(0).getWareFreight());
        orderTempBean.setOrderUid(bean.getOrderUid());
        orderTempBean.setShopuid(bean.getShopId());
        orderTempBean.setTitle(bean.getWarelist().get(0).getWareName());
        orderTempBean.setUid(bean.getWarelist().get(0).getShopId());
        orderTempBean.setUnitprice(bean.getOrdertotalprice());
        orderTempBean.setOrderTradeNo(bean.getTradeNo());
        return orderTempBean;
    }

    /**
     * 现在联系
     */
    public void doFbstatus(OrderDetailBean orderDetail) {
        // The total price string is parsed here, so a non-numeric value throws
        // NumberFormatException before OrderUtils is called.
        OrderUtils.doFbstatus(getSupperActivity(),
                orderDetail.getTradeNo(),
                orderDetail.getOrderUid(),
                Double.parseDouble(orderDetail.getOrdertotalprice()),
                orderDetail.getFbstatus());
    }

    public void refreshListener() {
        // The refresh layout's two flags are passed straight to getRefreshData, for both
        // pull-to-refresh and load-more.
        RefreshLayoutUtils.refreshListener(refreshLayout,
                loading,
                new ComListener.RefreshLayoutUtils() {
                    @Override
                    public void refreshType(boolean isRefresh, boolean isShowLoading) {
                        getRefreshData(isRefresh, isShowLoading);
                    }
                });
    }

    public void getRefreshData(final boolean isRefresh, boolean isShowLoading) {
        // A refresh turns load-more back on and restarts at page 1.
        if (isRefresh) {
            refreshLayout.setEnableLoadMore(true);
            pageNum = 1;
        }
        // Example: a refresh requests page 1 and, on success, leaves pageNum at 2, so the next
        // load-more requests page 2. type() is sent as a string.
        ApiHelper.getApi().getMyOrderList(pageNum, type() + "")
                .map(new JsonResultFilter<OrderPageBean>())
                .compose(Transformer.<OrderPageBean>switchSchedulers(getSupperActivity().loadingDialog, isShowLoading))
                .subscribe(new CommonObserver<OrderPageBean>() {
                    @Override
                    protected void onSuccess(OrderPageBean body) {
                        // Rows are cleared only once the new page arrives, so a failed refresh
                        // keeps the old rows.
                        if (isRefresh) {
                            data.clear();
                        }
                        List<OrderDetailBean> tempList = new ArrayList<>();
                        // A null body or empty content yields an empty tempList, which
                        // requestSuccess receives as it is.
                        if (body != null && body.getPage().getContent() != null && body.getPage().getContent().size() > 0) {
                            tempList.addAll(body.getPage().getContent());
                        }
                        if (adapter != null) {
                            // Row timers are cancelled and the reference time is reset before the
                            // new rows are handed over.
                            adapter.cancelAllTimers();
                        }
                        adapter.setGetTime(System.currentTimeMillis());
                        RefreshLayoutUtils.requestSuccess(refreshLayout,
                                loading,
                                isRefresh,
                                adapter,
                                data,
                                tempList,
                                R.mipmap.com_no_data_icon,
                                "主人，您还没有相关订单",
                                "可以去看下有哪些想买的");
                        // Advanced only on success. onError leaves pageNum unchanged.
                        pageNum += 1;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        RefreshLayoutUtils.requestError(refreshLayout, loading, adapter);
                    }
                });
    }

    protected void notifyDataSetChanged() {
        // A null list falls to the else branch and shows content. Only a non-null empty list shows
        // the empty view.
        if (data != null && data.size() <= 0) {
            LoadingUtils.showEmpty(loading,
                    R.mipmap.com_no_data_icon,
                    "主人，您还没有相关订单",
                    "可以去看下有哪些想买的");
        } else {
            loading.showContent();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Linear scan that returns the first index whose order uid equals sn. It returns -1 when
     * nothing matches or the list is null or empty, and callers use the index directly on data.
     */
    public int findOrderUid(String sn) {
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getOrderUid().equals(sn)) {
                    return i;
                }
            }
        }
        return -1;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to this destroyed fragment, and row timers are
        // cancelled as in onSuccess.
        EventBusUtils.unregister(this);
        if (adapter != null) {
            adapter.cancelAllTimers();
        }
    }

    protected abstract void initView();

    /**
     * Order type sent to getMyOrderList.
     */
    public abstract int type();

    /**
     * Tab position this fragment stands for, compared with event params and with the activity's
     * getPos().
     */
    public abstract int tabIndex();

    protected OrderActivity getSupperActivity() {
        // Throws ClassCastException if the host activity is not an OrderActivity.
        return ((OrderActivity) getActivity());
    }
}
