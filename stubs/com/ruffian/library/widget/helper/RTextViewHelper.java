// Stand-in for RWidgetHelper (com.ruffian.library.widget), written from this app's calls.
package com.ruffian.library.widget.helper;

import android.widget.TextView;

/** The helper of an RTextView (background, border and corners; see RBaseHelper). */
public class RTextViewHelper extends RBaseHelper<TextView> {
    public RTextViewHelper(TextView view) {
        super(view);
    }
}
