/*
 * Wires ShopVideoActivity's video view and start button from a root view and routes clicks on the
 * start button and the back view to OnStart and close through debouncing click listeners. unbind
 * reverses this by clearing the activity's fields and both listeners, and works only once.
 */
package com.net.jiubao.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class ShopVideoActivity_ViewBinding implements Unbinder {
  private ShopVideoActivity target;

  private View startBtView;

  private View backView;

  @UiThread
  public ShopVideoActivity_ViewBinding(ShopVideoActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopVideoActivity_ViewBinding(final ShopVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.PLVideoView, "field 'mVideoView'", PLVideoTextureView.class);
    // bt_start is both a field and a click target; its view is kept in startBtView so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.bt_start, "field 'startBt' and method 'OnStart'");
    target.startBt = Utils.castView(view, R.id.bt_start, "field 'startBt'", ImageView.class);
    startBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnStart();
      }
    });
    // The back view is only a click target, so no activity field is assigned for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'close'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ShopVideoActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.startBt = null;

    startBtView.setOnClickListener(null);
    startBtView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
