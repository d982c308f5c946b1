/*
 * Pairs a header image path with a nested page of StoreBean rows; ListBean is a static nested
 * class, so it can be created and deserialized without an outer instance, which lets a store-list
 * reply use it on its own.
 */
package com.net.jiubao.home.bean;

import com.net.jiubao.shop.bean.StoreBean;

import java.io.Serializable;
import java.util.List;

/**
 * Header image path plus one page of stores. ListBean alone is also the reply of the store lists
 * (followed shops, shop search).
 */
public class HomeExcellentStoreBean implements Serializable {

    private String archivePath;
    /**
     * Null until set, so a caller must check getList() before reading its content.
     */
    private ListBean list;

    public String getArchivePath() {
        return archivePath;
    }

    public void setArchivePath(String archivePath) {
        this.archivePath = archivePath;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * One page of stores: content holds the rows, last is true on the final page, totalPages
     * counts the pages.
     */
    public static class ListBean implements Serializable {

        private List<StoreBean> content;
        private boolean last;
        private int totalPages;

        public List<StoreBean> getContent() {
            return content;
        }

        public void setContent(List<StoreBean> content) {
            this.content = content;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }
    }
}
