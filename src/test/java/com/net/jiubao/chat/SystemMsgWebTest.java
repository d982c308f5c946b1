/*
 * Checks the system-message web page. It loads the message's link, shows a share menu item, and
 * takes share content from the page's JavaScript bridge. The share sheet then behaves differently
 * depending on whether com.tencent.mm is installed. The message is fetched through the API exactly
 * as the list would receive it.
 */
package com.net.jiubao.chat;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.net.jiubao.AppTestBase;
import com.net.jiubao.R;
import com.net.jiubao.base.*;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.ui.view.share.ShareDialog;
import com.net.jiubao.chat.bean.SystemMsgBean;
import com.net.jiubao.chat.ui.activity.SystemMsgWebActivity;
import java.net.URLEncoder;
import org.junit.*;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SystemMsgWebTest extends AppTestBase {

    /**
     * Prefers the toast's plain text. When that is null, it reads the toast's custom view, which
     * is either itself a TextView or holds one at android.R.id.message. It returns null if neither
     * exists.
     */
    static String toastText() {
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null) return text;
        View v = ShadowToast.getLatestToast().getView();
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        TextView t = v.findViewById(android.R.id.message);
        return t == null ? null : t.getText().toString();
    }

    /**
     * Performs the toolbar's menu_title action as a tap would, then returns the ShareDialog
     * currently showing that holds the wx view.
     */
    static ShareDialog shareSheet(SystemMsgWebActivity page) {
        ((Toolbar) page.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_title, 0);
        return Phone.shown(ShareDialog.class, R.id.wx);
    }

    @Test
    public void systemMessageOpensAsItsPageAndSharesThroughTheSheet() throws Exception {
        loginAs("13200000301");
        // storage was allowed before: the sheet caches the cover without asking
        Phone.grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Takes the first message of page 1 so the test opens a message the server actually
        // serves.
        SystemMsgBean.PageBean.ContentBean msg = ApiHelper.getApi().getmsglist(1).blockingFirst()
                .getResultData().getData().getPage().getContent().get(0);
        SystemMsgWebActivity page = open(new Intent(RuntimeEnvironment.getApplication(), SystemMsgWebActivity.class).putExtra("bean", msg));
        WebView web = page.findViewById(R.id.webView);
        assertEquals(msg.getLinkData(), shadowOf(web).getLastLoadedUrl());
        assertEquals("分享", ((Toolbar) page.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_title).getTitle().toString());

        // the article tells the page what a share carries
        Object js = shadowOf(web).getJavascriptInterface("android");
        // Calls the bridge's currArticleParam reflectively with URL-encoded JSON. The assertion
        // that follows expects the bean passed in the intent to now carry the article's title.
        java.lang.reflect.Method call = js.getClass().getMethod("currArticleParam", String.class);
        call.setAccessible(true);
        call.invoke(js, URLEncoder.encode(
                "{\"articletitle\":\"翡翠小课堂\",\"articlepic\":\"img/a.png\",\"articleurl\":\"" + server.baseUrl() + "article/9\"}", "UTF-8"));
        assertEquals("翡翠小课堂", msg.getTitle());

        // without WeChat the sheet says so and closes
        ShareDialog sheet = shareSheet(page);
        sheet.findViewById(R.id.wx).performClick();
        advance(100);
        assertEquals("请先安装微信客户端", toastText());
        assertFalse(sheet.isShowing());

        // with WeChat the share goes to the client
        Phone.install("com.tencent.mm");
        sheet = shareSheet(page);
        // Drains every queued started intent, so the next nextStarted returns the share intent
        // itself.
        while (nextStarted() != null) {
            // screens started before the share
        }
        sheet.findViewById(R.id.wx).performClick();
        advance(100);
        Intent sent = nextStarted();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertFalse(sheet.isShowing());
    }
}
