/*
 * Fills the regular price block with the unit price or bargain label, the market price, an
 * optional free-taker count and the freight. Binding happens once, in initData from the
 * constructor. Each branch sets both states of what it touches, so calling initData again
 * reapplies every field.
 */
package com.net.jiubao.shop.ui.view;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.jiubao.R;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;

/**
 * 普通
 */
public class ShopPriceView {
    ShopBean shopBean;
    ShopDetailsActivity activity;
    View view;

    TextView com_shop_price_type;
    TextView com_shop_price;
    TextView market_price;
    TextView fare_price;
    TextView bragin_count;
    LinearLayout com_price_other_layout;

    public ShopPriceView(ShopDetailsActivity activity, ShopBean shopBean) {
        this.activity = activity;
        this.shopBean = shopBean;
        view = LayoutInflater.from(activity).inflate(R.layout.item_shop_details_header_price, null);
        com_shop_price_type = view.findViewById(R.id.com_shop_price_type);
        com_shop_price = view.findViewById(R.id.com_shop_price);
        market_price = view.findViewById(R.id.market_price);
        fare_price = view.findViewById(R.id.fare_price);
        bragin_count = view.findViewById(R.id.bragin_count);
        com_price_other_layout = view.findViewById(R.id.com_price_other_layout);
        initData();
    }

    public void initData() {
        // Bargain pricing hides both the price-type tag and the other-price layout. The else
        // branch shows them again, so a rerun after the bean changes switches back correctly.
        if (shopBean.getBargain()) {
            com_shop_price.setText("议价");
            com_price_other_layout.setVisibility(View.GONE);
            com_shop_price_type.setVisibility(View.GONE);
        } else {
            com_shop_price.setText("" + shopBean.getUnitprice());
            com_price_other_layout.setVisibility(View.VISIBLE);
            com_shop_price_type.setVisibility(View.VISIBLE);
        }
        market_price.setText("市场价 ¥ " + shopBean.getMarketPrice());
        // setFlags leaves strike-through as the only paint flag.
        market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Only activity type 3 shows the count; a send-out count of 12, for example, shows
        // "12人已免费拿". Other types clear the text, so no old count remains.
        if (shopBean.getActivityType() == 3) {
            bragin_count.setText(shopBean.getSendOutCnt() + "人已免费拿");
        } else bragin_count.setText("");
        // Freight that parses to zero prints a fixed "快递 ¥ 0", and any other value appends the raw
        // string. A null or non-numeric freight throws.
        fare_price.setText(Double.parseDouble(shopBean.getFreight()) == 0 ? "快递 ¥ 0" : "快递 ¥" + shopBean.getFreight());

    }


    public View getView() {
        return view;
    }

    public double getViewHight() {
        return view.getHeight();
    }
}
