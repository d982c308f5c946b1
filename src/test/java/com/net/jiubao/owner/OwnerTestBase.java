package com.net.jiubao.owner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.net.jiubao.AppTestBase;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.person.bean.AddressBean;

import com.blankj.utilcode.util.ActivityUtils;
import com.net.jiubao.base.library.eventbus.EventBusUtils;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Setting up shop owners and their invitees on the server stand-in, through the app's own API. */
abstract class OwnerTestBase extends AppTestBase {

    /** Screens left open stay subscribed to the app-wide EventBus: keep them from later tests' events. */
    @After
    public void unsubscribeScreens() {
        for (Activity a : ActivityUtils.getActivityList()) {
            EventBusUtils.unregister(a);
        }
    }

    static ApiService api() {
        return ApiHelper.getApi();
    }

    /** A logged-in user who entered an owner invite code but has not paid the deposit (gear 4). */
    static UserInfoBean applied(String phone, String code) {
        UserInfoBean u = loginAs(phone);
        assertEquals("0", String.valueOf(api().getshopkeeper(code).blockingFirst().getResultData().getDataCode()));
        return u;
    }

    /** A logged-in shop owner (gear 1): invite code entered, deposit paid at the gateway. */
    static UserInfoBean owner(String phone) {
        UserInfoBean u = applied(phone, "888888");
        assertTrue(server.confirmPayment("D" + u.getuId()));
        return u;
    }

    /**
     * A user invited with the given code (becoming an owner too when asked), with one paid order of
     * goods w1 (received too when asked). Leaves that user logged in.
     */
    static UserInfoBean invitee(String phone, String code, boolean becomeOwner, boolean received) {
        UserInfoBean u = becomeOwner ? applied(phone, code) : loginAs(phone);
        if (becomeOwner) {
            assertTrue(server.confirmPayment("D" + u.getuId()));
        } else {
            api().bindInviteCode(code).blockingFirst();
        }
        api().addAddressInfo("西湖路1号", "张三", phone, "浙江省", "杭州市", "西湖区", 1, "").blockingFirst();
        List<AddressBean> addresses = api().getAddressInfo().blockingFirst().getResultData().getData();
        String order = api().saveShopOrder(addresses.get(0).getuId(), "1", "0", "", "s1", "w1", null)
                .blockingFirst().getResultData().getData().getOrderUid();
        assertTrue(server.confirmPayment(order));
        if (received) {
            assertTrue(server.shipOrder(order));
            api().affirmgetGoods(u.getuId(), "", order).blockingFirst();
        }
        return u;
    }

    static <T extends Activity> T start(Class<T> type) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Opens the next screen the app asked for, checking which one it is. */
    static <T extends Activity> T follow(Class<T> type) {
        Intent next = nextStarted();
        assertNotNull("no screen started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(next);
    }

    static Intent next(Class<?> type) {
        Intent next = nextStarted();
        assertNotNull("no screen started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        advance(10); // ButterKnife drops a click that comes before the previous one's post has run
        assertTrue(v.performClick());
    }

    static void click(Dialog d, int id) {
        View v = d.findViewById(id);
        assertNotNull(v);
        advance(10); // ButterKnife drops a click that comes before the previous one's post has run
        assertTrue(v.performClick());
    }

    /** Taps the view with the id inside the row at the adapter position (headers count). */
    static void clickRow(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        advance(100);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", row);
        View v = row.itemView.getId() == id ? row.itemView : row.itemView.findViewById(id);
        assertNotNull(v);
        advance(10); // ButterKnife drops a click that comes before the previous one's post has run
        assertTrue(v.performClick());
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static boolean toast(String text) {
        return waitFor(() -> text.equals(toastText()), 8000);
    }

    /** The latest toast's text, also when it was shown with a view of its own (blankj ToastUtils). */
    static String toastText() {
        String text = ShadowToast.getTextOfLatestToast();
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (text == null && t != null && t.getView() != null) {
            View v = t.getView();
            if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText().toString();
            if (v instanceof android.view.ViewGroup) {
                android.view.ViewGroup g = (android.view.ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    if (g.getChildAt(i) instanceof android.widget.TextView) {
                        return ((android.widget.TextView) g.getChildAt(i)).getText().toString();
                    }
                }
            }
        }
        return text;
    }
}
