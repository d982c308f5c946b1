// Stand-in for RWidgetHelper (com.ruffian.library.widget), written from this app's calls.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ruffian.library.widget.helper.RTextViewHelper;

/** A TextView whose background is set through getHelper(). */
public class RTextView extends TextView {
    private RTextViewHelper helper;

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTextViewHelper getHelper() {
        if (helper == null) helper = new RTextViewHelper(this);
        return helper;
    }
}
