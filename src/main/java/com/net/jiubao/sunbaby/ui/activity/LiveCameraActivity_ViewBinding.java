/*
 * Connects a LiveCameraActivity to its layout: the constructor looks up six views by id, stores
 * them in the activity's fields and wires clicks on the music, close and loading layouts to the
 * activity's select, close and lodingLayout methods. The three clickable views are also held here
 * so that unbind can detach their listeners and drop every reference, and unbind can succeed only
 * once.
 */
package com.net.jiubao.sunbaby.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.camera.JCameraView;
import com.net.jiubao.R;

public class LiveCameraActivity_ViewBinding implements Unbinder {
    private LiveCameraActivity target;
    private View view2131297045;
    private View view2131296504;
    private View view2131296972;

    @UiThread
    public LiveCameraActivity_ViewBinding(LiveCameraActivity target) {
        // Binding against the window's decor view searches the whole activity layout, so this form
        // needs the content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveCameraActivity_ViewBinding(final LiveCameraActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes the required-view lookup throw with the quoted description, so a
        // layout lacking any of these views fails here instead of leaving a null field to fail
        // later.
        target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", JCameraView.class);
        view = Utils.findRequiredView(source, R.id.music_layout, "field 'music_layout' and method 'select'");
        target.music_layout = Utils.castView(view, R.id.music_layout, "field 'music_layout'", LinearLayout.class);
        // Kept only so unbind can remove this view's click listener.
        view2131297045 = view;
        // The debouncing listener filters rapid repeat clicks before doClick forwards the view to
        // the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select(p0);
            }
        });
        target.music_name = Utils.findRequiredViewAsType(source, R.id.music_name, "field 'music_name'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.close_layout, "field 'close_layout' and method 'close'");
        target.close_layout = Utils.castView(view, R.id.close_layout, "field 'close_layout'", LinearLayout.class);
        view2131296504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.loding_layout, "field 'loding_layout' and method 'lodingLayout'");
        target.loding_layout = Utils.castView(view, R.id.loding_layout, "field 'loding_layout'", LinearLayout.class);
        view2131296972 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lodingLayout(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveCameraActivity target = this.target;
        // Clearing target first makes a second call fail here instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cameraView = null;
        target.music_layout = null;
        target.music_name = null;
        target.desc = null;
        target.close_layout = null;
        target.loding_layout = null;

        // Listeners are removed as well as fields nulled because each anonymous listener holds the
        // activity, and a view could outlive this binding.
        view2131297045.setOnClickListener(null);
        view2131297045 = null;
        view2131296504.setOnClickListener(null);
        view2131296504 = null;
        view2131296972.setOnClickListener(null);
        view2131296972 = null;
    }
}
