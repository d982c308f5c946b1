/*
 * Drives auction bidding on the goods page with helpers shared from GoodsDetailsTest. The first
 * action button opens either the deposit dialog or a ShopBidDialog. depositState asks the API for
 * the deposit of item w9 under a1, and the page's shopBean field is read by reflection to follow
 * the top price. One test pays the deposit, bids twice and sees two bid records. The other has a
 * second user outbid, then checks that a bid from the first user's out-of-date page is refused
 * while the dialog stays open.
 */
package com.net.jiubao.shop;

import stubserver.Payments;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.net.jiubao.AppTestBase;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;
import com.net.jiubao.shop.ui.view.ShopBidDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.net.jiubao.shop.GoodsDetailsTest.allowClicks;
import static com.net.jiubao.shop.GoodsDetailsTest.details;
import static com.net.jiubao.shop.GoodsDetailsTest.field;
import static com.net.jiubao.shop.GoodsDetailsTest.toast;
import static com.net.jiubao.shop.GoodsDetailsTest.until;
import static com.net.jiubao.shop.GoodsDetailsTest.rightButton;
import static com.net.jiubao.shop.GoodsDetailsTest.tap;
import static org.junit.Assert.*;

/** Auction: deposit (WeChat stand-in answers unpaid), bid through ShopBidDialog, bid records. */
public class AuctionTest extends AppTestBase {

    /**
     * Reads the deposit state of w9 under a1 with a blocking call; the tests compare it with the
     * strings 0 and 1.
     */
    static String depositState() {
        return ApiHelper.getApi().status("a1", "w9").blockingFirst().getResultData().getData().getDepositState();
    }

    /**
     * Reads a TextView inside a dialog as a plain string.
     */
    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Searches all shown dialogs for the first showing ShopBidDialog instead of taking the latest,
     * since another dialog may have opened after it; the one-element array lets the lambda hand
     * the match out.
     */
    static ShopBidDialog bidDialog(ShopDetailsActivity a) {
        allowClicks();
        a.findViewById(R.id.optOneBtn).performClick();
        ShopBidDialog[] d = new ShopBidDialog[1];
        assertTrue(until(() -> (d[0] = (ShopBidDialog) ShadowDialog.getShownDialogs().stream()
                .filter(x -> x instanceof ShopBidDialog && x.isShowing()).findFirst().orElse(null)) != null));
        return d[0];
    }

    @Test
    public void depositThenBidTwiceShowsRecords() {
        UserInfoBean user = loginAs("13900000011");
        ShopDetailsActivity a = details("w9");
        allowClicks();
        a.findViewById(R.id.optOneBtn).performClick();
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_right) != null));
        // Confirms the deposit prompt with its right button, which starts the deposit payment.
        rightButton();
        // A condition that never holds makes waitFor simply let 1000 ms pass, so the payment
        // attempt settles before the deposit is checked while it is still unpaid.
        waitFor(() -> false, 1000);
        assertEquals("0", depositState());
        // The deposit order id is "DP-", the user id and "-w9"; confirming it on the server moves
        // the state from 0 to 1.
        assertTrue(Payments.confirm(server, "DP-" + user.getuId() + "-w9"));
        assertEquals("1", depositState());

        ShopBidDialog d = bidDialog(a);
        assertEquals("¥5100", text(d, R.id.amplitude));
        tap(d, R.id.less);
        // less at the opening amount leaves 5100 unchanged, so the bid cannot drop below its
        // starting value.
        assertEquals("¥5100", text(d, R.id.amplitude));
        tap(d, R.id.plus);
        tap(d, R.id.plus);
        tap(d, R.id.less);
        // Two raises and one lowering from 5100 end at 5200, a step of 100 each.
        assertEquals("¥5200", text(d, R.id.amplitude));
        tap(d, R.id.bidBtn);
        assertTrue(until(() -> "出价成功".equals(toast())));
        assertTrue(until(() -> "5200".equals(((ShopBean) field(a, "shopBean")).getActTopPrice())));

        d = bidDialog(a);
        // After the first bid the dialog title shows the new current price, and bidding the
        // default amount raises the top price to 5300.
        assertEquals("当前价：¥5200", text(d, R.id.title));
        tap(d, R.id.bidBtn);
        assertTrue(until(() -> "5300".equals(((ShopBean) field(a, "shopBean")).getActTopPrice())));
        // Two accepted bids give two rows in the records list and the count label.
        assertTrue(until(() -> ((RecyclerView) a.findViewById(R.id.recoding_recycler)).getAdapter().getItemCount() == 2));
        assertEquals("2次出价", ((TextView) a.findViewById(R.id.price_count)).getText().toString());
    }

    @Test
    public void noDepositAuctionRefusesABidFromAStalePage() {
        loginAs("13900000012");
        ShopDetailsActivity stale = details("w10");
        // A second user bids while the first user's page stays open with the price it loaded
        // earlier.
        loginAs("13900000013");
        ShopBidDialog d = bidDialog(details("w10"));
        // With no bids yet, the title shows the starting price of 800.
        assertEquals("起拍价：¥800", text(d, R.id.title));
        tap(d, R.id.bidBtn);
        assertTrue(until(() -> "出价成功".equals(toast())));

        loginAs("13900000012");
        d = bidDialog(stale);
        // The stale page still offers 850, worked out from the price it loaded, so the server
        // refuses it and names 900 as the minimum.
        assertEquals("¥850", text(d, R.id.amplitude));
        tap(d, R.id.bidBtn);
        assertTrue(until(() -> "出价不能低于 900.00 元".equals(toast())));
        // A refused bid leaves the dialog open.
        assertTrue(d.isShowing());
    }
}
