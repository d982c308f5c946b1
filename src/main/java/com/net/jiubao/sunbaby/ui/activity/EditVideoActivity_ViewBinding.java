/*
 * Wires the editing screen's views to its fields. Clicks on the back button, the music row and the
 * next button go to the screen's back, selectMusic and next methods, each through a debouncing
 * listener. The constructor looks up every view under the given root and fails with the
 * description string when a required view is absent. unbind clears the same fields and listeners,
 * and it may run only once per binding.
 */
package com.net.jiubao.sunbaby.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;

/**
 * Binds the views and click handlers of EditVideoActivity and clears them again in unbind().
 */
public class EditVideoActivity_ViewBinding implements Unbinder {
    /**
     * The screen being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private EditVideoActivity target;
    /**
     * The clickable views are kept here so that unbind can remove their listeners even after the
     * target's fields have been nulled.
     */
    private View viewBack;
    private View viewMusicLayout;
    private View viewNextBtn;

    @UiThread
    public EditVideoActivity_ViewBinding(EditVideoActivity target) {
        // Uses the whole window's decor view as the root, so the content view must already be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditVideoActivity_ViewBinding(final EditVideoActivity target, View source) {
        this.target = target;

        View view;
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
        // The view is looked up untyped first, so the same View can be cast for the field and also
        // receive the listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        // The debouncing listener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so a quick double tap calls back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.music_layout, "field 'musicLayout' and method 'selectMusic'");
        target.musicLayout = Utils.castView(view, R.id.music_layout, "field 'musicLayout'", LinearLayout.class);
        viewMusicLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectMusic(p0);
            }
        });
        target.musicName = Utils.findRequiredViewAsType(source, R.id.music_name, "field 'musicName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'next'");
        target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
        viewNextBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditVideoActivity target = this.target;
        // A second call throws instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.back = null;
        target.musicLayout = null;
        target.musicName = null;
        target.nextBtn = null;

        // The listeners capture target, so they are removed from the kept views as well as the
        // fields being nulled; otherwise the views would still reach the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewMusicLayout.setOnClickListener(null);
        viewMusicLayout = null;
        viewNextBtn.setOnClickListener(null);
        viewNextBtn = null;
    }
}
