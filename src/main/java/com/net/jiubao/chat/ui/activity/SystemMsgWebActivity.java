/*
 * Shows a system message's link in a WebView and lets the page call back through a JavaScript
 * object named android. initViews reads the message bean from the intent, loads its link, keeps
 * navigation inside the WebView and copies each finished page's title to the toolbar. The page may
 * send article data, which rewrites the bean's title, image and link used by the share menu. It
 * may also request a promotion action. Both take effect only when isTrustedPage holds for the
 * current URL. The back key and toolbar navigation step back through web history before leaving
 * the screen.
 */
package com.net.jiubao.chat.ui.activity;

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

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.activity.base.ComShareWebActivity;
import com.net.jiubao.base.ui.view.share.ShareUtils;
import com.net.jiubao.chat.bean.SystemMsgBean;
import com.net.jiubao.main.bean.TaoTiaoShareBean;
import com.net.jiubao.main.utils.MainUtils;

import java.net.URLDecoder;

public class SystemMsgWebActivity extends BaseActionBarActivity {
    @BindView(R.id.webView)
    WebView mWebView;
    /**
     * Comes from the intent extra "bean", which initViews needs to be present; it is also the
     * object the share menu sends, so bridge updates change what gets shared.
     */
    SystemMsgBean.PageBean.ContentBean bean;
    // The message's own link; only pages on its host may use the bridge.
    String pageUrl;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_com_web;
    }

    @Override
    public void initViews() {
        bean = (SystemMsgBean.PageBean.ContentBean) getIntent().getSerializableExtra("bean");
        getToolbar().getMenu().findItem(R.id.menu_title).setTitle("分享");
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setBlockNetworkImage(false);
        mWebView.addJavascriptInterface(new WebAndroidToJs(), "android");
        // Captured before loading and never reassigned, so a later setLinkData from the bridge
        // changes the shared link but not the value the host check compares against.
        pageUrl = bean.getLinkData();
        mWebView.loadUrl(bean.getLinkData());

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                // An empty or null title leaves the previous toolbar title in place.
                if (!TextUtils.isEmpty(title)) {
                    setToolbarTitleTvStr(title);
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
    }


    @Override
    protected void callbackOnClickNavigationAction(View v) {
        // With web history the toolbar arrow goes back one page; only with no history does it
        // leave the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back behaves the same way; other keys, and back with no history, go to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean callbackOnMenuAction(MenuItem item) {
        switch (item.getItemId()) {
            // Shares the bean as last updated by currArticleParam, or as it came from the intent
            // if the page never called it.
            case R.id.menu_title:
                ShareUtils.systemMsgShare(this, bean);
                return true;

            default:
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    protected int getMenuLayoutId() {
        return R.menu.toolbar_menu;
    }


    private boolean isTrustedPage() {
        // Compares the message's original link with the WebView's current URL through
        // ComShareWebActivity.sameHost; getUrl is read on the UI thread because both bridge
        // methods run this check inside runOnUiThread.
        return ComShareWebActivity.sameHost(pageUrl, mWebView.getUrl());
    }

    //JS调用
    private class WebAndroidToJs {
        @JavascriptInterface
        public void currArticleParam(String content) {
            // Bridge calls arrive on a WebView background thread, so decoding the URL-encoded JSON
            // and parsing it with Gson happen here, and only the bean update is posted to the UI
            // thread; malformed JSON is printed and ignored.
            try {
                String param = URLDecoder.decode(content);
                TaoTiaoShareBean taoTiaoShareBean = new Gson().fromJson(param, TaoTiaoShareBean.class);
                runOnUiThread(() -> {
                    if (isTrustedPage()) {
                        bean.setTitle(taoTiaoShareBean.getArticletitle());
                        bean.setImgUrl(taoTiaoShareBean.getArticlepic());
                        bean.setLinkData(taoTiaoShareBean.getArticleurl());
                    }
                });
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void callNativeMethod(String content) {
            // The raw content string goes unchanged to MainUtils.webPromotion, and only after the
            // host check passes on the UI thread.
            runOnUiThread(() -> {
                if (isTrustedPage()) {
                    MainUtils.webPromotion(SystemMsgWebActivity.this, content);
                }
            });
        }
    }
}
