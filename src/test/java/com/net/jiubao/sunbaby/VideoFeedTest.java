/*
 * Exercises the video feed screen, BabyActivity, on its first video: collecting, sharing and
 * reporting, following the shop, and grabbing a red packet. It also covers swiping to the store
 * panel, buying the goods and the add-video button. Each test logs in as a different account,
 * opens the feed with feed() and acts on first(a). It checks the row's views and, through
 * serverW1, what the server now records for w1. Only the drawer test steps the clock itself with
 * advance.
 */
package com.net.jiubao.sunbaby;

import com.net.jiubao.AppTestBase;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.like.LikeButton;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.ui.view.CustomBaseSingleDialog;
import com.net.jiubao.base.ui.view.share.ShareDialog;
import com.net.jiubao.main.ui.fragment.StoreFragment;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;
import com.net.jiubao.person.utils.VieRedPacketDialog;
import com.net.jiubao.sunbaby.bean.BabyVideoBean;
import com.net.jiubao.sunbaby.ui.activity.BabyActivity;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The video feed and the actions on its first video (w1 of the seed, the goods w1's video, shop s1). */
public class VideoFeedTest extends AppTestBase {

    /** The feed as RecommendFragment opens it (no extras), once its first page has arrived. */
    static BabyActivity feed() {
        BabyActivity a = open(new Intent(RuntimeEnvironment.getApplication(), BabyActivity.class));
        RecyclerView r = a.findViewById(R.id.recycler);
        // Waits for both adapter data and laid-out rows; first() reads child 0 and would get null
        // before layout.
        assertTrue(waitFor(() -> r.getAdapter().getItemCount() > 0 && r.getChildCount() > 0, 8000));
        return a;
    }

    static View first(BabyActivity a) {
        // Child 0 is the first laid-out row, the first video while the list is unscrolled.
        return ((RecyclerView) a.findViewById(R.id.recycler)).getChildAt(0);
    }

    static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /** w1 as the server now lists it for the logged-in user. */
    static BabyVideoBean serverW1() {
        // Only page 1 is searched. If w1 is not on it, this throws the AssertionError below.
        for (BabyVideoBean b : ApiHelper.getApi().queryvideoviewinfo(1).blockingFirst().getResultData().getData().getContent()) {
            if ("w1".equals(b.getUid())) return b;
        }
        throw new AssertionError("w1 not listed");
    }

    @Test
    public void feedListsVideosAndLikeTogglesCollect() {
        loginAs("13300000001");
        BabyActivity a = feed();
        RecyclerView r = a.findViewById(R.id.recycler);
        assertTrue(r.getAdapter().getItemCount() >= 3);
        View item = first(a);
        assertEquals("冰种翡翠平安扣", text(item, R.id.shop_title));
        // The count shown before the click is the base for both directions of the toggle.
        int before = Integer.parseInt(text(item, R.id.collect_count));
        LikeButton like = item.findViewById(R.id.collect_icon);
        like.performClick();
        assertTrue(waitFor(() -> text(item, R.id.collect_count).equals("" + (before + 1)), 5000));
        assertTrue(like.isLiked());
        assertEquals("1", text(item, R.id.collect_tag));
        // The server's attentionId for w1 is the string "1" after collecting and "0" after
        // uncollecting.
        assertEquals("1", serverW1().getAttentionId());
        like.performClick();
        assertTrue(waitFor(() -> text(item, R.id.collect_count).equals("" + before), 5000));
        assertFalse(like.isLiked());
        assertEquals("0", serverW1().getAttentionId());
    }

    @Test
    public void shareCountsAndReport() {
        loginAs("13300000002");
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        // Makes the package manager report the package as installed before the share dialog opens.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View item = first(feed());
        String likes = text(item, R.id.collect_count);
        int shares = Integer.parseInt(text(item, R.id.share_count));
        item.findViewById(R.id.share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog);
        share.findViewById(R.id.wx).performClick();
        // Sharing through wx raises the shown share count by one and leaves the collect count as
        // it was.
        assertTrue(waitFor(() -> text(item, R.id.share_count).equals("" + (shares + 1)), 5000));
        assertEquals(likes, text(item, R.id.collect_count));
        assertEquals(shares + 1, serverW1().getShareCount());

        item.findViewById(R.id.share).performClick();
        // The share dialog is opened again; jubao shows a sheet, and item 1 is chosen through
        // CommentSheetTest's helper.
        ShadowDialog.getLatestDialog().findViewById(R.id.jubao).performClick();
        CommentSheetTest.chooseSheetItem(1);
        assertTrue(waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void followStoreHidesFollowIcon() {
        loginAs("13300000003");
        View item = first(feed());
        View icon = item.findViewById(R.id.attention_icon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        // After a successful follow the icon goes INVISIBLE, not GONE.
        assertTrue(waitFor(() -> icon.getVisibility() == View.INVISIBLE, 5000));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, serverW1().getAttentionShop());
    }

    @Test
    public void redPacketShowsAfterFirstFrameAndIsGrabbedOnce() throws Exception {
        loginAs("13300000004");
        View item = first(feed());
        RecyclerView reds = item.findViewById(R.id.red_packet_recycler);
        // The red packet list stays hidden until the player reports its first frame.
        assertEquals(View.GONE, reds.getVisibility());
        // the player reports its first frame (the player stand-in draws nothing)
        Field f = PLVideoTextureView.class.getDeclaredField("onInfoListener");
        f.setAccessible(true);
        ((PLOnInfoListener) f.get(item.findViewById(R.id.video_view))).onInfo(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        assertTrue(waitFor(() -> reds.getVisibility() == View.VISIBLE && reds.getChildCount() > 0, 6000));
        // w1 carries exactly one packet.
        assertEquals(1, reds.getAdapter().getItemCount());
        reds.getChildAt(0).findViewById(R.id.item).performClick();
        // The first tap opens the grab dialog.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof VieRedPacketDialog, 5000));
        reds.getChildAt(0).findViewById(R.id.item).performClick();
        // A second tap on the same packet empties the list and shows the already-grabbed toast.
        assertTrue(waitFor(() -> reds.getAdapter().getItemCount() == 0, 5000));
        assertEquals("您已经抢过了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void swipeLeftOpensStorePanelOfCurrentVideo() {
        loginAs("13300000005");
        BabyActivity a = feed();
        DrawerLayout drawer = a.findViewById(R.id.drawerLayout);
        long t = SystemClock.uptimeMillis();
        // The drag goes from (300, 500) to (250, 505): 50 px left and 5 px down, mostly
        // horizontal.
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 500, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 250, 505, 0));
        // frames of the drawer's slide animation
        for (int k = 0; k < 100 && !drawer.isDrawerOpen(Gravity.END); k++) {
            // Each pass steps the clock one 16 ms frame and lets the drawer scroll; at most 100
            // passes, or 1.6 s.
            advance(16);
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        // Another 100 ms passes before the fragment container is read.
        advance(100);
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(f instanceof StoreFragment);
        // The store panel is given the current video's shop uid, s1.
        assertEquals("s1", f.getArguments().getString("shopUid"));
    }

    @Test
    public void buyOpensTheGoodsOfAGoodsVideo() {
        loginAs("13310100001");
        first(feed()).findViewById(R.id.buy).performClick();
        Intent goods = nextStarted();
        // The goods id passed is w1, the video's own uid.
        assertEquals("w1", goods.getStringExtra("wareId"));
        ShopDetailsActivity page = open(goods);
        // A non-null banner shows the goods page's layout is in place.
        assertTrue(waitFor(() -> page.findViewById(R.id.banner) != null, 8000));
    }

    @Test
    public void addVideoNeedsPublishRole() {
        loginAs("13300000006");
        View item = first(feed());
        item.findViewById(R.id.add_video).performClick();
        // For this account the tap shows a single-button dialog and starts no activity.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomBaseSingleDialog);
        assertNull(nextStarted());
    }
}
