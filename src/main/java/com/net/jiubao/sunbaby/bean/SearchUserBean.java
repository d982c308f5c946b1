/*
 * Holds one user entry from search results, as listed by SearchVideoListBean.getCustomerList, with
 * plain getters and setters. Unlike the other beans it does not implement Serializable. It cannot
 * be put into an Intent or Bundle as a Serializable extra, and serializing an object that holds it
 * fails.
 */
package com.net.jiubao.sunbaby.bean;

public class SearchUserBean {
    private String accid;
    private String archivepath;
    /**
     * collectCount is a String while videonum and num are ints, so totals mixing them need
     * collectCount parsed first.
     */
    private String collectCount;
    private String customeruid;
    private String jiubaonum;
    private String realname;
    private int videonum;
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCustomeruid() {
        return customeruid;
    }

    public void setCustomeruid(String customeruid) {
        this.customeruid = customeruid;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public String getJiubaonum() {
        return jiubaonum;
    }

    public void setJiubaonum(String jiubaonum) {
        this.jiubaonum = jiubaonum;
    }

    /**
     * Declared between methods, but it is an ordinary field like the rest.
     */
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getArchivepath() {
        return archivepath;
    }

    public void setArchivepath(String archivepath) {
        this.archivepath = archivepath;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public int getVideonum() {
        return videonum;
    }

    public void setVideonum(int videonum) {
        this.videonum = videonum;
    }
}
