package com.net.jiubao.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.net.jiubao.AppTestBase;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.enumstate.ScoreEnum;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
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

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** M1 the four tabs, M3 customer service, M5 clipboard bargain code, M6 task points. */
public class MainScreenTest extends AppTestBase {

    @Before
    public void freshBus() {
        FreshBus.reset();
    }

    static MainActivity mainScreen(int position) {
        return open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", position));
    }

    static Intent waitStarted(String className) {
        Intent[] found = new Intent[1];
        assertTrue(className, waitFor(() -> {
            Intent i;
            while ((i = nextStarted()) != null) {
                if (i.getComponent() != null && className.equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, 6000));
        return found[0];
    }

    static boolean shown(MainActivity main, String tag) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isAdded() && !f.isHidden();
    }

    /** The main screen's own service button (the tabs' layouts have views of that id too). */
    static View serviceButton(MainActivity main) {
        ViewGroup root = (ViewGroup) main.findViewById(R.id.container).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i).findViewById(R.id.service);
            if (v != null && root.getChildAt(i).getId() != R.id.container) return v;
        }
        throw new AssertionError("no service button");
    }

    static void tapTab(BaseNavigatorView bar, int index) {
        List<ImageView> icons = new ArrayList<>();
        collect(bar, bar.msg_badge, icons);
        View icon = icons.get(index);
        View target = icon.getParent() != bar && ((ViewGroup) icon.getParent()).hasOnClickListeners() ? (View) icon.getParent() : icon;
        target.performClick();
    }

    private static void collect(ViewGroup g, View skip, List<ImageView> out) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c == skip) continue;
            if (c instanceof ImageView) out.add((ImageView) c);
            else if (c instanceof ViewGroup) collect((ViewGroup) c, skip, out);
        }
    }

    @Test
    public void fourTabsPositionExtraTapsAndTabEvent() {
        loginAs("13600000401");
        MainActivity main = mainScreen(2);
        BaseNavigatorView bar = main.findViewById(R.id.bottomNavigatorView);
        assertEquals(2, bar.getSelected());
        assertTrue(shown(main, MsgFragment.TAG));
        assertFalse(shown(main, HomeTabsFragment.TAG));

        tapTab(bar, 1);
        assertEquals(1, bar.getSelected());
        assertTrue(shown(main, CategoryFragment.TAG));
        assertFalse(shown(main, MsgFragment.TAG));
        assertEquals(View.GONE, serviceButton(main).getVisibility());

        EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.SET_MAIN_TAB_INDEX, 3));
        assertEquals(3, bar.getSelected());
        assertTrue(shown(main, PersonTabFragment.TAG));
        assertFalse(shown(main, CategoryFragment.TAG));
        assertEquals(View.VISIBLE, serviceButton(main).getVisibility());

        tapTab(bar, 0);
        assertTrue(shown(main, HomeTabsFragment.TAG));
        assertFalse(shown(main, PersonTabFragment.TAG));
    }

    @Test
    public void serviceButtonOpensCustomerServiceChat() {
        loginAs("13600000402");
        MainActivity main = mainScreen(0);
        // the service account arrives with the main screen (onResume); until then the button does nothing
        assertTrue(waitFor(() -> !com.blankj.utilcode.util.SPUtils.getInstance().getString("inlayUid").isEmpty(), 5000));
        while (nextStarted() != null) {
            // what the main screen opened by itself
        }
        serviceButton(main).performClick();
        Intent chat = waitStarted(ChatActivity.class.getName());
        assertEquals("kefu001", chat.getStringExtra("accId"));
        assertTrue(chat.getBooleanExtra("isService", false));
    }

    @Test
    public void copiedBargainCodeOpensHelpDialog() {
        // a friend starts a bargain and shares its code
        loginAs("13600000403");
        ApiHelper.getApi().addAddressInfo("西湖路1号", "张三", "13600000403", "浙江省", "杭州市", "西湖区", 1, "0").blockingFirst();
        String address = ApiHelper.getApi().getAddressInfo().blockingFirst().getResultData().getData().get(0).getuId();
        String cutId = ApiHelper.getApi().begincut(address, "w7").blockingFirst().getResultData().getData().getCutId();
        String code = ApiHelper.getApi().cutdetails(cutId).blockingFirst().getResultData().getData().getWare().getCutCode();
        assertTrue(code.startsWith(MainUtils.BARGAIN_CLIP_START));

        loginAs("13600000404");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("code", "复制这段话打开久宝 " + code));
        mainScreen(0);
        // text that does not start with the code is left alone
        assertFalse(waitFor(() -> {
            Intent i;
            while ((i = nextStarted()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(BargainDailogActivity.class.getName())) return true;
            }
            return false;
        }, 1500));

        clip.setPrimaryClip(ClipData.newPlainText("code", code));
        MainActivity main = mainScreen(0);
        Intent dialog = waitStarted(BargainDailogActivity.class.getName());
        BargainDailogInfoBean bean = (BargainDailogInfoBean) dialog.getSerializableExtra("bean");
        assertNotNull(bean);
        assertEquals(0, bean.getType());
        // the code is used up: the clipboard no longer holds it
        CharSequence left = clip.hasPrimaryClip() ? clip.getPrimaryClip().getItemAt(0).coerceToText(main) : "";
        assertFalse(String.valueOf(left).contains(code));
    }

    @Test
    public void sharingTasksAwardPointsOncePerDay() {
        loginAs("13600000405");
        MainUtils.addUserScore(ScoreEnum.SHARE_VIDEO);
        MainUtils.addUserScore(ScoreEnum.SHARE_REDPACKET);
        assertTrue(waitFor(() -> "20".equals(ApiHelper.getApi().getscoretaskinfo().blockingFirst().getResultData().getData().getJiubaoScore()), 5000));
        MainUtils.addUserScore(ScoreEnum.SHARE_VIDEO);
        waitFor(() -> false, 500);
        assertEquals("20", ApiHelper.getApi().getscoretaskinfo().blockingFirst().getResultData().getData().getJiubaoScore());
    }
}
