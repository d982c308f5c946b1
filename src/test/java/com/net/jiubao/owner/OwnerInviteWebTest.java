/*
 * Tests the invite web page that turns a user into a shop owner. The store dialog takes the invite
 * code and the agreement tick, and the deposit dialog then takes payment by WeChat or Alipay. page
 * opens the page with a gear as its type, storeDialog taps open shop and fills the dialog, and
 * payDialog waits for the deposit dialog. Results are checked on screen, in the role string of the
 * stored user info, and in the gear the server reports.
 */
package com.net.jiubao.owner;

import stubserver.Payments;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.net.jiubao.R;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.ui.view.pay.MarginPayDialog;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.owner.ui.activity.OwnerInviteWebActivity;
import com.net.jiubao.owner.ui.view.StoreDialog;
import com.net.jiubao.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

/** Becoming a shop owner on the invite web page (invite code, agreement, deposit). */
public class OwnerInviteWebTest extends OwnerTestBase {

    /**
     * The URL only feeds the web view; type is the gear the page starts with.
     */
    static OwnerInviteWebActivity page(int gear) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OwnerInviteWebActivity.class);
        i.putExtra("com_web_url", "https://www.mall.example/webview/app/shop/shopowner");
        i.putExtra("type", gear);
        return open(i);
    }

    static int gear() {
        // Reads the gear straight from the server, independent of what the screen shows.
        return api().shopkeeper().blockingFirst().getResultData().getData().getShopGear();
    }

    /** Taps "open shop", types the code into the store dialog and ticks the agreement. */
    static StoreDialog storeDialog(OwnerInviteWebActivity a, String code, boolean agree) {
        // Each call taps the button again, so repeated calls each fill a freshly opened dialog.
        click(a, R.id.btn);
        Dialog d = latestDialog();
        assertTrue(d instanceof StoreDialog);
        ((CheckBox) d.findViewById(R.id.agree_protocol_checkbox)).setChecked(agree);
        ((EditText) d.findViewById(R.id.code)).setText(code);
        click(d, R.id.ok);
        return (StoreDialog) d;
    }

    static MarginPayDialog payDialog() {
        // The deposit dialog shows only after the server accepts the code, hence the wait.
        assertTrue(waitFor(() -> latestDialog() instanceof MarginPayDialog && latestDialog().isShowing(), 8000));
        return (MarginPayDialog) latestDialog();
    }

    @Test
    public void inviteCodeThenWeChatDeposit() {
        UserInfoBean u = loginAs("13400000201");
        OwnerInviteWebActivity a = page(0);
        assertEquals("立即开店", text(root(a), R.id.btn_txt));
        storeDialog(a, "888888", true);
        MarginPayDialog pay = payDialog();
        // Entering the code alone appends role 10 and sets gear 4, before any payment.
        assertTrue(UserUtils.getUserInfo().getRole().endsWith(",10"));
        assertEquals(4, gear());

        // Reset so that the wait below proves this pay tap set the value; 4 marks an owner
        // deposit.
        WXPayEntryActivity.PAY_TYPE = 0;
        click(pay, R.id.wx);
        click(pay, R.id.pay);
        assertTrue(waitFor(() -> WXPayEntryActivity.PAY_TYPE == 4, 8000)); // handed to WeChat as an owner deposit
        // WeChat can't pay here: the test plays the gateway's notify and WeChat's answer (WXPayEntryActivity)
        assertTrue(Payments.confirm(server, "D" + u.getuId()));
        EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.WX_PAY, 0));
        assertTrue(toast("支付成功"));
        // After the success event the role gains 4, the page closes and the gear becomes 1.
        assertTrue(UserUtils.getUserInfo().getRole().endsWith(",10,4"));
        assertTrue(a.isFinishing());
        assertEquals(1, gear());
    }

    @Test
    public void storeDialogChecksAgreementAndCode() {
        loginAs("13400000202");
        OwnerInviteWebActivity a = page(0);
        // Without the agreement the dialog stays open and only toasts.
        StoreDialog d = storeDialog(a, "888888", false);
        assertTrue(toast("请先阅读并同意店主推广服务协议"));
        assertTrue(d.isShowing());
        storeDialog(a, "", true);
        assertTrue(toast("请输入邀请码"));
        storeDialog(a, "000001", true);
        assertTrue(toast("邀请码无效"));
        // A rejected code neither opens the deposit dialog nor changes the gear.
        assertFalse(latestDialog() instanceof MarginPayDialog);
        assertEquals(0, gear());

        drain();
        click(a, R.id.btn);
        click(latestDialog(), R.id.protocol);
        // The protocol link opens a web screen whose URL contains agreement.
        assertTrue(next(com.net.jiubao.base.ui.activity.base.ComShareWebActivity.class)
                .getStringExtra("com_web_url").contains("agreement"));
    }

    @Test
    public void alipayAnswersUnpaidAndAbandonCloses() {
        loginAs("13400000203");
        // Applies beforehand, so the page opens at gear 4.
        api().getshopkeeper("888888").blockingFirst();
        OwnerInviteWebActivity a = page(4);
        click(a, R.id.btn); // applied already: straight to the deposit
        MarginPayDialog pay = payDialog();
        click(pay, R.id.zhifubao);
        click(pay, R.id.pay);
        advance(100);
        // waitFor with a condition that never holds simply lets 1.5 s pass. After the Alipay
        // answer the page stays open, the role lacks 4 and the gear remains 4.
        waitFor(() -> false, 1500); // the Alipay stand-in answers "6001" on its own thread
        assertFalse(a.isFinishing());
        assertFalse(UserUtils.getUserInfo().getRole().contains(",4"));
        assertEquals(4, gear());

        click(a, R.id.btn);
        pay = payDialog();
        click(pay, R.id.close);
        Dialog prompt = latestDialog();
        // Closing the deposit dialog shows a separate prompt rather than keeping the same dialog.
        assertNotSame(pay, prompt);
        click(prompt, R.id.tv_left); // "0元开普通店": give up paying
        assertTrue(a.isFinishing());
    }
}
