package com.net.jiubao.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.net.jiubao.shop.ConfirmOrderTest.addAddress;
import static com.net.jiubao.shop.ConfirmOrderTest.order;
import static com.net.jiubao.shop.GoodsDetailsTest.field;
import static com.net.jiubao.shop.GoodsDetailsTest.rightButton;
import static com.net.jiubao.shop.GoodsDetailsTest.tap;
import static com.net.jiubao.shop.GoodsDetailsTest.text;
import static org.junit.Assert.*;

/** G4 my orders in six tabs, order details and each action on it. */
public class MyOrdersTest extends AppTestBase {

    static ShopOrderBean buy(String ware, String shop) {
        String address = ApiHelper.getApi().getAddressInfo().blockingFirst().getResultData().getData().get(0).getuId();
        return ApiHelper.getApi().saveShopOrder(address, "1", "0", "", shop, ware, null).blockingFirst().getResultData().getData();
    }

    static OrderDetailsActivity details(String orderUid) {
        OrderUtils.gotoOrderDetails(RuntimeEnvironment.getApplication(), orderUid);
        OrderDetailsActivity d = open(nextStarted());
        assertTrue(waitFor(() -> field(d, "orderBean") != null, 5000));
        return d;
    }

    static Intent started() {
        Intent[] i = new Intent[1];
        assertTrue(waitFor(() -> (i[0] = nextStarted()) != null, 5000));
        return i[0];
    }

    static boolean dialogShows(String text) {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && hasText(d.getWindow().getDecorView(), text));
    }

    static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) if (hasText(((ViewGroup) v).getChildAt(k), text)) return true;
        return false;
    }

    public final List<Throwable> thrown = new ArrayList<>();

    @Subscribe
    public void onSubscriberException(SubscriberExceptionEvent e) {
        thrown.add(e.throwable);
    }

    @Test
    public void sixTabsListOrdersByStateAndOpenTheirDetails() {
        loginAs("13900000031");
        addAddress();
        ShopOrderBean unpaid = buy("w2", "s2");
        assertTrue(server.confirmPayment(buy("w2", "s2").getTradeNo()));
        ShopOrderBean shipped = buy("w6", "s2");
        server.confirmPayment(shipped.getTradeNo());
        assertTrue(server.shipOrder(shipped.getOrderUid()));
        ShopOrderBean cancelled = buy("w2", "s2");
        ApiHelper.getApi().cancelOrder("", cancelled.getOrderUid(), 1, "其他原因", 1).blockingFirst();

        OrderActivity a = open(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("position", 0));
        List<?> fragments = (List<?>) field(a, "mFragments");
        assertTrue(waitFor(() -> ((List<?>) field(fragments.get(0), "data")).size() == 4, 5000));
        EventBus.getDefault().register(this);
        try {
            int[] expected = {4, 1, 1, 1, 0, 0};
            for (int tab = 1; tab < 6; tab++) {
                ((android.support.v4.view.ViewPager) a.findViewById(R.id.pager)).setCurrentItem(tab);
                Object f = fragments.get(tab);
                int n = expected[tab];
                assertTrue("tab " + tab, waitFor(() -> ((List<?>) field(f, "data")).size() == n, 5000));
            }
            assertEquals(new ArrayList<Throwable>(), thrown);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        RecyclerView waiting = ((View) field(fragments.get(1), "recycler")).findViewById(R.id.recycler);
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.pager)).setCurrentItem(1);
        advance(100);
        tap(waiting.getChildAt(0).findViewById(R.id.item));
        assertEquals(unpaid.getOrderUid(), started().getStringExtra("orderUid"));
    }

    @Test
    public void unpaidOrderIsPaidByWeChatStandInThenCancelledWithAReason() {
        loginAs("13900000032");
        addAddress();
        String uid = buy("w2", "s2").getOrderUid();
        OrderDetailsActivity d = details(uid);
        assertEquals("等待付款", text(d, R.id.state));
        tap(d.findViewById(R.id.pay_btn));
        Dialog pay = ShadowDialog.getLatestDialog();
        tap(pay.findViewById(R.id.wx));
        tap(pay.findViewById(R.id.pay));
        waitFor(() -> false, 1000);
        assertEquals(0, order(uid).getIspay());

        tap(d.findViewById(R.id.cancel_btn));
        Dialog cancel = ShadowDialog.getLatestDialog();
        RecyclerView reasons = cancel.findViewById(R.id.recycler);
        assertFalse(cancel.findViewById(R.id.ok).isEnabled());
        tap(reasons.getChildAt(2).findViewById(R.id.item));
        tap(cancel.findViewById(R.id.ok));
        assertTrue(waitFor(() -> "交易关闭".equals(text(d, R.id.state)), 5000));
        OrderDetailBean o = order(uid);
        assertEquals(6, o.getOrderstate());
        assertEquals("sorry，不想买了", o.getCancel_reason());
    }

    @Test
    public void paidOrderRemindRefundWithReturnAndSendBack() {
        loginAs("13900000033");
        addAddress();
        ShopOrderBean b = buy("w2", "s2");
        server.confirmPayment(b.getTradeNo());
        OrderDetailsActivity d = details(b.getOrderUid());
        tap(d.findViewById(R.id.remind_btn));
        assertTrue(waitFor(() -> "已提醒卖家尽快发货".equals(ShadowToast.getTextOfLatestToast()), 5000));

        tap(d.findViewById(R.id.reimburse_btn));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        Activity refund = open(started());
        tap(refund.findViewById(R.id.checkbox_2));
        tap(refund.findViewById(R.id.commit));
        assertTrue(waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        d = open(started());
        OrderDetailsActivity d2 = d;
        assertTrue(waitFor(() -> d2.findViewById(R.id.booking_express_btn).getVisibility() == View.VISIBLE, 5000));
        assertEquals(7, order(b.getOrderUid()).getOrderstate());

        tap(d.findViewById(R.id.booking_express_btn));
        Activity back = open(started());
        assertTrue(waitFor(() -> "收件人：宜兴紫砂坊".equals(text(back, R.id.receiver_name)), 5000));
        tap(back.findViewById(R.id.commit));
        assertEquals("请选择选择物流公司", ShadowToast.getTextOfLatestToast());
        tap(back.findViewById(R.id.express_delivery));
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        assertEquals("顺丰速运", text(back, R.id.express_delivery));
        ((EditText) back.findViewById(R.id.express_delivery_no)).setText("SF2024001");
        tap(back.findViewById(R.id.commit));
        assertEquals("顺丰快递需输入寄件手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) back.findViewById(R.id.express_delivery_phone)).setText("1390000");
        tap(back.findViewById(R.id.commit));
        assertEquals("请输入正确的寄件手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) back.findViewById(R.id.express_delivery_phone)).setText("13900000033");
        tap(back.findViewById(R.id.commit));
        rightButton();
        assertTrue(waitFor(() -> d2.findViewById(R.id.refund_details_btn).getVisibility() == View.VISIBLE, 5000));
        assertEquals("退货商品已寄出，请等待商家收货！", text(d, R.id.time_title));
        assertEquals(3, order(b.getOrderUid()).getShipmentState());

        tap(d.findViewById(R.id.refund_details_btn));
        Intent logistics = started();
        assertEquals(1, logistics.getIntExtra("type", 0));
        assertEquals("SF2024001", logistics.getStringExtra("no"));
        Activity l = open(logistics);
        assertTrue(waitFor(() -> ((RecyclerView) l.findViewById(R.id.recycler)).getAdapter().getItemCount() == 1, 5000));
    }

    @Test
    public void shippedOrderLogisticsReceiptCommentAndInvoice() {
        loginAs("13900000034");
        addAddress();
        ShopOrderBean b = buy("w2", "s2");
        server.confirmPayment(b.getTradeNo());
        server.shipOrder(b.getOrderUid());
        OrderDetailsActivity d = details(b.getOrderUid());
        tap(d.findViewById(R.id.logistics_btn));
        Activity l = open(started());
        assertTrue(waitFor(() -> ((RecyclerView) l.findViewById(R.id.recycler)).getAdapter().getItemCount() == 2, 5000));

        tap(d.findViewById(R.id.affirm_receive_btn));
        rightButton();
        assertTrue(waitFor(() -> dialogShows("收货成功！"), 5000));
        assertEquals(4, order(b.getOrderUid()).getOrderstate());
        rightButton();
        Intent comment = started();
        assertEquals("com.net.jiubao.person.ui.acitivity.SendCommentActivity", comment.getComponent().getClassName());
        OrderDetailBean sent = (OrderDetailBean) comment.getSerializableExtra("bean");
        assertEquals(b.getOrderUid(), sent.getOrderUid());

        tap(d.findViewById(R.id.fbstatus_btn));
        Activity apply = open(started());
        tap(apply.findViewById(R.id.okBtn));
        assertEquals("发票抬头内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.rise)).setText("张三");
        tap(apply.findViewById(R.id.okBtn));
        Activity bill = open(started());
        assertEquals("开票成功", text(bill, R.id.status));
        assertEquals("张三", text(bill, R.id.rise));
        tap(bill.findViewById(R.id.emial));
        Dialog mail = ShadowDialog.getLatestDialog();
        ((EditText) mail.findViewById(R.id.pwd)).setText("zhangsan");
        tap(mail.findViewById(R.id.tv_exit));
        assertEquals("邮箱格式错误", ShadowToast.getTextOfLatestToast());
        ((EditText) mail.findViewById(R.id.pwd)).setText("zhangsan@example.com");
        tap(mail.findViewById(R.id.tv_exit));
        assertTrue(waitFor(() -> "提交成功后，3个工作日内会收到邮件".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
