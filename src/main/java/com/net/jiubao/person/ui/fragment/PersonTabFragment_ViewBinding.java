/*
 * Connects a PersonTabFragment to its inflated layout. The constructor looks up each view by
 * resource id under a root view and stores the typed ones in the fragment's fields. It also
 * attaches debounced click listeners that forward to the fragment's click method, or to
 * gradeExplain for the grade row, and keeps every view with a listener in this class's own fields.
 * unbind is meant to run once after construction: it nulls the fragment's view fields and detaches
 * all of those listeners, and a second call throws IllegalStateException.
 */
package com.net.jiubao.person.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonTabFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and doubles as the flag unbind checks to refuse a
   * second call.
   */
  private PersonTabFragment target;

  /**
   * Each of these fields holds a view that received a click listener, so unbind can detach it;
   * views such as userLayout have no fragment field, making these fields their only reference.
   */
  private View userHeadView;
  private View refundLayoutView;
  private View currtGradeView;
  private View msgBadgeView;
  private View bannerView;
  private View userLayoutView;
  private View orderLayoutView;
  private View eidtLayoutView;
  private View waitPaymentLayoutView;
  private View waitShipmentsLayoutView;
  private View waitReceivingLayoutView;
  private View completeLayoutView;
  private View walletLayoutView;
  private View aboutLayoutView;
  private View storeLayoutView;
  private View generalizeLayoutView;
  private View addressLayoutView;
  private View helpLayoutView;
  private View settingLayoutView;
  private View sginLayoutView;
  private View auctionLayoutView;
  private View redPacketLayoutView;
  private View couponLayoutView;
  private View msgLayoutView;

  /**
   * source is the root the ids are searched under, normally the fragment's inflated view. A
   * missing id or a view of the wrong class fails at once with an exception quoting the
   * description string, so a layout change breaks binding here rather than later in the fragment.
   */
  @UiThread
  public PersonTabFragment_ViewBinding(final PersonTabFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this one view is stored and also
    // made clickable, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.user_head, "field 'userHead' and method 'click'");
    target.userHead = Utils.castView(view, R.id.user_head, "field 'userHead'", CircleImageView.class);
    userHeadView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // re-enable has run on the main thread. The flag is shared by all such listeners, so two taps
    // on different views within one frame fire only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // One click method serves most of the views here, so the tapped view is passed on as the
        // only thing that tells them apart.
        target.click(v);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step for views that need no listener,
    // so no reference is kept in this class.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);
    // These four containers are bound only as fields; the clickable rows for the same states are
    // the separate *_layout views wired further down.
    target.waitPayment = Utils.findRequiredViewAsType(source, R.id.wait_payment, "field 'waitPayment'", RelativeLayout.class);
    target.waitShipments = Utils.findRequiredViewAsType(source, R.id.wait_shipments, "field 'waitShipments'", RelativeLayout.class);
    target.waitReceiving = Utils.findRequiredViewAsType(source, R.id.wait_receiving, "field 'waitReceiving'", RelativeLayout.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.refund_layout, "field 'refund' and method 'click'");
    target.refund = Utils.castView(view, R.id.refund_layout, "field 'refund'", LinearLayout.class);
    refundLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Badge text views for each order state, plus refund, are only stored for the fragment to fill
    // in; none of them is clickable.
    target.waitPaymentBadge = Utils.findRequiredViewAsType(source, R.id.wait_payment_badge, "field 'waitPaymentBadge'", TextView.class);
    target.waitShipmentsBadge = Utils.findRequiredViewAsType(source, R.id.wait_shipments_badge, "field 'waitShipmentsBadge'", TextView.class);
    target.waitReceivingBadge = Utils.findRequiredViewAsType(source, R.id.wait_receiving_badge, "field 'waitReceivingBadge'", TextView.class);
    target.completeBadge = Utils.findRequiredViewAsType(source, R.id.complete_badge, "field 'completeBadge'", TextView.class);
    target.refundBadge = Utils.findRequiredViewAsType(source, R.id.refund_badge, "field 'refundBadge'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.goldCount = Utils.findRequiredViewAsType(source, R.id.gold_count, "field 'goldCount'", TextView.class);
    target.redpacketCount = Utils.findRequiredViewAsType(source, R.id.redpacket_count, "field 'redpacketCount'", TextView.class);
    target.couponsCount = Utils.findRequiredViewAsType(source, R.id.coupons_count, "field 'couponsCount'", TextView.class);
    // The grade row is the single view routed to gradeExplain instead of click, so renaming either
    // fragment method means changing the matching call here.
    view = Utils.findRequiredView(source, R.id.currt_grade, "field 'currt_grade' and method 'gradeExplain'");
    target.currt_grade = Utils.castView(view, R.id.currt_grade, "field 'currt_grade'", RLinearLayout.class);
    currtGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gradeExplain(v);
      }
    });
    target.currt_grade_icon = Utils.findRequiredViewAsType(source, R.id.currt_grade_icon, "field 'currt_grade_icon'", ImageView.class);
    target.currt_grade_title = Utils.findRequiredViewAsType(source, R.id.currt_grade_title, "field 'currt_grade_title'", TextView.class);
    // The message icon itself gets no listener; taps in that area reach click through msgBadge or
    // msg_layout instead.
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.msg_badge, "field 'msgBadge' and method 'click'");
    target.msgBadge = Utils.castView(view, R.id.msg_badge, "field 'msgBadge'", RTextView.class);
    msgBadgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.msg_text = Utils.findRequiredViewAsType(source, R.id.msg_text, "field 'msg_text'", TextView.class);
    // The banner image is both a field and a click target, so it is stored on the fragment and
    // kept in bannerView for unbind.
    view = Utils.findRequiredView(source, R.id.banner, "field 'banner' and method 'click'");
    target.banner = Utils.castView(view, R.id.banner, "field 'banner'", ImageView.class);
    bannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // From here on each view is wired only for clicks: the description mentions no field, nothing
    // is assigned on the fragment, and the local field is what unbind later uses.
    view = Utils.findRequiredView(source, R.id.user_layout, "method 'click'");
    userLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_layout, "method 'click'");
    orderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.eidt_layout, "method 'click'");
    eidtLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_payment_layout, "method 'click'");
    waitPaymentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_shipments_layout, "method 'click'");
    waitShipmentsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_receiving_layout, "method 'click'");
    waitReceivingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_layout, "method 'click'");
    completeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_layout, "method 'click'");
    walletLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_layout, "method 'click'");
    aboutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_layout, "method 'click'");
    storeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.generalize_layout, "method 'click'");
    generalizeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_layout, "method 'click'");
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_layout, "method 'click'");
    helpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout, "method 'click'");
    settingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // sgin_layout is used as the id exactly as spelled in the layout resources; a different
    // spelling would fail the required lookup.
    view = Utils.findRequiredView(source, R.id.sgin_layout, "method 'click'");
    sginLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.auction_layout, "method 'click'");
    auctionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_packet_layout, "method 'click'");
    redPacketLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_layout, "method 'click'");
    couponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_layout, "method 'click'");
    msgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * CallSuper requires any override to call this method so the clearing below still happens.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonTabFragment target = this.target;
    // Reading target into a local and checking it first makes a repeated unbind fail loudly
    // instead of clearing fields on a null reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields are nulled marks the binding as spent even if a later
    // step throws.
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be garbage collected while the
    // fragment instance itself lives on, for example between view destruction and recreation.
    target.userHead = null;
    target.userName = null;
    target.userId = null;
    target.waitPayment = null;
    target.waitShipments = null;
    target.waitReceiving = null;
    target.complete = null;
    target.refund = null;
    target.waitPaymentBadge = null;
    target.waitShipmentsBadge = null;
    target.waitReceivingBadge = null;
    target.completeBadge = null;
    target.refundBadge = null;
    target.scrollView = null;
    target.goldCount = null;
    target.redpacketCount = null;
    target.couponsCount = null;
    target.currt_grade = null;
    target.currt_grade_icon = null;
    target.currt_grade_title = null;
    target.msg = null;
    target.msgBadge = null;
    target.msg_text = null;
    target.banner = null;

    // Each listener is an anonymous object that captures target, so leaving it on a view would
    // keep the fragment reachable from that view; every listener field is detached and then
    // dropped.
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    refundLayoutView.setOnClickListener(null);
    refundLayoutView = null;
    currtGradeView.setOnClickListener(null);
    currtGradeView = null;
    msgBadgeView.setOnClickListener(null);
    msgBadgeView = null;
    bannerView.setOnClickListener(null);
    bannerView = null;
    userLayoutView.setOnClickListener(null);
    userLayoutView = null;
    orderLayoutView.setOnClickListener(null);
    orderLayoutView = null;
    eidtLayoutView.setOnClickListener(null);
    eidtLayoutView = null;
    waitPaymentLayoutView.setOnClickListener(null);
    waitPaymentLayoutView = null;
    waitShipmentsLayoutView.setOnClickListener(null);
    waitShipmentsLayoutView = null;
    waitReceivingLayoutView.setOnClickListener(null);
    waitReceivingLayoutView = null;
    completeLayoutView.setOnClickListener(null);
    completeLayoutView = null;
    walletLayoutView.setOnClickListener(null);
    walletLayoutView = null;
    aboutLayoutView.setOnClickListener(null);
    aboutLayoutView = null;
    storeLayoutView.setOnClickListener(null);
    storeLayoutView = null;
    generalizeLayoutView.setOnClickListener(null);
    generalizeLayoutView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    helpLayoutView.setOnClickListener(null);
    helpLayoutView = null;
    settingLayoutView.setOnClickListener(null);
    settingLayoutView = null;
    sginLayoutView.setOnClickListener(null);
    sginLayoutView = null;
    auctionLayoutView.setOnClickListener(null);
    auctionLayoutView = null;
    redPacketLayoutView.setOnClickListener(null);
    redPacketLayoutView = null;
    couponLayoutView.setOnClickListener(null);
    couponLayoutView = null;
    // msgLayoutView is the last of the clickable views wired in the constructor, so after this
    // line no view still refers back to the fragment through this class.
    msgLayoutView.setOnClickListener(null);
    msgLayoutView = null;
  }
}
