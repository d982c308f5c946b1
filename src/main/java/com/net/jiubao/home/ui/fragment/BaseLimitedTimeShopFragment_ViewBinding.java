package com.net.jiubao.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;

/**
 * Binds the list and loading views of the flash-sale pages (BuyingFragment and
 * ImmediatelyBuyFragment have no bindings of their own, so ButterKnife uses this one).
 */
public class BaseLimitedTimeShopFragment_ViewBinding implements Unbinder {
  private BaseLimitedTimeShopFragment target;

  @UiThread
  public BaseLimitedTimeShopFragment_ViewBinding(BaseLimitedTimeShopFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'recycler'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLimitedTimeShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.loading = null;
  }
}
