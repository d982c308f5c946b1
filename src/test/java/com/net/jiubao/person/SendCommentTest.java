/*
 * Rates a received order. The order is placed, paid, shipped and confirmed as received through the
 * server API, and then SendCommentActivity is opened with its details. The test publishes once
 * with no text to see the toast refusal, picks a star and adds two generated PNG files through a
 * faked picture-selector result. It then writes text, publishes again, and reads the stored
 * comment and the order state back from the API.
 */
package com.net.jiubao.person;

import stubserver.Payments;
import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.*;
import android.view.ViewGroup;
import android.widget.EditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.net.jiubao.R;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.person.ui.acitivity.SendCommentActivity;
import com.net.jiubao.shop.bean.*;
import com.net.jiubao.shop.ui.activity.ShopCommentDetailsActivity;
import java.io.*;
import java.util.*;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SendCommentTest extends PersonTestBase {

    /**
     * Publishing is a toolbar menu item, so it is fired through the toolbar menu by id rather than
     * by clicking a view.
     */
    static void publish(SendCommentActivity a) {
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_title, 0);
    }

    /**
     * Writes a 20x20 blank ARGB PNG into the app cache and wraps its absolute path as a
     * LocalMedia, so the picker result points at a real file.
     */
    static LocalMedia photo(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new LocalMedia(f.getAbsolutePath(), 0, "image/png");
    }

    @Test
    public void rateAReceivedOrderWithStarsTextAndTwoPictures() throws Exception {
        loginAs("13500000901");
        String uid = order(address("孙八", "13500000901", "浙江省", "余杭区", 1), "s2", "w2", "");
        // The order is taken through payment, shipping and receipt in that sequence before the
        // comment screen opens, so it reaches the received state.
        assertTrue(Payments.confirm(server, uid));
        assertTrue(server.shipOrder(uid));
        data(api().affirmgetGoods(UserUtils.getUserId(), "", uid));
        OrderDetailBean order = data(api().getOrderDetails(uid));
        SendCommentActivity a = screen(SendCommentActivity.class, "bean", order);

        publish(a);
        await(() -> "请填写评价内容".equals(ShadowToast.getTextOfLatestToast()));

        // Child 2 of the rating bar is the third star; the screen labels it with the text checked
        // next, and it is stored below as star level 3.
        click(((ViewGroup) a.findViewById(R.id.ratingbar)).getChildAt(2));
        assertEquals("中评", text(a, R.id.comment_grade_txt));

        // Media permissions are granted before the picture tile is clicked, so the click can go on
        // to start the picker.
        grantMedia();
        RecyclerView pictures = a.findViewById(R.id.upload_recycle);
        click(row(pictures, 0).findViewById(R.id.user_head));
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(photo("c1.png"));
        picked.add(photo("c2.png"));
        // The two files are fed back as the result of the picker activity that the tile click
        // started.
        shadowOf(a).receiveResult(nextStarted(), Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // Two picked pictures give three rows in the picture grid, one more than the number of
        // pictures.
        assertEquals(3, count(pictures));

        ((EditText) a.findViewById(R.id.desc)).setText("壶很好，出水利落");
        publish(a);
        // A successful publish opens ShopCommentDetailsActivity and finishes the comment screen.
        assertEquals(ShopCommentDetailsActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(a.isFinishing());
        CommentInfoBean.CommentListBean saved = data(api().getcommentdetail(order.getWarelist().get(0).getuId())).getGoodComment();
        assertEquals(3, saved.getComment_star_level());
        assertEquals("壶很好，出水利落", saved.getComment_content());
        assertEquals(2, saved.getImageList().size());
        // Once the order has been rated, the order state read back from the server is expected to
        // be 5.
        assertEquals(5, data(api().getOrderDetails(uid)).getOrderstate());
    }
}
