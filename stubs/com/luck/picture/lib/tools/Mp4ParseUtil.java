// Stand-in for PictureSelector (com.luck.picture.lib, the app's modified copy), written from this app's calls.
package com.luck.picture.lib.tools;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.MP3TrackImpl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

/**
 * Audio/video split, mux and clip: split (through mp4parser) writes an MP4 of only the video's picture tracks or only
 * its sound tracks; mux keeps the video's picture tracks and lays the audio file in as its sound; clip cuts an MP3 (a
 * run of MPEG audio frames) frame by frame.
 */
public class Mp4ParseUtil {
    public static boolean splitMp4(String mp4Path, String outPath) {
        return split(mp4Path, outPath, "vide");
    }

    /** Writes the sound tracks as an MP4 (M4A) file, whatever outPath's extension. */
    public static boolean splitAac(String mp4Path, String outPath) {
        return split(mp4Path, outPath, "soun");
    }

    /** Writes the tracks of this handler alone into outPath; true when there were some and they were written. */
    private static boolean split(String mp4Path, String outPath, String handler) {
        try {
            Movie movie = new Movie();
            for (Track t : MovieCreator.build(mp4Path).getTracks()) {
                if (handler.equals(t.getHandler())) movie.addTrack(t);
            }
            if (movie.getTracks().isEmpty()) return false;
            write(movie, outPath);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** audioPath: an M4A, that is an MP4 file of sound tracks. */
    public static void muxM4AMp4(String audioPath, String mp4Path, String outPath) throws IOException {
        mux(MovieCreator.build(audioPath).getTracks(), mp4Path, outPath);
    }

    public static void muxMp3Mp4(String mp3Path, String mp4Path, String outPath) throws IOException {
        mux(Collections.singletonList(new MP3TrackImpl(new FileDataSourceImpl(mp3Path))), mp4Path, outPath);
    }

    private static void mux(List<Track> audio, String mp4Path, String outPath) throws IOException {
        Movie movie = new Movie();
        for (Track t : MovieCreator.build(mp4Path).getTracks()) {
            if ("vide".equals(t.getHandler())) movie.addTrack(t);
        }
        for (Track t : audio) {
            if ("soun".equals(t.getHandler())) movie.addTrack(t);
        }
        write(movie, outPath);
    }

    private static void write(Movie movie, String outPath) throws IOException {
        Container mp4 = new DefaultMp4Builder().build(movie);
        File out = new File(outPath);
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            mp4.writeContainer(os.getChannel());
        }
    }

    /** Clips [startMs, endMs] of the input into outPath; true on success. */
    public static boolean clip(String path, String outPath, int startMs, int endMs) {
        byte[] in;
        try {
            in = Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return false;
        }
        ByteArrayOutputStream kept = new ByteArrayOutputStream();
        long startUs = startMs * 1000L, endUs = endMs * 1000L, timeUs = 0;
        int pos = id3Size(in);
        while (pos + 4 <= in.length && timeUs < endUs) {
            int header = ((in[pos] & 0xff) << 24) | ((in[pos + 1] & 0xff) << 16) | ((in[pos + 2] & 0xff) << 8) | (in[pos + 3] & 0xff);
            int[] frame = frame(header);
            if (frame == null || pos + frame[0] > in.length) {
                pos++; // not a frame start: look for the next one
                continue;
            }
            if (timeUs >= startUs) kept.write(in, pos, frame[0]);
            timeUs += frame[1];
            pos += frame[0];
        }
        if (kept.size() == 0) return false;
        File out = new File(outPath);
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            kept.writeTo(os);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Length of a leading ID3v2 tag, 0 if none. */
    private static int id3Size(byte[] b) {
        if (b.length < 10 || b[0] != 'I' || b[1] != 'D' || b[2] != '3') return 0;
        int size = ((b[6] & 0x7f) << 21) | ((b[7] & 0x7f) << 14) | ((b[8] & 0x7f) << 7) | (b[9] & 0x7f);
        return 10 + size + ((b[5] & 0x10) != 0 ? 10 : 0);
    }

    private static final int[] BITRATE_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] BITRATE_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    private static final int[][] SAMPLE_RATE = {{11025, 12000, 8000}, null, {22050, 24000, 16000}, {44100, 48000, 32000}};

    /** {length in bytes, duration in µs} of the MPEG audio Layer III frame this header opens, or null. */
    private static int[] frame(int h) {
        if ((h & 0xffe00000) != 0xffe00000) return null;
        int version = (h >>> 19) & 3, layer = (h >>> 17) & 3, bitrateIndex = (h >>> 12) & 15, rateIndex = (h >>> 10) & 3;
        if (version == 1 || layer != 1 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) return null;
        int bitrate = (version == 3 ? BITRATE_V1 : BITRATE_V2)[bitrateIndex] * 1000;
        int sampleRate = SAMPLE_RATE[version][rateIndex];
        int samples = version == 3 ? 1152 : 576;
        int length = samples / 8 * bitrate / sampleRate + ((h >>> 9) & 1);
        return new int[]{length, (int) (samples * 1000000L / sampleRate)};
    }
}
