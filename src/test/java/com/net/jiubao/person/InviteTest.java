package com.net.jiubao.person;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.person.bean.IniteShareBean;
import com.net.jiubao.person.ui.acitivity.InviteShareDailogActivity;
import com.net.jiubao.person.ui.acitivity.MyInviteFriendActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InviteTest extends PersonTestBase {

    /** A new user who signs up with the inviter's code. */
    static void signUpInvited(String phone, String inviteCode) {
        ApiHelper.getApi().getPhoneCode(phone, 1).blockingFirst();
        ApiHelper.getApi().smsLogin(phone, server.lastSmsCode(phone), "0", inviteCode).blockingFirst();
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
        ApiHelper.getApi().addAddressInfo("文一西路1号", "钱七", "13500000602", "浙江省", "杭州市", "余杭区", 1, "0").blockingFirst();
        String addressId = ApiHelper.getApi().getAddressInfo().blockingFirst().getResultData().getData().get(0).getuId();
        String order = ApiHelper.getApi().saveShopOrder(addressId, "1", "0", "", "s1", "w1", "").blockingFirst().getResultData().getData().getOrderUid();
        assertTrue(server.confirmPayment(order));
        signUpInvited("13500000603", code);

        loginAs("13500000601");
        MyInviteFriendActivity a = open(new Intent(RuntimeEnvironment.getApplication(), MyInviteFriendActivity.class));
        TextView count = a.findViewById(R.id.list_view).getRootView().findViewById(R.id.count);
        assertTrue(waitFor(() -> "2".contentEquals(count.getText()), 5000));
        assertEquals("64.00", ((TextView) a.findViewById(R.id.list_view).getRootView().findViewById(R.id.grand_total)).getText().toString());
        assertTrue(waitFor(() -> rows(a) >= 1, 5000));

        a.onTabItemSelected(1);
        assertTrue(waitFor(() -> rows(a) == 2, 5000));
        a.onTabItemSelected(2);
        assertTrue(waitFor(() -> rows(a) == 1, 5000));
    }

    @Test
    public void inviteCardShowsTheSharedPictureAndMyName() {
        loginAs("13500000604");
        IniteShareBean bean = ApiHelper.getApi().getsharepng().blockingFirst().getResultData().getData();
        InviteShareDailogActivity d = open(new Intent(RuntimeEnvironment.getApplication(), InviteShareDailogActivity.class).putExtra("bean", bean));
        View root = d.getWindow().getDecorView();
        assertTrue(findText(root, UserUtils.getUserInfo().getNickName()) != null);
        click(d.findViewById(R.id.transparent_layout));
        assertTrue(d.isFinishing());
    }
}
