/*
 * Binds the share card's thirteen views into the activity's fields and forwards taps on five of
 * them to its click(View) handler. It must be built on the UI thread once the layout is in place,
 * since every id is looked up under the given root and a missing one fails at once. unbind nulls
 * the same fields and detaches the five listeners, and it throws if called again.
 */
package com.net.jiubao.live.ui.activity;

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

public class LiveShareDailogActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private LiveShareDailogActivity target;

  /**
   * Each of these five fields holds a clickable view only so unbind can remove its listener.
   */
  private View transparentLayoutClick;
  private View shareLayoutClick;
  private View shareSaveClick;
  private View wxClick;
  private View wxFcClick;

  @UiThread
  public LiveShareDailogActivity_ViewBinding(LiveShareDailogActivity target) {
    // Defaults the lookup root to the decor view, which covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveShareDailogActivity_ViewBinding(final LiveShareDailogActivity target, View source) {
    this.target = target;

    View view;
    // Each plain field is looked up and type-checked in one call, so a wrong widget type in the
    // layout fails here rather than at first use.
    target.live_cover = Utils.findRequiredViewAsType(source, R.id.live_cover, "field 'live_cover'", CircleImageView.class);
    target.live_name = Utils.findRequiredViewAsType(source, R.id.live_name, "field 'live_name'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.live_icon = Utils.findRequiredViewAsType(source, R.id.live_icon, "field 'live_icon'", ImageView.class);
    target.shareTitle = Utils.findRequiredViewAsType(source, R.id.shareTitle, "field 'shareTitle'", TextView.class);
    target.look_number = Utils.findRequiredViewAsType(source, R.id.look_number, "field 'look_number'", TextView.class);
    target.live_desc = Utils.findRequiredViewAsType(source, R.id.live_desc, "field 'live_desc'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // transparentLayout and shareLayout are both fields and click targets, so one lookup is cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.transparent_layout, "field 'transparentLayout' and method 'click'");
    target.transparentLayout = Utils.castView(view, R.id.transparent_layout, "field 'transparentLayout'", LinearLayout.class);
    transparentLayoutClick = view;
    // The debounced listener filters rapid repeat taps before click receives the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_layout, "field 'shareLayout' and method 'click'");
    target.shareLayout = Utils.castView(view, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    shareLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // share_save, wx and wx_fc have no fields; they are looked up only to attach a click listener.
    view = Utils.findRequiredView(source, R.id.share_save, "method 'click'");
    shareSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx, "method 'click'");
    wxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_fc, "method 'click'");
    wxFcClick = view;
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
    // Taking a local copy lets the instance reference be cleared first, so a repeated unbind sees
    // null and throws.
    LiveShareDailogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields releases the activity's hold on the views even while the activity
    // object lives on.
    target.live_cover = null;
    target.live_name = null;
    target.cover = null;
    target.live_icon = null;
    target.shareTitle = null;
    target.look_number = null;
    target.live_desc = null;
    target.desc = null;
    target.qrcode = null;
    target.userHead = null;
    target.name = null;
    target.transparentLayout = null;
    target.shareLayout = null;

    // Detaching the listeners removes the anonymous listeners' references back to the activity.
    transparentLayoutClick.setOnClickListener(null);
    transparentLayoutClick = null;
    shareLayoutClick.setOnClickListener(null);
    shareLayoutClick = null;
    shareSaveClick.setOnClickListener(null);
    shareSaveClick = null;
    wxClick.setOnClickListener(null);
    wxClick = null;
    wxFcClick.setOnClickListener(null);
    wxFcClick = null;
  }
}
