/*
 * ButterKnife binding for ApplyBillActivity. The constructor looks up each view in the source
 * tree, assigns it to the activity's fields, and attaches a debouncing click listener that
 * forwards to target.click for six ids. The six View fields keep those clicked views so unbind can
 * detach their listeners. unbind clears the activity's view fields and these references, and a
 * second call throws IllegalStateException.
 */
package com.net.jiubao.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.ClearEditText;
import com.ruffian.library.widget.RTextView;

public class ApplyBillActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ApplyBillActivity target;

  /**
   * Each of these six fields holds one view that received a click listener. It is kept only so
   * unbind can remove that listener.
   */
  private View view2131297140;

  private View view2131296542;

  private View view2131296836;

  private View view2131296416;

  private View view2131297080;

  private View view2131296385;

  @UiThread
  public ApplyBillActivity_ViewBinding(ApplyBillActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyBillActivity_ViewBinding(final ApplyBillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // it puts the quoted description into the error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // Views that are both a field and a click target are looked up once, cast into the field,
    // stored for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.personage, "field 'personage' and method 'click'");
    target.personage = Utils.castView(view, R.id.personage, "field 'personage'", RTextView.class);
    view2131297140 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. Every listener passes the clicked
    // view to target.click, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company, "field 'company' and method 'click'");
    target.company = Utils.castView(view, R.id.company, "field 'company'", RTextView.class);
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rise = Utils.findRequiredViewAsType(source, R.id.rise, "field 'rise'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.identify_desc, "field 'identifyDesc' and method 'click'");
    target.identifyDesc = Utils.castView(view, R.id.identify_desc, "field 'identifyDesc'", LinearLayout.class);
    view2131296836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.gmfNsrsbh = Utils.findRequiredViewAsType(source, R.id.identify, "field 'gmfNsrsbh'", ClearEditText.class);
    target.identifyLayout = Utils.findRequiredViewAsType(source, R.id.identify_layout, "field 'identifyLayout'", LinearLayout.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", RTextView.class);
    // bill_notice, okBtn and back_layout only need click handling, so they get no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.bill_notice, "method 'click'");
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.okBtn, "method 'click'");
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'click'");
    view2131296385 = view;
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
    ApplyBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.no = null;
    target.price = null;
    target.personage = null;
    target.company = null;
    target.rise = null;
    target.identifyDesc = null;
    target.gmfNsrsbh = null;
    target.identifyLayout = null;
    target.detail = null;

    // Removing the listeners drops the anonymous listeners' references to the activity along with
    // the stored views.
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
  }
}
