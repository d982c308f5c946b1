package com.net.jiubao.shop;

import android.content.Intent;

import com.net.jiubao.AppTestBase;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;
import com.net.jiubao.shop.utils.ShopUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

public class GoodsDetailsTest extends AppTestBase {

    static ShopDetailsActivity details(String wareId) {
        ShopUtils.shopDetails(RuntimeEnvironment.getApplication(), wareId);
        Intent i = nextStarted();
        assertEquals(ShopDetailsActivity.class.getName(), i.getComponent().getClassName());
        ShopDetailsActivity a = open(i);
        return a;
    }

    @Test
    public void normalGoods() throws Exception {
        loginAs("13900000001");
        ShopDetailsActivity a = details("w1");
        java.lang.reflect.Field f = ShopDetailsActivity.class.getDeclaredField("shopBean");
        f.setAccessible(true);
        assertTrue(waitFor(() -> { try { return f.get(a) != null; } catch (Exception e) { return false; } }, 8000));
        advance(500);
    }
}
