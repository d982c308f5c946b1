/*
 * Binds OwnerInviteWebActivity's refresh layout, WebView, progress bar, button and button label by
 * resource id, and wires the button's clicks to the activity's click method. By default it
 * searches the decor view; unbind nulls every bound field and detaches the click listener, and may
 * run only once.
 */
package com.net.jiubao.owner.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OwnerInviteWebActivity_ViewBinding implements Unbinder {
  private OwnerInviteWebActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's fields are cleared.
   */
  private View btnView;

  @UiThread
  public OwnerInviteWebActivity_ViewBinding(OwnerInviteWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerInviteWebActivity_ViewBinding(final OwnerInviteWebActivity target, View source) {
    this.target = target;

    target.webViewRefreshLayout = Utils.findRequiredViewAsType(source, R.id.webViewRefreshLayout, "field 'webViewRefreshLayout'", SmartRefreshLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'click'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", RelativeLayout.class);
    btnView = view;
    // Forwards each accepted click to target.click; the debouncing base class filters out rapid
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.btn_txt = Utils.findRequiredViewAsType(source, R.id.btn_txt, "field 'btn_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerInviteWebActivity target = this.target;
    // A second unbind finds target null and throws rather than touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewRefreshLayout = null;
    target.mWebView = null;
    target.progressBar = null;
    target.btn = null;
    target.btn_txt = null;

    // Without this the button would keep a listener that still references the activity after
    // unbind.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
