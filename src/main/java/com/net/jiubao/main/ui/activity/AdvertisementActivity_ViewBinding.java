/*
 * Connects AdvertisementActivity's two views to their fields and sends clicks on both to its click
 * method. Views are looked up under the given source, or under the window's decor view when only
 * the activity is passed. The views are kept so unbind can remove their listeners; unbind then
 * clears every reference and may be called only once.
 */
package com.net.jiubao.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;

public class AdvertisementActivity_ViewBinding implements Unbinder {
    private AdvertisementActivity target;

    /**
     * Held only so unbind can detach the listener set on it.
     */
    private View viewAdvertisementImg;

    private View viewAdvertisementSkip;

    @UiThread
    public AdvertisementActivity_ViewBinding(AdvertisementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdvertisementActivity_ViewBinding(final AdvertisementActivity target, View source) {
        this.target = target;

        View view;
        // Throws, naming the field and method in the message, when the layout lacks this id,
        // instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.advertisement_img, "field 'advertisementImg' and method 'click'");
        target.advertisementImg = Utils.castView(view, R.id.advertisement_img, "field 'advertisementImg'", ImageView.class);
        viewAdvertisementImg = view;
        // Clicks are debounced, so a second tap landing in the same frame as the first is dropped
        // instead of running click twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.advertisement_skip, "field 'advertisementSkip' and method 'click'");
        target.advertisementSkip = Utils.castView(view, R.id.advertisement_skip, "field 'advertisementSkip'", TextView.class);
        viewAdvertisementSkip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AdvertisementActivity target = this.target;
        // A second unbind is treated as an error instead of being silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.advertisementImg = null;
        target.advertisementSkip = null;

        viewAdvertisementImg.setOnClickListener(null);
        viewAdvertisementImg = null;
        viewAdvertisementSkip.setOnClickListener(null);
        viewAdvertisementSkip = null;
    }
}
