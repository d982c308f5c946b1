// Stand-in for PictureSelector (com.luck.picture.lib, the app's modified copy), written from this app's calls.
package com.luck.picture.lib.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The recording camera preview; the stand-in has no camera and shows nothing. */
public class JCameraView extends FrameLayout {
    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
