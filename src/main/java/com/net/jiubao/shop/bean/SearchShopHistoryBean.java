/*
 * Holds one search keyword, search_key, from a search history list.
 */
package com.net.jiubao.shop.bean;

/**
 * 搜索历史
 */
public class SearchShopHistoryBean {
    private String search_key;

    public String getSearch_key() {
        return search_key;
    }

    public void setSearch_key(String search_key) {
        this.search_key = search_key;
    }
}
