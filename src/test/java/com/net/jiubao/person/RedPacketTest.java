package com.net.jiubao.person;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.person.bean.WalletBean;
import com.net.jiubao.person.ui.acitivity.RedPacketActivity;
import com.net.jiubao.person.ui.acitivity.WalletWithdrawActivity;
import com.net.jiubao.wxapi.WXUserInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RedPacketTest extends PersonTestBase {

    static String balance() {
        return ApiHelper.getApi().getusermoneyinfo().blockingFirst().getResultData().getData().getAmount();
    }

    /** WeChat's answer to the auth request, as WXEntryActivity posts it. */
    static void weChatAuthorises(String openId, String nickName) {
        WXUserInfo info = new WXUserInfo();
        info.setOpenid(openId);
        info.setNickname(nickName);
        EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.WX_LOGIN_SUCCEE, info, null, 0));
    }

    @Test
    public void redPacketsListedThenBindWeChatAndWithdraw() {
        String phone = "13500000401";
        loginAs(phone);
        server.grantRedPacket(phone, 12.5);
        server.grantRedPacket(phone, 3);
        RedPacketActivity r = open(new Intent(RuntimeEnvironment.getApplication(), RedPacketActivity.class));
        RecyclerView list = r.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2, 5000));
        assertEquals("15.50", ((TextView) r.findViewById(R.id.total_money)).getText().toString());
        assertEquals("+3.00", ((TextView) row(list, 0).findViewById(R.id.count)).getText().toString());
        assertEquals("抢红包到账", ((TextView) row(list, 1).findViewById(R.id.title)).getText().toString());

        click(r.findViewById(R.id.proposal));
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = nextStarted()) != null, 5000));
        WalletWithdrawActivity w = open(next[0]);
        assertFalse(w.findViewById(R.id.withdraw).isEnabled());
        click(w.findViewById(R.id.withdraw));
        assertEquals("请先绑定要提现的微信", ShadowToast.getTextOfLatestToast());

        weChatAuthorises("wx-open-401", "小王");
        TextView bindName = w.findViewById(R.id.bind_name);
        assertTrue(waitFor(() -> "小王".contentEquals(bindName.getText()), 5000));
        assertTrue(w.findViewById(R.id.withdraw).isEnabled());

        RecyclerView amounts = w.findViewById(R.id.recycler);
        click(row(amounts, 2).findViewById(R.id.item));
        click(w.findViewById(R.id.withdraw));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel) != null, 5000));
        assertEquals("5.50", balance());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertTrue(w.isFinishing());
    }

    @Test
    public void withdrawingMoreThanTheBalanceIsRefused() {
        String phone = "13500000402";
        loginAs(phone);
        server.grantRedPacket(phone, 2);
        ApiHelper.getApi().bindwx("wx-open-402", "小李").blockingFirst();
        WalletBean bean = ApiHelper.getApi().getusermoneyinfo().blockingFirst().getResultData().getData();
        WalletWithdrawActivity w = open(new Intent(RuntimeEnvironment.getApplication(), WalletWithdrawActivity.class).putExtra("bean", bean));
        assertEquals("wx-open-402", ((TextView) w.findViewById(R.id.bind)).getText().toString());
        RecyclerView amounts = w.findViewById(R.id.recycler);
        click(row(amounts, 1).findViewById(R.id.item));
        click(w.findViewById(R.id.withdraw));
        assertTrue(waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("2.00", balance());
        assertFalse(w.isFinishing());
    }
}
