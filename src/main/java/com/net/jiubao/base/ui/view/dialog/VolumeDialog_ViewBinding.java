/*
 * Binds a VolumeDialog to its layout. The constructor finds required views by id and fills the
 * dialog's close, zhifubao, wx, bank and pay fields. The three radio buttons, their three rows and
 * pay each get a debounced listener that calls checked, and the service view gets one that calls
 * service. Each view that gets a listener is also held here, so unbind can remove it after the
 * dialog's fields are nulled. unbind works only once.
 */
package com.net.jiubao.base.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.ruffian.library.widget.RTextView;

public class VolumeDialog_ViewBinding implements Unbinder {
  private VolumeDialog target;

  /**
   * Eight saved views, one per listener, in the order the constructor attaches them. The three
   * rows and service are held only here, not in the dialog.
   */
  private View view2131297707;

  private View view2131297698;

  private View view2131296386;

  private View view2131297134;

  private View view2131297708;

  private View view2131297701;

  private View view2131296387;

  private View view2131297361;

  @UiThread
  public VolumeDialog_ViewBinding(VolumeDialog target) {
    // Without a source view, lookups run against the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolumeDialog_ViewBinding(final VolumeDialog target, View source) {
    this.target = target;

    View view;
    // close gets no listener here; the dialog attaches its own in setUiBeforShow.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    // A view that is both a field and a click target is fetched once and cast to the field's type,
    // and castView throws on a type mismatch. Only then is it given its listener.
    view = Utils.findRequiredView(source, R.id.zhifubao, "field 'zhifubao' and method 'checked'");
    target.zhifubao = Utils.castView(view, R.id.zhifubao, "field 'zhifubao'", RadioButton.class);
    view2131297707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx, "field 'wx' and method 'checked'");
    target.wx = Utils.castView(view, R.id.wx, "field 'wx'", RadioButton.class);
    view2131297698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank, "field 'bank' and method 'checked'");
    target.bank = Utils.castView(view, R.id.bank, "field 'bank'", RadioButton.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checked(p0);
      }
    });
    // The dialog also sets a listener on pay in setUiBeforShow, and a view keeps only the last
    // listener set, so this one may be replaced.
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'checked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", RTextView.class);
    view2131297134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhifubao_layout, "method 'checked'");
    view2131297708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_layout, "method 'checked'");
    view2131297701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_layout, "method 'checked'");
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checked(p0);
      }
    });
    // service has no field in the dialog, so this saved view is the only handle on it for unbind.
    view = Utils.findRequiredView(source, R.id.service, "method 'service'");
    view2131297361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.service(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VolumeDialog target = this.target;
    // target is nulled just below and the saved views are nulled at the end, so a second call
    // throws here rather than failing on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.zhifubao = null;
    target.wx = null;
    target.bank = null;
    target.pay = null;

    // Listeners are removed through the saved views because the dialog's fields are already null
    // and the row and service views never had fields.
    view2131297707.setOnClickListener(null);
    view2131297707 = null;
    view2131297698.setOnClickListener(null);
    view2131297698 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
    view2131297708.setOnClickListener(null);
    view2131297708 = null;
    view2131297701.setOnClickListener(null);
    view2131297701 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131297361.setOnClickListener(null);
    view2131297361 = null;
  }
}
