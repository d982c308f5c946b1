/*
 * Walks the red-packet wallet end to end. Two packets are granted on the server and listed with
 * their total, and the rules dialog is opened and closed. A withdrawal is then refused until a
 * WeChat login event binds an account, after which a chosen amount is withdrawn. balance() reads
 * the amount straight from the API, so the server's figure is checked apart from the screens.
 */
package com.net.jiubao.person;

import android.support.v7.widget.RecyclerView;
import com.net.jiubao.R;
import com.net.jiubao.base.library.eventbus.*;
import com.net.jiubao.person.ui.acitivity.*;
import com.net.jiubao.wxapi.WXUserInfo;
import org.junit.Test;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;

public class RedPacketTest extends PersonTestBase {

    static String balance() {
        return data(api().getusermoneyinfo()).getAmount();
    }

    @Test
    public void redPacketsListedThenBindWeChatAndWithdraw() {
        String phone = "13500000401";
        loginAs(phone);
        server.grantRedPacket(phone, 12.5);
        server.grantRedPacket(phone, 3);
        RedPacketActivity r = screen(RedPacketActivity.class);
        RecyclerView list = r.findViewById(R.id.recycler);
        await(() -> count(list) == 2);
        // 12.5 plus 3 gives the 15.50 total, and the later grant of 3 is expected in the first
        // row.
        assertEquals("15.50", text(r, R.id.total_money));
        assertEquals("+3.00", text(row(list, 0), R.id.count));
        assertEquals("抢红包到账", text(row(list, 1), R.id.title));
        // The rules dialog is opened through the activity's menu callback with a RoboMenuItem for
        // the menu_title id.
        r.callbackOnMenuAction(new org.robolectric.fakes.RoboMenuItem(R.id.menu_title));
        android.app.Dialog rules = ShadowDialog.getLatestDialog();
        await(() -> rules.findViewById(R.id.close).isAttachedToWindow());
        assertEquals("红包说明", text(rules.getWindow().getDecorView(), R.id.title));
        click(rules.findViewById(R.id.close));
        assertFalse(rules.isShowing());

        click(r.findViewById(R.id.proposal));
        WalletWithdrawActivity w = open(next());
        // With no WeChat account bound, the withdraw button starts out disabled, and clicking it
        // only raises the toast checked next.
        assertFalse(w.findViewById(R.id.withdraw).isEnabled());
        click(w.findViewById(R.id.withdraw));
        assertEquals("请先绑定要提现的微信", ShadowToast.getTextOfLatestToast());

        WXUserInfo info = new WXUserInfo();
        info.setOpenid("wx-open-401");
        info.setNickname("小王");
        // Posting WX_LOGIN_SUCCEE on the event bus plays the part of a finished WeChat login,
        // carrying the openid and nickname that the withdraw screen binds.
        EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.WX_LOGIN_SUCCEE, info, null, 0));
        await(() -> "小王".equals(text(w, R.id.bind_name)));
        assertTrue(w.findViewById(R.id.withdraw).isEnabled());

        click(row(w.findViewById(R.id.recycler), 2).findViewById(R.id.item));
        click(w.findViewById(R.id.withdraw));
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel) != null);
        // After the third amount option is withdrawn, 5.50 of the 15.50 remains, so that option
        // takes 10.
        assertEquals("5.50", balance());
        // Pressing tv_cancel in the dialog that follows the withdrawal is expected to finish the
        // withdraw screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertTrue(w.isFinishing());
    }
}
