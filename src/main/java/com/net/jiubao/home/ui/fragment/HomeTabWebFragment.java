/*
 * Shows one web page inside a home tab: newInstance stores the URL in the arguments, and initView
 * reads it back, configures the WebView and loads it. Links whose scheme is not http or https are
 * handed to the system as ACTION_VIEW intents, and downloads open in an external browsable app.
 * The isDownload flag is shared between the link handler and the download listener, so a download
 * callback that follows a handed-off link is skipped once. Pages can call back into the app
 * through an object registered under the JavaScript name "android".
 */
package com.net.jiubao.home.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.activity.base.ComShareWebActivity;
import com.net.jiubao.main.utils.MainUtils;

public class HomeTabWebFragment extends BaseMainTabsFragment {
    @BindView(R.id.webView)
    WebView mWebView;
    String url;
    String title;

    /**
     * Cleared after a non-http link is launched externally, so the next download callback does not
     * open a second app; the download listener always sets it back to true.
     */
    private boolean isDownload = true;

    public static HomeTabWebFragment newInstance(String url){
        Bundle bundle = new Bundle();
        // Stored with putSerializable but read with getString in initView; this works because both
        // use the "url" key and the value is a String.
        bundle.putSerializable("url", url);
        HomeTabWebFragment fragment = new HomeTabWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_com_web;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Mixed-content mode exists from API 21 on; compatibility mode lets an https page load
        // some http resources.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //不阻止网络图片加载
        settings.setBlockNetworkImage(false);

        mWebView.loadUrl(url);
        mWebView.addJavascriptInterface(new WebAndroidToJs(), "android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // "https" also starts with "http", so only other schemes, for example tel:, reach
                // the intent branch.
                if (!url.startsWith("http")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        isDownload = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returning true stops the WebView from loading the scheme itself, even when
                    // no activity could handle it and the exception was only printed.
                    return true;
                }
                // Returning false lets the WebView load http and https links in place.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
            @Override
            public void onReceivedTitle(WebView view, String title) {

            }
        });
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            // The download URL opens through a browsable view intent unless a non-http link has
            // just cleared the flag.
            if (isDownload) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(content_url);
                startActivity(intent);
            }
            isDownload = true;
        });
    }

    private class WebAndroidToJs
    {
        @JavascriptInterface
        public void callNativeMethod(String tpo){
            // JavaScript interface methods run on a WebView background thread, so the work is
            // posted to the UI thread, where getUrl may be called.
            mWebView.post(() -> {
                // The promotion runs only when ComShareWebActivity.sameHost accepts the page's
                // current URL against the URL the tab was created with.
                if (ComShareWebActivity.sameHost(url, mWebView.getUrl()))
                    MainUtils.webPromotion(getActivity(), tpo);
            });
        }
    }

    /**
     * The host's tab callbacks need no handling here, so all four are empty.
     */
    @Override
    public void doTabClick(Object arg1, Object arg2) {

    }

    @Override
    public void doTabResume(Object arg1, Object arg2) {

    }

    @Override
    public void doTabPause(Object arg1, Object arg2) {

    }

    @Override
    public void refreshTab(Object arg1, Object arg2) {

    }
}
