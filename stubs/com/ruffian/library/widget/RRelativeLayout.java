// Stand-in for RWidgetHelper (com.ruffian.library.widget), written from this app's calls.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

/** A RelativeLayout whose background is set through getHelper(). */
public class RRelativeLayout extends RelativeLayout {
    private RBaseHelper<RRelativeLayout> helper;

    public RRelativeLayout(Context context) {
        this(context, null);
    }

    public RRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper<RRelativeLayout> getHelper() {
        if (helper == null) helper = new RBaseHelper<>(this);
        return helper;
    }
}
