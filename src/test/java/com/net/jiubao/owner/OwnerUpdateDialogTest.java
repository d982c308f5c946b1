package com.net.jiubao.owner;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.net.jiubao.R;
import com.net.jiubao.main.ui.service.DownloadMerchantsAppIntentService;
import com.net.jiubao.owner.ui.activity.OwnerActivity;
import com.net.jiubao.owner.ui.activity.OwnerInviteWebActivity;
import com.net.jiubao.owner.ui.view.OwnerUpdateDailogActivity;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.standin.NimStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The merchant-status popup that an IM notification (type 6) opens, with the merchant-app download. */
public class OwnerUpdateDialogTest extends OwnerTestBase {

    /**
     * The message text includes the code so that each popup can be told apart. targetParam carries
     * the version and the URL of the merchant app on the stub server.
     */
    static void notify(String code) {
        CustomNotification n = new CustomNotification();
        n.setContent("{\"notificationType\":\"6\",\"content\":{\"code\":\"" + code + "\",\"content\":\"入驻状态已更新 " + code
                + "\",\"targetType\":9,\"targetParam\":{\"versionCode\":2,\"downloadUrl\":\"" + server.baseUrl()
                + "download/merchant.apk\"}}}");
        NimStandIn.receiveCustomNotification(n);
    }

    static OwnerUpdateDailogActivity popup() {
        Intent i = next(OwnerUpdateDailogActivity.class);
        drain(); // one per observer the app registered
        return open(i);
    }

    @Test
    public void statusPopupDownloadsTheMerchantApp() {
        owner("13400000801");
        start(OwnerActivity.class);
        // Clears the intents the home screen started, so that popup sees the notification's intent
        // first.
        drain();
        notify("4");
        OwnerUpdateDailogActivity p = popup();
        assertEquals("入驻状态已更新 4", ((TextView) p.findViewById(R.id.content)).getText().toString());
        TextView download = p.findViewById(R.id.downloadBtn);
        // Status 4 shows the download button.
        assertEquals(View.VISIBLE, download.getVisibility());

        click(p, R.id.downloadBtn);
        // While the download runs, the button shows the wait text and ignores taps.
        assertEquals("请稍等...", download.getText().toString());
        assertFalse(download.isClickable());
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadMerchantsAppIntentService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildIntentService(DownloadMerchantsAppIntentService.class, service).create().handleIntent();
        // Once the service has run by hand, the button reads install and is clickable again.
        assertTrue(waitFor(() -> "立即安装".equals(download.getText().toString()), 8000));
        assertTrue(download.isClickable());

        p.onBackPressed(); // only the close button leaves
        assertFalse(p.isFinishing());
        click(p, R.id.close);
        assertTrue(p.isFinishing());
    }

    @Test
    public void approvedNoticeClosesTheInvitePageAndHidesDownload() {
        loginAs("13400000802");
        OwnerInviteWebActivity web = open(new Intent(RuntimeEnvironment.getApplication(), OwnerInviteWebActivity.class)
                .putExtra("com_web_url", "https://www.mall.example/webview/app/shop/shopowner").putExtra("type", 4));
        // Clears the intents from opening the page before the notifications arrive.
        drain();
        notify("2");
        // Code 2 opens the popup with the download button hidden but leaves the invite page open.
        assertFalse(web.isFinishing());
        OwnerUpdateDailogActivity p = popup();
        assertEquals(View.GONE, p.findViewById(R.id.downloadBtn).getVisibility());
        // Code 3 closes the invite page.
        notify("3");
        assertTrue(web.isFinishing());
    }
}
