package com.net.jiubao.chat;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;

import com.net.jiubao.AppTestBase;
import com.net.jiubao.R;
import com.net.jiubao.base.Taps;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.ui.view.share.ShareDialog;
import com.net.jiubao.chat.bean.SystemMsgBean;
import com.net.jiubao.chat.ui.activity.SystemMsgWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SystemMsgWebTest extends AppTestBase {

    @Before
    public void tapsOpen() {
        Taps.open();
    }

    /** A share client installed on the phone. */
    static void install(String packageName) {
        PackageInfo p = new PackageInfo();
        p.packageName = packageName;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    static ShareDialog shareSheet(SystemMsgWebActivity page) {
        ((Toolbar) page.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_title, 0);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ShareDialog && d.isShowing()) return (ShareDialog) d;
        }
        throw new AssertionError("no share sheet");
    }

    @Test
    public void systemMessageOpensAsItsPageAndSharesThroughTheSheet() throws Exception {
        loginAs("13200000301");
        SystemMsgBean.PageBean.ContentBean msg = ApiHelper.getApi().getmsglist(1).blockingFirst()
                .getResultData().getData().getPage().getContent().get(0);
        SystemMsgWebActivity page = open(new Intent(RuntimeEnvironment.getApplication(), SystemMsgWebActivity.class).putExtra("bean", msg));
        WebView web = page.findViewById(R.id.webView);
        assertEquals(msg.getLinkData(), shadowOf(web).getLastLoadedUrl());
        assertEquals("分享", ((Toolbar) page.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_title).getTitle().toString());

        // the article tells the page what a share carries
        Object js = shadowOf(web).getJavascriptInterface("android");
        java.lang.reflect.Method call = js.getClass().getMethod("currArticleParam", String.class);
        call.setAccessible(true);
        call.invoke(js, URLEncoder.encode(
                "{\"articletitle\":\"翡翠小课堂\",\"articlepic\":\"img/a.png\",\"articleurl\":\"" + server.baseUrl() + "article/9\"}", "UTF-8"));
        assertEquals("翡翠小课堂", msg.getTitle());

        // without WeChat the sheet says so and closes
        ShareDialog sheet = shareSheet(page);
        sheet.findViewById(R.id.wx).performClick();
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());

        // with WeChat the share goes to the client (the stand-in answers that it is not there)
        install("com.tencent.mm");
        sheet = shareSheet(page);
        sheet.findViewById(R.id.wx).performClick();
        advance(100);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Wechat"));
        assertFalse(sheet.isShowing());
    }
}
