/*
 * Wraps one fans reply in three levels: the outer object holds a page, the page holds a list of
 * rows, and each row carries a fan's nickname, trades and archivepath as plain strings. Every
 * nested type is Serializable, so the whole tree can go through Java serialization as long as the
 * list held in content is serializable too.
 */
package com.net.jiubao.person.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Page of fans (queryfansinfo).
 */
public class FansBean implements Serializable {
    /**
     * Null until set, so reading getPage().getContent() before that throws NullPointerException.
     */
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }


    public static class PageBean implements Serializable {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }


        public static class ContentBean implements Serializable {
            private String nickname;
            private String trades;
            private String archivepath;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getTrades() {
                return trades;
            }

            public void setTrades(String trades) {
                this.trades = trades;
            }

            public String getArchivepath() {
                return archivepath;
            }

            public void setArchivepath(String archivepath) {
                this.archivepath = archivepath;
            }
        }
    }
}
