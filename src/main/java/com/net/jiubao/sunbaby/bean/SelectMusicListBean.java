/*
 * Holds one page of MusicBean tracks offered as background music, returned as the content list.
 */
package com.net.jiubao.sunbaby.bean;

import java.util.List;

/**
 * One page of background-music tracks.
 */
public class SelectMusicListBean {

    private List<MusicBean> content;

    public List<MusicBean> getContent() {
        return content;
    }

    public void setContent(List<MusicBean> content) {
        this.content = content;
    }
}
