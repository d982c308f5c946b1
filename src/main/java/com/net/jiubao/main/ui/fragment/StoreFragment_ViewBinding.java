/*
 * Connects StoreFragment's annotated fields and click handlers to the views of its inflated
 * layout. The constructor finds each view by id, casts it to the field's type and assigns it. For
 * each clickable id it installs a debouncing listener that calls the matching fragment method, and
 * it keeps that view so unbind can detach the listener. unbind nulls every field and listener and
 * may run only once.
 */
package com.net.jiubao.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.net.jiubao.base.utils.StickyNavLayout;
import com.net.jiubao.main.utils.DrawwerLayoutViewPager;

public class StoreFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private StoreFragment target;

  /**
   * These views are held only so unbind can remove their listeners; share, service,
   * error_content_layout, back and back_layout have no matching field.
   */
  private View attentionLayoutView;
  private View liveLayoutView;
  private View couponBtnView;
  private View shareView;
  private View serviceView;
  private View errorContentLayoutView;
  private View backView;
  private View backLayoutView;

  @UiThread
  public StoreFragment_ViewBinding(StoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and its
    // message names the field.
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.id_stick, "field 'stickyNavLayout'", StickyNavLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'", DrawwerLayoutViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabs'", TabLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.attention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'attention'", TextView.class);
    // attention_layout is both a field and a click target, so the view is found once, cast for the
    // field, then given a listener.
    view = Utils.findRequiredView(source, R.id.attention_layout, "field 'attention_layout' and method 'attention'");
    target.attention_layout = Utils.castView(view, R.id.attention_layout, "field 'attention_layout'", LinearLayout.class);
    attentionLayoutView = view;
    // A debouncing listener drops further taps while one is being handled, so a double tap cannot
    // start two follow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attention();
      }
    });
    target.attentionCount = Utils.findRequiredViewAsType(source, R.id.attention_count, "field 'attentionCount'", TextView.class);
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", ImageView.class);
    target.error_layout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'error_layout'", RelativeLayout.class);
    target.conten_layout = Utils.findRequiredViewAsType(source, R.id.conten_layout, "field 'conten_layout'", LinearLayout.class);
    target.qiye = Utils.findRequiredViewAsType(source, R.id.qiye, "field 'qiye'", LinearLayout.class);
    target.grade_layout = Utils.findRequiredViewAsType(source, R.id.grade_layout, "field 'grade_layout'", LinearLayout.class);
    target.grade_name = Utils.findRequiredViewAsType(source, R.id.grade_name, "field 'grade_name'", TextView.class);
    target.grade_level = Utils.findRequiredViewAsType(source, R.id.grade_level, "field 'grade_level'", ImageView.class);
    // The field is named live_layout but is bound to R.id.live_tag, the same id gotoLive is
    // annotated with.
    view = Utils.findRequiredView(source, R.id.live_tag, "field 'live_layout' and method 'gotoLive'");
    target.live_layout = Utils.castView(view, R.id.live_tag, "field 'live_layout'", LinearLayout.class);
    liveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLive();
      }
    });
    target.liveIcon = Utils.findRequiredViewAsType(source, R.id.live_icon, "field 'liveIcon'", ImageView.class);
    target.attentionImg = Utils.findRequiredViewAsType(source, R.id.attentionImg, "field 'attentionImg'", ImageView.class);
    target.yajin = Utils.findRequiredViewAsType(source, R.id.yajin, "field 'yajin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_btn, "field 'coupon_btn' and method 'coupon'");
    target.coupon_btn = Utils.castView(view, R.id.coupon_btn, "field 'coupon_btn'", ImageView.class);
    couponBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coupon();
      }
    });
    // Method-only bindings: the view is looked up just to attach the listener and is never stored
    // on the fragment.
    view = Utils.findRequiredView(source, R.id.share, "method 'share'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.service, "method 'service'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.service();
      }
    });
    view = Utils.findRequiredView(source, R.id.error_content_layout, "method 'error_content_layout'");
    errorContentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.error_content_layout();
      }
    });
    // back and back_layout both call the same back method, so either view posts the back event.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'back'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the views once they are no longer
    // needed.
    target.stickyNavLayout = null;
    target.mViewPager = null;
    target.tabs = null;
    target.title = null;
    target.name = null;
    target.comment = null;
    target.attention = null;
    target.attention_layout = null;
    target.attentionCount = null;
    target.user_head = null;
    target.error_layout = null;
    target.conten_layout = null;
    target.qiye = null;
    target.grade_layout = null;
    target.grade_name = null;
    target.grade_level = null;
    target.live_layout = null;
    target.liveIcon = null;
    target.attentionImg = null;
    target.yajin = null;
    target.coupon_btn = null;

    // Each listener captures target, so removing it breaks the view-to-fragment link; the stored
    // view fields are cleared afterwards.
    attentionLayoutView.setOnClickListener(null);
    attentionLayoutView = null;
    liveLayoutView.setOnClickListener(null);
    liveLayoutView = null;
    couponBtnView.setOnClickListener(null);
    couponBtnView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    errorContentLayoutView.setOnClickListener(null);
    errorContentLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
