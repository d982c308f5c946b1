/*
 * Connects ExcellentStoreItemFragment's recycler and loading fields to views in its inflated
 * layout by id, and clears both fields again on unbind.
 */
package com.net.jiubao.shop.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;

public class ExcellentStoreItemFragment_ViewBinding implements Unbinder {
  private ExcellentStoreItemFragment target;

  @UiThread
  public ExcellentStoreItemFragment_ViewBinding(ExcellentStoreItemFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails, with the field name
    // in the message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'recycler'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcellentStoreItemFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.loading = null;
  }
}
