/*
 * Inflates a fixed header layout with no data binding. getView exposes that layout, and
 * getViewHight reports its height, which is 0 before layout.
 */
package com.net.jiubao.shop.ui.view;

import android.view.LayoutInflater;
import android.view.View;

import com.net.jiubao.R;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;

public class ShopInsureView {
    ShopDetailsActivity activity;
    View view;

    public ShopInsureView(ShopDetailsActivity activity) {
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.item_shop_details_header_insure, null);
    }

    public View getView() {
        return view;
    }

    public double getViewHight() {
        return view.getHeight();
    }
}
