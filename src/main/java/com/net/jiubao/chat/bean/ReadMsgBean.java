/*
 * Serializable holder for the single integer of the unread-message reply.
 */
package com.net.jiubao.chat.bean;

import java.io.Serializable;

/**
 * getunreadmsg 结果: readStatus 为未读系统消息数.
 */
public class ReadMsgBean implements Serializable {

    private int readStatus;

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }
}
