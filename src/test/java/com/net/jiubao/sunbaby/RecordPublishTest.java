package com.net.jiubao.sunbaby;

import com.net.jiubao.AppTestBase;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.net.jiubao.R;
import com.net.jiubao.person.ui.acitivity.ReleaseVideoActivity;
import com.net.jiubao.sunbaby.bean.MusicBean;
import com.net.jiubao.sunbaby.ui.activity.EditVideoActivity;
import com.net.jiubao.sunbaby.ui.activity.LiveCameraActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** B6: take a video on the camera screen (album), edit it, and go on to publish it. */
public class RecordPublishTest extends AppTestBase {

    @Test
    public void albumVideoGoesThroughEditorToPublishScreen() throws Exception {
        loginAs("13300000051");
        TopicMusicPagesTest.grantCameraPermissions();
        String video = MusicPickTest.videoFile(12000);
        LiveCameraActivity cam = open(new Intent(RuntimeEnvironment.getApplication(), LiveCameraActivity.class).putExtra("type", 2));
        cam.findViewById(R.id.loding_layout).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(cam).getNextStartedActivityForResult();
        assertEquals(188, pick.requestCode);
        shadowOf(cam).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(new LocalMedia(video, 12000, "video/mp4"))));

        Intent e = nextStarted();
        assertEquals(EditVideoActivity.class.getName(), e.getComponent().getClassName());
        assertEquals(video, e.getStringExtra("video_path"));
        assertFalse(e.getBooleanExtra("camera", true));
        assertTrue(cam.isFinishing());
        EditVideoActivity edit = open(e);
        assertEquals(12000, EditVideoActivity.videoTime);

        // without music the video goes on unchanged
        edit.findViewById(R.id.next_btn).performClick();
        Intent r = nextStarted();
        assertEquals(ReleaseVideoActivity.class.getName(), r.getComponent().getClassName());
        assertEquals(video, r.getStringExtra("video_path"));
        assertNull(r.getSerializableExtra("bean"));

        // the publish screen refuses an empty title
        ReleaseVideoActivity release = open(r);
        ((EditText) release.findViewById(R.id.desc)).setText("描述");
        release.findViewById(R.id.send).performClick();
        assertEquals("视频标题不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordedVideoCarriesTheMusicPickedBeforeRecording() throws Exception {
        loginAs("13300000052");
        MusicBean music = new MusicBean();
        music.setVoiceTitle("茶香");
        Intent e = new Intent(RuntimeEnvironment.getApplication(), EditVideoActivity.class)
                .putExtra("video_path", MusicPickTest.videoFile(8000)).putExtra("camera", true).putExtra("bean", music);
        EditVideoActivity edit = open(e);
        assertEquals("茶香", ((android.widget.TextView) edit.findViewById(R.id.music_name)).getText().toString());
        edit.findViewById(R.id.music_layout).performClick();
        assertEquals(com.net.jiubao.base.enumstate.SelectMusicTypeEnum.CAMERA_MUSIC_EDITE, nextStarted().getSerializableExtra("enum"));
    }
}
