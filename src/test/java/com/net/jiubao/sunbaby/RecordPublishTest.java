/*
 * Follows a video from the camera screen through the editor to the publish screen. One test feeds
 * an album pick back into the camera screen, then checks the editor intent and the publish
 * screen's empty-title refusal. Another opens the editor directly with a music bean attached. A
 * third posts a music pick over EventBus, records, and reads the mixed file with mp4parser to
 * check the sound track's length. It then publishes and queries the server for the new video. Clip
 * lengths come from MusicPickTest.videoFile; music comes from the mp3 helper.
 */
package com.net.jiubao.sunbaby;

import com.net.jiubao.AppTestBase;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.person.ui.acitivity.ReleaseVideoActivity;
import com.net.jiubao.sunbaby.bean.MusicBean;
import com.net.jiubao.sunbaby.ui.activity.EditVideoActivity;
import com.net.jiubao.sunbaby.ui.activity.LiveCameraActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Take a video on the camera screen (album), edit it, and go on to publish it. */
public class RecordPublishTest extends AppTestBase {

    @Test
    public void albumVideoGoesThroughEditorToPublishScreen() throws Exception {
        loginAs("13300000051");
        TopicMusicPagesTest.grantCameraPermissions();
        // The 12000 ms registered for this file is the value EditVideoActivity.videoTime reads
        // back below.
        String video = MusicPickTest.videoFile(12000);
        LiveCameraActivity cam = open(new Intent(RuntimeEnvironment.getApplication(), LiveCameraActivity.class).putExtra("type", 2));
        cam.findViewById(R.id.loding_layout).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(cam).getNextStartedActivityForResult();
        // The album is opened with request code 188. The result is sent back through the same
        // recorded intent.
        assertEquals(188, pick.requestCode);
        // PictureSelector.putIntentResult builds the result data, here holding one 12 s mp4.
        shadowOf(cam).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(new LocalMedia(video, 12000, "video/mp4"))));

        Intent e = nextStarted();
        assertEquals(EditVideoActivity.class.getName(), e.getComponent().getClassName());
        assertEquals(video, e.getStringExtra("video_path"));
        // The default is true, so reading false shows the extra was set to false.
        assertFalse(e.getBooleanExtra("camera", true));
        assertTrue(cam.isFinishing());
        EditVideoActivity edit = open(e);
        // videoTime is static, so it holds the length from the last editor opened.
        assertEquals(12000, EditVideoActivity.videoTime);

        // without music the video goes on unchanged
        edit.findViewById(R.id.next_btn).performClick();
        // With no music chosen, next hands on the same file and attaches no bean extra.
        Intent r = nextStarted();
        assertEquals(ReleaseVideoActivity.class.getName(), r.getComponent().getClassName());
        assertEquals(video, r.getStringExtra("video_path"));
        assertNull(r.getSerializableExtra("bean"));

        // the publish screen refuses an empty title
        ReleaseVideoActivity release = open(r);
        ((EditText) release.findViewById(R.id.desc)).setText("描述");
        // Only the description is filled, so sending is refused for the missing title.
        release.findViewById(R.id.send).performClick();
        assertEquals("视频标题不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordedVideoCarriesTheMusicPickedBeforeRecording() throws Exception {
        loginAs("13300000052");
        MusicBean music = new MusicBean();
        music.setVoiceTitle("茶香");
        // Opens the editor with camera true and a bean, without going through the camera screen.
        Intent e = new Intent(RuntimeEnvironment.getApplication(), EditVideoActivity.class)
                .putExtra("video_path", MusicPickTest.videoFile(8000)).putExtra("camera", true).putExtra("bean", music);
        EditVideoActivity edit = open(e);
        // The bean's title is shown before any pick.
        assertEquals("茶香", ((android.widget.TextView) edit.findViewById(R.id.music_name)).getText().toString());
        edit.findViewById(R.id.music_layout).performClick();
        // With camera true, the picker is asked for CAMERA_MUSIC_EDITE.
        assertEquals(com.net.jiubao.base.enumstate.SelectMusicTypeEnum.CAMERA_MUSIC_EDITE, nextStarted().getSerializableExtra("enum"));
    }

    /** Silence as MPEG-1 Layer III frames (32 kHz, mono: 144 bytes and 36 ms a frame). */
    static String mp3(int frames) throws Exception {
        // 144 bytes per frame: 200 frames make 28,800 bytes and 7.2 s.
        byte[] b = new byte[frames * 144];
        // Only the first four bytes of each 144-byte frame are set; the rest stay zero.
        for (int i = 0; i < b.length; i += 144) {
            b[i] = (byte) 0xFF;
            b[i + 1] = (byte) 0xFB;
            b[i + 2] = 0x18;
            b[i + 3] = (byte) 0xC0;
        }
        // Each call creates a new temp file, so two calls never share a path.
        File f = File.createTempFile("music", ".mp3");
        Files.write(f.toPath(), b);
        return f.getAbsolutePath();
    }

    @Test
    public void recordedVideoIsMixedWithItsMusicAndPublishedWithIt() throws Exception {
        loginAs("13300090001");
        TopicMusicPagesTest.grantCameraPermissions();
        LiveCameraActivity cam = open(new Intent(RuntimeEnvironment.getApplication(), LiveCameraActivity.class).putExtra("type", 2));
        // the pick the music picker hands back (MusicPickTest follows the picker): 200 frames, 7.2 s
        MusicBean music = new MusicBean();
        music.setUid("m1");
        music.setVoiceTitle("茶香");
        music.setSaveVoiceUrl(mp3(200));
        // The camera screen gets the pick through the CAMERA_MUSIC event, so the picker is not
        // opened here.
        EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.CAMERA_MUSIC, music));
        // Tapping the camera view records and starts the editor with the recorded file.
        cam.findViewById(R.id.cameraView).performClick();
        Intent e = nextStarted();
        assertEquals(EditVideoActivity.class.getName(), e.getComponent().getClassName());
        assertTrue(e.getBooleanExtra("camera", false));
        assertTrue(cam.isFinishing());
        File recorded = new File(e.getStringExtra("video_path"));
        assertTrue(recorded.length() > 0);
        // The recording gets a 6 s length, shorter than the 7.2 s music, so the music has to be
        // cut.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recorded.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(6000, 0));
        EditVideoActivity edit = open(e);
        assertEquals("茶香", MusicPickTest.text(edit.getWindow().getDecorView(), R.id.music_name));

        // the music is cut to the video's 6 s (167 frames) and laid in as the recording's sound
        edit.findViewById(R.id.next_btn).performClick();
        // The editor finishes once mixing is done and the publish screen is started.
        assertTrue(waitFor(edit::isFinishing, 8000));
        Intent r = nextStarted();
        assertEquals(ReleaseVideoActivity.class.getName(), r.getComponent().getClassName());
        File mixed = new File(r.getStringExtra("video_path"));
        // The mixed video is written to a different path than the recording.
        assertNotEquals(recorded, mixed);
        List<Track> tracks = MovieCreator.build(mixed.getAbsolutePath()).getTracks();
        // The mixed file holds exactly one track.
        assertEquals(1, tracks.size());
        // Duration divided by timescale gives seconds. 6 s at 36 ms a frame is 166.7, so 167
        // frames are kept, and 167 × 1152 / 32000 = 6.012 s, checked within 1 ms.
        assertEquals(167 * 1152 / 32000.0, tracks.get(0).getDuration() / (double) tracks.get(0).getTrackMetaData().getTimescale(), 0.001);
        // The music's uid reaches the publish screen in the bean extra.
        assertEquals("m1", ((MusicBean) r.getSerializableExtra("bean")).getUid());

        // Registers a 9×16 frame at time 0 for the mixed file's path, so frame reads on that file
        // return a bitmap.
        ShadowMediaMetadataRetriever.addFrame(mixed.getAbsolutePath(), 0, Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888));
        ReleaseVideoActivity release = open(r);
        ((EditText) release.findViewById(R.id.title)).setText("煮茶");
        ((EditText) release.findViewById(R.id.desc)).setText("配乐茶香");
        release.findViewById(R.id.send).performClick();
        // Waits for the publish screen to close after send.
        assertTrue(waitFor(release::isFinishing, 8000));
        // Page 1 of the videos listed under music m1 starts with the one just published.
        assertEquals("煮茶", ApiHelper.getApi().queryvoicevideolist(1, "m1", "1").blockingFirst()
                .getResultData().getData().getContent().get(0).getVideoTitle());
    }
}
