/*
 * Exercises the app's pay, choice and prompt dialogs on a bare Activity host, recording every
 * callback value in picks and checking the values and their order. Each tap first reopens the tap
 * guards, then advances the main looper 10 ms so that work posted by the click runs before the
 * next assertion. Confirmation dialogs that appear on closing are located with Phone.shown, by
 * dialog class and by a button id only their layout has.
 */
package com.net.jiubao.base;

import android.app.*;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.net.jiubao.AppTestBase;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.BindPhoneDialog;
import com.net.jiubao.base.ui.view.BottomDialog;
import com.net.jiubao.base.ui.view.CustomBaseMultiDialog;
import com.net.jiubao.base.ui.view.dialog.GradeHandselDialog;
import com.net.jiubao.base.ui.view.dialog.SexDialog;
import com.net.jiubao.base.ui.view.dialog.VolumeDialog;
import com.net.jiubao.base.ui.view.pay.*;
import com.net.jiubao.chat.ui.activity.MsgCenterActivity;
import com.net.jiubao.shop.bean.OrderTempBean;
import com.net.jiubao.shop.ui.activity.OrderDetailsActivity;
import java.util.*;
import org.junit.*;
import org.robolectric.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DialogsTest extends AppTestBase {

    /**
     * A plain Activity built before each test. Every dialog uses it as its context, and giving up
     * on the order pay dialog finishes it.
     */
    private Activity host;
    /**
     * Each callback value in arrival order. JUnit builds a new test instance per test, so each
     * test starts with an empty list.
     */
    private final List<Integer> picks = new ArrayList<>();

    @Before
    public void host() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Taps.open comes first because the tests tap the same dialog several times in a row, and a
     * shut debounce or a recent ButtonUtils click time would swallow the tap.
     */
    static void tap(Dialog d, int id) {
        Taps.open();
        d.findViewById(id).performClick();
        advance(10);
    }

    @Test
    public void orderPayPickerReportsTheMethodAndGivingUpOpensTheOrder() {
        OrderTempBean order = new OrderTempBean();
        order.setOrderUid("o-13");
        order.setType(1);
        PayDialog pay = new PayDialog(host, false, order, true, picks::add);
        pay.show();
        // Pay is tapped before any choice and then after each of three choices, so the reported
        // methods run 1 (the preselected one), 2 after wx_layout, 3 after bank and 4 after
        // part_pay_layout.
        tap(pay, R.id.pay);
        tap(pay, R.id.wx_layout);
        tap(pay, R.id.pay);
        tap(pay, R.id.bank);
        tap(pay, R.id.pay);
        tap(pay, R.id.part_pay_layout);
        tap(pay, R.id.pay);
        assertEquals(Arrays.asList(1, 2, 3, 4), picks);
        assertTrue(pay.isShowing());

        // Closing does not dismiss the dialog directly: it raises a confirmation. The left button
        // keeps the pay dialog open, and the right one dismisses it, starts OrderDetailsActivity
        // with the order's uid and finishes the host.
        tap(pay, R.id.close);
        Dialog ask = Phone.shown(CustomBaseMultiDialog.class, R.id.tv_left);
        assertEquals("超过未支付,订单自动失效", ((TextView) ask.findViewById(R.id.content_2)).getText().toString());
        tap(ask, R.id.tv_left);
        assertFalse(ask.isShowing());
        assertTrue(pay.isShowing());
        tap(pay, R.id.close);
        tap(Phone.shown(CustomBaseMultiDialog.class, R.id.tv_right), R.id.tv_right);
        assertFalse(pay.isShowing());
        Intent details = nextStarted();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("o-13", details.getStringExtra("orderUid"));
        assertTrue(host.isFinishing());

        // With both flags flipped, the part-pay row is hidden.
        PayDialog noPart = new PayDialog(host, true, order, false, picks::add);
        noPart.show();
        assertEquals(View.GONE, noPart.findViewById(R.id.part_pay_layout).getVisibility());
    }

    @Test
    public void shopFeeAndThreeWayPickersReportTheirChoice() {
        // The price string carries HTML tags. Closing this dialog also asks first, and its left
        // button leaves the fee dialog showing.
        MarginPayDialog fee = new MarginPayDialog(host, "¥<b>99</b>", true, 1, picks::add);
        fee.show();
        assertEquals("立即开店", ((TextView) fee.findViewById(R.id.title)).getText().toString());
        tap(fee, R.id.close);
        Dialog ask = Phone.shown(CustomBaseMultiDialog.class, R.id.tv_left);
        assertEquals("0元开普通店", ((TextView) ask.findViewById(R.id.tv_left)).getText().toString());
        tap(ask, R.id.tv_left);
        assertTrue(fee.isShowing());
        tap(fee, R.id.wx);
        tap(fee, R.id.pay);
        assertFalse(fee.isShowing());

        VolumeDialog volume = new VolumeDialog(host, "", picks::add);
        volume.show();
        tap(volume, R.id.bank_layout);
        tap(volume, R.id.pay);
        tap(volume, R.id.close);
        assertFalse(volume.isShowing());
        // Between them the fee and volume dialogs report exactly the three values -1, 2 and 3.
        assertEquals(Arrays.asList(-1, 2, 3), picks);
    }

    @Test
    public void sexBindPhoneDeleteAddressAndScoreGiftDialogs() {
        // A fresh SexDialog is used for each choice. Together with the bind dialog's button, the
        // choices yield [2, 1, 1] below, and cancel leaves the last sex dialog closed.
        SexDialog sex = new SexDialog(host, picks::add);
        sex.show();
        tap(sex, R.id.women_layout);
        sex = new SexDialog(host, picks::add);
        sex.show();
        tap(sex, R.id.man_layout);
        sex = new SexDialog(host, picks::add);
        sex.show();
        tap(sex, R.id.cancel_layout);
        assertFalse(sex.isShowing());

        BindPhoneDialog bind = new BindPhoneDialog(host, "提现需先绑定手机号", "去绑定", picks::add);
        bind.show();
        // A back press leaves this dialog on screen; only its button closes it.
        bind.onBackPressed();
        assertTrue(bind.isShowing());
        assertEquals("去绑定", ((TextView) bind.findViewById(R.id.tv_cancel)).getText().toString());
        tap(bind, R.id.tv_cancel);
        assertFalse(bind.isShowing());
        assertEquals(Arrays.asList(2, 1, 1), picks);

        List<String> said = new ArrayList<>();
        BottomDialog address = new BottomDialog(host);
        address.setOnDialogClickListener(new BottomDialog.OnDialogClickListener() {
            public void onDelete() { said.add("delete"); }
            public void onCancel() { said.add("cancel"); }
        });
        address.show();
        // These clicks skip tap() because the listener is called within performClick, in click
        // order.
        address.findViewById(R.id.cancel).performClick();
        address.findViewById(R.id.delete).performClick();
        assertEquals(Arrays.asList("cancel", "delete"), said);

        MsgCenterActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), MsgCenterActivity.class));
        // The gift dialog is found by its name view. waitFor idles the looper in real time until
        // the dialog has dismissed itself, for at most 4 s.
        screen.gradeHandselDialog("黄金会员", "送你 20 积分");
        Dialog gift = Phone.shown(GradeHandselDialog.class, R.id.name);
        assertEquals("送你 20 积分", ((TextView) gift.findViewById(R.id.content)).getText().toString());
        assertTrue(waitFor(() -> !gift.isShowing(), 4000));
    }
}
