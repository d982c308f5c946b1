package com.net.jiubao.person;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.person.ui.acitivity.AuctionRecordingActivity;
import com.net.jiubao.person.ui.acitivity.CollectActivity;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;
import com.net.jiubao.shop.ui.activity.StoreActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CollectTest extends PersonTestBase {

    static RecyclerView page(CollectActivity a, int tab) {
        ViewPager pager = a.findViewById(R.id.pager);
        pager.setCurrentItem(tab);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recycler);
    }

    @Test
    public void collectedGoodsAndFollowedStoresAreListed() {
        loginAs("13500000701");
        ApiHelper.getApi().followware("1", "w1", "0").blockingFirst();
        ApiHelper.getApi().followware("1", "w2", "0").blockingFirst();
        ApiHelper.getApi().followware("3", "s2", "0").blockingFirst();
        CollectActivity a = open(new Intent(RuntimeEnvironment.getApplication(), CollectActivity.class));
        RecyclerView goods = page(a, 0);
        assertTrue(waitFor(() -> goods.getAdapter().getItemCount() == 2, 5000));
        click(row(goods, 0).findViewById(R.id.item));
        assertEquals(ShopDetailsActivity.class.getName(), expect(ShopDetailsActivity.class).getComponent().getClassName());

        RecyclerView stores = page(a, 1);
        assertTrue(waitFor(() -> stores.getAdapter().getItemCount() == 1, 5000));
        assertEquals("宜兴紫砂坊", ((TextView) row(stores, 0).findViewById(R.id.name)).getText().toString());
        click(row(stores, 0).findViewById(R.id.store));
        assertEquals("s2", expect(StoreActivity.class).getStringExtra("shopUid"));
    }

    @Test
    public void myAuctionBidIsListedAsLeading() {
        loginAs("13500000702");
        List<?> bids = ApiHelper.getApi().bidPricesList("a2", "w10", 1).blockingFirst().getResultData().getData().getPage().getContent();
        double price = bids == null || bids.isEmpty() ? 800
                : Double.parseDouble(((com.net.jiubao.shop.bean.BidPricesBean) bids.get(0)).getBidPrice()) + 50;
        assertEquals("1", ApiHelper.getApi().bidPrice("a2", "w10", String.valueOf(price)).blockingFirst().getResultData().getData().getBidStatus());
        AuctionRecordingActivity a = open(new Intent(RuntimeEnvironment.getApplication(), AuctionRecordingActivity.class));
        RecyclerView list = a.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1, 5000));
        assertEquals("领先", ((TextView) row(list, 0).findViewById(R.id.state)).getText().toString());
        click(row(list, 0).findViewById(R.id.item));
        expect(ShopDetailsActivity.class);
    }
}
