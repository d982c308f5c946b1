/*
 * Exercises MainActivity's four bottom tabs, its customer-service button, the clipboard bargain
 * code and the daily share points. Tab checks look up each tab's fragment by tag and count it as
 * shown only when it is added and not hidden. The bargain test first uses the API as one user to
 * start a bargain and read its code. It then logs in as a second user and puts that code on the
 * clipboard before opening the main screen. Points are read back from the score task info call.
 */
package com.net.jiubao.main;

import android.content.*;
import android.support.v4.app.Fragment;
import android.view.*;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.*;
import com.net.jiubao.base.enumstate.ScoreEnum;
import com.net.jiubao.base.library.eventbus.*;
import com.net.jiubao.base.ui.view.BaseNavigatorView;
import com.net.jiubao.chat.ui.MsgFragment;
import com.net.jiubao.chat.ui.activity.ChatActivity;
import com.net.jiubao.home.bean.BargainDailogInfoBean;
import com.net.jiubao.home.ui.activity.BargainDailogActivity;
import com.net.jiubao.home.ui.fragment.HomeTabsFragment;
import com.net.jiubao.main.ui.activity.MainActivity;
import com.net.jiubao.main.utils.MainUtils;
import com.net.jiubao.person.ui.fragment.PersonTabFragment;
import com.net.jiubao.shop.ui.fragment.CategoryFragment;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import java.util.List;
import static org.junit.Assert.*;

/** The four tabs, customer service, clipboard bargain code, task points. */
public class MainScreenTest extends MainTestBase {

    /**
     * The "position" extra chooses the tab selected at start; the tab test checks this with
     * position 2.
     */
    static MainActivity mainScreen(int position) {
        return open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", position));
    }

    /**
     * A fragment that exists but is hidden counts as not shown, so tab switches can be detected
     * even when earlier fragments are kept.
     */
    static boolean shown(MainActivity main, String tag) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isAdded() && !f.isHidden();
    }

    /**
     * Walks the siblings of the fragment container and returns the first service view found
     * outside the container, so a service view inside a tab page is skipped; it throws
     * AssertionError when there is none.
     */
    static View serviceButton(MainActivity main) {
        ViewGroup root = (ViewGroup) main.findViewById(R.id.container).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i).findViewById(R.id.service);
            if (v != null && root.getChildAt(i).getId() != R.id.container) return v;
        }
        throw new AssertionError("no service button");
    }

    @Test
    public void fourTabsPositionExtraTapsAndTabEvent() {
        loginAs("13600000401");
        MainActivity main = mainScreen(2);
        BaseNavigatorView bar = main.findViewById(R.id.bottomNavigatorView);
        assertEquals(2, bar.getSelected());
        assertTrue(shown(main, MsgFragment.TAG));
        assertFalse(shown(main, HomeTabsFragment.TAG));

        // Calls the bar's click callback directly with a null view; tab 1 shows the category
        // fragment and hides the service button.
        main.onBottomNavigatorViewItemClick(1, null); // what a tap on the bar calls
        assertTrue(shown(main, CategoryFragment.TAG));
        assertFalse(shown(main, MsgFragment.TAG));
        assertEquals(View.GONE, serviceButton(main).getVisibility());

        // The SET_MAIN_TAB_INDEX event selects tab 3 as a tap would, and the service button
        // becomes visible again.
        EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.SET_MAIN_TAB_INDEX, 3));
        assertEquals(3, bar.getSelected());
        assertTrue(shown(main, PersonTabFragment.TAG));
        assertFalse(shown(main, CategoryFragment.TAG));
        assertEquals(View.VISIBLE, serviceButton(main).getVisibility());

        main.onBottomNavigatorViewItemClick(0, null); // home was never shown yet: its tabs still load
        assertTrue(shown(main, HomeTabsFragment.TAG));
        assertFalse(shown(main, PersonTabFragment.TAG));
    }

    @Test
    public void serviceButtonOpensCustomerServiceChat() {
        loginAs("13600000402");
        MainActivity main = mainScreen(0);
        // the service account arrives with the main screen (onResume)
        assertTrue(waitFor(() -> !com.blankj.utilcode.util.SPUtils.getInstance().getString("inlayUid").isEmpty(), 5000));
        // Consumes the starts made while the screen came up, so waitStarted below sees only the
        // chat opened by the click.
        drain(300);
        serviceButton(main).performClick();
        Intent chat = waitStarted(ChatActivity.class);
        assertEquals("kefu001", chat.getStringExtra("accId"));
        assertTrue(chat.getBooleanExtra("isService", false));
    }

    @Test
    public void copiedBargainCodeOpensHelpDialog() {
        // a friend starts a bargain and shares its code
        loginAs("13600000403");
        ApiService api = ApiHelper.getApi();
        // begincut takes an address uid, so one address is saved and read back first; begincut is
        // then called with ware "w7", and cutdetails yields the code that gets shared.
        api.addAddressInfo("西湖路1号", "张三", "13600000403", "浙江省", "杭州市", "西湖区", 1, "0").blockingFirst();
        String address = api.getAddressInfo().blockingFirst().getResultData().getData().get(0).getuId();
        String cutId = api.begincut(address, "w7").blockingFirst().getResultData().getData().getCutId();
        String code = api.cutdetails(cutId).blockingFirst().getResultData().getData().getWare().getCutCode();

        loginAs("13600000404");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // This text has words before the code; only the bare code, used next, opens the help
        // dialog.
        clip.setPrimaryClip(ClipData.newPlainText("code", "复制这段话打开久宝 " + code));
        mainScreen(0);
        // 1.5 s with no BargainDailogActivity start shows that the text with a prefix was ignored.
        assertTrue(started(BargainDailogActivity.class, 1500).isEmpty()); // must start with the code

        clip.setPrimaryClip(ClipData.newPlainText("code", code));
        MainActivity main = mainScreen(0);
        // the tab switch and onResume may both read the code: exactly one help succeeds
        List<Intent> dialogs = started(BargainDailogActivity.class, 6000);
        dialogs.addAll(started(BargainDailogActivity.class, 500));
        int helped = 0;
        for (Intent d : dialogs) if (((BargainDailogInfoBean) d.getSerializableExtra("bean")).getType() == 0) helped++;
        assertEquals(1, helped);
        // the code is used up: the clipboard no longer holds it
        CharSequence left = clip.hasPrimaryClip() ? clip.getPrimaryClip().getItemAt(0).coerceToText(main) : "";
        assertFalse(String.valueOf(left).contains(code));
    }

    @Test
    public void sharingTasksAwardPointsOncePerDay() {
        loginAs("13600000405");
        // Two different share tasks together bring the score to "20"; the wait polls the server
        // until it reads that value.
        MainUtils.addUserScore(ScoreEnum.SHARE_VIDEO);
        MainUtils.addUserScore(ScoreEnum.SHARE_REDPACKET);
        assertTrue(waitFor(() -> "20".equals(ApiHelper.getApi().getscoretaskinfo().blockingFirst().getResultData().getData().getJiubaoScore()), 5000));
        // Repeating SHARE_VIDEO on the same day must leave the score at "20"; the never-true 500
        // ms wait gives the call time to reach the server first.
        MainUtils.addUserScore(ScoreEnum.SHARE_VIDEO);
        waitFor(() -> false, 500);
        assertEquals("20", ApiHelper.getApi().getscoretaskinfo().blockingFirst().getResultData().getData().getJiubaoScore());
    }
}
