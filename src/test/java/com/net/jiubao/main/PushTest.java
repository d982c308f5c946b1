/*
 * Checks push routing in two ways: by tapping JPush notifications with JSON extras, and by feeding
 * IM custom notifications to NimStandIn. Taps route on the "type" field. With no main screen open,
 * the app's StartActivity is started; once MainActivity runs, types 8, 2, 3 and 1 open the ware,
 * live, message and main screens. IM notifications route on "notificationType": 0 shows a points
 * dialog, 1 logs the user out, and 6 with code 4 opens the merchant-app update dialog, whose
 * download runs in an IntentService.
 */
package com.net.jiubao.main;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import com.net.jiubao.R;
import com.net.jiubao.chat.ui.activity.SystemMsgWebActivity;
import com.net.jiubao.live.ui.activity.LiveActivity;
import com.net.jiubao.login.ui.activity.LoginActivity;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.main.ui.activity.*;
import com.net.jiubao.main.ui.service.DownloadMerchantsAppIntentService;
import com.net.jiubao.main.utils.MainUtils;
import com.net.jiubao.owner.ui.view.OwnerUpdateDailogActivity;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.standin.NimStandIn;
import org.junit.*;
import org.robolectric.RuntimeEnvironment;
import cn.jpush.android.api.JPushInterface;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Push notifications (JPush stand-in to the app's receiver) and IM custom notifications; merchant app. */
public class PushTest extends MainTestBase {

    @Before
    public void fresh() {
        // observers that earlier tests' applications registered would answer too
        NimStandIn.reset();
        // Registering the integral observer again on this test's application makes it the only
        // observer after the reset.
        MainUtils.registerJBTIntegralObserver(RuntimeEnvironment.getApplication());
    }

    /**
     * Wraps the JSON as the content of a custom notification and delivers it through NimStandIn.
     */
    static void im(String json) {
        CustomNotification n = new CustomNotification();
        n.setContent(json);
        NimStandIn.receiveCustomNotification(n);
    }

    static void tapNotification(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        // Delivers an opened-notification event with a fixed title and text; only the extras JSON
        // changes between calls.
        JPushInterface.deliverNotificationOpened(app, "久宝", "您有新消息", extras);
    }

    @Test
    public void openedNotificationsRouteByType() {
        Application app = RuntimeEnvironment.getApplication();
        // the main screen is not running: the app is started
        tapNotification("{\"type\":8,\"toId\":\"w1\"}");
        assertEquals(StartActivity.class.getName(), waitStarted(StartActivity.class).getComponent().getClassName());

        loginAs("13600000501");
        open(new Intent(app, MainActivity.class));
        tapNotification("{\"type\":8,\"toId\":\"w1\"}");
        assertEquals("w1", waitStarted(ShopDetailsActivity.class).getStringExtra("wareId"));
        tapNotification("{\"type\":2,\"toId\":\"anchor1\"}");
        assertEquals("anchor1", waitStarted(LiveActivity.class).getStringExtra("id"));
        // a system message: marked read and opened as a web page, or as the live room it links to
        tapNotification("{\"type\":3,\"toId\":\"msg1\",\"other\":\"0\"}");
        assertTrue(waitStarted(SystemMsgWebActivity.class).hasExtra("bean"));
        // Both taps carry other "0", so the difference between a web page and live room "w9" comes
        // from each message's own data.
        tapNotification("{\"type\":3,\"toId\":\"msg2\",\"other\":\"0\"}");
        assertEquals("w9", waitStarted(LiveActivity.class).getStringExtra("id"));
        tapNotification("{\"type\":1}");
        Intent main = waitStarted(MainActivity.class);
        // Type 1 brings MainActivity forward with CLEAR_TOP instead of stacking another copy.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // unknown types open nothing
        waitFor(() -> false, 500);
        while (nextStarted() != null) {
            // what the screens above opened by themselves
        }
        tapNotification("{\"type\":7,\"toId\":\"x\"}");
        Intent[] other = new Intent[1];
        // other[0] keeps whatever was peeked, so a failure message shows the unexpected intent.
        assertFalse(String.valueOf(other[0]), waitFor(() -> (other[0] = shadowOf(app).peekNextStartedActivity()) != null, 800));
    }

    @Test
    public void imNotificationsGivePointsAndForceLogout() {
        loginAs("13600000502");
        open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The dialog text is the JBT value joined directly to other, as the expected string shows.
        im("{\"notificationType\":\"0\",\"content\":{\"JBT\":\"获赠10积分\",\"other\":\"，分享直播间\"}}");
        Intent gift = waitStarted(IntegralDailogActivity.class);
        assertEquals("获赠10积分，分享直播间", gift.getStringExtra("integral_dailog_content"));

        im("{\"notificationType\":\"1\"}");
        assertEquals(LoginActivity.class.getName(), waitStarted(LoginActivity.class).getComponent().getClassName());
        // The logout clears the user state as well as starting LoginActivity.
        assertFalse(UserUtils.isLogin());
    }

    @Test
    public void merchantStatusNotificationDownloadsMerchantApp() {
        loginAs("13600000503");
        open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Code "4" with targetType 9 carries a version code and a download URL on the test server.
        im("{\"notificationType\":\"6\",\"content\":{\"code\":\"4\",\"content\":\"请下载商家版\",\"targetType\":9,"
                + "\"targetParam\":{\"versionCode\":5,\"downloadUrl\":\"" + server.baseUrl() + "download/merchant.apk\"}}}");
        OwnerUpdateDailogActivity dialog = open(waitStarted(OwnerUpdateDailogActivity.class));
        dialog.findViewById(R.id.downloadBtn).performClick();
        // The tap only queues the download service; runService runs it here so the file exists
        // before the button label is checked.
        runService(DownloadMerchantsAppIntentService.class);
        TextView button = dialog.findViewById(R.id.downloadBtn);
        assertTrue(waitFor(() -> "立即安装".equals(button.getText().toString()), 5000));
        // Exactly one .apk in the pictures directory shows a single download was saved.
        java.io.File[] apks = dialog.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).listFiles((d, n) -> n.endsWith(".apk"));
        assertEquals(1, apks.length);
    }
}
