package com.net.jiubao.person;

import stubserver.Payments;
import android.view.View;
import com.net.jiubao.R;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.person.ui.acitivity.*;
import org.junit.Test;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static org.junit.Assert.*;

public class InviteTest extends PersonTestBase {

    static void signUpInvited(String phone, String inviteCode) {
        data(api().getPhoneCode(phone, 1));
        data(api().smsLogin(phone, server.lastSmsCode(phone), "0", inviteCode));
        loginAs(phone);
    }

    static int rows(MyInviteFriendActivity a) {
        return ((StickyListHeadersListView) a.findViewById(R.id.list_view)).getAdapter().getCount();
    }

    @Test
    public void myInvitedFriendsAndRebatesAreListed() {
        loginAs("13500000601");
        String code = UserUtils.getUserInfo().getInviteCode();
        signUpInvited("13500000602", code);
        assertTrue(Payments.confirm(server, order(address("钱七", "13500000602", "浙江省", "余杭区", 1), "s1", "w1", "")));
        signUpInvited("13500000603", code);

        loginAs("13500000601");
        MyInviteFriendActivity a = screen(MyInviteFriendActivity.class);
        View head = a.findViewById(R.id.list_view).getRootView();
        await(() -> "2".equals(text(head, R.id.count)));
        assertEquals("64.00", text(head, R.id.grand_total));
        await(() -> rows(a) >= 1);
        a.onTabItemSelected(1);
        await(() -> rows(a) == 2);
        a.onTabItemSelected(2);
        await(() -> rows(a) == 1);
    }
}
