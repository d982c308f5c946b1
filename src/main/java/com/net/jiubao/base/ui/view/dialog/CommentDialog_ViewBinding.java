/*
 * Butter Knife binding for CommentDialog. The constructor looks up each view by id in the source
 * view and assigns it to the matching dialog field, and unbind clears those fields. The
 * one-argument constructor uses the dialog window's decor view as the source. Every lookup is
 * required, so a missing id or a wrong view type throws at bind time.
 */
package com.net.jiubao.base.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentDialog_ViewBinding implements Unbinder {
  private CommentDialog target;

  @UiThread
  public CommentDialog_ViewBinding(CommentDialog target) {
    // Searches the whole window, so the dialog's content view must already be set, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDialog_ViewBinding(CommentDialog target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.inputIcon = Utils.findRequiredViewAsType(source, R.id.input_icon, "field 'inputIcon'", TextView.class);
    target.faceIcon = Utils.findRequiredViewAsType(source, R.id.face_icon, "field 'faceIcon'", ImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.comment_total_count = Utils.findRequiredViewAsType(source, R.id.comment_total_count, "field 'comment_total_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDialog target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the views, so the views can be collected
    // after the dialog goes away.
    target.recycler = null;
    target.top = null;
    target.refreshLayout = null;
    target.loading = null;
    target.inputIcon = null;
    target.faceIcon = null;
    target.close = null;
    target.comment_total_count = null;
  }
}
