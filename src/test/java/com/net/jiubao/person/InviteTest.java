/*
 * Registers two users with the first user's invite code, pays an order for each, then checks the
 * inviter's friend count, rebate total and per-tab lists on the invite screen. A second test opens
 * the invite card from the Me tab, shares it to WeChat as an applet and to Moments as an image,
 * saves it, and closes it.
 */
package com.net.jiubao.person;

import stubserver.Payments;
import android.view.View;
import com.net.jiubao.R;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.person.ui.acitivity.*;
import cn.sharesdk.framework.*;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import com.net.jiubao.base.Phone;
import java.io.File;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static org.junit.Assert.*;

public class InviteTest extends PersonTestBase {

    /**
     * Requests an SMS code, signs in with it and the invite code, which registers the phone as an
     * invitee, then makes it the local login.
     */
    static void signUpInvited(String phone, String inviteCode) {
        data(api().getPhoneCode(phone, 1));
        data(api().smsLogin(phone, server.lastSmsCode(phone), "0", inviteCode));
        loginAs(phone);
    }

    /**
     * Counts rows through the sticky-header list's adapter.
     */
    static int rows(MyInviteFriendActivity a) {
        return ((StickyListHeadersListView) a.findViewById(R.id.list_view)).getAdapter().getCount();
    }

    @Test
    public void myInvitedFriendsAndRebatesAreListed() {
        loginAs("13500000601");
        String code = UserUtils.getUserInfo().getInviteCode();
        signUpInvited("13500000602", code);
        // Payments.confirm returns true only when the order is marked paid.
        assertTrue(Payments.confirm(server, order(address("钱七", "13500000602", "浙江省", "余杭区", 1), "s1", "w1", "")));
        signUpInvited("13500000603", code);
        assertTrue(Payments.confirm(server, order(address("孙八", "13500000603", "浙江省", "余杭区", 1), "s2", "w2", "")));

        loginAs("13500000601");
        MyInviteFriendActivity a = screen(MyInviteFriendActivity.class);
        View head = a.findViewById(R.id.list_view).getRootView();
        // The header counts both invitees once the screen has loaded.
        await(() -> "2".equals(text(head, R.id.count)));
        assertEquals("98.50", text(head, R.id.grand_total));
        await(() -> rows(a) >= 1);
        // Tabs 1 and 2 each list both paid orders.
        a.onTabItemSelected(1);
        await(() -> rows(a) == 2);
        a.onTabItemSelected(2);
        await(() -> rows(a) == 2);
        // both orders are this month's: the month header shows their total
        StickyListHeadersListView list = a.findViewById(R.id.list_view);
        // The month header's income label is built from the same total as the screen header.
        assertEquals("收入  ¥" + text(head, R.id.grand_total), text(list.getAdapter().getHeaderView(0, null, list), R.id.total_money));
    }

    @Test
    public void inviteCardFromMeTabIsSharedAndSaved() {
        loginAs("13500090201");
        grantMedia();
        // Installing the WeChat package lets the share buttons go ahead.
        Phone.install("com.tencent.mm");
        View me = PersonTabTest.openMeTab();
        // The empty loop drains intents started while opening the Me tab, so next() returns the
        // invite card.
        while (nextStarted() != null) {
        }
        click(me.findViewById(R.id.generalize_layout));
        InviteShareDailogActivity card = open(next());
        await(() -> card.findViewById(R.id.share_layout).getVisibility() == View.VISIBLE);
        assertEquals(UserUtils.getUserInfo().getNickName(), text(card, R.id.name));

        click(card.findViewById(R.id.wx));
        Platform.ShareParams applet = ShareSDK.getPlatform(Wechat.NAME).lastShared();
        // The applet share carries the user's invite code in its path, and its image URL resolves
        // against the stub server.
        assertTrue(((String) applet.get("wxPath")).contains("inviteCode=" + UserUtils.getUserInfo().getInviteCode()));
        assertTrue(RxHttpUtils.mediaUrl((String) applet.get("imageUrl")).startsWith(server.baseUrl() + "img/share-applet.png"));
        click(card.findViewById(R.id.wx_fc));
        String image = (String) ShareSDK.getPlatform(WechatMoments.NAME).lastShared().get("imagePath");
        // The Moments share writes the card to a non-empty image file.
        assertTrue(image.endsWith("share_invite_code.png") && new File(image).isFile() && new File(image).length() > 0);
        click(card.findViewById(R.id.share_save));
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // Tapping the transparent backdrop closes the card.
        click(card.findViewById(R.id.transparent_layout));
        assertTrue(card.isFinishing());
    }
}
