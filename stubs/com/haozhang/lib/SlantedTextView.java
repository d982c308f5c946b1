// Stand-in for SlantedTextView (com.haozhang.lib), written from this app's calls.
package com.haozhang.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A corner label; here a plain TextView. */
public class SlantedTextView extends TextView {
    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
