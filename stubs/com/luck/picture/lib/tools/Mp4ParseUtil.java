// Stand-in for PictureSelector (com.luck.picture.lib, the app's modified copy), written from this app's calls.
package com.luck.picture.lib.tools;

import java.io.IOException;

/**
 * Audio/video split, mux and clip. The stand-in has no media engine: each operation reports
 * failure (false, or IOException where the caller expects one) and writes nothing.
 */
public class Mp4ParseUtil {
    public static boolean splitMp4(String mp4Path, String outPath) {
        return false;
    }

    public static boolean splitAac(String mp4Path, String outPath) {
        return false;
    }

    public static void muxM4AMp4(String audioPath, String mp4Path, String outPath) throws IOException {
        throw new IOException("no media engine in this build");
    }

    public static void muxMp3Mp4(String mp3Path, String mp4Path, String outPath) throws IOException {
        throw new IOException("no media engine in this build");
    }

    /** Clips [startMs, endMs] of the input into outPath; true on success. */
    public static boolean clip(String path, String outPath, int startMs, int endMs) {
        return false;
    }
}
