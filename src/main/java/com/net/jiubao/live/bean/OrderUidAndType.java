package com.net.jiubao.live.bean;

/**
 * One entry of the "[$liveOrderCount-...$]" room message: a user id and that user's live order
 * count.
 */
public class OrderUidAndType {
    private String uid;
    private int count;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
