/*
 * Wires a red packet dialog's views. It looks up the count, balance, send, grid and message views
 * in the given tree and assigns them to the dialog's fields. It also attaches debounced click
 * listeners that call send for the tv_cancel view and close for the close view. The two clicked
 * views are kept so unbind can detach their listeners after clearing every field, and unbind may
 * run only once.
 */
package com.net.jiubao.person.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.ClearEditText;

public class SendRedPacketDialog_ViewBinding implements Unbinder {
  private SendRedPacketDialog target;

  private View view74a;

  private View view9dd;

  @UiThread
  public SendRedPacketDialog_ViewBinding(SendRedPacketDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendRedPacketDialog_ViewBinding(final SendRedPacketDialog target, View source) {
    this.target = target;

    View view;
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num, "field 'numTv'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // tv_cancel is both a field and the send trigger. The found view is cast for the field and
    // also given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'send'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view74a = view;
    // Debouncing drops rapid repeat clicks, which limits duplicate send requests from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    view9dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendRedPacketDialog target = this.target;
    // Throws on a second call, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numTv = null;
    target.money = null;
    target.mTvCancel = null;
    target.recycler = null;
    target.desc = null;

    // Detaches both listeners so the views stop holding a reference to the dialog.
    view74a.setOnClickListener(null);
    view74a = null;
    view9dd.setOnClickListener(null);
    view9dd = null;
  }
}
