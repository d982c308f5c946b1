/*
 * Tests the order list and order-details pages against the stub server. Orders are made directly
 * through ApiHelper with buy and moved between states with Payments.confirm, server.shipOrder and
 * cancelOrder before a page opens; the test then taps through the page and reads the server's copy
 * with order(uid) to check what each tap changed, such as order state 6 after cancelling, 7 after
 * asking for a refund and 4 after confirming receipt. While the list tabs are switched the class
 * is registered on EventBus so any subscriber exception is collected in thrown and fails the test.
 */
package com.net.jiubao.shop;

import stubserver.Payments;
import android.support.v4.view.ViewPager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.net.jiubao.AppTestBase;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.shop.bean.OrderDetailBean;
import com.net.jiubao.shop.bean.ShopOrderBean;
import com.net.jiubao.shop.ui.activity.OrderActivity;
import com.net.jiubao.shop.ui.activity.OrderDetailsActivity;
import com.net.jiubao.shop.utils.OrderUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.net.jiubao.shop.ConfirmOrderTest.addAddress;
import static com.net.jiubao.shop.ConfirmOrderTest.order;
import static com.net.jiubao.shop.GoodsDetailsTest.field;
import static com.net.jiubao.shop.GoodsDetailsTest.toast;
import static com.net.jiubao.shop.GoodsDetailsTest.until;
import static com.net.jiubao.shop.GoodsDetailsTest.rightButton;
import static com.net.jiubao.shop.GoodsDetailsTest.tap;
import static com.net.jiubao.shop.GoodsDetailsTest.type;
import static com.net.jiubao.shop.GoodsDetailsTest.text;
import static org.junit.Assert.*;

/** My orders in six tabs, order details and each action on it. */
public class MyOrdersTest extends AppTestBase {

    /**
     * Uses the first address the server returns, so the account must have one (addAddress)
     * beforehand, or get(0) throws IndexOutOfBoundsException; the other arguments are passed as
     * written and the server's order bean is returned.
     */
    static ShopOrderBean buy(String ware, String shop) {
        String address = ApiHelper.getApi().getAddressInfo().blockingFirst().getResultData().getData().get(0).getuId();
        return ApiHelper.getApi().saveShopOrder(address, "1", "0", "", shop, ware, null).blockingFirst().getResultData().getData();
    }

    static OrderDetailsActivity details(String orderUid) {
        OrderUtils.gotoOrderDetails(RuntimeEnvironment.getApplication(), orderUid);
        // Same pattern as the goods page: the intent OrderUtils started is opened, then the test
        // waits until orderBean has loaded.
        OrderDetailsActivity d = open(nextStarted());
        assertTrue(until(() -> field(d, "orderBean") != null));
        return d;
    }

    /**
     * Polls up to 5 s for the next started intent and fails otherwise; used where a page starts
     * only after a server reply.
     */
    static Intent started() {
        Intent[] i = new Intent[1];
        assertTrue(until(() -> (i[0] = nextStarted()) != null));
        return i[0];
    }

    /**
     * Filled by onSubscriberException while this object is registered on EventBus.
     */
    public final List<Throwable> thrown = new ArrayList<>();

    @Subscribe
    public void onSubscriberException(SubscriberExceptionEvent e) {
        thrown.add(e.throwable);
    }

    @Test
    public void sixTabsListOrdersByStateAndOpenTheirDetails() {
        loginAs("13900000031");
        addAddress();
        // Seeds four orders: one unpaid, one paid (its bean is not kept), one paid and shipped,
        // and one cancelled with a reason.
        ShopOrderBean unpaid = buy("w2", "s2");
        assertTrue(Payments.confirm(server, buy("w2", "s2").getTradeNo()));
        ShopOrderBean shipped = buy("w6", "s2");
        Payments.confirm(server, shipped.getTradeNo());
        assertTrue(server.shipOrder(shipped.getOrderUid()));
        ShopOrderBean cancelled = buy("w2", "s2");
        ApiHelper.getApi().cancelOrder("", cancelled.getOrderUid(), 1, "其他原因", 1).blockingFirst();

        OrderActivity a = open(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("position", 0));
        List<?> fragments = (List<?>) field(a, "mFragments");
        // The first tab lists all four orders.
        assertTrue(until(() -> ((List<?>) field(fragments.get(0), "data")).size() == 4));
        EventBus.getDefault().register(this);
        try {
            // Index 0 is not read by the loop, which starts at tab 1: tabs 1 to 3 each hold one
            // order and tabs 4 and 5 none.
            int[] expected = {4, 1, 1, 1, 0, 0};
            for (int tab = 1; tab < 6; tab++) {
                ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(tab);
                Object f = fragments.get(tab);
                int n = expected[tab];
                assertTrue("tab " + tab, until(() -> ((List<?>) field(f, "data")).size() == n));
            }
            assertEquals(new ArrayList<Throwable>(), thrown);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The fragment's recycler field is a view that contains the list with id recycler.
        RecyclerView waiting = ((View) field(fragments.get(1), "recycler")).findViewById(R.id.recycler);
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(1);
        // Runs the looper so the pager settles and the first row exists before getChildAt(0).
        advance(100);
        tap(waiting.getChildAt(0).findViewById(R.id.item));
        // Tab 1 holds the unpaid order, and tapping its row opens that order's details.
        assertEquals(unpaid.getOrderUid(), started().getStringExtra("orderUid"));
    }

    @Test
    public void unpaidOrderIsPaidByWeChatStandInThenCancelledWithAReason() {
        loginAs("13900000032");
        addAddress();
        String uid = buy("w2", "s2").getOrderUid();
        OrderDetailsActivity d = details(uid);
        assertEquals("等待付款", text(d, R.id.state));
        tap(d, R.id.pay_btn);
        Dialog pay = ShadowDialog.getLatestDialog();
        tap(pay, R.id.wx);
        tap(pay, R.id.pay);
        // The condition is never true, so this only lets 1 s pass; the order must still be unpaid
        // because no payment was confirmed on the server.
        waitFor(() -> false, 1000);
        assertEquals(0, order(uid).getIspay());

        tap(d, R.id.cancel_btn);
        Dialog cancel = ShadowDialog.getLatestDialog();
        RecyclerView reasons = cancel.findViewById(R.id.recycler);
        // OK stays disabled until a reason row is picked; row 2 is the reason checked in
        // cancel_reason below.
        assertFalse(cancel.findViewById(R.id.ok).isEnabled());
        tap(reasons.getChildAt(2).findViewById(R.id.item));
        tap(cancel, R.id.ok);
        assertTrue(until(() -> "交易关闭".equals(text(d, R.id.state))));
        OrderDetailBean o = order(uid);
        assertEquals(6, o.getOrderstate());
        assertEquals("sorry，不想买了", o.getCancel_reason());
    }

    @Test
    public void paidOrderRemindRefundWithReturnAndSendBack() {
        loginAs("13900000033");
        addAddress();
        ShopOrderBean b = buy("w2", "s2");
        Payments.confirm(server, b.getTradeNo());
        OrderDetailsActivity d = details(b.getOrderUid());
        tap(d, R.id.remind_btn);
        assertTrue(until(() -> "已提醒卖家尽快发货".equals(toast())));

        tap(d, R.id.reimburse_btn);
        // The left button of the refund dialog leads to the refund form.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        Activity refund = open(started());
        tap(refund, R.id.checkbox_2);
        tap(refund, R.id.commit);
        assertTrue(until(() -> "申请成功".equals(toast())));
        // After the refund request a new details page is started; d2 is an effectively final copy
        // of the reassigned d so the lambdas can use it.
        d = open(started());
        OrderDetailsActivity d2 = d;
        assertTrue(until(() -> d2.findViewById(R.id.booking_express_btn).getVisibility() == View.VISIBLE));
        assertEquals(7, order(b.getOrderUid()).getOrderstate());

        tap(d, R.id.booking_express_btn);
        Activity back = open(started());
        assertTrue(until(() -> "收件人：宜兴紫砂坊".equals(text(back, R.id.receiver_name))));
        tap(back, R.id.commit);
        // The form checks the courier first; with the courier at index 2 of the picker chosen, it
        // then asks for the sender's phone before submitting.
        assertEquals("请选择选择物流公司", toast());
        tap(back, R.id.express_delivery);
        // The picker dialog's content view holds the list whose third entry is clicked.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        assertEquals("顺丰速运", text(back, R.id.express_delivery));
        type(back, R.id.express_delivery_no, "SF2024001");
        tap(back, R.id.commit);
        assertEquals("顺丰快递需输入寄件手机号", toast());
        type(back, R.id.express_delivery_phone, "13900000033");
        tap(back, R.id.commit);
        // Submitting shows a confirm dialog; its right button sends the return.
        rightButton();
        assertTrue(until(() -> d2.findViewById(R.id.refund_details_btn).getVisibility() == View.VISIBLE));
        assertEquals("退货商品已寄出，请等待商家收货！", text(d, R.id.time_title));
        // Shipment state 3 marks the returned goods as sent.
        assertEquals(3, order(b.getOrderUid()).getShipmentState());

        tap(d, R.id.refund_details_btn);
        Intent logistics = started();
        // The logistics page gets type 1 and the return's tracking number.
        assertEquals(1, logistics.getIntExtra("type", 0));
        assertEquals("SF2024001", logistics.getStringExtra("no"));
    }

    @Test
    public void shippedOrderLogisticsReceiptCommentAndInvoice() {
        loginAs("13900000034");
        addAddress();
        ShopOrderBean b = buy("w2", "s2");
        Payments.confirm(server, b.getTradeNo());
        server.shipOrder(b.getOrderUid());
        OrderDetailsActivity d = details(b.getOrderUid());
        tap(d, R.id.logistics_btn);
        Activity l = open(started());
        // The stub courier reports two tracking steps for the shipped order.
        assertTrue(until(() -> ((RecyclerView) l.findViewById(R.id.recycler)).getAdapter().getItemCount() == 2));

        tap(d, R.id.affirm_receive_btn);
        // The first right button confirms receipt; the success dialog's right button then opens
        // the comment page with the order.
        rightButton();
        assertTrue(until(() -> GoodsDetailsTest.dialogSays(R.id.content, "收货成功！")));
        assertEquals(4, order(b.getOrderUid()).getOrderstate());
        rightButton();
        Intent comment = started();
        assertEquals("com.net.jiubao.person.ui.acitivity.SendCommentActivity", comment.getComponent().getClassName());
        assertEquals(b.getOrderUid(), ((OrderDetailBean) comment.getSerializableExtra("bean")).getOrderUid());

        tap(d, R.id.fbstatus_btn);
        Activity apply = open(started());
        // An empty invoice title is refused; with a title the request succeeds and a result page
        // opens.
        tap(apply, R.id.okBtn);
        assertEquals("发票抬头内容不能为空", toast());
        type(apply, R.id.rise, "张三");
        tap(apply, R.id.okBtn);
        Activity bill = open(started());
        assertEquals("开票成功", text(bill, R.id.status));
        assertEquals("张三", text(bill, R.id.rise));
        tap(bill, R.id.emial);
        Dialog mail = ShadowDialog.getLatestDialog();
        // The email dialog's input has id pwd; an address without a domain is refused before a
        // valid one is sent.
        type(mail, R.id.pwd, "zhangsan");
        tap(mail, R.id.tv_exit);
        assertEquals("邮箱格式错误", toast());
        type(mail, R.id.pwd, "zhangsan@example.com");
        tap(mail, R.id.tv_exit);
        assertTrue(until(() -> "提交成功后，3个工作日内会收到邮件".equals(toast())));
    }
}
