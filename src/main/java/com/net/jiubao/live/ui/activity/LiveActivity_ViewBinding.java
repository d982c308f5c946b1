/*
 * Binds the views of a LiveActivity and routes their clicks back to it. The two-argument
 * constructor looks up each view by id in a source view and stores it, cast to its type, in a
 * field of the activity. For views that handle taps, it attaches a debounced listener that calls
 * one of the activity's attention, guideClick, click or moreStore methods. Each of those clicked
 * views is also kept in a private field so that unbind can remove its listener. unbind clears
 * every activity field and listener, and a second call throws.
 */
package com.net.jiubao.live.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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
import com.net.jiubao.base.ui.view.periscrope.FlutteringLayout;
import com.net.jiubao.live.ui.utils.MaxHeightRecyclerView;
import com.net.jiubao.live.ui.view.MarquesRTextView;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, and a null here is how a repeated unbind
   * is detected.
   */
  private LiveActivity target;

  /**
   * Each of the seventeen private View fields holds one view that got a click listener; they are
   * the only path unbind has to those views, including the ones never stored on the activity.
   */
  private View view2131296664;

  private View view2131296771;

  private View view2131296769;

  private View view2131296770;

  private View view2131296575;

  private View view2131297062;

  private View view2131297099;

  private View view2131296365;

  private View view2131296763;

  private View view2131297037;

  private View view2131297362;

  private View view2131296945;

  private View view2131297383;

  private View view2131296499;

  private View view2131296503;

  private View view2131296943;

  private View view2131296529;

  /**
   * @param target Activity used both as binding target and as the source whose decor view is searched.
   */
  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    // The decor view is the root of the activity's whole window, so the lookups only succeed once
    // the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * @param target Target class for view binding.
   * @param source View on which IDs will be looked up.
   */
  @UiThread
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    // Set before any lookup so unbind can later tell whether the bindings are still live.
    this.target = target;

    View view;
    // Each findRequiredViewAsType call finds and casts in one step; the quoted description appears
    // in the exception when the id is absent or the view has the wrong type, so every listed id
    // must exist in the layout.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.PLVideView, "field 'mVideoView'", PLVideoTextureView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.error_layout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'error_layout'", RelativeLayout.class);
    target.error_cover = Utils.findRequiredViewAsType(source, R.id.error_cover, "field 'error_cover'", ImageView.class);
    // For a view that is both a field and a click source, the view is found once, cast into the
    // field, then reused for the listener and kept in a private field for unbind.
    view = Utils.findRequiredView(source, R.id.error_attention, "field 'error_attention' and method 'attention'");
    target.error_attention = Utils.castView(view, R.id.error_attention, "field 'error_attention'", RTextView.class);
    view2131296664 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables them, so a
    // fast double tap reaches the activity method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The attention handler receives the tapped view; error_attention and the attention view
        // share this handler, so the argument is how the two are told apart.
        target.attention(p0);
      }
    });
    target.error_anchor_name = Utils.findRequiredViewAsType(source, R.id.error_anchor_name, "field 'error_anchor_name'", TextView.class);
    // guideLayout, guide and guide2 all route to guideClick, so tapping the layout or either image
    // reaches the same method with the tapped view as its argument.
    view = Utils.findRequiredView(source, R.id.guide_layout, "field 'guideLayout' and method 'guideClick'");
    target.guideLayout = Utils.castView(view, R.id.guide_layout, "field 'guideLayout'", RelativeLayout.class);
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guideClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide, "field 'guide' and method 'guideClick'");
    target.guide = Utils.castView(view, R.id.guide, "field 'guide'", ImageView.class);
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guideClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide2, "field 'guide2' and method 'guideClick'");
    target.guide2 = Utils.castView(view, R.id.guide2, "field 'guide2'", ImageView.class);
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guideClick(p0);
      }
    });
    target.grade_handsel_layout = Utils.findRequiredViewAsType(source, R.id.grade_handsel_layout, "field 'grade_handsel_layout'", LinearLayout.class);
    target.grade_handsel_name = Utils.findRequiredViewAsType(source, R.id.grade_handsel_name, "field 'grade_handsel_name'", TextView.class);
    target.grade_handsel_content = Utils.findRequiredViewAsType(source, R.id.grade_handsel_content, "field 'grade_handsel_content'", TextView.class);
    target.leftAnchorHeader = Utils.findRequiredViewAsType(source, R.id.anchor_main_info_img, "field 'leftAnchorHeader'", CircleImageView.class);
    target.leftAnchorName = Utils.findRequiredViewAsType(source, R.id.anchor_main_info_name, "field 'leftAnchorName'", TextView.class);
    target.leftRoomIntro = Utils.findRequiredViewAsType(source, R.id.anchor_main_info_room_intro, "field 'leftRoomIntro'", TextView.class);
    target.leftAnchorRoomName = Utils.findRequiredViewAsType(source, R.id.anchor_main_info_room_name, "field 'leftAnchorRoomName'", TextView.class);
    target.leftAnchorAddress = Utils.findRequiredViewAsType(source, R.id.anchor_main_info_address, "field 'leftAnchorAddress'", TextView.class);
    target.leftAnchorIntro = Utils.findRequiredViewAsType(source, R.id.anchor_main_info_anchor_intro, "field 'leftAnchorIntro'", TextView.class);
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
    target.bottom_opt_layout = Utils.findRequiredViewAsType(source, R.id.bottom_opt_layout, "field 'bottom_opt_layout'", LinearLayout.class);
    target.activity_desc = Utils.findRequiredViewAsType(source, R.id.activity_desc, "field 'activity_desc'", LinearLayout.class);
    target.activity_intro = Utils.findRequiredViewAsType(source, R.id.activity_intro, "field 'activity_intro'", TextView.class);
    target.pager_center = Utils.findRequiredViewAsType(source, R.id.pager_center, "field 'pager_center'", RelativeLayout.class);
    // From here on, most tappable views share one click method; the view passed as p0 is the only
    // thing that tells the method which one was tapped.
    view = Utils.findRequiredView(source, R.id.coupons_layout, "field 'coupons_layout' and method 'click'");
    target.coupons_layout = Utils.castView(view, R.id.coupons_layout, "field 'coupons_layout'", RLinearLayout.class);
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.centerAnchorName = Utils.findRequiredViewAsType(source, R.id.anchor_name, "field 'centerAnchorName'", TextView.class);
    target.centerLookNumber = Utils.findRequiredViewAsType(source, R.id.look_number, "field 'centerLookNumber'", TextView.class);
    // chatRecycle is cast to MaxHeightRecyclerView, so the layout must declare that exact class
    // for the cast to pass.
    target.chatRecycle = Utils.findRequiredViewAsType(source, R.id.chat_recycle, "field 'chatRecycle'", MaxHeightRecyclerView.class);
    target.banner_marquess = Utils.findRequiredViewAsType(source, R.id.banner_marquess, "field 'banner_marquess'", MarquesRTextView.class);
    target.user_into_marquess = Utils.findRequiredViewAsType(source, R.id.user_into_marquess, "field 'user_into_marquess'", RTextView.class);
    view = Utils.findRequiredView(source, R.id.new_msg_promt, "field 'new_msg_promt' and method 'click'");
    target.new_msg_promt = Utils.castView(view, R.id.new_msg_promt, "field 'new_msg_promt'", RTextView.class);
    view2131297062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.grade_count = Utils.findRequiredViewAsType(source, R.id.grade_count, "field 'grade_count'", TextView.class);
    target.commnet_count = Utils.findRequiredViewAsType(source, R.id.commnet_count, "field 'commnet_count'", TextView.class);
    target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'heartLayout'", FlutteringLayout.class);
    target.msgBadge = Utils.findRequiredViewAsType(source, R.id.msg_badge, "field 'msgBadge'", RTextView.class);
    view = Utils.findRequiredView(source, R.id.order_layout, "field 'order_layout' and method 'click'");
    target.order_layout = Utils.castView(view, R.id.order_layout, "field 'order_layout'", RelativeLayout.class);
    view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", RTextView.class);
    // The second view wired to attention; it is stored on the activity, while error_attention
    // above serves the same handler from the error layout.
    view = Utils.findRequiredView(source, R.id.attention, "field 'attention' and method 'attention'");
    target.attention = Utils.castView(view, R.id.attention, "field 'attention'", RTextView.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attention(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grade_layout, "field 'grade_layout' and method 'click'");
    target.grade_layout = Utils.castView(view, R.id.grade_layout, "field 'grade_layout'", RLinearLayout.class);
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.vipLevel = Utils.findRequiredViewAsType(source, R.id.vipLevel, "field 'vipLevel'", RLinearLayout.class);
    target.grade_icon = Utils.findRequiredViewAsType(source, R.id.grade_icon, "field 'grade_icon'", ImageView.class);
    target.grade_type = Utils.findRequiredViewAsType(source, R.id.grade_type, "field 'grade_type'", TextView.class);
    target.commission = Utils.findRequiredViewAsType(source, R.id.commission, "field 'commission'", RTextView.class);
    target.vipCommissionLyaout = Utils.findRequiredViewAsType(source, R.id.vipCommissionLyaout, "field 'vipCommissionLyaout'", LinearLayout.class);
    target.vipCommission = Utils.findRequiredViewAsType(source, R.id.vipCommission, "field 'vipCommission'", RTextView.class);
    // keyboard_view is found without a cast, so any View type in the layout satisfies it.
    target.keyboard_view = Utils.findRequiredView(source, R.id.keyboard_view, "field 'keyboard_view'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.right_content = Utils.findRequiredViewAsType(source, R.id.right_content, "field 'right_content'", RelativeLayout.class);
    target.comingLayout = Utils.findRequiredViewAsType(source, R.id.coming_layout, "field 'comingLayout'", RelativeLayout.class);
    target.redPacketRecycler = Utils.findRequiredViewAsType(source, R.id.red_packet_recycler, "field 'redPacketRecycler'", RecyclerView.class);
    // Views from here on are bound only for their click handler: they are never stored on the
    // activity, so the private field is their sole reference. moreStore takes no argument, so this
    // listener drops p0.
    view = Utils.findRequiredView(source, R.id.more_layout, "method 'moreStore'");
    view2131297037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreStore();
      }
    });
    // service_btn, live_shop, share_btn, click_like, close, live_play_chat and comment_layout all
    // feed the shared click method.
    view = Utils.findRequiredView(source, R.id.service_btn, "method 'click'");
    view2131297362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_shop, "method 'click'");
    view2131296945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'click'");
    view2131297383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_like, "method 'click'");
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'click'");
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_play_chat, "method 'click'");
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_layout, "method 'click'");
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every anonymous listener captures the final target, so the view holds a reference to the
        // activity until unbind removes the listener.
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before any clearing, so a second
    // unbind throws instead of clearing views again.
    LiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field releases the activity's hold on its views; a field read after this
    // returns null.
    target.mVideoView = null;
    target.pager = null;
    target.error_layout = null;
    target.error_cover = null;
    target.error_attention = null;
    target.error_anchor_name = null;
    target.guideLayout = null;
    target.guide = null;
    target.guide2 = null;
    target.grade_handsel_layout = null;
    target.grade_handsel_name = null;
    target.grade_handsel_content = null;
    target.leftAnchorHeader = null;
    target.leftAnchorName = null;
    target.leftRoomIntro = null;
    target.leftAnchorRoomName = null;
    target.leftAnchorAddress = null;
    target.leftAnchorIntro = null;
    target.bottom_layout = null;
    target.bottom_opt_layout = null;
    target.activity_desc = null;
    target.activity_intro = null;
    target.pager_center = null;
    target.coupons_layout = null;
    target.centerAnchorName = null;
    target.centerLookNumber = null;
    target.chatRecycle = null;
    target.banner_marquess = null;
    target.user_into_marquess = null;
    target.new_msg_promt = null;
    target.grade_count = null;
    target.commnet_count = null;
    target.heartLayout = null;
    target.msgBadge = null;
    target.order_layout = null;
    target.order_num = null;
    target.attention = null;
    target.grade_layout = null;
    target.vipLevel = null;
    target.grade_icon = null;
    target.grade_type = null;
    target.commission = null;
    target.vipCommissionLyaout = null;
    target.vipCommission = null;
    target.keyboard_view = null;
    target.scrollView = null;
    target.right_content = null;
    target.comingLayout = null;
    target.redPacketRecycler = null;

    // Removing each listener drops the captured activity reference from the view; the private
    // field is then nulled so this binding holds no views either.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131296945.setOnClickListener(null);
    view2131296945 = null;
    view2131297383.setOnClickListener(null);
    view2131297383 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
  }
}
