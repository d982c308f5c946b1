/*
 * Connects AccountManageActivity's annotated fields to the views in its layout and routes clicks
 * on the five profile rows to its click method. The constructor looks up each view by id and
 * throws at once if one is missing or has the wrong type. The name, phone and birthday rows are
 * both stored in fields and given listeners, while the header and sex rows get listeners only.
 * unbind reverses all of this and may be called only once.
 */
package com.net.jiubao.person.ui.acitivity;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountManageActivity_ViewBinding implements Unbinder {
  private AccountManageActivity target;

  /**
   * These references are kept only so unbind can detach the listeners set here; the header and sex
   * rows have no field in the activity.
   */
  private View nameLayoutView;

  private View phoneLayoutView;

  private View birthdayLayoutView;

  private View headerLayoutView;

  private View sexLayoutView;

  @UiThread
  public AccountManageActivity_ViewBinding(AccountManageActivity target) {
    // Uses the window's decor view as root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManageActivity_ViewBinding(final AccountManageActivity target, View source) {
    this.target = target;

    View view;
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.name_layout, "field 'name_layout' and method 'click'");
    target.name_layout = Utils.castView(view, R.id.name_layout, "field 'name_layout'", RelativeLayout.class);
    nameLayoutView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into one, so a double tap does not
    // open a screen twice; each row passes the tapped view to click, which tells the rows apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.name_icon = Utils.findRequiredViewAsType(source, R.id.name_icon, "field 'name_icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.phone_icon = Utils.findRequiredViewAsType(source, R.id.phone_icon, "field 'phone_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout' and method 'click'");
    target.phoneLayout = Utils.castView(view, R.id.phone_layout, "field 'phoneLayout'", RelativeLayout.class);
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.birthday_layout, "field 'birthday_layout' and method 'click'");
    target.birthday_layout = Utils.castView(view, R.id.birthday_layout, "field 'birthday_layout'", RelativeLayout.class);
    birthdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.birthday_icon = Utils.findRequiredViewAsType(source, R.id.birthday_icon, "field 'birthday_icon'", ImageView.class);
    // The header row is only a click target, so its view is looked up without being cast or stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.header_layout, "method 'click'");
    headerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_layout, "method 'click'");
    sexLayoutView = view;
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
    AccountManageActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners breaks the links between the views and the activity, so
    // neither keeps the other alive after unbinding.
    target.headImage = null;
    target.name_layout = null;
    target.name_icon = null;
    target.name = null;
    target.phone = null;
    target.phone_icon = null;
    target.phoneLayout = null;
    target.sex = null;
    target.birthday_layout = null;
    target.birthday = null;
    target.birthday_icon = null;

    // Each listener is removed before its stored view is dropped, since these fields are the only
    // handles to those views here.
    nameLayoutView.setOnClickListener(null);
    nameLayoutView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    birthdayLayoutView.setOnClickListener(null);
    birthdayLayoutView = null;
    headerLayoutView.setOnClickListener(null);
    headerLayoutView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
  }
}
