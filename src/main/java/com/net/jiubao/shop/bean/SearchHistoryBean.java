/*
 * Persists search terms locally through LitePal. Save, query and delete calls come from
 * LitePalSupport, and the uid field keeps each user's terms apart.
 */
package com.net.jiubao.shop.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 本地搜索历史（LitePal 表）：uid 为当前用户，name 为搜索词，search_time 为搜索时间（毫秒）。
 */
public class SearchHistoryBean extends LitePalSupport {
    /**
     * id has no setter; LitePal fills it in as the row key when the object is saved.
     */
    private long id;
    private String uid;
    private String name;
    private long search_time;

    public long getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSearch_time() {
        return search_time;
    }

    public void setSearch_time(long search_time) {
        this.search_time = search_time;
    }
}
