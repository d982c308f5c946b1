/*
 * Connects AuctionItemFragment's four annotated view fields to views found by id under the given
 * root when constructed, and sets them back to null on unbind. The target reference is dropped on
 * the first unbind, so a second call throws.
 */
package com.net.jiubao.shop.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AuctionItemFragment_ViewBinding implements Unbinder {
    private AuctionItemFragment target;

    @UiThread
    public AuctionItemFragment_ViewBinding(AuctionItemFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.toTopView = Utils.findRequiredViewAsType(source, R.id.top, "field 'toTopView'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuctionItemFragment target = this.target;
        // Guards against a repeated unbind; the target is cleared before the fields so the state
        // is final.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.toTopView = null;
        target.refreshLayout = null;
        target.loading = null;
    }
}
