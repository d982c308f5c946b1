/*
 * Generated view binding for the invite-details screen. The constructor resolves seven required
 * views from the given root into the activity's fields, and unbind nulls them and refuses a second
 * call. The ids and field names here must stay in step with the activity's bound fields.
 */
package com.net.jiubao.owner.ui.activity;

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

public class InviteDetailsActivity_ViewBinding implements Unbinder {
  private InviteDetailsActivity target;

  @UiThread
  public InviteDetailsActivity_ViewBinding(InviteDetailsActivity target) {
    // Uses the window's decor view as the root, so the layout must already be inflated when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteDetailsActivity_ViewBinding(InviteDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup fails straight away, naming the field, if the id is absent or the view
    // has another type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // The header views (avatar, title, time and earnings) are bound the same way as the list
    // views, so the layout must contain all of them.
    target.user_avatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'user_avatar'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.earn = Utils.findRequiredViewAsType(source, R.id.earn, "field 'earn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteDetailsActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, and then every bound view field is set to null
    // so the activity stops holding its views.
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.loading = null;
    target.user_avatar = null;
    target.title = null;
    target.time = null;
    target.earn = null;
  }
}
