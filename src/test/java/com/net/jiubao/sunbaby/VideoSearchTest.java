/*
 * Drives the video search screen under Robolectric: each test logs in, reaches the screen through
 * the feed's search button, and submits keys by firing the search box's search editor action.
 * Result lists are read from the pager's fragments, found by fragment type through tab; the pages
 * these tests pick are 1 for users, 2 for music and 3 for topics. A key searched while a tab is
 * off screen is loaded by that tab once it is shown, so the tests search first and switch pages
 * after. The tall screen qualifier matters because RecyclerView.getChildCount counts only rows
 * that are laid out.
 */
package com.net.jiubao.sunbaby;

import com.net.jiubao.AppTestBase;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.person.bean.AttentionBean;
import com.net.jiubao.shop.ui.activity.StoreActivity;
import com.net.jiubao.sunbaby.bean.BabyVideoBean;
import com.net.jiubao.sunbaby.bean.SearchVideoHistoryBean;
import com.net.jiubao.sunbaby.ui.activity.MusicDetailsActivity;
import com.net.jiubao.sunbaby.ui.activity.SearchVideoActivity;
import com.net.jiubao.sunbaby.ui.activity.SearchVideoListActivity;
import com.net.jiubao.sunbaby.ui.activity.TopicDetailsActivity;
import com.net.jiubao.sunbaby.ui.fragment.SearchMusicFragment;
import com.net.jiubao.sunbaby.ui.fragment.SearchTopicFragment;
import com.net.jiubao.sunbaby.ui.fragment.SearchUserFragment;
import com.net.jiubao.sunbaby.ui.fragment.SearchVideoFragment;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.*;

/** Search videos, users, music and topics from the feed's search button, with history. */
@Config(qualifiers = "w360dp-h1400dp")
public class VideoSearchTest extends AppTestBase {

    /**
     * Clicks the feed's search button, checks that the next started intent names
     * SearchVideoActivity, and opens the screen from that same intent.
     */
    static SearchVideoActivity openSearch() {
        VideoFeedTest.feed().findViewById(R.id.video_search).performClick();
        Intent i = nextStarted();
        assertEquals(SearchVideoActivity.class.getName(), i.getComponent().getClassName());
        return open(i);
    }

    static void search(SearchVideoActivity a, String key) {
        EditText edit = a.findViewById(R.id.search_edit);
        edit.setText(key);
        // The key is submitted the way the keyboard's search key would submit it, through the
        // EditText's editor action with IME_ACTION_SEARCH, not by a button.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        advance(100);
    }

    /** Taps the search box; the screen ignores taps within 500 ms (wall clock) of a search. */
    static void tapSearchBox(SearchVideoActivity a) {
        // The clock is taken on entry, and any search came before this call, so waiting 550 ms
        // from here also clears the 500 ms window after that search; the extra 50 ms is margin,
        // and the 2000 ms limit sits well above it.
        long t0 = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - t0 > 550, 2000);
        a.findViewById(R.id.search_edit).performClick();
        advance(100);
    }

    /**
     * Returns the recycler of the first attached fragment of the given class; the tab must already
     * have been created, or this fails.
     */
    static RecyclerView tab(SearchVideoActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView().findViewById(R.id.recycler);
        }
        // The message names the fragment class that was missing.
        throw new AssertionError(type.getSimpleName());
    }

    /**
     * The view under id must be a TextView, or the cast throws.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void searchEachTabAndOpenResults() {
        loginAs("13300000021");
        SearchVideoActivity a = openSearch();
        RecyclerView users = a.findViewById(R.id.user_recycler);
        RecyclerView hot = a.findViewById(R.id.hot_recycler);
        // Before any search, the screen shows its user list and at least two hot rows; the next
        // line checks that the first hot row's title is exact.
        assertTrue(waitFor(() -> users.getChildCount() > 0 && hot.getChildCount() >= 2, 8000));
        assertEquals("#晒晒我的翡翠", text(hot.getChildAt(0), R.id.title));

        // videos
        search(a, "平安扣");
        // A submitted key swaps the history view for the result pane.
        assertEquals(View.VISIBLE, a.findViewById(R.id.search_result).getVisibility());
        RecyclerView videos = tab(a, SearchVideoFragment.class);
        assertTrue(waitFor(() -> videos.getChildCount() == 1, 8000));
        assertEquals("冰种翡翠平安扣", text(videos.getChildAt(0), R.id.name));
        // Tapping a video row starts SearchVideoListActivity with the result list under "list" and
        // the tapped index under "position"; this is row 0 here, whose video uid is w1.
        videos.getChildAt(0).findViewById(R.id.item).performClick();
        Intent list = nextStarted();
        assertEquals(SearchVideoListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("w1", ((BabyVideoBean) ((List<?>) list.getSerializableExtra("list")).get(0)).getUid());
        assertEquals(0, list.getIntExtra("position", -1));

        // music
        ViewPager pager = a.findViewById(R.id.mPager);
        search(a, "茶"); // before the tab is shown: it loads the current key once shown (one reply, no race)
        // Page 2 holds the music fragment, so showing it makes that tab load the key searched just
        // before.
        pager.setCurrentItem(2);
        RecyclerView music = tab(a, SearchMusicFragment.class);
        // Both the count and the name are awaited, so the row is only read after the reply for
        // this key has arrived.
        assertTrue(waitFor(() -> music.getChildCount() == 1 && "茶香".equals(text(music.getChildAt(0), R.id.name)), 8000));
        music.getChildAt(0).findViewById(R.id.item).performClick();
        assertEquals(MusicDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());

        // topics
        search(a, "紫砂");
        // Page 3 holds the topics fragment; it follows the same order as music: search first, then
        // show the page.
        pager.setCurrentItem(3);
        RecyclerView topics = tab(a, SearchTopicFragment.class);
        assertTrue(waitFor(() -> topics.getChildCount() == 1 && "紫砂养壶".equals(text(topics.getChildAt(0), R.id.name)), 8000));
        topics.getChildAt(0).findViewById(R.id.item).performClick();
        assertEquals(TopicDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());

        // users
        search(a, "久宝0021");
        // Page 1 holds the users fragment.
        pager.setCurrentItem(1);
        RecyclerView people = tab(a, SearchUserFragment.class);
        // More than one user may match, so only the first row's name is checked exactly.
        assertTrue(waitFor(() -> people.getChildCount() >= 1, 8000));
        assertEquals("久宝0021", text(people.getChildAt(0), R.id.name));
        people.getChildAt(0).findViewById(R.id.item).performClick();
        // A user row opens that user's store.
        assertEquals(StoreActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void followAndUnfollowStoresFromTheUserSearch() {
        loginAs("13310110001");
        SearchVideoActivity a = openSearch();
        ViewPager pager = a.findViewById(R.id.mPager);
        // each search's rows differ from the last one's, so a row is only read once its own reply is in
        for (String key : new String[]{"紫砂", "翠玉轩", "紫砂"}) {
            // Leaving the user tab before each search means that, when page 1 is shown again, it
            // loads the new key.
            pager.setCurrentItem(0);
            search(a, key);
            pager.setCurrentItem(1);
            RecyclerView people = tab(a, SearchUserFragment.class);
            // The wait ends only once the first row's name contains this pass's key, so the label
            // read next belongs to this reply and not the last one.
            assertTrue(waitFor(() -> people.getChildCount() >= 1 && text(people.getChildAt(0), R.id.name).contains(key), 8000));
            String before = text(people.getChildAt(0), R.id.attention);
            people.getChildAt(0).findViewById(R.id.attention).performClick();
            // Tapping flips the label. Trace: the first 紫砂 pass reads 关注, so it expects 已关注 and
            // 粉丝：1; the third pass reads 已关注, so it expects 关注 and 粉丝：0.
            String after = "关注".equals(before) ? "已关注" : "关注";
            assertTrue(waitFor(() -> after.equals(text(people.getChildAt(0), R.id.attention)), 8000));
            // The fan count follows the label, as 1 when followed and 0 when not, so each store
            // must start with no other followers.
            assertEquals("关注".equals(after) ? "粉丝：0" : "粉丝：1", text(people.getChildAt(0), R.id.num));
        }
        // "stores I follow" reads the follows back: 紫砂坊 followed then unfollowed, 翠玉轩 followed
        List<AttentionBean.ListpageBean.ContentBean> followed = ApiHelper.getApi().queryusershoplist(1).blockingFirst()
                .getResultData().getData().getPage().getContent();
        // After 紫砂 is followed and unfollowed and 翠玉轩 is followed, one store remains, with uid s1.
        assertEquals(1, followed.size());
        assertEquals("s1", followed.get(0).getUid());
    }

    @Test
    public void historyKeepsNewestFirstAndClears() {
        loginAs("13300000022");
        SearchVideoActivity a = openSearch();
        // an empty key keeps the history view and saves nothing
        search(a, "  ");
        assertEquals(View.VISIBLE, a.findViewById(R.id.search_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.search_result).getVisibility());
        // The repeated key is meant to move to the top, not to add a third row: the history shows
        // 2 rows, newest first.
        search(a, "平安扣");
        search(a, "紫砂");
        search(a, "平安扣");
        // After the searches the result pane is up, so the box is tapped to bring the history
        // back.
        tapSearchBox(a);
        RecyclerView history = a.findViewById(R.id.history_recycler);
        assertEquals(View.VISIBLE, a.findViewById(R.id.history_layout).getVisibility());
        assertEquals(2, history.getChildCount());
        assertEquals("平安扣", text(history.getChildAt(0), R.id.name));
        assertEquals("紫砂", text(history.getChildAt(1), R.id.name));

        // delete one row, then clear all
        history.getChildAt(1).findViewById(R.id.delete).performClick();
        advance(100);
        assertEquals(1, history.getAdapter().getItemCount());
        // Activity.findViewById returns the first match in the view tree, so this reaches the
        // clear-all button only while it comes before the rows' own delete views.
        a.findViewById(R.id.delete).performClick();
        // Clearing removes every saved history row for the logged-in user from the LitePal table.
        assertEquals(0, LitePal.where(" uid = ? ", com.net.jiubao.login.utils.UserUtils.getUserId()).find(SearchVideoHistoryBean.class).size());
        tapSearchBox(a);
        // With no history left, tapping the box keeps the history block hidden.
        assertEquals(View.GONE, a.findViewById(R.id.history_layout).getVisibility());
    }
}
