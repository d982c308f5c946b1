/*
 * Drives a live room end to end under Robolectric: a logged-in user with the WeChat package
 * installed opens LiveActivity for one anchor, grabs the first red packet and shares the result.
 * Each asynchronous step is awaited before its views are touched. The anchor name must load before
 * the packet list is read, and the grab dialog must be showing before its amount and share button
 * are used.
 */
package com.net.jiubao.person;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import cn.sharesdk.framework.*;
import cn.sharesdk.wechat.friends.Wechat;
import com.net.jiubao.R;
import com.net.jiubao.base.Phone;
import com.net.jiubao.base.ui.view.share.ShareBeanUtils;
import com.net.jiubao.live.LiveTestBase;
import com.net.jiubao.live.ui.activity.LiveActivity;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.person.utils.VieRedPacketDialog;
import com.net.jiubao.wxapi.WXEntryActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;

/** The grab-result dialog of a red packet in a live room shares the packet to WeChat. */
public class RedPacketShareTest extends LiveTestBase {

    @Test
    public void grabbedPacketIsSharedWithMyInviteLink() {
        loginAs("13500090101");
        // Registers the WeChat package on the simulated phone before the room opens, so it is
        // already present when the share button is pressed.
        Phone.install("com.tencent.mm");
        LiveActivity a = open(new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("id", "anchor1"));
        // A non-empty anchor name is the sign that the room data has arrived; the wait is allowed
        // up to 8000 ms.
        assertTrue(await(() -> ((TextView) a.findViewById(R.id.anchor_name)).getText().length() > 0, 8000));
        RecyclerView reds = a.findViewById(R.id.red_packet_recycler);
        assertTrue(await(() -> reds.findViewHolderForAdapterPosition(0) != null, 3000));
        reds.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item).performClick();
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof VieRedPacketDialog, 3000));
        Dialog grabbed = ShadowDialog.getLatestDialog();
        String got = ((TextView) grabbed.findViewById(R.id.money)).getText().toString();
        // The amount shown in the dialog is compared with the account balance read straight from
        // the API, tying the dialog to what the server credited.
        assertEquals(got, PersonTestBase.data(PersonTestBase.api().getusermoneyinfo()).getAmount());

        grabbed.findViewById(R.id.wx).performClick();
        // Advancing the clock 100 ms lets the work posted by the click run, after which the dialog
        // is expected to be closed.
        advance(100);
        assertFalse(grabbed.isShowing());
        // SHARE_TYPE is a static field that the share flow sets; this red-packet share is expected
        // to leave it at 2.
        assertEquals(2, WXEntryActivity.SHARE_TYPE);
        Platform.ShareParams shared = ShareSDK.getPlatform(Wechat.NAME).lastShared();
        assertEquals(ShareBeanUtils.REDPACKET_TITLE, shared.get("title"));
        // The shared link must end with the user's own invite code followed by type=0, for example
        // "...code=ABC&type=0" for invite code ABC.
        assertTrue(((String) shared.get("url")).endsWith("code=" + UserUtils.getUserInfo().getInviteCode() + "&type=0"));
        assertEquals(Platform.SHARE_WEBPAGE, shared.get("shareType"));
    }
}
