package com.net.jiubao.shop.utils;

/**
 * 商品详情页的回调。
 */
public interface ShopDatailsListener {

    /**
     * 商品/详情/评价/保障 标签点击，pos 为标签下标 0-3。
     */
    interface TabClick {
        void tabClick(int pos);
    }
}
