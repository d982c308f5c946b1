// Stand-in for AndroidAutoLayout (com.zhy.autolayout), written from this app's calls.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {
    /** Would rescale px sizes from the design size; sizes are kept as written here. */
    public static void autoSize(View view) {
    }
}
