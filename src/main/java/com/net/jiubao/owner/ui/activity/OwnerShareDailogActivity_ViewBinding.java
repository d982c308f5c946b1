/*
 * Connects OwnerShareDailogActivity's annotated fields and its click method to the views in a
 * layout, and undoes that in unbind. The constructor looks up each required view by id, assigns it
 * to the activity and, for clickable ids, installs a debouncing listener that forwards to
 * target.click. It keeps every clickable view in a field so unbind can remove the listener again.
 * Call order: construct once, unbind once.
 */
package com.net.jiubao.owner.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OwnerShareDailogActivity_ViewBinding implements Unbinder {
  private OwnerShareDailogActivity target;

  /**
   * Each view field below keeps one clickable view so unbind can detach its listener; they hold
   * share_layout, transparent_layout, share_save, wx and wx_fc in that order.
   */
  private View view2131297385;

  private View view2131297579;

  private View view2131297386;

  private View view2131297698;

  private View view2131297700;

  @UiThread
  public OwnerShareDailogActivity_ViewBinding(OwnerShareDailogActivity target) {
    // With no explicit source, lookups search the activity window's decor view, which is the whole
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerShareDailogActivity_ViewBinding(final OwnerShareDailogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    // share_layout and transparent_layout are both stored in a field and wired to click.
    // share_save, wx and wx_fc are wired to click only.
    view = Utils.findRequiredView(source, R.id.share_layout, "field 'shareLayout' and method 'click'");
    target.shareLayout = Utils.castView(view, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    view2131297385 = view;
    // ButterKnife's debouncing listener drops a click that comes too soon after the previous one,
    // so a double tap can't start two saves or shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transparent_layout, "field 'transparentLayout' and method 'click'");
    target.transparentLayout = Utils.castView(view, R.id.transparent_layout, "field 'transparentLayout'", LinearLayout.class);
    view2131297579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_save, "method 'click'");
    view2131297386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx, "method 'click'");
    view2131297698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_fc, "method 'click'");
    view2131297700 = view;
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
    OwnerShareDailogActivity target = this.target;
    // A second unbind call throws here, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHead = null;
    target.qrcode = null;
    target.name = null;
    target.desc = null;
    target.shareLayout = null;
    target.transparentLayout = null;

    // Removing each listener breaks the view-to-activity reference held by the anonymous listener.
    view2131297385.setOnClickListener(null);
    view2131297385 = null;
    view2131297579.setOnClickListener(null);
    view2131297579 = null;
    view2131297386.setOnClickListener(null);
    view2131297386 = null;
    view2131297698.setOnClickListener(null);
    view2131297698 = null;
    view2131297700.setOnClickListener(null);
    view2131297700 = null;
  }
}
