package com.net.jiubao.live;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.R;
import com.net.jiubao.live.ui.activity.LiveActivity;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;
import com.net.jiubao.shop.ui.view.ShopBidDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.*;

/** Bids: an auction lot in a live room's goods sheet, bid on from there. */
public class LiveBidTest extends LiveTestBase {

    /** Opens the room's goods sheet and returns the row of the lot, laid out. */
    static View lotRow(LiveActivity room, String wareId) {
        room.findViewById(R.id.live_shop).performClick();
        Dialog goods = ShadowDialog.getLatestDialog();
        RecyclerView items = goods.findViewById(R.id.recycler);
        int[] at = {-1};
        assertTrue(await(() -> {
            List<?> data = ((BaseQuickAdapter<?, ?>) items.getAdapter()).getData();
            for (int k = 0; k < data.size(); k++) if (wareId.equals(((ShopBean) data.get(k)).getUid())) at[0] = k;
            return at[0] >= 0;
        }, 5000));
        items.scrollToPosition(at[0]);
        assertTrue(await(() -> items.findViewHolderForAdapterPosition(at[0]) != null, 3000));
        return items.findViewHolderForAdapterPosition(at[0]).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void bidOnTheRoomsAuctionLotShowsAsItsCurrentPrice() {
        loginAs("13800090010");
        LiveActivity room = LiveRoomTest.enter("anchor2");
        View lot = lotRow(room, "w10");
        assertEquals("拍卖", text(lot, R.id.type));
        assertEquals("800", text(lot, R.id.price));
        assertEquals(View.VISIBLE, lot.findViewById(R.id.price_suffix).getVisibility());
        assertEquals("立即出价", text(lot, R.id.opt));

        // 立即出价 opens the lot's page; the room shrinks to the floating player
        ShadowSettings.setCanDrawOverlays(true);
        lot.findViewById(R.id.opt).performClick();
        Intent page = LiveRoomTest.started(ShopDetailsActivity.class.getName());
        assertEquals("w10", page.getStringExtra("wareId"));
        assertTrue(room.isFinishing());
        ShopDetailsActivity details = open(page);
        assertTrue(await(() -> details.findViewById(R.id.optOneBtn) != null && "出个价".equals(text(details.getWindow().getDecorView(), R.id.optOneBtn)), 8000));
        details.findViewById(R.id.optOneBtn).performClick();
        Dialog[] bid = new Dialog[1];
        assertTrue(await(() -> (bid[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof ShopBidDialog && d.isShowing()).findFirst().orElse(null)) != null, 3000));
        bid[0].findViewById(R.id.bidBtn).performClick();
        assertTrue(await(() -> "出价成功".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // back in the room (as the floating player opens it) the lot shows my bid as its current price
        LiveActivity again = LiveRoomTest.enter("anchor2");
        View after = lotRow(again, "w10");
        assertEquals("850", text(after, R.id.price));
        assertEquals("当前 ", text(after, R.id.price_prefix));
        assertEquals(View.GONE, after.findViewById(R.id.price_suffix).getVisibility());
        // the rooms stay in the IM's observers for later tests: leave none of their sheets open
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
    }
}
