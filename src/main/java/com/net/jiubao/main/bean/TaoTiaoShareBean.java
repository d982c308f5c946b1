/*
 * Serializable holder for an article that is being shared. It carries the article's title, picture
 * and URL, its type code and type name, its creation time, read count and recommendation status,
 * plus a separate share URL. Unlike the other beans here, it does not extend LitePalSupport, so it
 * has no save() of its own. Its values can only be passed around, for example in an intent.
 */
package com.net.jiubao.main.bean;

import java.io.Serializable;

public class TaoTiaoShareBean implements Serializable {

    private String articletitle;//文章标题
    private String articlepic;//文章配图
    /**
     * This is the article's own address, which is kept separate from shareUrl.
     */
    private String articleurl;
    private String uid;
    private String typ;
    private String typename;
    private long createtime;//创建时间
    private int readcount;//阅读量
    /**
     * Stored as a plain int, and the code here gives no meaning to its values.
     */
    private int recomstatus;
    /**
     * This is a second URL, distinct from articleurl, and is kept with its own accessors.
     */
    private String shareUrl;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getArticletitle() {
        return articletitle;
    }

    public void setArticletitle(String articletitle) {
        this.articletitle = articletitle;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getArticlepic() {
        return articlepic;
    }

    public void setArticlepic(String articlepic) {
        this.articlepic = articlepic;
    }

    public int getReadcount() {
        return readcount;
    }

    public void setReadcount(int readcount) {
        this.readcount = readcount;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public String getTyp() {
        return typ;
    }

    public void setTyp(String typ) {
        this.typ = typ;
    }

    public String getArticleurl() {
        return articleurl;
    }

    public void setArticleurl(String articleurl) {
        this.articleurl = articleurl;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public int getRecomstatus() {
        return recomstatus;
    }

    public void setRecomstatus(int recomstatus) {
        this.recomstatus = recomstatus;
    }

}
