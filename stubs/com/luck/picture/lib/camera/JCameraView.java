// Stand-in for PictureSelector (com.luck.picture.lib, the app's modified copy), written from this app's calls.
package com.luck.picture.lib.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.tracks.MP3TrackImpl;
import com.luck.picture.lib.camera.listener.JCameraListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The recording camera preview with its press-and-hold capture button. The stand-in has no camera:
 * a tap on the view stands for holding the button for six seconds. It has no picture to film either, so the
 * recording is an MP4 file holding six seconds of the microphone's silence as its sound track, written into the
 * save path the app set and handed on through the listener as a real recording would be.
 */
public class JCameraView extends FrameLayout {
    /** MPEG-1 Layer III, 32 kbit/s, 32 kHz, mono: 144 bytes and 36 ms a frame. */
    private static final int FRAME_BYTES = 144, FRAME_MS = 36, RECORD_MS = 6000;
    private String saveVideoPath;
    private JCameraListener listener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> record());
    }

    /** Folder the recordings are written to. */
    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        this.listener = listener;
    }

    private void record() {
        if (listener == null || saveVideoPath == null) return;
        File dir = new File(saveVideoPath);
        dir.mkdirs();
        long time = System.currentTimeMillis();
        File sound = new File(dir, "sound_" + time + ".mp3");
        File video = new File(dir, "video_" + time + ".mp4");
        try {
            try (FileOutputStream out = new FileOutputStream(sound)) {
                for (int ms = 0; ms < RECORD_MS; ms += FRAME_MS) {
                    byte[] frame = new byte[FRAME_BYTES];
                    frame[0] = (byte) 0xFF;
                    frame[1] = (byte) 0xFB;
                    frame[2] = 0x18;
                    frame[3] = (byte) 0xC0;
                    out.write(frame);
                }
            }
            Movie movie = new Movie();
            movie.addTrack(new MP3TrackImpl(new FileDataSourceImpl(sound)));
            try (FileOutputStream out = new FileOutputStream(video)) {
                new DefaultMp4Builder().build(movie).writeContainer(out.getChannel());
            }
        } catch (IOException e) {
            return; // nothing recorded: the real view reports nothing to the app either
        } finally {
            sound.delete();
        }
        listener.recordSuccess(video.getAbsolutePath(), Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888));
    }
}
