/*
 * Tests the share sheets that ShareUtils opens, against the server. The video sheet shows download
 * and report buttons and reports each choice to its callback as a type and a share count. A qq
 * share starts an ACTION_SEND intent to the installed package, shows a toast and adds 10 to the
 * user's score. The invite sheet has neither button and leaves the video's share count unchanged.
 * Before each test, the tap guards are opened, storage is granted and the package is registered as
 * installed.
 */
package com.net.jiubao.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import com.net.jiubao.AppTestBase;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.ui.view.share.*;
import com.net.jiubao.sunbaby.bean.BabyVideoBean;
import java.util.*;
import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ShareTest extends AppTestBase {

    @Before
    public void phone() {
        Taps.open();
        Phone.grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Phone.install("com.tencent.mobileqq");
    }

    /**
     * The dialog is picked by its qq button; the result is null when no share sheet is showing.
     */
    static ShareDialog sheet() {
        return Phone.shown(ShareDialog.class, R.id.qq);
    }

    @Test
    public void videoShareSheetCountsEveryShareAndOffersDownloadAndReport() {
        // The server is seeded once per class, so each test logs in with a phone number of its
        // own.
        loginAs("13200000401");
        BabyVideoBean video = ApiHelper.getApi().queryvideoviewinfo(1).blockingFirst().getResultData().getData().getContent().get(0);
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        List<int[]> calls = new ArrayList<>();

        ShareUtils.babyVideoShare(feed, video, (type, count) -> calls.add(new int[]{type, count}));
        ShareDialog sheet = sheet();
        assertTrue(sheet.findViewById(R.id.download).isShown() && sheet.findViewById(R.id.jubao).isShown());
        sheet.findViewById(R.id.qq).performClick();
        // The qq choice reports after a server call, so the test waits for it, and the sheet is
        // closed by then.
        assertTrue(waitFor(() -> calls.size() == 1, 5000));
        assertFalse(sheet.isShowing());
        // The count the server returned. The qq_zone share below must come back one higher, and
        // both of these shares report type 1.
        int first = calls.get(0)[1];

        ShareUtils.babyVideoShare(feed, video, (type, count) -> calls.add(new int[]{type, count}));
        sheet().findViewById(R.id.qq_zone).performClick();
        assertTrue(waitFor(() -> calls.size() == 2, 5000));
        ShareUtils.babyVideoShare(feed, video, (type, count) -> calls.add(new int[]{type, count}));
        // The download and report choices report types 2 and 3 with a count of -1, without
        // waiting.
        sheet().findViewById(R.id.download).performClick();
        ShareUtils.babyVideoShare(feed, video, (type, count) -> calls.add(new int[]{type, count}));
        sheet().findViewById(R.id.jubao).performClick();

        assertEquals(Arrays.asList("1:" + first, "1:" + (first + 1), "2:-1", "3:-1"), text(calls));
    }

    @Test
    public void videoSharedToInstalledQqGoesToQqThenToastsAndScores() {
        loginAs("13210100001");
        BabyVideoBean video = ApiHelper.getApi().queryvideoviewinfo(1).blockingFirst().getResultData().getData().getContent().get(0);
        int score = score();
        ShareUtils.babyVideoShare(Robolectric.buildActivity(Activity.class).setup().get(), video, (type, count) -> {});
        sheet().findViewById(R.id.qq).performClick();

        // The send intent names the installed package, and its text carries the video's title and
        // uid.
        Intent sent = nextStarted();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(video.getWaretitle()));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(video.getUid()));
        assertEquals("已发送", ShadowToast.getTextOfLatestToast());
        // The score change arrives through a later server call, so it is polled for up to 5 s.
        assertTrue(waitFor(() -> score() == score + 10, 5000));
    }

    static int score() {
        // The score comes as a string and is parsed; a non-numeric value would throw.
        return Integer.parseInt(ApiHelper.getApi().getscoretaskinfo().blockingFirst().getResultData().getData().getJiubaoScore());
    }

    @Test
    public void otherSheetsHaveNoDownloadOrReportAndCountNothing() {
        loginAs("13200000402");
        BabyVideoBean video = ApiHelper.getApi().queryvideoviewinfo(1).blockingFirst().getResultData().getData().getContent().get(0);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShareUtils.inviteFriendShare(host);
        ShareDialog sheet = sheet();
        assertFalse(sheet.findViewById(R.id.download).isShown() || sheet.findViewById(R.id.jubao).isShown());
        sheet.findViewById(R.id.qq).performClick();
        // No callback runs here, so the clock is only moved 500 ms before the sheet is checked.
        advance(500);
        assertFalse(sheet.isShowing());
        BabyVideoBean again = ApiHelper.getApi().queryvideoviewinfo(1).blockingFirst().getResultData().getData().getContent().get(0);
        // The video is fetched again and compared, to show the invite share changed no count.
        assertEquals(video.getShareCount(), again.getShareCount());
    }

    /**
     * Each call becomes "type:count", because arrays compare by identity and lists of them could
     * not be checked with equals.
     */
    static List<String> text(List<int[]> calls) {
        List<String> out = new ArrayList<>();
        for (int[] c : calls) out.add(c[0] + ":" + c[1]);
        return out;
    }
}
