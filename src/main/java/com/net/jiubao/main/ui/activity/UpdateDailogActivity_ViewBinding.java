/*
 * Connects UpdateDailogActivity's views. It fills versionName, versionContentTv, update, tv_right
 * and select_btn_layout, routes clicks on update and tv_right to update(View) and clicks on
 * tv_left to close(View) through debouncing listeners, and unbind clears all of this once.
 */
package com.net.jiubao.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.ruffian.library.widget.RTextView;

public class UpdateDailogActivity_ViewBinding implements Unbinder {
    private UpdateDailogActivity target;

    private View updateView;
    private View tvRightView;
    private View tvLeftView;

    @UiThread
    public UpdateDailogActivity_ViewBinding(UpdateDailogActivity target) {
        // The decor view is the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateDailogActivity_ViewBinding(final UpdateDailogActivity target, View source) {
        this.target = target;

        View view;
        // This throws with the quoted field name if the id is missing or the view has another
        // type.
        target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
        target.versionContentTv = Utils.findRequiredViewAsType(source, R.id.version_content_tv, "field 'versionContentTv'", TextView.class);
        // update and tv_right both go to update(View), and that method does not branch on which
        // view was tapped.
        view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'update'");
        target.update = Utils.castView(view, R.id.update, "field 'update'", RTextView.class);
        updateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.update(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'update'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", RTextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.update(p0);
            }
        });
        // select_btn_layout is only stored, not made clickable.
        target.select_btn_layout = Utils.findRequiredViewAsType(source, R.id.select_btn_layout, "field 'select_btn_layout'", LinearLayout.class);
        // tv_left has no field; only its listener is kept so unbind can remove it.
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'close'");
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateDailogActivity target = this.target;
        // A second unbind throws because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.versionName = null;
        target.versionContentTv = null;
        target.update = null;
        target.tv_right = null;
        target.select_btn_layout = null;

        // Removing the listeners stops the views from holding the activity after unbind.
        updateView.setOnClickListener(null);
        updateView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
    }
}
