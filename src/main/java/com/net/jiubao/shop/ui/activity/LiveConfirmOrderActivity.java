/*
 * Fills the base confirm-order screen from an `OrderDetailBean` passed as the "bean" intent extra,
 * using only the first entry of its ware list. `initOrderTempBean` must run before
 * `displayInitView` or `setFreightPrice`, because `orderBean` is null until then. Freight changes
 * are written both to that ware and to `orderTempBean`.
 */
package com.net.jiubao.shop.ui.activity;

import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.shop.bean.OrderDetailBean;
import com.net.jiubao.shop.bean.OrderDetailProductBean;
import com.net.jiubao.shop.utils.OrderUtils;

public class LiveConfirmOrderActivity extends BaseConfirmOrderActivity {
    /**
     * Read from the intent in `initOrderTempBean`; every method here indexes its ware list at 0,
     * so the list must hold at least one entry.
     */
    OrderDetailBean orderBean;

    @Override
    public void displayInitView() {
        showData(orderBean.getWarelist().get(0));
    }

    private void showData(OrderDetailProductBean warelistBean) {
        name.setText(orderBean.getShopName());
        price.setText(orderBean.getWarelist().get(0).getWarePrice() + "");
        title.setText(OrderUtils.liveTag(orderBean));

        GlideUtils.avatar(baseActivity, warelistBean.getWareMainPictureUrl(), img);
    }

    /**
     * For example, "0.00" parses to zero and shows "+ ¥ 0", while "12.5" shows "+ ¥ 12.5". A value
     * that does not parse as a number throws `NumberFormatException`.
     */
    @Override
    public void setFreightPrice(String freight) {
        orderBean.getWarelist().get(0).setWareFreight(freight + "");
        orderTempBean.setFreight(orderBean.getWarelist().get(0).getWareFreight());
        if (Double.parseDouble(orderBean.getWarelist().get(0).getWareFreight()) == 0) {
            freight_price.setText("+ ¥ 0");
        } else {
            freight_price.setText("+ ¥ " + orderBean.getWarelist().get(0).getWareFreight());
        }
    }

    @Override
    public void initOrderTempBean() {
        orderBean = (OrderDetailBean) getIntent().getSerializableExtra("bean");//详情

        // Copies the first ware's freight, name and price, plus the order's ids, into the shared
        // `orderTempBean`.
        orderTempBean.setFreight(orderBean.getWarelist().get(0).getWareFreight());
        orderTempBean.setOrderUid(orderBean.getOrderUid());
        orderTempBean.setShopuid(orderBean.getShopId());
        orderTempBean.setTitle(orderBean.getWarelist().get(0).getWareName());
        orderTempBean.setUid(orderBean.getWarelist().get(0).getShopId());
        orderTempBean.setUnitprice(orderBean.getWarelist().get(0).getWarePrice());

    }

    @Override
    public int type() {
        return 1;
    }
}
