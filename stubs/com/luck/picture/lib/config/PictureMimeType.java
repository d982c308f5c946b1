// Stand-in for PictureSelector (com.luck.picture.lib, the app's modified copy), written from this app's calls.
package com.luck.picture.lib.config;

/** What the gallery offers: all media, images only or videos only. */
public final class PictureMimeType {
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
