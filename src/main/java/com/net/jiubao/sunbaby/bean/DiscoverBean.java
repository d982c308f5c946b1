/*
 * Holds one playback entry: id and uid, plus the playback source, watch, picture, URL and title,
 * all as strings, each with a plain getter and setter. It is Serializable, so it can be passed in
 * an Intent or Bundle.
 */
package com.net.jiubao.sunbaby.bean;

import java.io.Serializable;

/**
 * 发现
 */
public class DiscoverBean implements Serializable {

    private String id;

    private String uid;

    private String playback_from;

    /**
     * Kept as a String, so a watch count shown or sorted by number must be parsed first: as text,
     * "99" sorts after "100".
     */
    private String playback_watch;

    private String playback_pic;

    private String playback_url;


    /**
     * Declared apart from the other playback fields but behaves like them, and every getter can
     * return null until its setter runs.
     */
    private String playback_title;

    public String getPlayback_title() {
        return playback_title;
    }

    public void setPlayback_title(String playback_title) {
        this.playback_title = playback_title;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlayback_from() {
        return playback_from;
    }

    public void setPlayback_from(String playback_from) {
        this.playback_from = playback_from;
    }

    public String getPlayback_watch() {
        return playback_watch;
    }

    public void setPlayback_watch(String playback_watch) {
        this.playback_watch = playback_watch;
    }

    public String getPlayback_pic() {
        return playback_pic;
    }

    public void setPlayback_pic(String playback_pic) {
        this.playback_pic = playback_pic;
    }

    public String getPlayback_url() {
        return playback_url;
    }

    public void setPlayback_url(String playback_url) {
        this.playback_url = playback_url;
    }
}
