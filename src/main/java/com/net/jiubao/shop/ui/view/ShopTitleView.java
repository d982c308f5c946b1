/*
 * Shows the product title in one TextView by passing the activity type, the title text, false and
 * 14 to ShopUtils.shopOrderTagTitle. This binding runs once, from the constructor, using the bean
 * stored at construction.
 */
package com.net.jiubao.shop.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.net.jiubao.R;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;
import com.net.jiubao.shop.utils.ShopUtils;

/**
 * 商品详情 标题
 */
public class ShopTitleView {
    ShopBean shopBean;
    ShopDetailsActivity activity;
    View view;
    TextView title;

    public ShopTitleView(ShopDetailsActivity activity, ShopBean shopBean) {
        this.activity = activity;
        this.shopBean = shopBean;
        view = LayoutInflater.from(activity).inflate(R.layout.item_shop_details_header_title, null);
        title = view.findViewById(R.id.title);
        initData();
    }

    public void initData() {
        ShopUtils.shopOrderTagTitle(title, shopBean.getActivityType(), shopBean.getWaretitle(), false, 14);
    }


    public View getView() {
        return view;
    }

    public double getViewHight() {
        return view.getHeight();
    }
}
