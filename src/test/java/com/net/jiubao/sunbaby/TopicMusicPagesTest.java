/*
 * Checks the topic and music detail pages reached from video search, and the video pager that
 * their grids, the search results and the collect list open. Each test walks from search to a
 * detail page or result, taps a row, and hands the started intent to openPager. openPager opens
 * that intent, checks the first video's uid, and checks that tapping its avatar starts nothing.
 * grantCameraPermissions is also used by MusicPickTest and RecordPublishTest, and VideoSearchTest
 * supplies the search helpers.
 */
package com.net.jiubao.sunbaby;

import com.net.jiubao.AppTestBase;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.person.bean.CollectVideoBean;
import com.net.jiubao.sunbaby.ui.activity.CollectBabyListActivity;
import com.net.jiubao.sunbaby.ui.activity.LiveCameraActivity;
import com.net.jiubao.sunbaby.ui.activity.MusicDetailsActivity;
import com.net.jiubao.sunbaby.ui.activity.SearchMusicListListActivity;
import com.net.jiubao.sunbaby.ui.activity.SearchToticListListActivity;
import com.net.jiubao.sunbaby.ui.activity.SearchVideoActivity;
import com.net.jiubao.sunbaby.ui.activity.SearchVideoListActivity;
import com.net.jiubao.sunbaby.ui.activity.TopicDetailsActivity;
import com.net.jiubao.sunbaby.ui.fragment.SearchMusicFragment;
import com.net.jiubao.sunbaby.ui.fragment.SearchVideoFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A topic's page and a music's page; the video pager each of them (and search, collect) opens. */
@Config(qualifiers = "w360dp-h1400dp")
public class TopicMusicPagesTest extends AppTestBase {

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void grantCameraPermissions() {
        // Robolectric denies permissions until they are granted. The camera, editor and topic
        // tests call this before opening their screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opens the pager a grid item asks for and checks it shows the tapped video. */
    static void openPager(Intent i, Class<?> type, String firstUid) {
        // Checks the intent's target before opening it, so a wrong pager fails here.
        assertEquals(type.getName(), i.getComponent().getClassName());
        android.app.Activity pager = open(i);
        RecyclerView r = pager.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> r.getChildCount() > 0, 5000));
        // Reads the uid from the adapter's first data item, the video the pager starts with.
        assertEquals(firstUid, ((com.net.jiubao.sunbaby.adapter.BabyAdapter) r.getAdapter()).getData().get(0).getUid());
        // in these lists the avatar does not lead to the store
        r.getChildAt(0).findViewById(R.id.user_head).performClick();
        assertNull(nextStarted());
    }

    @Test
    public void topicPageFromSearchListsItsVideosBothSortsAndRecords() {
        loginAs("13300000031");
        grantCameraPermissions();
        // Row 0 of the search screen's hot list opens this topic's page.
        SearchVideoActivity s = VideoSearchTest.openSearch();
        RecyclerView hot = s.findViewById(R.id.hot_recycler);
        assertTrue(waitFor(() -> hot.getChildCount() > 0, 8000));
        hot.getChildAt(0).findViewById(R.id.item).performClick();
        TopicDetailsActivity t = open(nextStarted());
        assertEquals("晒晒我的翡翠", text(t.getWindow().getDecorView(), R.id.name));
        RecyclerView hotGrid = t.findViewById(R.id.hotRecycler);
        // The default sort fills hotRecycler; this topic has one video.
        assertTrue(waitFor(() -> hotGrid.getChildCount() == 1, 5000));

        // Switching the sort fills timeRecycler and shows time_layout.
        t.findViewById(R.id.sort_change_btn).performClick();
        RecyclerView timeGrid = t.findViewById(R.id.timeRecycler);
        assertTrue(waitFor(() -> timeGrid.getChildCount() == 1, 5000));
        assertEquals(View.VISIBLE, t.findViewById(R.id.time_layout).getVisibility());
        timeGrid.getChildAt(0).findViewById(R.id.item).performClick();
        Intent list = nextStarted();
        // The grid row passes the topic id and type 1 to the pager.
        assertEquals("tp1", list.getStringExtra("id"));
        assertEquals(1, list.getIntExtra("type", -1));
        openPager(list, SearchToticListListActivity.class, "w1");

        t.findViewById(R.id.pat_btn).performClick();
        // The record button opens the camera for a result, with type 2.
        Intent camera = shadowOf(t).getNextStartedActivityForResult().intent;
        assertEquals(LiveCameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(2, camera.getIntExtra("type", 0));
    }

    @Test
    public void musicPageFromSearchListsItsVideos() {
        loginAs("13300000032");
        SearchVideoActivity s = VideoSearchTest.openSearch();
        ((ViewPager) s.findViewById(R.id.mPager)).setCurrentItem(2);
        VideoSearchTest.search(s, "玉石");
        RecyclerView music = VideoSearchTest.tab(s, SearchMusicFragment.class);
        assertTrue(waitFor(() -> music.getChildCount() == 1, 8000));
        music.getChildAt(0).findViewById(R.id.item).performClick();
        MusicDetailsActivity m = open(nextStarted());
        assertEquals("玉石之声", text(m.getWindow().getDecorView(), R.id.name));
        RecyclerView grid = m.findViewById(R.id.hotRecycler);
        assertTrue(waitFor(() -> grid.getChildCount() == 1, 5000));
        grid.getChildAt(0).findViewById(R.id.item).performClick();
        Intent list = nextStarted();
        // The grid row passes the music uid m2 to the pager.
        assertEquals("m2", list.getStringExtra("id"));
        openPager(list, SearchMusicListListActivity.class, "w2");
    }

    @Test
    public void searchAndCollectPagersShowTheirVideos() {
        loginAs("13300000033");
        SearchVideoActivity s = VideoSearchTest.openSearch();
        VideoSearchTest.search(s, "西施壶");
        RecyclerView videos = VideoSearchTest.tab(s, SearchVideoFragment.class);
        assertTrue(waitFor(() -> videos.getChildCount() == 1, 8000));
        videos.getChildAt(0).findViewById(R.id.item).performClick();
        // The single video result opens SearchVideoListActivity starting at w2.
        openPager(nextStarted(), SearchVideoListActivity.class, "w2");

        // my collected videos (the collect list's rows, as the screen reads them)
        ApiHelper.getApi().followware("2", "v3", "0").blockingFirst();
        // After followware is called for v3 on the server, the user's collect list is fetched and
        // copied into an ArrayList for the intent extra.
        ArrayList<CollectVideoBean.ContentBean> collected = new ArrayList<>(ApiHelper.getApi()
                .queryvideolist(1, com.net.jiubao.login.utils.UserUtils.getUserId()).blockingFirst().getResultData().getData().getContent());
        // Position 0 opens the pager at the first collected video, v3.
        openPager(new Intent(RuntimeEnvironment.getApplication(), CollectBabyListActivity.class).putExtra("list", collected)
                .putExtra("position", 0), CollectBabyListActivity.class, "v3");
    }
}
