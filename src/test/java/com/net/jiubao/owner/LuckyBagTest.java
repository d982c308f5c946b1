/*
 * Drives the fan lucky-bag screens under Robolectric against the stub server. An owner is given a
 * red-packet balance, and the account screen is awaited until its balance, totals line and row
 * count match. Taps then move through the send, detail and share screens, and each screen change
 * is checked with next, which takes the app's next started intent. drain runs before a tap so that
 * intents started while a screen loaded are not mistaken for the tap's result. A WeChat payment is
 * completed by confirming the order on the stub server and posting the WX_PAY event.
 */
package com.net.jiubao.owner;

import stubserver.Payments;
import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.ui.view.share.ShareDialog;
import com.net.jiubao.owner.ui.activity.LuckyBagActivity;
import com.net.jiubao.owner.ui.activity.LuckyBagDetailsActivity;
import com.net.jiubao.owner.ui.activity.SendLuckyBagActivity;
import com.net.jiubao.owner.ui.view.LuckyBagTimeDialog;
import com.net.jiubao.owner.ui.view.ShareLuckyBagDialog;
import com.net.jiubao.person.bean.WithdrawBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Fan lucky bags: account and sent records, send one (balance or WeChat), its detail, share it. */
public class LuckyBagTest extends OwnerTestBase {

    /**
     * Opens the account screen and waits up to 8 s until three things hold: the balance label
     * equals the given full text (such as ¥ 60.00), the totals line has text, and the list has the
     * given row count.
     */
    static LuckyBagActivity account(String balance, int rows) {
        LuckyBagActivity a = start(LuckyBagActivity.class);
        View root = root(a);
        assertTrue(waitFor(() -> balance.equals(text(root, R.id.amount)) // the layout's text is ¥ 0.00
                && !text(root, R.id.price).isEmpty() && rows(root) == rows, 8000));
        return a;
    }

    @Test
    public void sendByBalanceThenByWeChatAndSeeTheRecords() throws Exception {
        owner("13400000601");
        server.grantRedPacket("13400000601", 60);
        LuckyBagActivity a = account("¥ 60.00", 2); // header + "no data" row
        // Clears the intents the account screen started while loading, so that next below only
        // sees the one started by the send tap.
        drain();
        click(a, R.id.send);
        Intent toSend = next(SendLuckyBagActivity.class);
        // The send screen receives its amount chips as a serializable list in the bean extra;
        // three are expected, and the first comes preselected.
        List<WithdrawBean> chips = (List<WithdrawBean>) toSend.getSerializableExtra("bean");
        assertEquals(3, chips.size());
        assertTrue(chips.get(0).isSelect());

        SendLuckyBagActivity s = open(toSend);
        View root = root(s);
        assertTrue(waitFor(() -> "60.00".equals(text(root, R.id.account_balance)), 8000));
        // Row 1 is the second chip. With 60 on the balance the whole 50 is covered, hence the
        // deduct text of 50.00.
        clickRow(s.findViewById(R.id.recycler), 1, R.id.item); // the 50 chip
        assertEquals("余额可抵扣50.00元", text(root, R.id.deduct));
        ((EditText) s.findViewById(R.id.send_num)).setText("5");
        click(s, R.id.send_btn);
        Intent detail = next(LuckyBagDetailsActivity.class);
        // type true marks a detail opened straight from a send, and the send screen finishes
        // itself; such a detail shows the share dialog at once, as the next check sees.
        assertTrue(detail.getBooleanExtra("type", false) && s.isFinishing());

        LuckyBagDetailsActivity d = open(detail);
        assertTrue(latestDialog() instanceof ShareLuckyBagDialog);
        View dr = root(d);
        // The detail shows the amount and count chosen on the send screen: 50 in 5 bags.
        assertTrue(waitFor(() -> "¥ 50.00".equals(text(dr, R.id.price)), 8000));
        assertEquals("5", text(dr, R.id.total_num));

        // 100 with 10 left on the balance: WeChat pays the rest
        s = open(toSend);
        View root2 = root(s);
        assertTrue(waitFor(() -> "10.00".equals(text(root2, R.id.account_balance)), 8000));
        ((EditText) s.findViewById(R.id.send_price)).setText("100");
        ((EditText) s.findViewById(R.id.send_num)).setText("2");
        // Clears the stored price so that the wait below proves this send wrote it.
        SPUtils.getInstance().put("WarePrice", "");
        click(s, R.id.send_btn);
        assertTrue(waitFor(() -> "100".equals(SPUtils.getInstance().getString("WarePrice")), 8000)); // handed to WeChat
        // The order id exists only in a private field, so it is read by reflection and then
        // confirmed on the stub server.
        Field order = SendLuckyBagActivity.class.getDeclaredField("orderId");
        order.setAccessible(true);
        // WeChat can't pay here: the test plays the gateway's notify and WeChat's answer (WXPayEntryActivity)
        assertTrue(Payments.confirm(server, (String) order.get(s)));
        // After the WX_PAY event with status 0, the send screen opens the detail, as the next line
        // checks.
        EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.WX_PAY, 0));
        next(LuckyBagDetailsActivity.class);

        // The balance is now 0, with 10 taken from it and the rest paid by WeChat; the sent total
        // is 50 + 100 = 150.
        LuckyBagActivity b = account("¥ 0.00", 3); // header + two records
        assertEquals("送出：¥ 150.00    退回：¥ 0.00", text(root(b), R.id.price));
    }

    @Test
    public void sendChecksCountAndAmount() {
        owner("13400000602");
        // Opened without a bean extra, so the screen shows its own chip list.
        SendLuckyBagActivity s = open(new Intent(RuntimeEnvironment.getApplication(), SendLuckyBagActivity.class));
        RecyclerView chips = s.findViewById(R.id.recycler);
        assertEquals(6, chips.getAdapter().getItemCount()); // the default 10..500 chips
        // The checks run in order: missing count, zero count, then zero amount, each with its own
        // toast, so each step fills in only what the previous toast asked for.
        click(s, R.id.send_btn);
        assertTrue(toast("请输入福袋个数"));
        ((EditText) s.findViewById(R.id.send_num)).setText("0");
        click(s, R.id.send_btn);
        assertTrue(toast("福袋个数必须大于0"));
        ((EditText) s.findViewById(R.id.send_num)).setText("3");
        ((EditText) s.findViewById(R.id.send_price)).setText("0");
        click(s, R.id.send_btn);
        assertTrue(toast("福袋金额必须大于0"));

    }

    @Test
    public void detailFromTheListFiltersAndShares() throws ReflectiveOperationException {
        owner("13400000603");
        server.grantRedPacket("13400000603", 10);
        // Spends the whole 10 balance on 2 bags through the API, which leaves one record in the
        // list and a balance of ¥ 0.00.
        api().sendRedPacket("10", "2").blockingFirst();
        LuckyBagActivity a = account("¥ 0.00", 2);
        drain();
        clickRow(a.findViewById(R.id.recycler), 1, R.id.item);
        Intent i = next(LuckyBagDetailsActivity.class);
        // Opened from the list, type is false, so no share dialog appears on its own.
        assertFalse(i.getBooleanExtra("type", true));
        LuckyBagDetailsActivity d = open(i);
        assertFalse(latestDialog() instanceof ShareLuckyBagDialog);
        View root = root(d);
        assertTrue(waitFor(() -> "2".equals(text(root, R.id.total_num)), 8000));
        assertTrue(waitFor(() -> rows(root) == 2, 8000)); // header + "no data" row: nobody has taken one yet

        root.findViewById(R.id.month_select).performClick();
        assertTrue(latestDialog() instanceof LuckyBagTimeDialog);
        LuckyBagTimeDialog filter = (LuckyBagTimeDialog) latestDialog();
        // Confirming with no condition chosen only toasts. Once status is picked, the dialog
        // closes and the list reloads, still showing the header plus the no-data row.
        click(filter, R.id.tv_right);
        assertTrue(toast("请选择筛选条件"));
        click(filter, R.id.status);
        click(filter, R.id.tv_right);
        assertFalse(filter.isShowing());
        assertTrue(waitFor(() -> rows(root) == 2, 8000));

        // Lets pending main-thread work run before the share tap.
        advance(1000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE); // the share sheet saves the cover first
        // The share tap below uses performClick directly rather than tap, so the fast-click guard
        // is reset here by hand after the filter taps just before.
        clicksOn();
        root.findViewById(R.id.share).performClick();
        assertTrue(waitFor(() -> latestDialog() instanceof ShareDialog, 8000));
    }
}
