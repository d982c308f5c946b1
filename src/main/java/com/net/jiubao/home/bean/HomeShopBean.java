/*
 * Pairs an archive path string with one ListShopBean for a home shop entry. Both fields are stored
 * and returned as given and stay null until set.
 */
package com.net.jiubao.home.bean;

import com.net.jiubao.person.bean.ListShopBean;

import java.io.Serializable;

public class HomeShopBean implements Serializable {

    private String archivePath;
    private ListShopBean list;

    public String getArchivePath() {
        return archivePath;
    }

    public void setArchivePath(String archivePath) {
        this.archivePath = archivePath;
    }

    public ListShopBean getList() {
        return list;
    }

    public void setList(ListShopBean list) {
        this.list = list;
    }


}
