/*
 * Binds each order to a card: shop name, state title, its first product, totals, any unpaid
 * amount, the buttons its state allows and, for unpaid orders, a countdown. convert registers the
 * child-click ids and fills the text, then calls setOptStatus and downTimer. The countdown is the
 * order's remaining time minus the time elapsed since getTime, so setGetTime must be called when
 * the data arrives. Each running timer is kept on its holder, so a reused holder cancels its old
 * one, and in countDownMap, so cancelAllTimers can stop them all.
 */
package com.net.jiubao.shop.adapter;

import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.shop.bean.OrderDetailBean;
import com.net.jiubao.shop.bean.OrderDetailProductBean;
import com.net.jiubao.shop.utils.CountDownUtils;
import com.net.jiubao.shop.utils.OrderUtils;
import com.net.jiubao.shop.utils.ShopUtils;

import java.util.List;

/**
 * 订单列表：每个订单一张卡片（店铺、状态、商品、合计、待付款倒计时和按状态显示的操作按钮）。
 * 按钮与订单详情页一致；点击通过 child-click 交给列表页处理。
 * 倒计时记录在 holder 和 countDownMap 中，列表销毁或刷新前调用 cancelAllTimers。
 */
public class ShopOrderAdapter extends BaseQuickAdapter<OrderDetailBean, CountDownTimerViewHolder> {
    /**
     * Tick length in milliseconds for each CountDownTimer.
     */
    public static long INTERVAL = 1000; // 每秒更新一次
    /**
     * Keyed by the hash of the row's time TextView; a recycled row keeps its TextView and so
     * replaces its own entry.
     */
    private SparseArray<CountDownTimer> countDownMap;
    /**
     * 拿到列表数据时的本地时间（System.currentTimeMillis），用来扣除已经过去的时间。
     */
    public long getTime;

    public ShopOrderAdapter(@Nullable List<OrderDetailBean> data) {
        super(R.layout.item_shop_order, data);
        countDownMap = new SparseArray<>();
    }

    public void setGetTime(long getTime) {
        this.getTime = getTime;
    }

    @Override
    protected void convert(CountDownTimerViewHolder helper, OrderDetailBean item) {
        // These ids route their clicks to the adapter's child-click listener; buttons hidden later
        // stay registered but cannot be clicked while GONE.
        helper.addOnClickListener(R.id.item);
        helper.addOnClickListener(R.id.store_layout);
        helper.addOnClickListener(R.id.cancel_btn);
        helper.addOnClickListener(R.id.pay_btn);
        helper.addOnClickListener(R.id.booking_express_btn);
        helper.addOnClickListener(R.id.logistics_btn);
        helper.addOnClickListener(R.id.remind_btn);
        helper.addOnClickListener(R.id.reimburse_btn);
        helper.addOnClickListener(R.id.refund_details_btn);
        helper.addOnClickListener(R.id.affirm_receive_btn);
        helper.addOnClickListener(R.id.comment_btn);
        helper.addOnClickListener(R.id.fbstatus_btn);

        helper.setText(R.id.store_name, "" + (item.getShopName() == null ? "" : item.getShopName()));
        int state = item.getOrderstate();
        // States outside the stateTitle array, negative ones included, show an empty title instead
        // of throwing.
        helper.setText(R.id.state, (state >= 0 && state < OrderUtils.stateTitle.length) ? OrderUtils.stateTitle[state] : "");

        // 商品：只显示第一件
        TextView title = helper.getView(R.id.title);
        ImageView img = helper.getView(R.id.img);
        if (item.getWarelist() != null && item.getWarelist().size() > 0) {
            OrderDetailProductBean ware = item.getWarelist().get(0);
            GlideUtils.orderCover(mContext, ware.getWareMainPictureUrl(), img);
            // Type 1 takes its title from liveTag for the whole order; every other type builds it
            // from the first product's name through shopOrderTagTitle.
            if (item.getOrderType() == 1) {
                title.setText(OrderUtils.liveTag(item));
            } else {
                ShopUtils.shopOrderTagTitle(title, item.getOrderType(), ware.getWareName(), true, 14);
            }
            helper.setText(R.id.price, "¥ " + ware.getPrice());
            helper.setText(R.id.count, "x" + ware.getWareNum());
        } else {
            title.setText("");
            helper.setText(R.id.price, "");
            helper.setText(R.id.count, "");
        }

        // States 1 and 6 label the total as the amount to pay, all others as the amount paid.
        String label = (state == 1 || state == 6) ? "需付款: ¥ " : "实付款: ¥ ";
        helper.setText(R.id.total_price, "共" + item.getNumber() + "件商品  " + label + item.getOrdertotalprice());

        TextView leftAmount = helper.getView(R.id.left_amount);
        // parse turns null, empty and non-numeric amounts into 0, which hides this line.
        if (parse(item.getLeftAmount()) > 0) {
            leftAmount.setVisibility(View.VISIBLE);
            leftAmount.setText("(还有¥ " + item.getLeftAmount() + "未支付)");
        } else {
            leftAmount.setVisibility(View.GONE);
        }

        setOptStatus(helper, item);
        downTimer(helper, item);
    }

    /**
     * 按订单状态显示按钮，规则同订单详情页。
     */
    private void setOptStatus(CountDownTimerViewHolder helper, OrderDetailBean item) {
        View bottomLayout = helper.getView(R.id.bottom_layout);
        TextView payBtn = helper.getView(R.id.pay_btn);
        TextView cancelBtn = helper.getView(R.id.cancel_btn);
        TextView fbstatusBtn = helper.getView(R.id.fbstatus_btn);
        TextView commentBtn = helper.getView(R.id.comment_btn);
        TextView remindBtn = helper.getView(R.id.remind_btn);
        TextView logisticsBtn = helper.getView(R.id.logistics_btn);
        TextView reimburseBtn = helper.getView(R.id.reimburse_btn);
        TextView affirmReceiveBtn = helper.getView(R.id.affirm_receive_btn);
        TextView bookingExpressBtn = helper.getView(R.id.booking_express_btn);
        TextView refundDetailsBtn = helper.getView(R.id.refund_details_btn);

        // Every button is hidden and the bar shown before the switch, so each case only turns on
        // what its state needs and nothing carries over from a recycled card.
        bottomLayout.setVisibility(View.VISIBLE);
        payBtn.setVisibility(View.GONE);
        cancelBtn.setVisibility(View.GONE);
        fbstatusBtn.setVisibility(View.GONE);
        commentBtn.setVisibility(View.GONE);
        remindBtn.setVisibility(View.GONE);
        logisticsBtn.setVisibility(View.GONE);
        reimburseBtn.setVisibility(View.GONE);
        affirmReceiveBtn.setVisibility(View.GONE);
        bookingExpressBtn.setVisibility(View.GONE);
        refundDetailsBtn.setVisibility(View.GONE);

        switch (item.getOrderstate()) {
            case 1: //待付款
                // Unpaid orders of type 6 offer payment but no cancel.
                if (item.getOrderType() != 6)
                    cancelBtn.setVisibility(View.VISIBLE);
                payBtn.setVisibility(View.VISIBLE);
                break;
            case 2: //待发货
                remindBtn.setVisibility(View.VISIBLE);
                reimburseBtn.setVisibility(canReimburse(item) ? View.VISIBLE : View.GONE);
                break;
            case 3: //待收货
                logisticsBtn.setVisibility(View.VISIBLE);
                reimburseBtn.setVisibility(canReimburse(item) ? View.VISIBLE : View.GONE);
                affirmReceiveBtn.setVisibility(View.VISIBLE);
                break;
            case 4: //待评价
                commentBtn.setVisibility(View.VISIBLE);
                commentBtn.setText("评价");
                OrderUtils.displayFbstatusState(fbstatusBtn, item.getSupportTax(), item.getFbstatus());
                break;
            case 5: //完成
                commentBtn.setVisibility(View.VISIBLE);
                commentBtn.setText("查看评价");
                OrderUtils.displayFbstatusState(fbstatusBtn, item.getSupportTax(), item.getFbstatus());
                break;
            case 7: //退款处理中
                // Shipment state 1 shows booking_express_btn, 2 or 3 show the refund details
                // button, and any other value hides the whole bar.
                if (item.getShipmentState() == 1) {
                    bookingExpressBtn.setVisibility(View.VISIBLE);
                } else if (item.getShipmentState() == 2 || item.getShipmentState() == 3) {
                    refundDetailsBtn.setVisibility(View.VISIBLE);
                } else {
                    bottomLayout.setVisibility(View.GONE);
                }
                break;
            default: //6 交易关闭, 8 退款完成
                bottomLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 砍价订单助力中不可退款；其它订单金额大于 0 才可退款。
     */
    private boolean canReimburse(OrderDetailBean item) {
        // Example: type 5 with bargainType 0 is refused even with a positive total; any other
        // order whose total is "0" or cannot be parsed is refused too.
        if (item.getOrderType() == 5 && item.getBargainType() == 0) {
            return false;
        }
        return parse(item.getOrdertotalprice()) > 0;
    }

    /**
     * 待付款订单显示剩余支付时间。
     */
    private void downTimer(CountDownTimerViewHolder helper, OrderDetailBean item) {
        View timeLayout = helper.getView(R.id.time_layout);
        final TextView time = helper.getView(R.id.time);
        // Cancelled before the state check, so a timer from the holder's previous order cannot
        // keep writing into this row even when the new order is not unpaid.
        if (null != helper.countDownTimer) {
            helper.countDownTimer.cancel();
            helper.countDownTimer = null;
        }
        if (item.getOrderstate() != 1) {
            timeLayout.setVisibility(View.GONE);
            return;
        }
        timeLayout.setVisibility(View.VISIBLE);
        long elapsed = System.currentTimeMillis() - getTime;
        // Example: orderLeft "600000", fetched 90 s ago, leaves 510000 ms, shown as ten minutes
        // minus ninety seconds.
        long leftTime = (long) parse(item.getOrderLeft()) - elapsed;
        if (leftTime > 0) {
            // Written before the timer starts, so the row shows the time at once.
            time.setText(CountDownUtils.timeParse(leftTime));
            helper.countDownTimer = new CountDownTimer(leftTime, INTERVAL) {
                @Override
                public void onTick(long l) {
                    time.setText(CountDownUtils.timeParse(l));
                }

                @Override
                public void onFinish() {
                    time.setText("00:00:00");
                }
            }.start();
            // The map entry is what cancelAllTimers uses; the holder field is what the next
            // convert on this holder cancels.
            countDownMap.put(time.hashCode(), helper.countDownTimer);
        } else {
            time.setText("00:00:00");
        }
    }

    /**
     * Null, empty and non-numeric strings all give 0 instead of an exception.
     */
    private static double parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 取消所有倒计时
     */
    public void cancelAllTimers() {
        if (countDownMap == null)
            return;
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            // Iterates by index with keyAt because SparseArray is not Iterable; all timers are
            // cancelled, then the map is emptied.
            CountDownTimer countDownTimer = countDownMap.get(countDownMap.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        countDownMap.clear();
    }
}
