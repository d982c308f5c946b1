/*
 * Holds one page of music search results. Each ContentBean is one track with its uid, title,
 * subtitle, click count and cover picture, and is Serializable so a chosen track can be passed to
 * another screen inside an Intent.
 */
package com.net.jiubao.sunbaby.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of music found by a search.
 */
public class SearchMusicListBean {

    /**
     * The list stays null until setContent is called, so a caller that iterates it must check for
     * null first.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One track; Serializable because it is handed to the music page as the extra "bean".
     */
    public static class ContentBean implements Serializable {
        private String uid;
        private String voiceTitle;
        private String voiceVicetitle;
        /**
         * A primitive int, so an unset click count reads as 0 rather than null.
         */
        private int clickcount;
        private String voicePic;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getVoiceTitle() {
            return voiceTitle;
        }

        public void setVoiceTitle(String voiceTitle) {
            this.voiceTitle = voiceTitle;
        }

        public String getVoiceVicetitle() {
            return voiceVicetitle;
        }

        public void setVoiceVicetitle(String voiceVicetitle) {
            this.voiceVicetitle = voiceVicetitle;
        }

        public int getClickcount() {
            return clickcount;
        }

        public void setClickcount(int clickcount) {
            this.clickcount = clickcount;
        }

        public String getVoicePic() {
            return voicePic;
        }

        public void setVoicePic(String voicePic) {
            this.voicePic = voicePic;
        }
    }
}
