/*
 * The "on sale now" page: it only supplies type 0, and the base fragment requests, pages and shows
 * those goods.
 */
package com.net.jiubao.home.ui.fragment;

import android.os.Bundle;

/**
 * 抢购中: flash-sale goods on sale now.
 */
public class BuyingFragment extends BaseLimitedTimeShopFragment {
    public static final String TAG = "BuyingFragment";

    public static BuyingFragment newInstance() {
        Bundle bundle = new Bundle();
        BuyingFragment fragment = new BuyingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    int type() {
        // Sent to queryseckilllist as "0" and also handed to the adapter.
        return 0;
    }

}
