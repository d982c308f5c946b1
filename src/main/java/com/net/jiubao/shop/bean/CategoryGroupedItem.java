/*
 * Wraps the rows of a grouped category list, where a row is either a header built from a text
 * label or an info row carrying an ItemInfo with title, group, icon path and type id.
 */
package com.net.jiubao.shop.bean;

import com.net.jiubao.base.library.linkage.bean.BaseGroupedItem;

import java.io.Serializable;

/**
 * 分类页右侧列表的一项：分组标题（header）或一个二级分类（info）。
 */
public class CategoryGroupedItem extends BaseGroupedItem<CategoryGroupedItem.ItemInfo> {

    public CategoryGroupedItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Use this for content rows. The ItemInfo constructor does not set imgUrl or typeId, so set
     * them before the item is shown or passed on.
     */
    public CategoryGroupedItem(ItemInfo item) {
        super(item);
    }

    /**
     * 二级分类：title 为分类名，group 为所属一级分类名。作为 "bean" 传给 CategoryDetailsActivity。
     */
    public static class ItemInfo extends BaseGroupedItem.ItemInfo implements Serializable {
        /**
         * 分类图标（相对路径）
         */
        private String imgUrl;
        /**
         * 分类uid
         */
        private String typeId;

        public ItemInfo(String title, String group) {
            super(title, group);
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }
}
