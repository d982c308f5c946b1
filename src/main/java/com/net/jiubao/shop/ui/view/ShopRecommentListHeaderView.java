/*
 * Inflates a fixed header layout for the recommendation section with no data binding. getView
 * returns the view, and getViewHight returns its height, which is 0 before the first layout.
 */
package com.net.jiubao.shop.ui.view;

import android.view.LayoutInflater;
import android.view.View;

import com.net.jiubao.R;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;

public class ShopRecommentListHeaderView {
    ShopDetailsActivity activity;
    View view;

    public ShopRecommentListHeaderView(ShopDetailsActivity activity) {
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.item_shop_details_header_recommend_list_header, null);
    }

    public View getView() {
        return view;
    }

    public double getViewHight() {
        return view.getHeight();
    }
}
