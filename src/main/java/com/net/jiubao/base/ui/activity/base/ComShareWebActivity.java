/*
 * Hosts a WebView that loads the EXTRA_URL address, keeps link navigation inside the view and
 * copies each finished page's title into the toolbar. Page script calls the object registered as
 * "android". currArticleParam decodes URL-encoded JSON into a TaoTiaoShareBean, which reveals the
 * toolbar share item. callNativeMethod forwards its content to MainUtils.webPromotion. Both bridge
 * calls hop to the UI thread and act only while the current page has the same host as the starting
 * URL. The back key and the toolbar arrow step back through WebView history before leaving the
 * screen.
 */
package com.net.jiubao.base.ui.activity.base;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.share.ShareUtils;
import com.net.jiubao.main.bean.TaoTiaoShareBean;
import com.net.jiubao.main.utils.MainUtils;

import java.net.URLDecoder;

/**
 * 通用网页：extra "com_web_url" 为地址；页面通过js提供文章信息后，可从右上角分享
 */
public class ComShareWebActivity extends BaseActionBarActivity {

    public static final String EXTRA_URL = "com_web_url";
    public static final String EXTRA_SHARE = "com_web_share";

    WebView mWebView;
    private String url;
    private boolean canShare;
    private TaoTiaoShareBean shareBean;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_com_share_web;
    }

    @Override
    protected int getMenuLayoutId() {
        return R.menu.toolbar_menu;
    }

    @Override
    public void initViews() {
        url = getIntent().getStringExtra(EXTRA_URL);
        // Sharing defaults to allowed when the extra is absent, but the item stays hidden until a
        // page supplies a share bean.
        canShare = getIntent().getBooleanExtra(EXTRA_SHARE, true);
        mWebView = findViewById(R.id.webView);
        MenuItem menuItem = getToolbar().getMenu().findItem(R.id.menu_title);
        if (menuItem != null) {
            menuItem.setTitle("分享");
            // Starts hidden; showShareMenu reveals it once a bean arrives.
            menuItem.setVisible(false);
        }
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setBlockNetworkImage(false);
        // Methods marked @JavascriptInterface in WebAndroidToJs become callable from page script
        // as android.<method>.
        mWebView.addJavascriptInterface(new WebAndroidToJs(), "android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every clicked link in this same WebView instead of handing it to another
                // app; returning true marks the load as handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                // The toolbar keeps its previous title when the finished page has none.
                if (!TextUtils.isEmpty(title)) {
                    setToolbarTitleTvStr(title);
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient());
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * Compares the screen's starting URL with the URL currently shown. WebView methods such as
     * getUrl belong on the UI thread, while bridge calls arrive on another thread, so callers run
     * this inside runOnUiThread.
     */
    private boolean isTrustedPage() {
        return sameHost(url, mWebView.getUrl());
    }

    /** Whether the page now shown is on the host of the page the screen opened. */
    public static boolean sameHost(String url, String current) {
        // Either side missing gives false.
        if (current == null || url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        // Only hosts are compared, ignoring case; scheme, port and path play no part. A.TEST and
        // a.test match even if one page is http and the other https, while a URL with no host
        // never matches.
        return host != null && host.equalsIgnoreCase(Uri.parse(current).getHost());
    }

    private void showShareMenu() {
        MenuItem menuItem = getToolbar().getMenu().findItem(R.id.menu_title);
        if (menuItem != null) {
            // Shown only when the intent allows sharing and a page has supplied a bean.
            menuItem.setVisible(canShare && shareBean != null);
        }
    }

    @Override
    protected void callbackOnClickNavigationAction(View v) {
        // The toolbar arrow steps back through web history first and leaves the screen only from
        // the first page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the hardware back key while history remains; otherwise it falls through to
        // normal back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean callbackOnMenuAction(MenuItem item) {
        // The share item does nothing until a page has supplied a bean; other items go to the base
        // class.
        if (item.getItemId() == R.id.menu_title && shareBean != null) {
            ShareUtils.taotiaoShare(this, shareBean);
            return true;
        }
        return super.callbackOnMenuAction(item);
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the base teardown runs.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    //JS调用
    private class WebAndroidToJs {
        @JavascriptInterface
        public void currArticleParam(String content) {
            try {
                // The page sends URL-encoded JSON, and the one-argument decode uses the platform
                // default charset. Parsing runs on the bridge thread, and only the field and menu
                // update wait for the UI thread. A JSON null or an empty string yields a null
                // bean, which hides the share item again. Malformed JSON is logged and leaves the
                // current bean unchanged.
                String param = URLDecoder.decode(content);
                TaoTiaoShareBean bean = new Gson().fromJson(param, TaoTiaoShareBean.class);
                runOnUiThread(() -> {
                    // The host check runs when the update is delivered, so a bean sent by a page
                    // on another host is dropped.
                    if (isTrustedPage()) {
                        shareBean = bean;
                        showShareMenu();
                    }
                });
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void callNativeMethod(String content) {
            // The raw content goes to MainUtils.webPromotion unchanged, and only while the shown
            // page shares the starting host.
            runOnUiThread(() -> {
                if (isTrustedPage()) {
                    MainUtils.webPromotion(ComShareWebActivity.this, content);
                }
            });
        }
    }
}
