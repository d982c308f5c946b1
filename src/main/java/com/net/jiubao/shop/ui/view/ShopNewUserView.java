/*
 * Shows the new-user price block, filling the price, a struck-through market price and the freight
 * from the bean once, in the constructor. The type and count views are looked up but keep whatever
 * the layout gives them.
 */
package com.net.jiubao.shop.ui.view;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.net.jiubao.R;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;

/**
 * 新人价
 */
public class ShopNewUserView {
    ShopBean shopBean;
    ShopDetailsActivity activity;
    View view;

    TextView com_shop_price_type;
    TextView com_shop_price;
    TextView market_price;
    TextView fare_price;
    TextView bragin_count;

    public ShopNewUserView(ShopDetailsActivity activity, ShopBean shopBean) {
        this.activity = activity;
        this.shopBean = shopBean;
        view = LayoutInflater.from(activity).inflate(R.layout.item_shop_details_header_new_user, null);
        com_shop_price_type = view.findViewById(R.id.com_shop_price_type);
        com_shop_price = view.findViewById(R.id.com_shop_price);
        market_price = view.findViewById(R.id.market_price);
        fare_price = view.findViewById(R.id.fare_price);
        bragin_count = view.findViewById(R.id.bragin_count);
        initData();
    }

    public void initData() {
        // Bargain products show the negotiable-price label. Otherwise the unit price is turned
        // into text by string concatenation.
        com_shop_price.setText(shopBean.getBargain() ? "议价" : "" + shopBean.getUnitprice());
        market_price.setText("市场价 ¥ " + shopBean.getMarketPrice());
        // setFlags replaces every paint flag with strike-through alone.
        market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // A freight value that parses to zero prints a fixed 0, and any other value appends the
        // raw string. Null or non-numeric freight makes parseDouble throw.
        fare_price.setText(Double.parseDouble(shopBean.getFreight()) == 0 ? "快递 ¥ 0" : "快递 ¥" + shopBean.getFreight());

    }


    public View getView() {
        return view;
    }

    public double getViewHight() {
        return view.getHeight();
    }
}
