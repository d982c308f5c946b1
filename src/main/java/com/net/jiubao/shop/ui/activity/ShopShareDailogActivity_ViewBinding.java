/*
 * Connects the activity's annotated fields and its click method to views in the inflated layout.
 * The constructor looks up each id under a root view and stores the result on the target. For the
 * five clickable ids it also attaches a debouncing listener that forwards to target.click. It
 * keeps those five views in its own fields so unbind can later clear the target's fields and
 * detach the listeners. unbind may run only once.
 */
package com.net.jiubao.shop.ui.activity;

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

public class ShopShareDailogActivity_ViewBinding implements Unbinder {
  private ShopShareDailogActivity target;

  /**
   * Each clickable view is held here only so unbind can remove its listener.
   */
  private View view2131297579;

  private View view2131297385;

  private View view2131297386;

  private View view2131297698;

  private View view2131297700;

  @UiThread
  public ShopShareDailogActivity_ViewBinding(ShopShareDailogActivity target) {
    // Searches from the window's decor view, so any id in the whole content hierarchy can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopShareDailogActivity_ViewBinding(final ShopShareDailogActivity target, View source) {
    this.target = target;

    View view;
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
    target.qrcode_2 = Utils.findRequiredViewAsType(source, R.id.qrcode_2, "field 'qrcode_2'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.price_suffix = Utils.findRequiredViewAsType(source, R.id.price_suffix, "field 'price_suffix'", TextView.class);
    target.price_symbol_icon = Utils.findRequiredViewAsType(source, R.id.price_symbol_icon, "field 'price_symbol_icon'", TextView.class);
    target.shareTitle = Utils.findRequiredViewAsType(source, R.id.shareTitle, "field 'shareTitle'", TextView.class);
    // share_layout is both a field and a click target, so it is fetched untyped first, then cast
    // for the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.share_layout, "field 'shareLayout' and method 'click'");
    target.shareLayout = Utils.castView(view, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    view2131297385 = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, which keeps a double
    // tap from starting a second share or save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.bargain_layout = Utils.findRequiredViewAsType(source, R.id.bargain_layout, "field 'bargain_layout'", LinearLayout.class);
    target.defualt_code = Utils.findRequiredViewAsType(source, R.id.defualt_code, "field 'defualt_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.transparent_layout, "field 'transparentLayout' and method 'click'");
    target.transparentLayout = Utils.castView(view, R.id.transparent_layout, "field 'transparentLayout'", LinearLayout.class);
    view2131297579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // share_save, wx and wx_fc are only click targets. Their views are kept here but never stored
    // on the activity.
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
    ShopShareDailogActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHead = null;
    target.cover = null;
    target.qrcode = null;
    target.qrcode_2 = null;
    target.name = null;
    target.desc = null;
    target.title = null;
    target.price = null;
    target.price_suffix = null;
    target.price_symbol_icon = null;
    target.shareTitle = null;
    target.shareLayout = null;
    target.bargain_layout = null;
    target.defualt_code = null;
    target.transparentLayout = null;

    // Removing each listener drops the view's link back to the activity through target.click.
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
