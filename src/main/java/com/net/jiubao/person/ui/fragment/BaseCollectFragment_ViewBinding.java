/*
 * Binds BaseCollectFragment's four view fields from the inflated root and routes clicks on the top
 * view to target.top through ButterKnife's debouncing listener. unbind reverses this by clearing
 * the fields and the click listener.
 */
package com.net.jiubao.person.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class BaseCollectFragment_ViewBinding implements Unbinder {
    private BaseCollectFragment target;

    private View topView;

    @UiThread
    public BaseCollectFragment_ViewBinding(final BaseCollectFragment target, View source) {
        this.target = target;

        View view;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", SwipeMenuRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The top view is looked up once and serves as both the field and the click source. It is
        // kept in topView so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.top, "field 'top' and method 'top'");
        target.top = Utils.castView(view, R.id.top, "field 'top'", ImageView.class);
        topView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.top(p0);
            }
        });
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseCollectFragment target = this.target;
        // A second unbind throws; target is cleared first so that any later call fails this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.refreshLayout = null;
        target.top = null;
        target.loading = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        topView.setOnClickListener(null);
        topView = null;
    }
}
