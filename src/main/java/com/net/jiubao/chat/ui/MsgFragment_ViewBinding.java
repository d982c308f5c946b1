/*
 * Binds MsgFragment's annotated view fields to views found in the inflated layout and sends clicks
 * on the two tab header layouts to tabClick. The constructor needs the fragment and the root view
 * containing all of these ids. unbind clears every bound field and detaches both click listeners,
 * and calling it a second time throws IllegalStateException.
 */
package com.net.jiubao.chat.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.utils.MsgConterScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  /**
   * Kept so unbind can remove the click listeners from the two tab layouts, which are not stored
   * as fields on the fragment.
   */
  private View chatTabLayout;

  private View systemTabLayout;

  @UiThread
  public MsgFragment_ViewBinding(final MsgFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw IllegalStateException when the id is
    // absent from the layout, naming the field or method in the message; the AsType variant also
    // casts the view to the given class.
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.fragment_toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.fragment_toolbar_line = Utils.findRequiredView(source, R.id.fragment_toolbar_line, "field 'fragment_toolbar_line'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MsgConterScrollView.class);
    target.chat_tab_title = Utils.findRequiredViewAsType(source, R.id.chat_tab_title, "field 'chat_tab_title'", TextView.class);
    target.chat_tab_line = Utils.findRequiredViewAsType(source, R.id.chat_tab_line, "field 'chat_tab_line'", TextView.class);
    target.system_tab_title = Utils.findRequiredViewAsType(source, R.id.system_tab_title, "field 'system_tab_title'", TextView.class);
    target.system_tab_line = Utils.findRequiredViewAsType(source, R.id.system_tab_line, "field 'system_tab_line'", TextView.class);
    target.chat_recycler = Utils.findRequiredViewAsType(source, R.id.chat_recycler, "field 'chat_recycler'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.chat_empty = Utils.findRequiredViewAsType(source, R.id.chat_empty, "field 'chat_empty'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", ImageView.class);
    target.system_recycler = Utils.findRequiredViewAsType(source, R.id.system_recycler, "field 'system_recycler'", RecyclerView.class);
    // The tab layouts are looked up only to attach listeners; both route to the same tabClick
    // method, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.chat_tab_layout, "method 'tabClick'");
    chatTabLayout = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks across bound views before calling
    // tabClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_tab_layout, "method 'tabClick'");
    systemTabLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitleTv = null;
    target.fragment_toolbar_line = null;
    target.scrollView = null;
    target.chat_tab_title = null;
    target.chat_tab_line = null;
    target.system_tab_title = null;
    target.system_tab_line = null;
    target.chat_recycler = null;
    target.refreshLayout = null;
    target.chat_empty = null;
    target.loading = null;
    target.service = null;
    target.system_recycler = null;

    // Removing the listeners means the views no longer hold the fragment through the anonymous
    // listener classes.
    chatTabLayout.setOnClickListener(null);
    chatTabLayout = null;
    systemTabLayout.setOnClickListener(null);
    systemTabLayout = null;
  }
}
