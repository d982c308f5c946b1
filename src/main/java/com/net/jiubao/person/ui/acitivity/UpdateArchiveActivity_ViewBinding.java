/*
 * Binds UpdateArchiveActivity's archive image view and connects the camera and album buttons to
 * starCamera and openPictures through debouncing click listeners. Both button views are kept so
 * unbind can remove their listeners before it clears archive, and a second unbind throws
 * IllegalStateException.
 */
package com.net.jiubao.person.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;

public class UpdateArchiveActivity_ViewBinding implements Unbinder {
  private UpdateArchiveActivity target;

  private View cameraView;
  private View pictureView;

  @UiThread
  public UpdateArchiveActivity_ViewBinding(UpdateArchiveActivity target) {
    // Views are looked up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateArchiveActivity_ViewBinding(final UpdateArchiveActivity target, View source) {
    this.target = target;

    View view;
    target.archive = Utils.findRequiredViewAsType(source, R.id.archive, "field 'archive'", ImageView.class);
    // The camera button is needed only for its click handler, so it is stored in cameraView and
    // not in an activity field.
    view = Utils.findRequiredView(source, R.id.from_camera, "method 'starCamera'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.starCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.from_pictrues, "method 'openPictures'");
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPictures();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateArchiveActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.archive = null;

    cameraView.setOnClickListener(null);
    cameraView = null;
    pictureView.setOnClickListener(null);
    pictureView = null;
  }
}
