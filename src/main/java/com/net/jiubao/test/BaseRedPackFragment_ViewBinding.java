/*
 * ButterKnife binding for BaseRedPackFragment. The constructor finds the recycler and refresh
 * views in source, assigns them to the fragment's fields, and routes refresh clicks through a
 * debouncing listener to the fragment's refresh method. unbind clears those fields and the
 * listener, and it may run only once.
 */
package com.net.jiubao.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.ruffian.library.widget.RTextView;

public class BaseRedPackFragment_ViewBinding implements Unbinder {
  private BaseRedPackFragment target;

  private View refreshView;

  @UiThread
  public BaseRedPackFragment_ViewBinding(final BaseRedPackFragment target, View source) {
    this.target = target;

    View view;
    target.chatRecycle = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'chatRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'refresh'");
    target.refresh = Utils.castView(view, R.id.refresh, "field 'refresh'", RTextView.class);
    // Kept so that unbind can detach the click listener from the same view.
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRedPackFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatRecycle = null;
    target.refresh = null;

    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
