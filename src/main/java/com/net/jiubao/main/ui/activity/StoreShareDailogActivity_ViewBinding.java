/*
 * Connects StoreShareDailogActivity's views and clicks. The constructor finds each required view
 * under the source root, stores the typed ones in the activity's fields, and routes the five
 * clickable views to the activity's click method through debouncing listeners. unbind reverses
 * this by nulling those fields and detaching every listener, and it can succeed only once.
 */
package com.net.jiubao.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StoreShareDailogActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses this to detect a second call.
     */
    private StoreShareDailogActivity target;

    private View shareLayoutView;
    private View transparentLayoutView;
    private View shareSaveView;
    private View wxView;
    private View wxFcView;

    @UiThread
    public StoreShareDailogActivity_ViewBinding(StoreShareDailogActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreShareDailogActivity_ViewBinding(final StoreShareDailogActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
        target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        // This view is both a field and a click source, so it is found once, cast for the field,
        // and then given a listener.
        view = Utils.findRequiredView(source, R.id.share_layout, "field 'shareLayout' and method 'click'");
        target.shareLayout = Utils.castView(view, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
        // Kept so unbind can detach its listener later.
        shareLayoutView = view;
        // The debouncing listener suppresses rapid repeat clicks before it forwards to click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.transparent_layout, "field 'transparentLayout' and method 'click'");
        target.transparentLayout = Utils.castView(view, R.id.transparent_layout, "field 'transparentLayout'", LinearLayout.class);
        transparentLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // share_save, wx and wx_fc have no field in the activity, so they are kept only here for
        // unbind.
        view = Utils.findRequiredView(source, R.id.share_save, "method 'click'");
        shareSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wx, "method 'click'");
        wxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wx_fc, "method 'click'");
        wxFcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreShareDailogActivity target = this.target;
        // Calling unbind a second time throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userHead = null;
        target.qrcode = null;
        target.name = null;
        target.desc = null;
        target.shareLayout = null;
        target.transparentLayout = null;

        // Detaching the listeners stops the views from keeping references to the activity after
        // unbind.
        shareLayoutView.setOnClickListener(null);
        shareLayoutView = null;
        transparentLayoutView.setOnClickListener(null);
        transparentLayoutView = null;
        shareSaveView.setOnClickListener(null);
        shareSaveView = null;
        wxView.setOnClickListener(null);
        wxView = null;
        wxFcView.setOnClickListener(null);
        wxFcView = null;
    }
}
