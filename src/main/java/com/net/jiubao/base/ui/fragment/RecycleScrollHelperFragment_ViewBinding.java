/*
 * Fills the four public view fields of RecycleScrollHelperFragment from an inflated layout and
 * clears them again. The constructor looks up each id in source and casts it to the field's type.
 * unbind nulls the fields and can run only once per instance.
 */
package com.net.jiubao.base.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecycleScrollHelperFragment_ViewBinding implements Unbinder {
  private RecycleScrollHelperFragment target;

  @UiThread
  public RecycleScrollHelperFragment_ViewBinding(RecycleScrollHelperFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is absent or the view
    // has another type, so a layout mismatch surfaces at bind time.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.toTopView = Utils.findRequiredViewAsType(source, R.id.top, "field 'toTopView'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleScrollHelperFragment target = this.target;
    // The first unbind nulled target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the instance counts as unbound even though the fields below are
    // still being reset.
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.toTopView = null;
    target.loading = null;
  }
}
