/*
 * Checks StoreActivity for an open store, "s2", and an unknown one, "s404". The first test waits
 * for the name, checks the page layer and the four tab titles, then follows the share button to
 * StoreShareDailogActivity. It grants camera and storage permissions and saves the card. The
 * second test shows that the follow and service taps start nothing and leave the page open when
 * the store is "s404".
 */
package com.net.jiubao.main;

import android.Manifest;
import android.content.Intent;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import android.widget.TextView;
import com.net.jiubao.R;
import com.net.jiubao.main.ui.activity.StoreShareDailogActivity;
import com.net.jiubao.shop.bean.StoreBean;
import com.net.jiubao.shop.ui.activity.StoreActivity;
import org.junit.*;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A store's page with its four tabs, and its share card. */
public class StoreTest extends MainTestBase {

    @Test
    public void storePageShowsHeaderAndFourTabsThenSharesCard() {
        loginAs("13600000801");
        StoreActivity store = open(new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class).putExtra("shopUid", "s2"));
        TextView name = store.findViewById(R.id.name);
        // The name appears only after the store reply, so the checks below wait for it first.
        assertTrue(waitFor(() -> name.getText().toString().contains("宜兴紫砂坊"), 5000));
        // the store is open: its page, not the "not accessible" layer
        assertEquals(android.view.View.VISIBLE, store.findViewById(R.id.conten_layout).getVisibility());
        assertEquals(android.view.View.GONE, store.findViewById(R.id.error_layout).getVisibility());
        TabLayout tabs = store.findViewById(R.id.id_stickynavlayout_indicator);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"商品", "视频", "简介", "评价"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], String.valueOf(tabs.getTabAt(i).getText()));
        }

        store.findViewById(R.id.share).performClick();
        Intent share = waitStarted(StoreShareDailogActivity.class);
        assertEquals("s2", ((StoreBean) share.getSerializableExtra("bean")).getUid());
        // The share intent carries the store bean and a poster URL whose file name ends with the
        // store uid.
        assertTrue(share.getStringExtra("url").endsWith("poster-2-s2.png"));

        // Permissions are granted before the card opens, so the save runs without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StoreShareDailogActivity card = open(share);
        assertEquals("宜兴紫砂坊", ((TextView) card.findViewById(R.id.name)).getText().toString());
        card.findViewById(R.id.share_save).performClick();
        assertTrue(waitFor(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // After the toast confirms the save, a tap on the transparent area closes the card.
        card.findViewById(R.id.transparent_layout).performClick();
        assertTrue(card.isFinishing());
    }

    @Test
    public void followAndServiceWaitForTheStoreInfo() {
        loginAs("13600000802");
        StoreActivity store = open(new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class).putExtra("shopUid", "s404"));
        // After settleCalls, the request for "s404" has been answered, so both taps act on a page
        // with no store info; nothing starts and the page stays open.
        settleCalls();
        store.findViewById(R.id.attention_layout).performClick();
        store.findViewById(R.id.service).performClick();
        assertNull(nextStarted());
        assertFalse(store.isFinishing());
    }
}
