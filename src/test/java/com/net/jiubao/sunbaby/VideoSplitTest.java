/*
 * Builds a small MP4 holding a five-frame picture track and an MP3 sound track, and writes it to
 * the path that the video test screen shows as its original. It then taps the screen's two split
 * buttons and reads each output file, at the paths the screen shows, back with mp4parser. The
 * expected result is one track per file: pictures only in one, sound only in the other. path reads
 * a path from the screen, tracks sums up a file as handler:sample-count strings, and pictures
 * makes the synthetic picture track.
 */
package com.net.jiubao.sunbaby;

import android.content.Intent;
import android.widget.TextView;

import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.sampleentry.VisualSampleEntry;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.*;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.MP3TrackImpl;
import com.net.jiubao.AppTestBase;
import com.net.jiubao.R;
import com.net.jiubao.base.Taps;
import com.net.jiubao.sunbaby.ui.activity.TestVideoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.*;

import static org.junit.Assert.assertEquals;

/** The video test screen splits its video into a file of the picture track alone and one of the sound track alone. */
public class VideoSplitTest extends AppTestBase {

    @Test
    public void splitButtonsWriteOneTrackEach() throws Exception {
        TestVideoActivity a = open(new Intent(RuntimeEnvironment.getApplication(), TestVideoActivity.class));
        Movie video = new Movie();
        video.addTrack(pictures(5));
        // The assertion below expects 100 sound samples from this MP3 source.
        video.addTrack(new MP3TrackImpl(new FileDataSourceImpl(RecordPublishTest.mp3(100))));
        File original = new File(path(a, R.id.original_url));
        // The directory of the screen's original path may not exist yet, so it is created before
        // the file is written.
        original.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(original)) {
            new DefaultMp4Builder().build(video).writeContainer(out.getChannel());
        }

        a.findViewById(R.id.split_video).performClick();
        Taps.open();
        a.findViewById(R.id.split_sound).performClick();

        // "vide:5" matches pictures(5); the MP3 track reads back under the sound handler "soun"
        // with its 100 samples.
        assertEquals(Collections.singletonList("vide:5"), tracks(path(a, R.id.save_no_sound_video_url)));
        assertEquals(Collections.singletonList("soun:100"), tracks(path(a, R.id.save_sound_url)));
    }

    static String path(TestVideoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static List<String> tracks(String mp4) throws Exception {
        List<String> out = new ArrayList<>();
        // One entry per track in file order, such as "vide:5".
        for (Track t : MovieCreator.build(mp4).getTracks()) out.add(t.getHandler() + ":" + t.getSamples().size());
        return out;
    }

    /** A picture track of n one-second frames (a few bytes each: nothing here decodes them). */
    static Track pictures(int n) {
        TrackMetaData meta = new TrackMetaData();
        // A timescale of 1000 with each duration 1000 gives one second per frame, so n = 5 makes a
        // five-second track.
        meta.setTimescale(1000);
        meta.setWidth(16);
        meta.setHeight(16);
        SampleDescriptionBox stsd = new SampleDescriptionBox();
        stsd.addBox(new VisualSampleEntry(VisualSampleEntry.TYPE3));
        long[] durations = new long[n];
        Arrays.fill(durations, 1000);
        List<Sample> samples = new ArrayList<>();
        // The last byte is the frame index, so no two samples are the same bytes.
        for (int i = 0; i < n; i++) samples.add(new SampleImpl(ByteBuffer.wrap(new byte[]{0, 0, 0, (byte) i})));
        return new AbstractTrack("pictures") {
            public SampleDescriptionBox getSampleDescriptionBox() {
                return stsd;
            }

            public long[] getSampleDurations() {
                return durations;
            }

            public TrackMetaData getTrackMetaData() {
                return meta;
            }

            // The "vide" handler marks the track as video in the built MP4, and tracks() later
            // reads that handler back.
            public String getHandler() {
                return "vide";
            }

            public List<Sample> getSamples() {
                return samples;
            }

            // Samples live in memory, so there is nothing to release.
            public void close() {
            }
        };
    }
}
