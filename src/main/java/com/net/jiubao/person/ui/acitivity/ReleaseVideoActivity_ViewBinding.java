/*
 * Connects the activity's annotated fields and click methods to the views in its layout. The
 * constructor looks up each required view, stores it in the target's field and attaches a
 * debouncing click listener that calls the matching method. It keeps each clicked view in a field
 * so that unbind can later detach the listener, and unbind clears every field and listener and
 * fails if called twice.
 */
package com.net.jiubao.person.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.ClearEditText;
import com.ruffian.library.widget.RTextView;

public class ReleaseVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ReleaseVideoActivity target;

  /**
   * The clicked views are held only so that unbind can remove the listeners from the same view
   * objects.
   */
  private View view7f090578;

  private View view7f090423;

  private View view7f090445;

  private View view7f090045;

  /**
   * Uses the window's decor view as the root, so the layout must already be set when this runs.
   */
  @UiThread
  public ReleaseVideoActivity_ViewBinding(ReleaseVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseVideoActivity_ViewBinding(final ReleaseVideoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type; the quoted text
    // names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ClearEditText.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", ClearEditText.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.topicTxt = Utils.findRequiredViewAsType(source, R.id.topic, "field 'topicTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.videoView_img, "field 'videoView' and method 'videoViewImg'");
    target.videoView = Utils.castView(view, R.id.videoView_img, "field 'videoView'", ImageView.class);
    view7f090578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoViewImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_video, "field 'saveVideo' and method 'saveVideo'");
    target.saveVideo = Utils.castView(view, R.id.save_video, "field 'saveVideo'", TextView.class);
    view7f090423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveVideo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'send'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", RTextView.class);
    view7f090445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    // add_topic has no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.add_topic, "method 'add_topic'");
    view7f090045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_topic(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseVideoActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.desc = null;
    target.count = null;
    target.topicTxt = null;
    target.videoView = null;
    target.saveVideo = null;
    target.send = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // activity.
    view7f090578.setOnClickListener(null);
    view7f090578 = null;
    view7f090423.setOnClickListener(null);
    view7f090423 = null;
    view7f090445.setOnClickListener(null);
    view7f090445 = null;
    view7f090045.setOnClickListener(null);
    view7f090045 = null;
  }
}
