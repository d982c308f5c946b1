// Stand-in for small-video-record2 (com.mabeijianxi.smallvideorecord2), written from this app's calls.
package com.mabeijianxi.smallvideorecord2;

import java.io.File;

/** The recorder's settings: where recordings and downloaded music are cached. */
public class JianXiCamera {
    /** Cache directory ending with a separator; until set, the app's external cache dir. */
    public static String mVideoCachePath = defaultPath();

    private static String defaultPath() {
        try {
            File dir = com.blankj.utilcode.util.Utils.getApp().getExternalCacheDir();
            if (dir == null) dir = com.blankj.utilcode.util.Utils.getApp().getCacheDir();
            File cache = new File(dir, "JianXiCamera");
            cache.mkdirs();
            return cache.getAbsolutePath() + File.separator;
        } catch (Throwable e) {
            return null;
        }
    }

    public static void setVideoCachePath(String path) {
        if (path != null && !path.endsWith(File.separator)) path += File.separator;
        mVideoCachePath = path;
        if (path != null) new File(path).mkdirs();
    }

    /** No recorder engine to start in the stand-in. */
    public static void initialize(boolean isDebug, String logPath) {
    }
}
