/*
 * Serializable holder for one live-room chat message: sender and receiver nicknames, message text,
 * a type tag, a LiveChatFromEnum origin, a user id, an extra text field, a send time and a VIP
 * level. Every member is a plain accessor except getVipLevel, which raises low levels to 1, and
 * toString.
 */
package com.net.jiubao.live.bean;

import com.net.jiubao.base.enumstate.LiveChatFromEnum;

import java.io.Serializable;

//聊天消息
public class ChatInfo implements Serializable {

    /**
     * Starts at 1, so a message whose level is never set reads as level 1.
     */
    private int vipLevel = 1;
//    发消息的人
    private String comeNick;
    //发送过来的消息数据
    private String content;

    //  接收消息的人
    private String messageNick;
    private LiveChatFromEnum from;
    //用来区分弹幕消息
    private String type;
    private String uid;
    private String other;
    private long sendTime;


    public int getVipLevel() {
        // Any stored value of zero or less comes back as 1, so callers always see a level of at
        // least 1. For example, setVipLevel(0) or setVipLevel(-2) then getVipLevel() gives 1,
        // while setVipLevel(3) gives 3.
        return vipLevel<=0 ? 1:vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        // Stores the raw value unchanged; the floor applies only when reading, so the field itself
        // can hold 0 or a negative number.
        this.vipLevel = vipLevel;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getComeNick() {
        return comeNick;
    }

    public void setComeNick(String comeNick) {
        this.comeNick = comeNick;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessageNick() {
        return messageNick;
    }

    public void setMessageNick(String messageNick) {
        this.messageNick = messageNick;
    }

    public LiveChatFromEnum getFrom() {
        return from;
    }

    public void setFrom(LiveChatFromEnum from) {
        this.from = from;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public String toString() {
        // Debug text only. It does not include vipLevel or other, so two messages that differ only
        // in those fields print the same.
        return "ChatInfo{" +
                "comeNick='" + comeNick + '\'' +
                ", content='" + content + '\'' +
                ", messageNick='" + messageNick + '\'' +
                ", from='" + from + '\'' +
                ", type='" + type + '\'' +
                ", uid='" + uid + '\'' +
                ", sendTime=" + sendTime +
                '}';
    }

}
