/*
 * Pairs an archive path string with one LiveListBean for a home live entry. Both fields are stored
 * and returned as given, with no checks, and stay null until set.
 */
package com.net.jiubao.home.bean;

import com.net.jiubao.live.bean.LiveListBean;

import java.io.Serializable;

public class HomeLiveBean implements Serializable {

    private String archivePath;
    private LiveListBean list;

    public String getArchivePath() {
        return archivePath;
    }

    public void setArchivePath(String archivePath) {
        this.archivePath = archivePath;
    }

    public LiveListBean getList() {
        return list;
    }

    public void setList(LiveListBean list) {
        this.list = list;
    }


}
