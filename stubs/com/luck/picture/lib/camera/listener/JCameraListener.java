// Stand-in for PictureSelector (com.luck.picture.lib, the app's modified copy), written from this app's calls.
package com.luck.picture.lib.camera.listener;

import android.graphics.Bitmap;

/** What JCameraView reports when a recording is done. */
public interface JCameraListener {
    /** The recording was saved at url; firstFrame is its opening picture. */
    void recordSuccess(String url, Bitmap firstFrame);
}
