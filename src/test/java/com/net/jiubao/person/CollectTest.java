/*
 * Seeds favourites and a bid through the API, then checks that the collect screen's goods and
 * store tabs and the auction-record screen list them and that taps open the matching detail
 * screens.
 */
package com.net.jiubao.person;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import com.net.jiubao.R;
import com.net.jiubao.person.ui.acitivity.*;
import com.net.jiubao.shop.bean.BidPricesBean;
import com.net.jiubao.shop.ui.activity.*;
import java.util.List;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CollectTest extends PersonTestBase {

    /**
     * Switches the pager to the tab, then takes that tab's fragment from
     * FragmentPagerAdapter.getItem and returns the recycler in its view. This relies on getItem
     * returning the attached fragment, whose view has already been created.
     */
    static RecyclerView page(CollectActivity a, int tab) {
        ViewPager pager = a.findViewById(R.id.pager);
        pager.setCurrentItem(tab);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recycler);
    }

    @Test
    public void collectedGoodsAndFollowedStoresAreListed() {
        loginAs("13500000701");
        // The first two calls collect goods and the third follows a store, as the list counts of 2
        // and 1 below show.
        data(api().followware("1", "w1", "0"));
        data(api().followware("1", "w2", "0"));
        data(api().followware("3", "s2", "0"));
        CollectActivity a = screen(CollectActivity.class);
        RecyclerView goods = page(a, 0);
        await(() -> count(goods) == 2);
        click(row(goods, 0).findViewById(R.id.item));
        expect(ShopDetailsActivity.class);

        RecyclerView stores = page(a, 1);
        await(() -> count(stores) == 1);
        assertEquals("宜兴紫砂坊", text(row(stores, 0), R.id.name));
        click(row(stores, 0).findViewById(R.id.store));
        assertEquals("s2", expect(StoreActivity.class).getStringExtra("shopUid"));
    }

    @Test
    public void myAuctionBidIsListedAsLeading() {
        loginAs("13500000702");
        List<BidPricesBean> bids = data(api().bidPricesList("a2", "w10", 1)).getPage().getContent();
        // Bids 50 above the first listed bid, or 800 when there is none; with a first bid of 900
        // the new bid is 950.
        double price = bids == null || bids.isEmpty() ? 800 : Double.parseDouble(bids.get(0).getBidPrice()) + 50;
        // A bidStatus of "1" marks the bid as accepted and leading.
        assertEquals("1", data(api().bidPrice("a2", "w10", String.valueOf(price))).getBidStatus());
        RecyclerView list = screen(AuctionRecordingActivity.class).findViewById(R.id.recycler);
        await(() -> count(list) == 1);
        // The leading bid's row shows the leading label in its state field.
        assertEquals("领先", text(row(list, 0), R.id.state));
        click(row(list, 0).findViewById(R.id.item));
        expect(ShopDetailsActivity.class);
    }
}
