/*
 * Tests the confirm-order screen and its payment dialog. Helpers open a goods page and press buy
 * to reach the confirm screen once its discountBean field has loaded, submit the order to get the
 * PayDialog, and read the new order's uid from the orderTempBean field. order() and addAddress()
 * talk to the API directly. Each test builds server state first, such as an address, coupons, a
 * check-in or server-side sales, then steps through the screens. It ends by reading the order
 * back, so the server's record is checked as well as the screen.
 */
package com.net.jiubao.shop;

import com.net.jiubao.shop.ui.activity.OrderActivity;
import org.robolectric.RuntimeEnvironment;
import android.view.View;
import java.util.List;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.net.jiubao.AppTestBase;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.ui.view.pay.PayDialog;
import com.net.jiubao.person.bean.AddressBean;
import com.net.jiubao.shop.bean.OrderDetailBean;
import com.net.jiubao.shop.bean.OrderTempBean;
import com.net.jiubao.shop.ui.activity.BaseConfirmOrderActivity;
import com.net.jiubao.shop.ui.activity.OrderDetailsActivity;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.net.jiubao.shop.GoodsDetailsTest.details;
import static com.net.jiubao.shop.GoodsDetailsTest.field;
import static com.net.jiubao.shop.GoodsDetailsTest.toast;
import static com.net.jiubao.shop.GoodsDetailsTest.until;
import static com.net.jiubao.shop.GoodsDetailsTest.tap;
import static com.net.jiubao.shop.GoodsDetailsTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Confirm an order (address, coupons, coins) and pay: Alipay / WeChat stand-ins leave it unpaid; bank; part pay. */
public class ConfirmOrderTest extends AppTestBase {

    static void addAddress() {
        // Adds one address for the logged-in user; its name is the one the confirm screens are
        // expected to show afterwards.
        ApiHelper.getApi().addAddressInfo("文三路1号", "张三", "13900000099", "浙江省", "杭州市", "西湖区", 1, "android").blockingFirst();
    }

    static OrderDetailBean order(String orderUid) {
        // Fetches an order's details with a blocking call, used to check state, payment flag,
        // totals and discounts on the server.
        return ApiHelper.getApi().getOrderDetails(orderUid).blockingFirst().getResultData().getData();
    }

    /** Goods page, then "buy now": the confirm screen with its discount info loaded. */
    static BaseConfirmOrderActivity confirm(String wareId) {
        ShopDetailsActivity a = details(wareId);
        GoodsDetailsTest.allowClicks();
        a.findViewById(R.id.optOneBtn).performClick();
        BaseConfirmOrderActivity c = open(nextStarted());
        // discountBean is filled asynchronously after the screen opens; waiting for it keeps price
        // checks from reading a figure before discounts arrive.
        assertTrue(until(() -> field(c, "discountBean") != null));
        return c;
    }

    static PayDialog submit(BaseConfirmOrderActivity c) {
        // Pressing order on the confirm screen submits it, and the PayDialog that follows is
        // awaited and returned.
        tap(c, R.id.order);
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof PayDialog));
        return (PayDialog) ShadowDialog.getLatestDialog();
    }

    static String orderUid(BaseConfirmOrderActivity c) {
        // The uid is taken from the orderTempBean field, which is set once the order has been
        // submitted.
        return ((OrderTempBean) field(c, "orderTempBean")).getOrderUid();
    }

    @Test
    public void shopOrderWithCouponsAndCoinsStaysUnpaidAfterWeChatAndAlipay() {
        loginAs("13900000021");
        addAddress();
        // Two coupons are claimed and one check-in is made before the confirm screen opens, so the
        // screen loads them with its discount info.
        ApiHelper.getApi().getcoupon("cp2", "1").blockingFirst();
        ApiHelper.getApi().getcoupon("cp3", "1").blockingFirst();
        ApiHelper.getApi().checkin().blockingFirst();
        BaseConfirmOrderActivity c = confirm("w2");
        assertEquals("张三", text(c, R.id.user_name));
        // Before any discount the price shown is 690.
        assertEquals("690", text(c, R.id.pay_price));

        tap(c, R.id.coupons_layout);
        Activity coupons = open(nextStarted());
        RecyclerView list = coupons.findViewById(R.id.recycler);
        // Both claimed coupons appear in the list and both are selected before confirming.
        assertEquals(2, list.getAdapter().getItemCount());
        tap(list.getChildAt(0).findViewById(R.id.select_layout));
        tap(list.getChildAt(1).findViewById(R.id.select_layout));
        tap(coupons, R.id.ok);
        // The two coupons together take 55 off: 690 - 55 = 635, matching the coupon label.
        assertTrue(until(() -> "635".equals(text(c, R.id.pay_price))));
        assertEquals("优惠55.0元", text(c, R.id.coupons_count));
        tap(c, R.id.jbt_switch);
        // Turning on the coin switch takes off a further 0.05: 635 - 0.05 = 634.95.
        assertEquals("634.95", text(c, R.id.pay_price));

        PayDialog pay = submit(c);
        String uid = orderUid(c);
        // The server already records the 55.00 coupon discount once the order is submitted, before
        // any payment.
        assertEquals("55.00", order(uid).getCouponDiscount());
        tap(pay, R.id.wx);
        tap(pay, R.id.pay);
        // waitFor on a false condition simply lets 1000 ms pass; after the WeChat attempt the pay
        // dialog is still showing.
        waitFor(() -> false, 1000);
        assertTrue(pay.isShowing());
        tap(pay, R.id.zhifubao);
        tap(pay, R.id.pay);
        Intent[] details = new Intent[1];
        // The Alipay attempt moves on to a screen given the order uid, yet the order remains state
        // 1, unpaid, with total 634.95.
        assertTrue(until(() -> (details[0] = nextStarted()) != null));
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
        tap(c, R.id.order);
        // With no address the submit is refused with a toast.
        assertEquals("请选择收货地址", toast());
        addAddress();
        AddressBean a = ApiHelper.getApi().getAddressInfo().blockingFirst().getResultData().getData().get(0);
        tap(c, R.id.sure_order_address_layout);
        // The address row starts the selector for a result; feeding back the address just fetched
        // from the API plays the user's pick.
        Intent pick = shadowOf(c).getNextStartedActivityForResult().intent;
        assertEquals("com.net.jiubao.person.ui.acitivity.SelectAddressActivity", pick.getComponent().getClassName());
        shadowOf(c).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address", a));
        assertEquals("张三", text(c, R.id.user_name));
        // Once an address is set, submitting creates the order in state 1.
        submit(c);
        assertEquals(1, order(orderUid(c)).getOrderstate());
    }

    @Test
    public void largeOrderOffersBankTransferAndPartPay() {
        loginAs("13900000023");
        addAddress();
        BaseConfirmOrderActivity c = confirm("w1");
        // Three taps of add raise the count from 1 to 4; each tap waits for the count text and for
        // discountBean before the next, so the taps do not overlap a reload.
        for (int k = 2; k <= 4; k++) {
            tap(c, R.id.add);
            String n = "" + k;
            assertTrue(until(() -> n.equals(text(c, R.id.buy_count_count)) && field(c, "discountBean") != null));
        }
        // Four pieces come to 5120, the sum that then offers bank transfer.
        assertTrue(until(() -> "5120".equals(text(c, R.id.pay_price))));
        PayDialog pay = submit(c);
        tap(pay, R.id.bank);
        tap(pay, R.id.pay);
        Intent bank = nextStarted();
        // Bank transfer opens a screen keyed by the order uid under the extra "no", showing the
        // payee company and the full 5120.
        assertEquals(orderUid(c), bank.getStringExtra("no"));
        Activity b = open(bank);
        assertTrue(until(() -> "久宝文化科技有限公司".equals(text(b, R.id.creta_name))));
        assertEquals("5120", text(b, R.id.money).replace("¥", "").trim());

        // still unpaid: pay it in parts from its details
        OrderDetailsActivity d = MyOrdersTest.details(orderUid(c));
        // The order details screen for the same uid offers pay again, and its dialog has the
        // part-pay choice.
        tap(d, R.id.pay_btn);
        pay = (PayDialog) ShadowDialog.getLatestDialog();
        tap(pay, R.id.part_pay);
        tap(pay, R.id.pay);
        Activity part = open(nextStarted());
        // The part-pay screen starts with the whole 5120.00 outstanding.
        assertTrue(until(() -> "5120.00".equals(text(part, R.id.remainder))));
        EditText amount = part.findViewById(R.id.pay_price);
        amount.setText("500");
        tap(part, R.id.pay);
        // 500 is refused with a toast naming 1000 as the lowest part payment allowed; 1000 is
        // entered next.
        assertEquals("输入金额需大于等于1000", toast());
        amount.setText("1000");
        tap(part, R.id.zhifubao);
        tap(part, R.id.pay);
        // the stand-in answers "not paid": the screen asks whether the payment went through
        assertTrue(until(() -> GoodsDetailsTest.dialogSays(R.id.content_text, "是否支付成功？")));
        // The unpaid attempt leaves both the remaining sum and the order's payment flag unchanged.
        assertEquals("5120.00", text(part, R.id.remainder));
        assertEquals(0, order(orderUid(c)).getIspay());
    }

    /** The unpaid tab of my orders, its "pay" on the first row, and the confirm screen that opens. */
    static BaseConfirmOrderActivity payFromMyOrders(String orderUid) {
        // position 1 opens the orders screen on its second tab; the fragment list, that fragment's
        // recycler and its data list are read by reflection.
        OrderActivity a = open(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("position", 1));
        Object wait = ((List<?>) field(a, "mFragments")).get(1);
        RecyclerView list = (RecyclerView) field(wait, "recycler");
        // Waits until the tab holds exactly one order and one laid-out row, so the first child is
        // that order.
        assertTrue(until(() -> ((List<?>) field(wait, "data")).size() == 1 && list.getChildCount() == 1));
        tap(list.getChildAt(0).findViewById(R.id.pay_btn));
        Intent[] i = new Intent[1];
        assertTrue(until(() -> (i[0] = nextStarted()) != null));
        // The started screen carries the order as the serializable extra "bean", and its uid must
        // match the one requested.
        assertEquals(orderUid, ((OrderDetailBean) i[0].getSerializableExtra("bean")).getOrderUid());
        BaseConfirmOrderActivity c = open(i[0]);
        assertTrue(until(() -> field(c, "discountBean") != null));
        return c;
    }

    @Test
    public void liveSaleAndWonAuctionAreConfirmedFromMyOrders() {
        String user = loginAs("13900000024").getuId();
        addAddress();
        // sellTo returns the uid of a server-side order of w2 for the user, which the unpaid tab
        // then lists.
        String live = server.sellTo(user, "w2", 500, 1);
        BaseConfirmOrderActivity c = payFromMyOrders(live);
        // A live-sale order opens the LiveConfirmOrderActivity subclass, with the saved address
        // and a price of 510.
        assertEquals("com.net.jiubao.shop.ui.activity.LiveConfirmOrderActivity", c.getClass().getName());
        assertEquals("张三", text(c, R.id.user_name));
        assertEquals("510", text(c, R.id.pay_price));
        PayDialog pay = submit(c);
        tap(pay, R.id.zhifubao);
        tap(pay, R.id.pay);
        assertTrue(until(() -> nextStarted() != null));
        // The Alipay attempt moves on to another screen, but the order stays unpaid.
        assertEquals(0, order(live).getIspay());

        String won = server.sellTo(user, "w9", 6000, 6);
        // The live order is cancelled before the next step, so the won auction is the only unpaid
        // order that payFromMyOrders expects to find.
        ApiHelper.getApi().cancelOrder("", live, 1, "其他原因", 1).blockingFirst();
        c = payFromMyOrders(won);
        // A won auction opens the AutcionConfirmOrderActivity subclass at 6000, and its pay dialog
        // shows the part-pay option.
        assertEquals("com.net.jiubao.shop.ui.activity.AutcionConfirmOrderActivity", c.getClass().getName());
        assertEquals("6000", text(c, R.id.pay_price));
        pay = submit(c);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.part_pay_layout).getVisibility());
        // Submitting leaves the won auction in state 1, the same state the other submitted orders
        // show before payment.
        assertEquals(1, order(won).getOrderstate());
    }
}
