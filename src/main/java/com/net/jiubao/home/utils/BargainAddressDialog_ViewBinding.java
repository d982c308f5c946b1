/*
 * Wires BargainAddressDialog's three view fields and its close and add click handlers by looking
 * each id up in a source view, and undoes that wiring in unbind. The one-argument constructor uses
 * the dialog window's decor view as the source, so the dialog's content must already be set. The
 * two click views are kept in fields only so that unbind can clear their listeners.
 */
package com.net.jiubao.home.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BargainAddressDialog_ViewBinding implements Unbinder {
  private BargainAddressDialog target;

  private View view2131296503;

  private View view2131296322;

  @UiThread
  public BargainAddressDialog_ViewBinding(BargainAddressDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BargainAddressDialog_ViewBinding(final BargainAddressDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'colse'");
    view2131296503 = view;
    // The debouncing listener drops a second click that arrives right after the first, so close
    // and add cannot fire twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.colse(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'addAddress'");
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BargainAddressDialog target = this.target;
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.loadingLayout = null;

    // Clearing the listeners drops the views' references to the dialog.
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
  }
}
