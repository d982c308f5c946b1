/*
 * A serializable holder that one list uses for both contact rows and its footer row, told apart by
 * type. ChatUtils.toContactList fills contact rows from an SDK RecentContact and keeps that object
 * alongside, while footer rows use only type and content.
 */
package com.net.jiubao.chat.bean;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.Serializable;

/**
 * 最近联系人 (one P2P conversation), or with type 1 the "show all / collapse" footer row of the
 * message centre, whose content is "1" (show all) or "2" (collapse).
 */
public class ChatContactBean implements Serializable {

    //0 联系人, 1 展开/收起
    private int type = 0;
    /**
     * For a contact, the text of the last message; for the footer, the state flag.
     */
    private String content;
    //云信账号
    private String contact_id;
    /**
     * Display name; falls back to the account id when the profile is missing or has no name.
     */
    private String user_name;
    private String header;
    /**
     * Time of the last message in epoch millis; 0 shows no time in the row.
     */
    private long time;
    private int unreadCount;
    /**
     * Transient, so the SDK object is left out when the bean is serialized and is null after it is
     * read back.
     */
    private transient RecentContact recentContact;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContact_id() {
        return contact_id;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public RecentContact getRecentContact() {
        return recentContact;
    }

    public void setRecentContact(RecentContact recentContact) {
        this.recentContact = recentContact;
    }
}
