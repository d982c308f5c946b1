/*
 * Connects the preview activity to its layout by finding the required videoView by ID and
 * assigning it to the activity's field, and detaches it again in unbind. Building from the
 * activity alone searches its window decor view. Calling unbind a second time throws instead of
 * clearing anything.
 */
package com.net.jiubao.person.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.person.utils.AdaptiveVideoView;

public class PreviewReleaseVideoActivity_ViewBinding implements Unbinder {
  private PreviewReleaseVideoActivity target;

  @UiThread
  public PreviewReleaseVideoActivity_ViewBinding(PreviewReleaseVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewReleaseVideoActivity_ViewBinding(PreviewReleaseVideoActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", AdaptiveVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewReleaseVideoActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
