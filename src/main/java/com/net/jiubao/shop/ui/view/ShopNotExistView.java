/*
 * Inflates a fixed header layout and stores the product bean without reading it. getView returns
 * the view, and getViewHight returns its height, which is 0 until laid out.
 */
package com.net.jiubao.shop.ui.view;

import android.view.LayoutInflater;
import android.view.View;

import com.net.jiubao.R;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;

public class ShopNotExistView {
    ShopBean shopBean;
    ShopDetailsActivity activity;
    View view;

    public ShopNotExistView(ShopDetailsActivity activity, ShopBean shopBean) {
        this.activity = activity;
        this.shopBean = shopBean;
        view = LayoutInflater.from(activity).inflate(R.layout.item_shop_details_header_not_exist, null);

    }


    public View getView() {
        return view;
    }

    public double getViewHight() {
        return view.getHeight();
    }
}
