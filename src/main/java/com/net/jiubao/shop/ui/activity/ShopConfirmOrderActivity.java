/*
 * Fills the shared confirm-order screen for an ordinary shop item. `initOrderTempBean` reads a
 * `ShopBean` from the intent extra "bean" and copies its fields into `orderTempBean`.
 * `displayInitView` then shows the title, unit price, total, and pay price including freight.
 * `setFreightPrice` stores a new freight on both beans and shows it. `shopBean` is assigned only
 * in `initOrderTempBean`, so that method must run before the other two.
 */
package com.net.jiubao.shop.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.MoneyUtils;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.utils.ShopUtils;

public class ShopConfirmOrderActivity extends BaseConfirmOrderActivity {

    ShopBean shopBean;

    @Override
    public void displayInitView() {
        ShopUtils.shopOrderTagTitle(title, shopBean.getActivityType(), shopBean.getWaretitle(), false, 14);
        name.setVisibility(TextUtils.isEmpty(shopBean.getWaretitle()) ? View.GONE : View.VISIBLE);
        price.setText("" + shopBean.getUnitprice());
        all_price.setText("" + shopBean.getUnitprice());
        // The pay price is the unit price plus the freight, both parsed from strings. Example:
        // "99.5" and "10" give 109.5, which is then formatted by `MoneyUtils.money`.
        pay_price.setText("" + MoneyUtils.money(Double.parseDouble(shopBean.getUnitprice()) + Double.parseDouble(shopBean.getFreight())));
        GlideUtils.shopCover(baseActivity, shopBean.getMainPictureUrl(), img);
    }

    @Override
    public int type() {
        return 0;
    }

    @Override
    public void setFreightPrice(String freight) {
        shopBean.setFreight("" + freight);
        orderTempBean.setFreight(shopBean.getFreight());
        // The freight is compared numerically, so "0", "0.0" and "0.00" all display as "+ ¥ 0".
        // Other values are shown as the stored string.
        if (Double.parseDouble(shopBean.getFreight()) == 0) {
            freight_price.setText("+ ¥ 0");
        } else {
            freight_price.setText("+ ¥ " + shopBean.getFreight());
        }
    }

    @Override
    public void initOrderTempBean() {
        shopBean = (ShopBean) getIntent().getSerializableExtra("bean");
        orderTempBean.setFreight(shopBean.getFreight());
        orderTempBean.setOrderUid(shopBean.getOrderUid());
        orderTempBean.setShopuid(shopBean.getShopuid());
        orderTempBean.setTitle(shopBean.getWaretitle());
        orderTempBean.setUid(shopBean.getUid());
        orderTempBean.setUnitprice(shopBean.getUnitprice());
        orderTempBean.setBargainPrice(shopBean.getCutPrice());
        orderTempBean.setActivityType(shopBean.getActivityType());
    }
}
