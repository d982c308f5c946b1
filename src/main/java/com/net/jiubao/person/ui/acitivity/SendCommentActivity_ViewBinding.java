/*
 * Connects a SendCommentActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's fields and routes clicks on the default-address row to setDefault,
 * while unbind later nulls those fields and detaches that listener. The one-argument constructor
 * binds against the activity window's decor view, so it must run after the activity's content view
 * is set. unbind may run only once per binding, because it clears target first and a second call
 * finds it null.
 */
package com.net.jiubao.person.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.net.jiubao.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 提交评论
 */
public class SendCommentActivity_ViewBinding implements Unbinder {
  private SendCommentActivity target;

  /**
   * Keeps the clickable row so unbind can remove its listener; the anonymous listener captures
   * target, so while attached it keeps the activity referenced from the view.
   */
  private View view7f090456;

  @UiThread
  public SendCommentActivity_ViewBinding(SendCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCommentActivity_ViewBinding(final SendCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the named class; the quoted
    // string names the field in that error.
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.commentGradeIcon = Utils.findRequiredViewAsType(source, R.id.comment_grade_icon, "field 'commentGradeIcon'", ImageView.class);
    target.commentGradeTxt = Utils.findRequiredViewAsType(source, R.id.comment_grade_txt, "field 'commentGradeTxt'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.upload_recycle, "field 'recycler'", RecyclerView.class);
    target.ratingbarLogistics = Utils.findRequiredViewAsType(source, R.id.ratingbar_logistics, "field 'ratingbarLogistics'", RatingBar.class);
    target.ratingbarService = Utils.findRequiredViewAsType(source, R.id.ratingbar_service, "field 'ratingbarService'", RatingBar.class);
    target.setDefaultName = Utils.findRequiredViewAsType(source, R.id.set_default_name, "field 'setDefaultName'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.set_default_address_layout, "method 'setDefault'");
    view7f090456 = view;
    // The debouncing wrapper drops repeated clicks that arrive together, so setDefault receives
    // one call with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDefault(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail fast instead of nulling
    // everything again.
    this.target = null;

    target.userHead = null;
    target.ratingbar = null;
    target.commentGradeIcon = null;
    target.commentGradeTxt = null;
    target.desc = null;
    target.recycler = null;
    target.ratingbarLogistics = null;
    target.ratingbarService = null;
    target.setDefaultName = null;

    view7f090456.setOnClickListener(null);
    view7f090456 = null;
  }
}
