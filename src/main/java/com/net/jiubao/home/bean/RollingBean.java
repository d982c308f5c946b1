/*
 * The headline list is held by reference and stays null until set. HeadlistBean is a static nested
 * class that implements Serializable itself, so the block can be serialized as a whole.
 */
package com.net.jiubao.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Rolling headline block: one header image URL and the headlines shown beneath it.
 */
public class RollingBean implements Serializable {

    private String headurl;
    /**
     * Order is kept exactly as given; the bean neither sorts nor copies the list.
     */
    private List<HeadlistBean> headlist;

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public List<HeadlistBean> getHeadlist() {
        return headlist;
    }

    public void setHeadlist(List<HeadlistBean> headlist) {
        this.headlist = headlist;
    }

    /**
     * Static, so a headline entry holds no reference to a RollingBean and can be created on its
     * own.
     */
    public static class HeadlistBean implements Serializable {

        private String articlepic;
        private String articleurl;
        private String articletitle;

        public String getArticletitle() {
            return articletitle;
        }

        public void setArticletitle(String articletitle) {
            this.articletitle = articletitle;
        }

        public String getArticlepic() {
            return articlepic;
        }

        public void setArticlepic(String articlepic) {
            this.articlepic = articlepic;
        }

        public String getArticleurl() {
            return articleurl;
        }

        public void setArticleurl(String articleurl) {
            this.articleurl = articleurl;
        }
    }
}
