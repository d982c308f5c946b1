/*
 * Links an activity instance to the views of its layout. Either constructor looks up each view by
 * id, stores it in the activity's field and hooks the close and button views to the activity's
 * click methods. The two clickable views are also kept in fields so unbind can detach their
 * listeners later. unbind is meant to run once; a second call throws.
 */
package com.net.jiubao.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds SelfBargainDailogActivity's views and its close and button clicks; unbind reverses this.
 */
public class SelfBargainDailogActivity_ViewBinding implements Unbinder {
  private SelfBargainDailogActivity target;

  /**
   * Kept so unbind can remove the close listener; view2131296437 does the same for the button.
   */
  private View view2131296503;

  private View view2131296437;

  @UiThread
  public SelfBargainDailogActivity_ViewBinding(SelfBargainDailogActivity target) {
    // Uses the decor view as the search root, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfBargainDailogActivity_ViewBinding(final SelfBargainDailogActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type, so a layout
    // edit that drops one of these ids fails at bind time.
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.title_one = Utils.findRequiredViewAsType(source, R.id.title_one, "field 'title_one'", TextView.class);
    target.title_two = Utils.findRequiredViewAsType(source, R.id.title_two, "field 'title_two'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view2131296503 = view;
    // Clicks arriving too soon after an accepted one are dropped, so a quick double tap runs close
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'btn'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    view2131296437 = view;
    // Debounced too, so a double tap does not start the share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfBargainDailogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so a second unbind stops at the check above.
    this.target = null;

    target.userHead = null;
    target.title_one = null;
    target.title_two = null;
    target.close = null;
    target.btn = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
  }
}
