/*
 * Holds one custom IM notification as plain data: notificationType is kept as a String code, so
 * callers compare text such as "1", and content carries the payload fields JBT and other.
 */
package com.net.jiubao.main.bean;

import java.io.Serializable;

/**
 * IM 自定义通知内容: notificationType 0 获赠积分, 1 强制退出登录, 2 分销赠送积分, 5 自定义弹窗,
 * 6 入驻状态更新, 7 赠送优惠券.
 */
public class NotificationType implements Serializable {

    private String notificationType;
    private ContentBean content;

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Payload of the notification; both fields stay null unless the parsed message sets them.
     */
    public static class ContentBean implements Serializable {
        private String JBT;
        private String other;

        public String getJBT() {
            return JBT;
        }

        public void setJBT(String JBT) {
            this.JBT = JBT;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }
    }
}
