/*
 * Robolectric tests that open goods pages the way the app's lists do, then check the label of the
 * first action button, the intents started by the page's buttons, the shared poster, the store's
 * comment list and the unlisting and relisting of an item. Each test logs in as its own account,
 * drives the page by clicks and checks the next started intent, the text on screen, or the
 * server's data read back through ApiHelper. The static helpers declared here (reflective field
 * reads, waiting, tapping, dialog checks and clearing the double-tap guards) are imported
 * statically by MyOrdersTest and ShopBrowseTest.
 */
package com.net.jiubao.shop;

import static org.robolectric.Shadows.shadowOf;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.shop.bean.CommentInfoBean;
import android.support.v7.widget.RecyclerView;
import com.net.jiubao.base.apiservice.ApiHelper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.net.jiubao.AppTestBase;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.R;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;
import com.net.jiubao.shop.utils.ShopUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

/** Goods details for each activity type and what the page offers; resale. */
public class GoodsDetailsTest extends AppTestBase {

    /**
     * Walks from the object's runtime class up through its superclasses and reads the first field
     * declared with this name, whatever its access; a class that lacks it throws
     * NoSuchFieldException, which is swallowed so the loop tries the parent. A subclass field
     * hides a same-named one higher up, and only when no class in the chain declares the name does
     * the test fail with AssertionError.
     */
    static Object field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (ReflectiveOperationException e) {
                // declared higher up
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** Opens the goods page as every list does (ShopUtils.shopDetails) and waits for the item. */
    static ShopDetailsActivity details(String wareId) {
        // The page is not built by this call itself: the intent it started is taken with
        // nextStarted and run with open, so the returned activity is the one the app launched.
        ShopUtils.shopDetails(RuntimeEnvironment.getApplication(), wareId);
        ShopDetailsActivity a = open(nextStarted());
        // Waits up to 8 s for both the loaded item in shopBean and the banner view, because
        // callers read the bean right away and one test digs into the banner's ViewPager.
        assertTrue(waitFor(() -> field(a, "shopBean") != null && a.findViewById(R.id.banner) != null, 8000));
        return a;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The 5 s wait that every test in these files uses for server replies.
     */
    static boolean until(java.util.function.BooleanSupplier condition) {
        return waitFor(condition, 5000);
    }

    /** Taps the right-hand button (tv_right) of the dialog on top: ComDialog, CustomBaseMultiDialog. */
    static void rightButton() {
        // Acts on whichever dialog was shown last, without checking that it is still showing, so
        // it must be called right after the dialog meant has appeared.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
    }

    /** Forgets the last click the app's double-tap guards remember (they count real time). */
    static void allowClicks() {
        // Each pair is a class name and one of its static long fields; setting it to 0 with a null
        // receiver makes the next click look far apart from the last one. A renamed class or field
        // fails the test through the AssertionError below.
        try {
            for (String[] f : new String[][]{{"com.net.jiubao.base.utils.CommonFastClickUtils", "lastMClickTime"},
                    {"com.net.jiubao.base.utils.CommonFastClickUtils", "lastClickTime"}, {"com.net.jiubao.base.utils.ButtonUtils", "lastClickTime"}}) {
                java.lang.reflect.Field x = Class.forName(f[0]).getDeclaredField(f[1]);
                x.setAccessible(true);
                x.setLong(null, 0);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A click, then the main looper runs (ButterKnife lets the next click through only then). */
    static void tap(View v) {
        v.performClick();
        // Runs the main looper for 10 ms so posted work from the click happens before the next
        // step.
        advance(10);
    }

    static View view(Object root, int id) {
        // The root must be an Activity or a Dialog; anything else fails with ClassCastException.
        return root instanceof Activity ? ((Activity) root).findViewById(id) : ((android.app.Dialog) root).findViewById(id);
    }

    static void tap(Object root, int id) {
        tap(view(root, id));
    }

    static void type(Object root, int id, String text) {
        ((TextView) view(root, id)).setText(text);
    }

    /** A dialog on screen shows the text in the given view. */
    static boolean dialogSays(int id, String text) {
        // Looks at every dialog Robolectric has recorded, not just the latest, and matches only
        // one still showing whose view with this id is a TextView with exactly this text.
        return ShadowDialog.getShownDialogs().stream().anyMatch(x -> x.isShowing() && x.findViewById(id) != null
                && text.equals(((TextView) x.findViewById(id)).getText().toString()));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void eachActivityTypeOffersItsAction() {
        loginAs("13900000001");
        // Pairs of ware id and the exact label expected on optOneBtn; the ware id is also the
        // assertion message, so a failure names the case.
        String[][] cases = {{"w1", "立即购买"}, {"w3", "立即购买"}, {"w4", "未开始"}, {"w5", "立即购买"}, {"w7", "砍价免费拿"}, {"w9", "出个价"}};
        for (String[] c : cases) {
            ShopDetailsActivity a = details(c[0]);
            assertEquals(c[0], c[1], text(a, R.id.optOneBtn));
            assertEquals(View.VISIBLE, a.findViewById(R.id.menu_opt_layout).getVisibility());
            // every goods carries its store's customer-service account, so the seller can be asked
            a.findViewById(R.id.chatBtn).performClick();
            // Every case must start a chat, whatever its activity type.
            Intent chat = nextStarted();
            assertNotNull(c[0], chat);
            assertEquals("com.net.jiubao.chat.ui.activity.ChatActivity", chat.getComponent().getClassName());
        }
    }

    @Test
    public void pageLeadsToCollectStoreLiveVideoShareAndChat() throws Exception {
        loginAs("13900000002");
        ShopDetailsActivity a = details("w1");
        a.findViewById(R.id.toolbarCollectBtn).performClick();
        // The collect tap sets customeruid to 1 on the loaded bean; opening the page again below
        // checks that the server kept it, not only the local bean.
        assertTrue(until(() -> ((ShopBean) field(a, "shopBean")).getCustomeruid() == 1));
        assertEquals(1, ((ShopBean) field(details("w1"), "shopBean")).getCustomeruid());

        a.findViewById(R.id.storeBtn).performClick();
        Intent store = nextStarted();
        assertEquals("s1", store.getStringExtra("shopUid"));

        a.findViewById(R.id.chatBtn).performClick();
        Intent chat = nextStarted();
        assertEquals("com.net.jiubao.chat.ui.activity.ChatActivity", chat.getComponent().getClassName());
        assertEquals("anchor1", chat.getStringExtra("accId"));

        // Earlier clicks in this test fall within the guard's window, so without clearing it the
        // live tag click would be ignored.
        allowClicks();
        a.findViewById(R.id.live_tag).performClick();
        Intent live = nextStarted();
        if (live == null) {
            // on mobile data the app asks first
            rightButton();
            live = nextStarted();
        }
        assertEquals("com.net.jiubao.live.ui.activity.LiveActivity", live.getComponent().getClassName());
        assertEquals("anchor1", live.getStringExtra("id"));

        // The banner's first child is its ViewPager; page 0 opens the video and page 1 a photo.
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent video = nextStarted();
        assertEquals("com.net.jiubao.shop.ui.activity.ShopVideoActivity", video.getComponent().getClassName());
        open(video);
        // a photo page opens the viewer on photos that the media setting serves
        pager.getChildAt(1).performClick();
        Intent photos = nextStarted();
        assertEquals("com.net.jiubao.base.ui.view.photo.PhotoPreviewActivity", photos.getComponent().getClassName());
        // mediaUrl resolves the first photo against the media setting, which must point at the
        // stub server.
        assertTrue(RxHttpUtils.mediaUrl(photos.getStringArrayListExtra("list").get(0)).startsWith(server.baseUrl() + "img/w1.png"));

        a.findViewById(R.id.toolbarShareBtn).performClick();
        // One-element array so the lambda can store the intent; the poster is made after a reply,
        // so the share page is started later and polled for.
        Intent[] share = new Intent[1];
        assertTrue(until(() -> (share[0] = nextStarted()) != null));
        assertTrue(share[0].getStringExtra("url").endsWith("poster-5-w1.png"));
        Activity poster = open(share[0]);
        // Storage permissions are granted before saving, as saving the poster writes to external
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        poster.findViewById(R.id.share_save).performClick();
        assertEquals("图片已保存到相册", toast());
    }

    @Test
    public void commentsOfTheStoreWithFilterTags() {
        loginAs("13900000003");
        ShopDetailsActivity a = details("w1");
        a.findViewById(R.id.more_comment).performClick();
        Intent i = nextStarted();
        // The comment list is opened for the goods' store, identified by its shopUid.
        assertEquals("s1", i.getStringExtra("shopUid"));
        Activity list = open(i);
        RecyclerView rv = list.findViewById(R.id.recycler);
        // The store holds two comments before any filter tag is tapped.
        assertTrue(until(() -> rv.getAdapter().getItemCount() == 2));
        ViewGroup tags = list.findViewById(R.id.flowlayout);
        // The sixth tag is the bad-review filter with a count of one; the third tag also narrows
        // the list from two to one.
        assertEquals("差评(1)", ((TextView) tags.getChildAt(5)).getText().toString());
        tags.getChildAt(2).performClick();
        assertTrue(until(() -> rv.getAdapter().getItemCount() == 1));
        tags.getChildAt(5).performClick();
        // Filtering by the bad-review tag must leave exactly the one comment with this content.
        assertTrue(until(() -> rv.getAdapter().getItemCount() == 1 && "珠子有裂".equals(
                ((CommentInfoBean.CommentListBean) ((BaseQuickAdapter) rv.getAdapter()).getItem(0)).getComment_content())));
        // one comment, as an order's "view comment" opens it (by the order line id)
        Activity one = open(new Intent(list, com.net.jiubao.shop.ui.activity.ShopCommentDetailsActivity.class).putExtra("shopUid", "seed-ow1"));
        assertTrue(until(() -> ((RecyclerView) one.findViewById(R.id.recycler)).getAdapter().getItemCount() == 1));
    }

    @Test
    public void resoldItemIsUnlistedAndListedAgain() {
        loginAs("13900000004");
        // Blocks for the list with argument "1" before the page is opened; its result is not kept.
        ApiHelper.getApi().list("1").blockingFirst();
        ShopDetailsActivity a = details("w2");
        TextView resale = a.findViewById(R.id.resaleBtn);
        // Before the first tap the button offers unlisting, then it flips to listing, and the item
        // shows in the list fetched with argument "0".
        assertEquals("下架", resale.getText().toString());
        resale.performClick();
        assertTrue(until(() -> "上架".equals(resale.getText().toString())));
        assertTrue(ApiHelper.getApi().list("0").blockingFirst().getResultData().getData()
                .getPage().getContent().stream().anyMatch(b -> "w2".equals(b.getUid())));
        // A second tap flips the label back and leaves a dialog showing.
        resale.performClick();
        assertTrue(until(() -> "下架".equals(resale.getText().toString())));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
