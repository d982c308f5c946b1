package com.net.jiubao.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;

/**
 * Binds the web view of HomeTabWebFragment. A missing id or a wrong view type makes the
 * constructor throw.
 */
public class HomeTabWebFragment_ViewBinding implements Unbinder {
  private HomeTabWebFragment target;

  @UiThread
  public HomeTabWebFragment_ViewBinding(HomeTabWebFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
