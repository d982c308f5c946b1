/*
 * Binds MainActivity's ButterKnife fields to views found under a source view, and wires clicks on
 * the service and close views to the activity's click and close methods through debouncing
 * listeners. The one-argument constructor uses the window's decor view as the source. unbind
 * clears the target's fields, detaches both listeners, and may run only once.
 */
package com.net.jiubao.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.home.view.HomeNavigatorView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131297361;

  private View view2131296503;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the whole window as the search root, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing or the view has
    // the wrong type.
    target.home_popup_layout = Utils.findRequiredViewAsType(source, R.id.home_popup_layout, "field 'home_popup_layout'", LinearLayout.class);
    target.homepopupcover_a = Utils.findRequiredViewAsType(source, R.id.homepopupcover_a, "field 'homepopupcover_a'", ImageView.class);
    target.homepopupcover = Utils.findRequiredViewAsType(source, R.id.homepopupcover, "field 'homepopupcover'", ImageView.class);
    target.activphoto = Utils.findRequiredViewAsType(source, R.id.activphoto, "field 'activphoto'", ImageView.class);
    target.bottomNavigatorView = Utils.findRequiredViewAsType(source, R.id.bottomNavigatorView, "field 'bottomNavigatorView'", HomeNavigatorView.class);
    // One lookup serves both the service field and its click handler.
    view = Utils.findRequiredView(source, R.id.service, "field 'service' and method 'click'");
    target.service = Utils.castView(view, R.id.service, "field 'service'", ImageView.class);
    // Kept so that unbind can remove the listener.
    view2131297361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The close view is not stored on the activity; this binding holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    view2131296503 = view;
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
    MainActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_popup_layout = null;
    target.homepopupcover_a = null;
    target.homepopupcover = null;
    target.activphoto = null;
    target.bottomNavigatorView = null;
    target.service = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131297361.setOnClickListener(null);
    view2131297361 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
  }
}
