/*
 * Holds a pushed popup message: a code, text content, a target type and target parameters. A
 * download target carries a version code and a download address.
 */
package com.net.jiubao.shop.bean;

import java.io.Serializable;

/**
 * 推送的自定义弹窗消息
 */
public class ShopDialogBean {
    /**
     * The outer holder is not Serializable, but ContentBean and its TargetParamBean are, so the
     * content part can be serialized on its own.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean implements Serializable {
        private String code;
        private String content;
        /**
         * 9 下载商家端
         */
        private int targetType;
        private TargetParamBean targetParam;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * targetType defaults to 0 when unset; the only documented value is 9, for the merchant
         * app download.
         */
        public int getTargetType() {
            return targetType;
        }

        public void setTargetType(int targetType) {
            this.targetType = targetType;
        }

        public TargetParamBean getTargetParam() {
            return targetParam;
        }

        public void setTargetParam(TargetParamBean targetParam) {
            this.targetParam = targetParam;
        }

        public static class TargetParamBean implements Serializable {
            /**
             * Both fields default when never set, versionCode to 0 and downloadUrl to null, so
             * check the URL before using it.
             */
            private int versionCode;
            private String downloadUrl;

            public int getVersionCode() {
                return versionCode;
            }

            public void setVersionCode(int versionCode) {
                this.versionCode = versionCode;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }
        }
    }
}
