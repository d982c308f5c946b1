/*
 * Exercises the bargain hub, its details page and its popups against the test server. It starts a
 * bargain after choosing an address, lets a second account help through a cut code placed on the
 * clipboard, and checks the ten-address limit on the sheet. Server state is seeded synchronously
 * with blockingFirst API calls before screens open, and waitFor polls for asynchronous loads. row
 * and count are shared with ColumnsTest and FlashSaleTest.
 */
package com.net.jiubao.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.net.jiubao.AppTestBase;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.home.ui.activity.BargainActivity;
import com.net.jiubao.home.ui.activity.BargainDailogActivity;
import com.net.jiubao.home.ui.activity.BargainDetailsActivity;
import com.net.jiubao.home.ui.activity.SelfBargainDailogActivity;
import com.net.jiubao.shop.bean.ShopBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class BargainTest extends AppTestBase {

    /**
     * Measures and lays out the list at exactly 1080×8000 so the rows of these short lists get
     * bound view holders. A position with no bound holder gives null and a NullPointerException.
     */
    static View row(RecyclerView list, int pos, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(pos);
        return h.itemView.findViewById(id);
    }

    static int count(RecyclerView list) {
        // Returns 0 while no adapter is attached yet, so waitFor can poll before the screen sets
        // one.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void startBargainWithAddressOpensDetails() {
        loginAs("13700000002");
        ApiHelper.getApi().addAddressInfo("文一路1号", "张三", "13812345678", "浙江省", "杭州市", "西湖区", 1, "android").blockingFirst();
        ApiHelper.getApi().addAddressInfo("人民路2号", "李四", "13912345678", "江苏省", "苏州市", "姑苏区", 0, "android").blockingFirst();
        Activity hub = open(new Intent(RuntimeEnvironment.getApplication(), BargainActivity.class));
        RecyclerView all = hub.findViewById(R.id.bargain_recycler);
        assertTrue(waitFor(() -> count(all) == 2, 8000));
        assertTrue(waitFor(() -> hub.findViewById(R.id.banner).getVisibility() == View.VISIBLE, 8000));
        row(all, 0, R.id.opt).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView addresses = sheet.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> count(addresses) == 2, 8000));
        row(addresses, 1, R.id.item).performClick();
        // Choosing an address must leave the sheet unregistered from EventBus.
        assertFalse(EventBus.getDefault().isRegistered(sheet));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("李四,139****5678,江苏省 苏州市 姑苏区 人民路2号 ", ((TextView) confirm.findViewById(R.id.content_text)).getText().toString());
        confirm.findViewById(R.id.tv_right).performClick();
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = nextStarted()) != null, 8000));
        assertEquals(BargainDetailsActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(1, next[0].getIntExtra("type", 0));
        // the hub reloads: my ongoing bargain, with its countdown running
        RecyclerView mine = hub.findViewById(R.id.loading_recycler);
        assertTrue(waitFor(() -> count(mine) == 1, 8000));
        assertEquals("继续砍价", ((TextView) row(mine, 0, R.id.opt)).getText().toString());
        // After the start, the hub's own-bargain list holds one row whose button reads continue
        // and whose cut amount is 33.60.
        assertEquals("33.60", ((TextView) row(mine, 0, R.id.complete_price)).getText().toString());

        BargainDetailsActivity details = open(next[0]);
        TextView cut = details.findViewById(R.id.complete_price);
        assertTrue(waitFor(() -> cut.getText().length() > 0, 8000));
        assertEquals("33.60", cut.getText().toString());
        // On the details page, the cut amount 33.60 and the over-price value 134.40 sum to 168.00.
        assertEquals("134.40", ((TextView) details.findViewById(R.id.over_price)).getText().toString());
        RecyclerView helpers = details.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> count(helpers) == 1, 8000));
        // the shop's other goods
        RecyclerView shopGoods = details.findViewById(R.id.recommend_recycler);
        assertTrue(waitFor(() -> count(shopGoods) == 1, 8000));
        assertNotNull(row(shopGoods, 0, R.id.item));
        advance(1000);
        // After one second of countdown, the hour field shows 23.
        assertEquals("23", ((TextView) details.findViewById(R.id.hour)).getText().toString());
        // the popup for one's own first cut, 1.5 s later
        Intent[] popup = new Intent[1];
        // The own-first-cut popup is started without a tap, within 5 s of opening details, and
        // repeats the 33.60 amount.
        assertTrue(waitFor(() -> (popup[0] = nextStarted()) != null, 5000));
        assertEquals(SelfBargainDailogActivity.class.getName(), popup[0].getComponent().getClassName());
        Activity self = open(popup[0]);
        assertEquals("已砍33.60元", ((TextView) self.findViewById(R.id.title_two)).getText().toString());
    }

    @Test
    public void friendHelpsFromClipboardAndSeesThanks() {
        // Account …003 starts a bargain on w8 with its only address and records its left price.
        loginAs("13700000003");
        ApiHelper.getApi().addAddressInfo("文二路3号", "王五", "13700000003", "浙江省", "杭州市", "西湖区", 1, "android").blockingFirst();
        String addressId = ApiHelper.getApi().getAddressInfo().blockingFirst().getResultData().getData().get(0).getuId();
        ApiHelper.getApi().begincut(addressId, "w8").blockingFirst();
        ShopBean mine = ApiHelper.getApi().getmybargaindata().blockingFirst().getResultData().getData().get(0);
        String leftBefore = mine.getLeftPrice();

        // Account …004 finds the owner's cut code on the clipboard. Opening the hub then starts
        // the thanks popup, whose amount must match digits, a dot, two digits and the yuan sign.
        loginAs("13700000004");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("cut", mine.getCutCode()));
        Activity hub = open(new Intent(RuntimeEnvironment.getApplication(), BargainActivity.class));
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = nextStarted()) != null, 8000));
        assertEquals(BargainDailogActivity.class.getName(), next[0].getComponent().getClassName());
        Activity thanks = open(next[0]);
        assertEquals("谢谢您帮我砍了", ((TextView) thanks.findViewById(R.id.title_one)).getText().toString());
        assertTrue(((TextView) thanks.findViewById(R.id.title_two)).getText().toString().matches("\\d+\\.\\d\\d元"));
        // the others' ongoing bargains on the friend's hub
        RecyclerView others = hub.findViewById(R.id.other_loading_recycler);
        assertTrue(waitFor(() -> count(others) >= 1, 8000));
        thanks.findViewById(R.id.btn).performClick();
        assertEquals(BargainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(thanks.isFinishing());

        loginAs("13700000003");
        ShopBean after = ApiHelper.getApi().getmybargaindata().blockingFirst().getResultData().getData().get(0);
        // Back as the owner, the helper list has two entries and the left price has dropped below
        // its earlier value.
        assertEquals(2, ApiHelper.getApi().helpcutlist(1, after.getCutId()).blockingFirst().getResultData().getData().getContent().size());
        assertTrue(Double.parseDouble(after.getLeftPrice()) < Double.parseDouble(leftBefore));

        // one's own code: the popup only tells why nothing was cut
        waitFor(() -> false, 1100);
        // With the owner's own code on the clipboard, the popup states the refusal and leaves the
        // amount line empty.
        clip.setPrimaryClip(ClipData.newPlainText("cut", after.getCutCode()));
        open(new Intent(RuntimeEnvironment.getApplication(), BargainActivity.class));
        Intent[] own = new Intent[1];
        assertTrue(waitFor(() -> (own[0] = nextStarted()) != null, 8000));
        Activity told = open(own[0]);
        assertEquals("不能给自己砍价哦", ((TextView) told.findViewById(R.id.title_one)).getText().toString());
        assertEquals("", ((TextView) told.findViewById(R.id.title_two)).getText().toString());
    }

    @Test
    public void atMostTenAddressesFromTheBargainSheet() {
        // Ten addresses already exist, so tapping add on the sheet shows the limit toast and
        // starts no screen.
        loginAs("13700000010");
        for (int i = 0; i < 10; i++) {
            ApiHelper.getApi().addAddressInfo("路" + i + "号", "赵六", "13700000010", "浙江省", "杭州市", "西湖区", 0, "android").blockingFirst();
        }
        Activity hub = open(new Intent(RuntimeEnvironment.getApplication(), BargainActivity.class));
        RecyclerView all = hub.findViewById(R.id.bargain_recycler);
        assertTrue(waitFor(() -> count(all) == 2, 8000));
        row(all, 1, R.id.opt).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView addresses = sheet.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> count(addresses) == 10, 8000));
        sheet.findViewById(R.id.add).performClick();
        assertEquals("新增地址最多10个", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());
        advance(100); // lets ButterKnife take clicks again
    }
}
