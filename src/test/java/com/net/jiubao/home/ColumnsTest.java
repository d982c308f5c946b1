/*
 * Opens three home columns: newcomer goods, auctions and lock-fans. It checks that each list loads
 * with a header row first and that tapping a good opens its details. For lock-fans it also follows
 * the share poster through saving and closing. row and count come from BargainTest.
 */
package com.net.jiubao.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.net.jiubao.AppTestBase;
import com.net.jiubao.R;
import com.net.jiubao.home.ui.activity.AuctionColumnActivity;
import com.net.jiubao.home.ui.activity.LockPowderColumnActivity;
import com.net.jiubao.home.ui.activity.LockPowderShareDailogActivity;
import com.net.jiubao.home.ui.activity.NewUserColumnActivity;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.net.jiubao.home.BargainTest.count;
import static com.net.jiubao.home.BargainTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ColumnsTest extends AppTestBase {

    /**
     * Opens the given column activity with a bare intent and no extras.
     */
    private static Activity column(Class<? extends Activity> type) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    @Test
    public void newcomerAndAuctionColumns() {
        loginAs("13700000007");
        Activity newcomers = column(NewUserColumnActivity.class);
        RecyclerView list = newcomers.findViewById(R.id.recycler);
        // header + the 2 newcomer goods
        assertTrue(waitFor(() -> count(list) == 3, 8000));
        row(list, 2, R.id.item).performClick();
        Intent details = nextStarted();
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Either newcomer good may sit at row 2, so w5 and w6 are both accepted.
        assertTrue(details.getStringExtra("wareId").matches("w5|w6"));

        Activity auctions = column(AuctionColumnActivity.class);
        RecyclerView lots = auctions.findViewById(R.id.recycler);
        // The auction list also has three rows, with the banner shown in the header row 0.
        assertTrue(waitFor(() -> count(lots) == 3, 8000));
        assertEquals(View.VISIBLE, row(lots, 0, R.id.banner).getVisibility());
        row(lots, 1, R.id.item).performClick();
        assertEquals(ShopDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void lockFansColumnAndItsSharePoster() {
        UserInfoBean user = loginAs("13700000008");
        Activity column = column(LockPowderColumnActivity.class);
        RecyclerView list = column.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> count(list) == 3, 8000));
        assertEquals(View.VISIBLE, row(list, 0, R.id.banner).getVisibility());
        // The lock-fans header shows its banner but hides its margin view.
        assertEquals(View.GONE, row(list, 0, R.id.margin).getVisibility());

        column.findViewById(R.id.share_bottom).performClick();
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = nextStarted()) != null, 8000));
        assertEquals(LockPowderShareDailogActivity.class.getName(), next[0].getComponent().getClassName());
        // The poster URL is the server base, then img/poster-6-, then the user's id, then .png.
        assertEquals(server.baseUrl() + "img/poster-6-" + user.getuId() + ".png", next[0].getStringExtra("url"));
        Activity poster = open(next[0]);
        // String.valueOf makes a null nickname compare as the text "null".
        assertEquals(String.valueOf(user.getNickName()), ((TextView) poster.findViewById(R.id.name)).getText().toString());

        // Camera and storage permissions are granted first, so saving shows the saved toast
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        poster.findViewById(R.id.share_save).performClick();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        advance(100);
        // Tapping the transparent area outside the poster finishes the activity.
        poster.findViewById(R.id.transparent_layout).performClick();
        assertTrue(poster.isFinishing());
        advance(100); // lets ButterKnife take clicks again
    }
}
