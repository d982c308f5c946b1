/*
 * Connects InviteShareDailogActivity to its layout. The constructor looks up each required view by
 * id, assigns it to the matching activity field and sets click listeners that forward to
 * target.click. It keeps the five clicked views so unbind can remove their listeners and drop the
 * references. The one-argument constructor binds against the window decor view, so setContentView
 * must already have run.
 */
package com.net.jiubao.person.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteShareDailogActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private InviteShareDailogActivity target;

  /**
   * These five views are held only so unbind can clear their listeners.
   */
  private View shareLayoutClickView;
  private View transparentLayoutClickView;
  private View shareSaveClickView;
  private View wxClickView;
  private View wxFcClickView;

  @UiThread
  public InviteShareDailogActivity_ViewBinding(InviteShareDailogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteShareDailogActivity_ViewBinding(final InviteShareDailogActivity target, View source) {
    this.target = target;

    View view;
    // A lookup fails with an error naming the field when its id is absent, so the layout must
    // contain every id bound here.
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // share_layout and transparent_layout are both fields and click targets, so each is found
    // once, then cast and given a listener.
    view = Utils.findRequiredView(source, R.id.share_layout, "field 'shareLayout' and method 'click'");
    target.shareLayout = Utils.castView(view, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    shareLayoutClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable post runs, so a
    // double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transparent_layout, "field 'transparentLayout' and method 'click'");
    target.transparentLayout = Utils.castView(view, R.id.transparent_layout, "field 'transparentLayout'", LinearLayout.class);
    transparentLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // share_save, wx and wx_fc are not stored on the activity; only their listeners are set.
    view = Utils.findRequiredView(source, R.id.share_save, "method 'click'");
    shareSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx, "method 'click'");
    wxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_fc, "method 'click'");
    wxFcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteShareDailogActivity target = this.target;
    // A second unbind throws instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHead = null;
    target.cover = null;
    target.name = null;
    target.shareLayout = null;
    target.transparentLayout = null;
    target.bottomLayout = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the target.
    shareLayoutClickView.setOnClickListener(null);
    shareLayoutClickView = null;
    transparentLayoutClickView.setOnClickListener(null);
    transparentLayoutClickView = null;
    shareSaveClickView.setOnClickListener(null);
    shareSaveClickView = null;
    wxClickView.setOnClickListener(null);
    wxClickView = null;
    wxFcClickView.setOnClickListener(null);
    wxFcClickView = null;
  }
}
