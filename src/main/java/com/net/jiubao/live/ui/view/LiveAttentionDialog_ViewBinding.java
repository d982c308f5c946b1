/*
 * Wires LiveAttentionDialog's views and clicks: it looks up user_head and title as required views
 * of the given type and routes clicks on close and attention to opt through ButterKnife's
 * debounced listeners. unbind reverses this by clearing the fields and both click listeners.
 */
package com.net.jiubao.live.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveAttentionDialog_ViewBinding implements Unbinder {
  private LiveAttentionDialog target;

  private View view2131296503;

  private View view2131296365;

  @UiThread
  public LiveAttentionDialog_ViewBinding(LiveAttentionDialog target) {
    // Uses the dialog window's decor view as the root, so the window must exist when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveAttentionDialog_ViewBinding(final LiveAttentionDialog target, View source) {
    this.target = target;

    View view;
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The close view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.close, "method 'opt'");
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.opt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention, "method 'opt'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.opt(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAttentionDialog target = this.target;
    // A second unbind call throws instead of running again, because target was set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHead = null;
    target.title = null;

    // Removing the listeners drops the references that each anonymous listener holds to target.
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
  }
}
