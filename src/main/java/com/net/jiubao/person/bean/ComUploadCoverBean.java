/*
 * Maps only the resultData branch of the upload reply: its code, message and the data object with
 * the image path. The top-level code and message have no field here, so they are not kept.
 */
package com.net.jiubao.person.bean;

import java.io.Serializable;

/**
 * Raw reply of the image upload (appuploadimgbyzimg.do): {resultCode, msg, resultData:{dataCode,
 * dataMsg, data:{imgPath}}}.
 */
public class ComUploadCoverBean implements Serializable {
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }


    public static class ResultDataBean implements Serializable {
        private String dataCode;
        private String dataMsg;
        private DataBean data;

        public String getDataCode() {
            return dataCode;
        }

        public void setDataCode(String dataCode) {
            this.dataCode = dataCode;
        }

        public String getDataMsg() {
            return dataMsg;
        }

        public void setDataMsg(String dataMsg) {
            this.dataMsg = dataMsg;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }


        public static class DataBean implements Serializable {
            /**
             * Null until set. Reaching it needs getResultData() and then getData(), each checked
             * for null.
             */
            private String imgPath;

            public String getImgPath() {
                return imgPath;
            }

            public void setImgPath(String imgPath) {
                this.imgPath = imgPath;
            }
        }
    }
}
