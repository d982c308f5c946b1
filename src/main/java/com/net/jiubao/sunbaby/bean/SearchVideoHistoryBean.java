package com.net.jiubao.sunbaby.bean;

import org.litepal.crud.LitePalSupport;

/**
 * Local video-search history (LitePal table): uid is the current user, search_key the words,
 * search_time the time of the search (ms).
 */
public class SearchVideoHistoryBean extends LitePalSupport {
    private long id;
    private String uid;
    private String search_key;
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

    public String getSearch_key() {
        return search_key;
    }

    public void setSearch_key(String search_key) {
        this.search_key = search_key;
    }

    public long getSearch_time() {
        return search_time;
    }

    public void setSearch_time(long search_time) {
        this.search_time = search_time;
    }
}
