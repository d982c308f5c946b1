/*
 * Connects LiveVideoActivity's annotated fields and click handlers to its layout views. The
 * constructor finds each required view by id and casts it. It wraps clicks on error_attention,
 * more_layout and close in debouncing listeners that call attention, moreStore and close. The
 * three view fields keep those clicked views so unbind can detach their listeners. unbind also
 * nulls the activity's view fields and throws if it is called twice.
 */
package com.net.jiubao.live.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.ruffian.library.widget.RTextView;

public class LiveVideoActivity_ViewBinding implements Unbinder {
  private LiveVideoActivity target;

  private View view2401;

  private View view2402;

  private View view2403;

  @UiThread
  public LiveVideoActivity_ViewBinding(LiveVideoActivity target) {
    // Binds against the window's decor view, so the layout must already be set through
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveVideoActivity_ViewBinding(final LiveVideoActivity target, View source) {
    this.target = target;

    View view;
    target.live_water_mark = Utils.findRequiredViewAsType(source, R.id.live_water_mark, "field 'live_water_mark'", ImageView.class);
    target.error_cover = Utils.findRequiredViewAsType(source, R.id.error_cover, "field 'error_cover'", ImageView.class);
    target.error_layout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'error_layout'", RelativeLayout.class);
    // error_attention is both a field and a click target, so it is found once, cast to RTextView,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.error_attention, "field 'error_attention' and method 'attention'");
    target.error_attention = Utils.castView(view, R.id.error_attention, "field 'error_attention'", RTextView.class);
    view2401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attention();
      }
    });
    target.error_anchor_name = Utils.findRequiredViewAsType(source, R.id.error_anchor_name, "field 'error_anchor_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_layout, "method 'moreStore'");
    view2402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    view2403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveVideoActivity target = this.target;
    // A cleared target marks a second unbind, which fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.live_water_mark = null;
    target.error_cover = null;
    target.error_layout = null;
    target.error_attention = null;
    target.error_anchor_name = null;

    // Listeners are removed so these views no longer call into the released activity.
    view2401.setOnClickListener(null);
    view2401 = null;
    view2402.setOnClickListener(null);
    view2402 = null;
    view2403.setOnClickListener(null);
    view2403 = null;
  }
}
