package com.net.jiubao.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.net.jiubao.AppTestBase;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.ui.view.pay.PayDialog;
import com.net.jiubao.person.bean.AddressBean;
import com.net.jiubao.shop.bean.OrderDetailBean;
import com.net.jiubao.shop.bean.OrderTempBean;
import com.net.jiubao.shop.ui.activity.BaseConfirmOrderActivity;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.net.jiubao.shop.GoodsDetailsTest.details;
import static com.net.jiubao.shop.GoodsDetailsTest.field;
import static com.net.jiubao.shop.GoodsDetailsTest.tap;
import static com.net.jiubao.shop.GoodsDetailsTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** G3 confirm an order (address, coupons, coins) and pay: Alipay / WeChat stand-ins leave it unpaid; bank; part pay. */
public class ConfirmOrderTest extends AppTestBase {

    static void addAddress() {
        ApiHelper.getApi().addAddressInfo("文三路1号", "张三", "13900000099", "浙江省", "杭州市", "西湖区", 1, "android").blockingFirst();
    }

    static OrderDetailBean order(String orderUid) {
        return ApiHelper.getApi().getOrderDetails(orderUid).blockingFirst().getResultData().getData();
    }

    /** Goods page, then "buy now": the confirm screen with its discount info loaded. */
    static BaseConfirmOrderActivity confirm(String wareId) {
        ShopDetailsActivity a = details(wareId);
        advance(1000);
        a.findViewById(R.id.optOneBtn).performClick();
        BaseConfirmOrderActivity c = open(nextStarted());
        assertTrue(waitFor(() -> field(c, "discountBean") != null, 5000));
        return c;
    }

    static PayDialog submit(BaseConfirmOrderActivity c) {
        tap(c.findViewById(R.id.order));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayDialog, 5000));
        return (PayDialog) ShadowDialog.getLatestDialog();
    }

    static String orderUid(BaseConfirmOrderActivity c) {
        return ((OrderTempBean) field(c, "orderTempBean")).getOrderUid();
    }

    @Test
    public void shopOrderWithCouponsAndCoinsStaysUnpaidAfterWeChatAndAlipay() {
        loginAs("13900000021");
        addAddress();
        ApiHelper.getApi().getcoupon("cp2", "1").blockingFirst();
        ApiHelper.getApi().getcoupon("cp3", "1").blockingFirst();
        ApiHelper.getApi().checkin().blockingFirst();
        BaseConfirmOrderActivity c = confirm("w2");
        assertEquals("张三", text(c, R.id.user_name));
        assertEquals("690", text(c, R.id.pay_price));

        tap(c.findViewById(R.id.coupons_layout));
        Activity coupons = open(nextStarted());
        RecyclerView list = coupons.findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        tap(list.getChildAt(0).findViewById(R.id.select_layout));
        tap(list.getChildAt(1).findViewById(R.id.select_layout));
        tap(coupons.findViewById(R.id.ok));
        assertTrue(waitFor(() -> "635".equals(text(c, R.id.pay_price)), 5000));
        assertEquals("优惠55.0元", text(c, R.id.coupons_count));
        tap(c.findViewById(R.id.jbt_switch));
        assertEquals("634.95", text(c, R.id.pay_price));

        PayDialog pay = submit(c);
        String uid = orderUid(c);
        assertEquals("55.00", order(uid).getCouponDiscount());
        tap(pay.findViewById(R.id.wx));
        tap(pay.findViewById(R.id.pay));
        waitFor(() -> false, 1000);
        assertTrue(pay.isShowing());
        tap(pay.findViewById(R.id.zhifubao));
        tap(pay.findViewById(R.id.pay));
        Intent[] details = new Intent[1];
        assertTrue(waitFor(() -> (details[0] = nextStarted()) != null, 5000));
        assertEquals(uid, details[0].getStringExtra("orderUid"));
        OrderDetailBean o = order(uid);
        assertEquals(1, o.getOrderstate());
        assertEquals(0, o.getIspay());
        assertEquals("634.95", o.getOrdertotalprice());
    }

    @Test
    public void noAddressIsRefusedUntilOneIsChosen() {
        loginAs("13900000022");
        BaseConfirmOrderActivity c = confirm("w5");
        tap(c.findViewById(R.id.order));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        addAddress();
        AddressBean a = ApiHelper.getApi().getAddressInfo().blockingFirst().getResultData().getData().get(0);
        tap(c.findViewById(R.id.sure_order_address_layout));
        Intent pick = shadowOf(c).getNextStartedActivityForResult().intent;
        assertEquals("com.net.jiubao.person.ui.acitivity.SelectAddressActivity", pick.getComponent().getClassName());
        shadowOf(c).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address", a));
        assertEquals("张三", text(c, R.id.user_name));
        submit(c);
        assertEquals(1, order(orderUid(c)).getOrderstate());
    }

    @Test
    public void largeOrderOffersBankTransferAndPartPay() {
        loginAs("13900000023");
        addAddress();
        BaseConfirmOrderActivity c = confirm("w1");
        for (int k = 2; k <= 4; k++) {
            tap(c.findViewById(R.id.add));
            String n = "" + k;
            assertTrue(waitFor(() -> n.equals(text(c, R.id.buy_count_count)) && field(c, "discountBean") != null, 5000));
        }
        assertTrue(waitFor(() -> "5120".equals(text(c, R.id.pay_price)), 5000));
        PayDialog pay = submit(c);
        tap(pay.findViewById(R.id.bank));
        tap(pay.findViewById(R.id.pay));
        Intent bank = nextStarted();
        assertEquals(orderUid(c), bank.getStringExtra("no"));
        Activity b = open(bank);
        assertTrue(waitFor(() -> "久宝文化科技有限公司".equals(text(b, R.id.creta_name)), 5000));
        assertEquals("5120", text(b, R.id.money).replace("¥", "").trim());

        BaseConfirmOrderActivity c2 = confirm("w1");
        for (int k = 2; k <= 4; k++) {
            tap(c2.findViewById(R.id.add));
            String n = "" + k;
            assertTrue(waitFor(() -> n.equals(text(c2, R.id.buy_count_count)), 5000));
        }
        assertTrue(waitFor(() -> "5120".equals(text(c2, R.id.pay_price)), 5000));
        pay = submit(c2);
        tap(pay.findViewById(R.id.part_pay));
        tap(pay.findViewById(R.id.pay));
        Activity part = open(nextStarted());
        assertTrue(waitFor(() -> "5120.00".equals(text(part, R.id.remainder)), 5000));
        EditText amount = part.findViewById(R.id.pay_price);
        amount.setText("500");
        tap(part.findViewById(R.id.pay));
        assertEquals("输入金额需大于等于1000", ShadowToast.getTextOfLatestToast());
        amount.setText("1000");
        tap(part.findViewById(R.id.zhifubao));
        tap(part.findViewById(R.id.pay));
        // the stand-in answers "not paid": the screen asks whether the payment went through
        assertTrue(waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && d.findViewById(R.id.content_text) != null
                && "是否支付成功？".equals(((TextView) d.findViewById(R.id.content_text)).getText().toString())), 5000));
        assertEquals("5120.00", text(part, R.id.remainder));
        assertEquals(0, order(orderUid(c2)).getIspay());
    }
}
