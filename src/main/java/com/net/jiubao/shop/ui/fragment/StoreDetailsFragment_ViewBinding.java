/*
 * Binds StoreDetailsFragment's four annotated views: the constructor looks each one up by id in
 * the root view and assigns it to the matching field, and unbind clears those fields again. The
 * target reference also records whether binding is active, so unbind works once and a second call
 * throws.
 */
package com.net.jiubao.shop.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;

public class StoreDetailsFragment_ViewBinding implements Unbinder {
    private StoreDetailsFragment target;

    @UiThread
    public StoreDetailsFragment_ViewBinding(StoreDetailsFragment target, View source) {
        this.target = target;
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        target.service_desc = Utils.findRequiredViewAsType(source, R.id.service_desc, "field 'service_desc'", TextView.class);
        target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", TextView.class);
        target.img_recycler = Utils.findRequiredViewAsType(source,R.id.img_recycler,"field 'img_recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreDetailsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields, so any repeated unbind reaches the exception above.
        this.target = null;
        target.desc = null;
        target.service_desc = null;
        target.real_name = null;
        target.img_recycler = null;
    }
}
