/*
 * Drives PhotoPreviewActivity as PhotoUtils starts it: it checks the one-based page indicator,
 * saves the shown photo into the download folder and announces it with a media-scan broadcast,
 * closes when the photo is tapped, and keeps save disabled for a photo that never loads. Native
 * graphics let the bitmaps decode real pixels. Before each test, the tap guards are opened,
 * external storage is mounted and storage permissions are granted, so that the save can write a
 * file.
 */
package com.net.jiubao.base;

import android.Manifest;
import android.content.Intent;
import android.os.*;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.TextView;
import com.net.jiubao.AppTestBase;
import com.net.jiubao.R;
import com.net.jiubao.base.constants.GlobalConstants;
import com.net.jiubao.base.ui.view.photo.PhotoPreviewActivity;
import com.net.jiubao.base.utils.PhotoUtils;
import java.io.File;
import java.util.*;
import org.junit.*;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPreviewTest extends AppTestBase {

    @Before
    public void storageAllowed() {
        Taps.open();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Phone.grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static PhotoPreviewActivity preview(List<String> urls, int position) {
        // The helper is the app's own, so the intent carries the extras the app builds, and the
        // list is copied into the ArrayList it takes.
        PhotoUtils.startPhotoActivity(RuntimeEnvironment.getApplication(), new ArrayList<>(urls), position);
        return open(nextStarted());
    }

    /**
     * A ViewPager keeps neighbouring pages as children, so the shown page is the child whose left
     * edge equals the pager's scroll offset; after setCurrentItem(2) that offset is two page
     * widths. If no child lines up, child 0 is used.
     */
    static View page(PhotoPreviewActivity a, int id) {
        ViewPager pager = a.findViewById(R.id.vp_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) return child.findViewById(id);
        }
        return pager.getChildAt(0).findViewById(id);
    }

    /**
     * A DOWN then an UP event, 50 ms apart, at the centre of the view's window location are
     * dispatched through the activity, so the view gets the tap through the touch path and not
     * through performClick. The clock is then moved on 50 ms.
     */
    static void touch(PhotoPreviewActivity a, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        advance(50);
    }

    static int downloadedJpgs() {
        // listFiles returns null when the folder is missing, which counts as no photos.
        File[] files = new File(GlobalConstants.VIDEO_DOWNLOAD_PATH).listFiles((d, n) -> n.endsWith(".jpg"));
        return files == null ? 0 : files.length;
    }

    @Test
    public void viewerPagesThroughPhotosAndSavesTheShownOneToTheGallery() {
        // as the goods banner hands them on: its image host (a placeholder), served by the media setting
        String host = "https://www.shop-app.example:8442/";
        List<String> urls = Arrays.asList(host + "img/msg1.png", host + "img/msg2.png", host + "img/msg3.png");
        // Position 1 of three shows as "2/3"; jumping to item 2 shows "3/3".
        PhotoPreviewActivity a = preview(urls, 1);
        TextView indicator = a.findViewById(R.id.tv_indicator);
        assertEquals("2/3", indicator.getText().toString());
        ((ViewPager) a.findViewById(R.id.vp_pager)).setCurrentItem(2, false);
        assertEquals("3/3", indicator.getText().toString());

        // The count is taken first, so photos saved by earlier tests do not change the expected
        // result of before + 1.
        int before = downloadedJpgs();
        View save = page(a, R.id.save);
        // Save stays disabled until the photo has loaded, hence the wait of up to 8 s.
        assertTrue(waitFor(save::isEnabled, 8000));
        touch(a, save);
        assertTrue(waitFor(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // The extra second of idling gives the file write time to finish after the toast.
        waitFor(() -> false, 1000);
        assertEquals(before + 1, downloadedJpgs());
        // The scan request is the last broadcast the application sent.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());

        page(a, R.id.photoView).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aSinglePhotoHasNoIndicatorAndOneThatNeverLoadsCannotBeSaved() {
        // Nothing listens on port 1 of the loopback address, so the load fails. A single photo
        // also hides the indicator.
        PhotoPreviewActivity a = preview(Arrays.asList("http://127.0.0.1:1/gone.png"), 0);
        assertEquals(View.GONE, a.findViewById(R.id.tv_indicator).getVisibility());
        View save = page(a, R.id.save);
        waitFor(() -> false, 1500);
        assertTrue(!save.isEnabled());
    }
}
