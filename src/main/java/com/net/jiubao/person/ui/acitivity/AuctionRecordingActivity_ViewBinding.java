/*
 * Binds AuctionRecordingActivity's recycler, refresh layout and loading fields to their views by
 * id, and sets them back to null on unbind. Without a root view, the activity window's decor view
 * is searched.
 */
package com.net.jiubao.person.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AuctionRecordingActivity_ViewBinding implements Unbinder {
  private AuctionRecordingActivity target;

  @UiThread
  public AuctionRecordingActivity_ViewBinding(AuctionRecordingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuctionRecordingActivity_ViewBinding(AuctionRecordingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so binding fails
    // straight away when the layout does not match.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionRecordingActivity target = this.target;
    // target is set to null on the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.loading = null;
  }
}
