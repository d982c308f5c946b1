/*
 * Models one row of the right-hand linkage list. A row is either a group header carrying a title
 * string, or a data row carrying an ItemInfo subtype. Of header and info, each constructor sets
 * one and leaves the other null. Only the isHeader flag tells the two kinds apart.
 */
package com.net.jiubao.base.library.linkage.bean;

import java.io.Serializable;

/**
 * 联动列表右侧的一项：分组标题（isHeader）或分组下的一条数据（info）
 */
public abstract class BaseGroupedItem<T extends BaseGroupedItem.ItemInfo> implements Serializable {

    public boolean isHeader;
    public T info;
    public String header;

    /**
     * Passing isHeader false here yields a row that has neither info nor the header flag set.
     */
    public BaseGroupedItem(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.info = null;
    }

    public BaseGroupedItem(T item) {
        this.isHeader = false;
        this.header = null;
        this.info = item;
    }

    /**
     * 一条数据：标题及所属分组
     */
    public static class ItemInfo implements Serializable {
        private String title;
        private String group;

        public ItemInfo(String title, String group) {
            this.title = title;
            this.group = group;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }
    }
}
