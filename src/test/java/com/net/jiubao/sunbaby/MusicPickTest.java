/*
 * Drives the music picker through Robolectric from the two screens that open it, the camera screen
 * and the video editor. Each test opens the starting screen, taps into SelectMuiscActivity, and
 * waits for its hot list and category list to load. It then previews or picks a row and checks
 * what the starting screen shows. RecordPublishTest calls videoFile and text as well.
 */
package com.net.jiubao.sunbaby;

import com.net.jiubao.AppTestBase;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.net.jiubao.R;
import com.net.jiubao.base.enumstate.SelectMusicTypeEnum;
import com.net.jiubao.sunbaby.bean.MusicBean;
import com.net.jiubao.sunbaby.ui.activity.EditVideoActivity;
import com.net.jiubao.sunbaby.ui.activity.LiveCameraActivity;
import com.net.jiubao.sunbaby.ui.activity.MusicTypeActivity;
import com.net.jiubao.sunbaby.ui.activity.SearchMusicActivity;
import com.net.jiubao.sunbaby.ui.activity.SelectMuiscActivity;
import com.net.jiubao.sunbaby.ui.service.MusicService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Pick background music (preview through MusicService), music of a category, search music. */
@Config(qualifiers = "w360dp-h1400dp")
public class MusicPickTest extends AppTestBase {

    /**
     * Reads the text of the TextView with the given id under v. A missing id or a view of another
     * type fails with an exception rather than an assertion.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A local video file whose length the media player stand-in reports. */
    static String videoFile(int millis) throws Exception {
        // The length reported for this path comes only from the addMediaInfo call below, not from
        // the bytes. The write just leaves a nonempty file at the path.
        File f = File.createTempFile("clip", ".mp4");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // The info is keyed by the absolute path, so a MediaPlayer given this path reports millis
        // as its duration. For example, videoFile(40000) gives a 40 s clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(millis, 0));
        return f.getAbsolutePath();
    }

    /**
     * Asserts that the next started activity has the given class before opening it, so a wrong
     * screen fails here instead of at a later cast.
     */
    static <T extends android.app.Activity> T next(Class<T> type) {
        Intent i = nextStarted();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return open(i);
    }

    @Test
    public void previewThenPickMusicBeforeRecording() {
        loginAs("13300000041");
        TopicMusicPagesTest.grantCameraPermissions();
        // Type 2 is the same extra the topic page sends when it opens the camera (see
        // TopicMusicPagesTest).
        LiveCameraActivity cam = open(new Intent(RuntimeEnvironment.getApplication(), LiveCameraActivity.class).putExtra("type", 2));
        cam.findViewById(R.id.music_layout).performClick();
        SelectMuiscActivity sel = next(SelectMuiscActivity.class);
        RecyclerView hot = sel.findViewById(R.id.hotRecycler);
        RecyclerView types = sel.findViewById(R.id.type_recycler);
        // Both lists must be filled: three hot tracks and two categories. Later steps index rows 0
        // and 1 and would throw on fewer.
        assertTrue(waitFor(() -> hot.getChildCount() == 3 && types.getChildCount() == 2, 8000));
        assertEquals("茶香", text(hot.getChildAt(0), R.id.title));

        // preview: the service plays the row's track and the row shows the playing mark
        MusicBean first = (MusicBean) ((com.net.jiubao.sunbaby.adapter.SelectMusicAdapter) hot.getAdapter()).getData().get(0);
        // Registers a 30 s length for the track's URL. Without media info for a source,
        // ShadowMediaPlayer has no length for it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first.getVoiceUrl()), new ShadowMediaPlayer.MediaInfo(30000, 0));
        hot.getChildAt(0).findViewById(R.id.item).performClick();
        // Robolectric records the service start but does not run the service. The intent is taken
        // here, and the service is built from it below.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        long t0 = System.currentTimeMillis();
        // Lets at least 50 ms of wall-clock time pass; the wait's result is not checked.
        waitFor(() -> System.currentTimeMillis() - t0 > 50, 1000);
        // Creates the service and delivers the start with flags 0 and start id 1. After this, the
        // static MusicService.musicBean holds the row's track.
        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class, play).create().startCommand(0, 1);
        assertEquals("茶香", MusicService.musicBean.getVoiceTitle());
        assertTrue(waitFor(() -> hot.getChildAt(0).findViewById(R.id.play).getVisibility() == View.VISIBLE, 3000));
        // Only the previewed row shows the mark.
        assertEquals(View.GONE, hot.getChildAt(1).findViewById(R.id.play).getVisibility());

        // pick: the track is downloaded and handed back to the camera screen
        hot.getChildAt(0).findViewById(R.id.user).performClick();
        // Tapping the row's user view picks the track. The camera's music_name changes once the
        // download finishes and the track is handed back.
        assertTrue(waitFor(() -> "茶香".equals(text(cam.getWindow().getDecorView(), R.id.music_name)), 8000));
        assertTrue(sel.isFinishing());
        service.destroy();
        // Destroying the service clears the static musicBean.
        assertNull(MusicService.musicBean);
    }

    @Test
    public void categoryAndSearchPicksMustOutlastTheVideo() throws Exception {
        loginAs("13300000042");
        TopicMusicPagesTest.grantCameraPermissions();
        // With camera false, the picker is asked for CAMERA_LOCAL_EDITE. RecordPublishTest's
        // editor with camera true asks for CAMERA_MUSIC_EDITE instead.
        EditVideoActivity edit = open(new Intent(RuntimeEnvironment.getApplication(), EditVideoActivity.class)
                .putExtra("video_path", videoFile(40000)).putExtra("camera", false));
        // Read once. The same label is checked after the category pick and again after the search
        // pick.
        TextView musicName = edit.findViewById(R.id.music_name);
        edit.findViewById(R.id.music_layout).performClick();
        Intent i = nextStarted();
        assertEquals(SelectMusicTypeEnum.CAMERA_LOCAL_EDITE, i.getSerializableExtra("enum"));
        SelectMuiscActivity sel = open(i);
        RecyclerView hot = sel.findViewById(R.id.hotRecycler);
        RecyclerView types = sel.findViewById(R.id.type_recycler);
        assertTrue(waitFor(() -> hot.getChildCount() == 3 && types.getChildCount() == 2, 8000));

        // 茶香 lasts 30 s, the video 40 s
        hot.getChildAt(0).findViewById(R.id.user).performClick();
        // The 30 s track is shorter than the 40 s clip, so the pick is refused with a toast and
        // the picker stays open.
        assertEquals("音乐必须大于40秒", ShadowToast.getTextOfLatestToast());
        assertFalse(sel.isFinishing());

        // category 古风: 玉石之声 (45 s), 山水 (60 s)
        assertEquals("古风", text(types.getChildAt(1), R.id.name));
        // Row 1 of the category list opens MusicTypeActivity for that category.
        types.getChildAt(1).findViewById(R.id.item).performClick();
        MusicTypeActivity type = next(MusicTypeActivity.class);
        RecyclerView list = type.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> list.getChildCount() == 2, 8000));
        // Row 1 is 山水 at 60 s, longer than the 40 s clip, so it is accepted.
        list.getChildAt(1).findViewById(R.id.user).performClick();
        assertTrue(waitFor(() -> "山水".equals(musicName.getText().toString()), 8000));
        assertTrue(type.isFinishing());
        // Accepting from the category screen also finishes the picker beneath it.
        assertTrue(sel.isFinishing());

        // search music, from a new picker
        edit.findViewById(R.id.music_layout).performClick();
        SelectMuiscActivity sel2 = next(SelectMuiscActivity.class);
        sel2.findViewById(R.id.search_input_layout).performClick();
        SearchMusicActivity search = next(SearchMusicActivity.class);
        EditText key = search.findViewById(R.id.search_edit);
        key.setText("玉石");
        // Setting the text alone starts no search; the IME search action does.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView result = search.findViewById(R.id.result_recycler);
        // 玉石 matches only 玉石之声, at 45 s, which outlasts the 40 s clip.
        assertTrue(waitFor(() -> result.getChildCount() == 1, 8000));
        result.getChildAt(0).findViewById(R.id.user).performClick();
        assertTrue(waitFor(() -> "玉石之声".equals(musicName.getText().toString()), 8000));
        assertTrue(search.isFinishing());
        // A search pick finishes both the search screen and the picker that opened it.
        assertTrue(sel2.isFinishing());
    }
}
