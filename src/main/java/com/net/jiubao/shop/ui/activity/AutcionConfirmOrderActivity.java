/*
 * Order confirmation screen built on BaseConfirmOrderActivity. initOrderTempBean reads an
 * OrderDetailBean from the "bean" extra and copies the first ware's freight, ids, title and unit
 * price into orderTempBean. displayInitView fills the shop name, price, tag and cover image, and
 * setFreightPrice updates the first ware's freight. displayInitView and setFreightPrice read
 * orderBean, which only initOrderTempBean assigns, and every method uses element 0 of the ware
 * list, so that list must be non-empty.
 */
package com.net.jiubao.shop.ui.activity;

import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.shop.bean.OrderDetailBean;
import com.net.jiubao.shop.bean.OrderDetailProductBean;
import com.net.jiubao.shop.utils.OrderUtils;

public class AutcionConfirmOrderActivity extends BaseConfirmOrderActivity {

    OrderDetailBean orderBean;

    @Override
    public void displayInitView() {
        showData(orderBean.getWarelist().get(0));
    }

    private void showData(OrderDetailProductBean bean) {
        name.setText(orderBean.getShopName());
        price.setText(orderBean.getWarelist().get(0).getWarePrice() + "");
        title.setText(OrderUtils.liveTag(orderBean));
        GlideUtils.shopCover(baseActivity, bean.getWareMainPictureUrl(), img);
    }


    @Override
    public void setFreightPrice(String freightPrice) {
        // Stores the new freight on the ware first, then copies it into orderTempBean so both hold
        // the same value.
        orderBean.getWarelist().get(0).setWareFreight(freightPrice + "");
        orderTempBean.setFreight(orderBean.getWarelist().get(0).getWareFreight());
        // The freight string is parsed as a double. For example, "0.00" parses to 0.0 and is shown
        // as "+ ¥ 0", "12.5" is shown as given, and non-numeric text throws NumberFormatException.
        if (Double.parseDouble(orderBean.getWarelist().get(0).getWareFreight()) == 0) {
            freight_price.setText("+ ¥ " + 0);
        } else {
            freight_price.setText("+ ¥ " + orderBean.getWarelist().get(0).getWareFreight());
        }
    }

    @Override
    public void initOrderTempBean() {
        orderBean = (OrderDetailBean) getIntent().getSerializableExtra("bean");
        orderTempBean.setFreight(orderBean.getWarelist().get(0).getWareFreight());
        orderTempBean.setOrderUid(orderBean.getOrderUid());
        orderTempBean.setShopuid(orderBean.getShopId());
        orderTempBean.setTitle(orderBean.getWarelist().get(0).getWareName());
        orderTempBean.setUid(orderBean.getWarelist().get(0).getWareId());
        orderTempBean.setUnitprice(orderBean.getWarelist().get(0).getPrice());
    }

    @Override
    public int type() {
        return 2;
    }
}
