package com.net.jiubao.owner;

import stubserver.Payments;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.net.jiubao.AppTestBase;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.person.bean.AddressBean;


import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Setting up shop owners and their invitees on the server stand-in, through the app's own API. */
abstract class OwnerTestBase extends AppTestBase {

    /** CommonFastClickUtils refuses a second tap within its interval of real time: a quick test waits none. */
    static void clicksOn() throws ReflectiveOperationException {
        java.lang.reflect.Field f = com.net.jiubao.base.utils.CommonFastClickUtils.class.getDeclaredField("lastMClickTime");
        f.setAccessible(true);
        f.setLong(null, 0);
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
        assertTrue(Payments.confirm(server, "D" + u.getuId()));
        return u;
    }

    /**
     * A user invited with the given code (becoming an owner too when asked), with one paid order of
     * goods w1 (received too when asked). Leaves that user logged in.
     */
    static UserInfoBean invitee(String phone, String code, boolean becomeOwner, boolean received) {
        UserInfoBean u = becomeOwner ? applied(phone, code) : loginAs(phone);
        if (becomeOwner) {
            assertTrue(Payments.confirm(server, "D" + u.getuId()));
        } else {
            api().bindInviteCode(code).blockingFirst();
        }
        api().addAddressInfo("西湖路1号", "张三", phone, "浙江省", "杭州市", "西湖区", 1, "").blockingFirst();
        List<AddressBean> addresses = api().getAddressInfo().blockingFirst().getResultData().getData();
        String order = api().saveShopOrder(addresses.get(0).getuId(), "1", "0", "", "s1", "w1", null)
                .blockingFirst().getResultData().getData().getOrderUid();
        assertTrue(Payments.confirm(server, order));
        if (received) {
            assertTrue(server.shipOrder(order));
            api().affirmgetGoods(u.getuId(), "", order).blockingFirst();
        }
        return u;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The text of a view, or null while it is not there yet (list headers come later). */
    static String text(View root, int id) {
        View v = root.findViewById(id);
        return v == null ? null : ((android.widget.TextView) v).getText().toString();
    }

    /** Rows of the view's list (R.id.recycler), headers and "no data" rows included. */
    static int rows(View root) {
        return ((RecyclerView) root.findViewById(R.id.recycler)).getAdapter().getItemCount();
    }

    static RecyclerView list(android.support.v4.app.Fragment f) {
        return f.getView() == null ? null : f.getView().findViewById(R.id.recycler);
    }

    static void drain() {
        while (nextStarted() != null) {
            // screens asked for before the step under test
        }
    }

    static <T extends Activity> T start(Class<T> type) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next screen the app asked for (waiting for a server reply if need be), checking which one it is. */
    static Intent next(Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = nextStarted()) != null, 8000);
        Intent next = found[0];
        assertNotNull("no screen started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    static <T extends Activity> T follow(Class<T> type) {
        return open(next(type));
    }

    static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void click(Dialog d, int id) {
        tap(d.findViewById(id));
    }

    /** Taps the view with the id inside the row at the adapter position (headers count). */
    static void clickRow(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        advance(100);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", row);
        tap(row.itemView.getId() == id ? row.itemView : row.itemView.findViewById(id));
    }

    static void tap(View v) {
        assertNotNull(v);
        advance(10); // ButterKnife drops a click that comes before the previous one's post has run
        try {
            clicksOn(); // a user's taps are seconds apart; the app's 500 ms guard runs on the wall clock
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertTrue(v.performClick());
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static boolean toast(String text) {
        return waitFor(() -> text.equals(toastText()), 8000);
    }

    /** The latest toast's text, also when shown with a view of its own (blankj ToastUtils). */
    static String toastText() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (ShadowToast.getTextOfLatestToast() != null || t == null || t.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        View v = t.getView().findViewById(android.R.id.message);
        return v instanceof android.widget.TextView ? ((android.widget.TextView) v).getText().toString() : null;
    }
}
