/*
 * Container for the detail row type enum, whose int values 1 to 3 distinguish text, keyword text
 * and image rows.
 */
package com.net.jiubao.base.enumstate;

public class ShopEnum {
    /**
     * 商品详情条目类型
     */
    public enum ItemType {
        TEXT(1),
        KEY_TEXT(2),
        IMG(3);

        private final int value;

        ItemType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }
}
