/*
 * Holds one page of music categories. Each ContentBean carries a category's uid, display name and
 * picture, and is Serializable so it can be passed inside an Intent extra.
 */
package com.net.jiubao.sunbaby.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of music categories.
 */
public class MusicTypeBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One category; Serializable because it is handed to MusicTypeActivity as the extra "bean".
     */
    public static class ContentBean implements Serializable {
        /**
         * The only declared constructor takes no arguments, so a category is always created empty
         * and then filled through its setters.
         */
        public ContentBean() {
        }

        private String uid;
        private String typeName;
        private String typePic;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypePic() {
            return typePic;
        }

        public void setTypePic(String typePic) {
            this.typePic = typePic;
        }
    }
}
