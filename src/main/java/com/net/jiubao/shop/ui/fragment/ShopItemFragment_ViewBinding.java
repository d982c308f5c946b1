/*
 * Copies ShopItemFragment's four views out of its root view into the fragment's fields, looking
 * each one up by id, and clears them again on unbind. findRequiredViewAsType fails if an id is
 * missing or the view has the wrong type. unbind nulls both the fields and target, so it can only
 * succeed once.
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

public class ShopItemFragment_ViewBinding implements Unbinder{

    private ShopItemFragment target;

    @UiThread
    public ShopItemFragment_ViewBinding(ShopItemFragment target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.toTopView = Utils.findRequiredViewAsType(source, R.id.top, "field 'toTopView'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShopItemFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recycler = null;
        target.refreshLayout = null;
        target.loading = null;
        target.toTopView = null;
    }

}
