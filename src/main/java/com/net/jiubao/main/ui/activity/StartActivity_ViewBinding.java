/*
 * Binds the advertisement background ImageView into StartActivity and releases it again. The
 * one-argument constructor looks in the window's decor view, while the two-argument one looks in
 * any given root view.
 */
package com.net.jiubao.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;

public class StartActivity_ViewBinding implements Unbinder {
    private StartActivity target;

    @UiThread
    public StartActivity_ViewBinding(StartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartActivity_ViewBinding(StartActivity target, View source) {
        this.target = target;

        target.activityAdvertisementBg = Utils.findRequiredViewAsType(source, R.id.activity_advertisement_bg, "field 'activityAdvertisementBg'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        StartActivity target = this.target;
        // Because target is cleared just below, a second unbind call fails here instead of nulling
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityAdvertisementBg = null;
    }
}
