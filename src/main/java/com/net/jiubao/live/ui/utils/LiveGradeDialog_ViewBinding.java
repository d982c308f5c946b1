/*
 * Connects LiveGradeDialog's annotated fields and click methods to views found under a root view,
 * and releases them again in unbind. The one-argument constructor uses the dialog window's decor
 * view as the root. Each required lookup throws if its id is missing or has the wrong view type.
 * The two clickable views are kept in fields so unbind can detach their listeners. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.net.jiubao.live.ui.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.ruffian.library.widget.RLinearLayout;
import com.warkiz.widget.IndicatorSeekBar;

public class LiveGradeDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind clears it. unbind uses it to tell whether bindings
     * were already cleared.
     */
    private LiveGradeDialog target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View view2131296503;
    private View view2131296758;

    @UiThread
    public LiveGradeDialog_ViewBinding(LiveGradeDialog target) {
        // Needs the dialog's window to exist, because the decor view is the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveGradeDialog_ViewBinding(final LiveGradeDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup fails fast with a message naming the field, rather than leaving a null
        // field.
        target.grade_title = Utils.findRequiredViewAsType(source, R.id.grade_title, "field 'grade_title'", TextView.class);
        target.currt_grade = Utils.findRequiredViewAsType(source, R.id.currt_grade, "field 'currt_grade'", RLinearLayout.class);
        target.currt_grade_icon = Utils.findRequiredViewAsType(source, R.id.currt_grade_icon, "field 'currt_grade_icon'", ImageView.class);
        target.currt_grade_title = Utils.findRequiredViewAsType(source, R.id.currt_grade_title, "field 'currt_grade_title'", TextView.class);
        target.next_grade = Utils.findRequiredViewAsType(source, R.id.next_grade, "field 'next_grade'", RLinearLayout.class);
        target.next_grade_icon = Utils.findRequiredViewAsType(source, R.id.next_grade_icon, "field 'next_grade_icon'", ImageView.class);
        target.next_grade_title = Utils.findRequiredViewAsType(source, R.id.next_grade_title, "field 'next_grade_title'", TextView.class);

        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", IndicatorSeekBar.class);
        target.day_recycler = Utils.findRequiredViewAsType(source, R.id.day_recycler, "field 'day_recycler'", RecyclerView.class);
        target.other_task_recycler = Utils.findRequiredViewAsType(source, R.id.other_task_recycler, "field 'other_task_recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.close, "method 'colse'");
        view2131296503 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling the dialog method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.colse(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.grade_explain, "method 'gradeExplain'");
        view2131296758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gradeExplain(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveGradeDialog target = this.target;
        // Guards against a double unbind. The target is read into a local first so the field can
        // be cleared before the views are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.grade_title = null;
        target.currt_grade = null;
        target.currt_grade_icon = null;
        target.currt_grade_title = null;
        target.next_grade = null;
        target.next_grade_icon = null;
        target.next_grade_title = null;

        target.seekBar = null;
        target.day_recycler = null;
        target.other_task_recycler = null;

        // Listeners are removed so the views no longer reach the dialog through the anonymous
        // classes.
        view2131296503.setOnClickListener(null);
        view2131296503 = null;
        view2131296758.setOnClickListener(null);
        view2131296758 = null;
    }
}
