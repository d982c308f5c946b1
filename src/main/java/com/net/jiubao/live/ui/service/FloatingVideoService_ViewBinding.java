/*
 * Connects FloatingVideoService to its inflated overlay layout. The constructor finds the video
 * view and error text, stores them in the service, and routes debounced clicks on the close button
 * to the service's click method. unbind clears those fields and the listener, and a second call
 * throws because target is already null.
 */
package com.net.jiubao.live.ui.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class FloatingVideoService_ViewBinding implements Unbinder {
  private FloatingVideoService target;

  private View closeView;

  @UiThread
  public FloatingVideoService_ViewBinding(final FloatingVideoService target, View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", PLVideoTextureView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    // The close button is a click target only, so the service gets no field for it; its reference
    // is kept only to detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.close, "method 'click'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FloatingVideoService target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.error = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
