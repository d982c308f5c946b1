// Stand-in for RWidgetHelper (com.ruffian.library.widget), written from this app's calls.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

/** A LinearLayout whose background is set through getHelper(). */
public class RLinearLayout extends LinearLayout {
    private RBaseHelper<RLinearLayout> helper;

    public RLinearLayout(Context context) {
        this(context, null);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper<RLinearLayout> getHelper() {
        if (helper == null) helper = new RBaseHelper<>(this);
        return helper;
    }
}
