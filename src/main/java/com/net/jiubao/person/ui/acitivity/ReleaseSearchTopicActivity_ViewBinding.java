/*
 * Connects ReleaseSearchTopicActivity's annotated fields and click handlers to its layout views,
 * and undoes that link in unbind. The one-argument constructor uses the activity's window decor
 * view as the root for every lookup. The two-argument constructor fills each field with a required
 * view of the expected type and keeps the clickable views so their listeners can be removed later.
 * unbind may run only once; afterwards every bound field on the activity is null.
 */
package com.net.jiubao.person.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.ClearEditText;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReleaseSearchTopicActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second call is detected.
   */
  private ReleaseSearchTopicActivity target;

  /**
   * The clickable views are stored so that unbind can detach their listeners.
   */
  private View backClickView;
  private View back2ClickView;
  private View searchBtnClickView;
  private View topClickView;

  @UiThread
  public ReleaseSearchTopicActivity_ViewBinding(ReleaseSearchTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseSearchTopicActivity_ViewBinding(final ReleaseSearchTopicActivity target,
      View source) {
    this.target = target;

    View view;
    // Butterknife's lookup throws when the id is missing or the view has another type, and the
    // quoted text names the field in the message.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backClickView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so back() is not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.back2, "field 'back2' and method 'back'");
    target.back2 = Utils.castView(view, R.id.back2, "field 'back2'", LinearLayout.class);
    back2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // cancel_btn is bound to searchBtn but calls the same back() handler as the two back views.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'searchBtn' and method 'back'");
    target.searchBtn = Utils.castView(view, R.id.cancel_btn, "field 'searchBtn'", TextView.class);
    searchBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.searchResult = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'searchResult'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.resultRecycler = Utils.findRequiredViewAsType(source, R.id.result_recycler, "field 'resultRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top, "field 'top' and method 'top'");
    target.top = Utils.castView(view, R.id.top, "field 'top'", ImageView.class);
    topClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through to top(View).
        target.top(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseSearchTopicActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.back = null;
    target.back2 = null;
    target.searchBtn = null;
    target.searchResult = null;
    target.refreshLayout = null;
    target.loading = null;
    target.resultRecycler = null;
    target.top = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    back2ClickView.setOnClickListener(null);
    back2ClickView = null;
    searchBtnClickView.setOnClickListener(null);
    searchBtnClickView = null;
    topClickView.setOnClickListener(null);
    topClickView = null;
  }
}
