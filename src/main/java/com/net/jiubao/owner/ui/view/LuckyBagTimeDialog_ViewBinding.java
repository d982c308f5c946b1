/*
 * Connects LuckyBagTimeDialog's annotated fields and click handler to its layout. The constructor
 * finds each view by id in source, casts it into the dialog's field, and attaches a debouncing
 * listener that forwards to the dialog's click method. unbind undoes all of this.
 * ButterKnife.bind(this, inflate) in the dialog's onCreateView reaches the two-argument
 * constructor with the inflated layout.
 */
package com.net.jiubao.owner.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.net.jiubao.R;
import com.ruffian.library.widget.RTextView;

public class LuckyBagTimeDialog_ViewBinding implements Unbinder {
  private LuckyBagTimeDialog target;

  private View view2131297444;

  private View view2131296657;

  private View view2131297446;

  private View view2131297599;

  private View view2131297611;

  @UiThread
  public LuckyBagTimeDialog_ViewBinding(LuckyBagTimeDialog target) {
    // Uses the dialog window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyBagTimeDialog_ViewBinding(final LuckyBagTimeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is missing from source, so
    // the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'click'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", RTextView.class);
    view2131297444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'click'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", RTextView.class);
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status, "field 'status' and method 'click'");
    target.status = Utils.castView(view, R.id.status, "field 'status'", RTextView.class);
    view2131297446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The wheels only get their fields here, because the dialog attaches their selection listeners
    // itself.
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", WheelView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", WheelView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'click'");
    view2131297599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'click'");
    view2131297611 = view;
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
    LuckyBagTimeDialog target = this.target;
    // Rejects a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTime = null;
    target.endTime = null;
    target.status = null;
    target.year = null;
    target.month = null;
    target.day = null;

    // Each clickable view is kept in its own field only so its listener can be removed here.
    // Removing the listeners stops them from calling the dialog's click after unbinding.
    view2131297444.setOnClickListener(null);
    view2131297444 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131297446.setOnClickListener(null);
    view2131297446 = null;
    view2131297599.setOnClickListener(null);
    view2131297599 = null;
    view2131297611.setOnClickListener(null);
    view2131297611 = null;
  }
}
