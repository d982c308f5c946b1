/*
 * Binds SystemMsgWebActivity's WebView field for ButterKnife and releases it again: the
 * constructor looks up R.id.webView under the given root and fails when it is absent or is not a
 * WebView, and unbind clears the field exactly once.
 */
package com.net.jiubao.chat.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;

public class SystemMsgWebActivity_ViewBinding implements Unbinder {
    private SystemMsgWebActivity target;

    @UiThread
    public SystemMsgWebActivity_ViewBinding(SystemMsgWebActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemMsgWebActivity_ViewBinding(SystemMsgWebActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SystemMsgWebActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
