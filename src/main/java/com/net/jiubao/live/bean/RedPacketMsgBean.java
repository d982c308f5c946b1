package com.net.jiubao.live.bean;

import java.io.Serializable;

/**
 * Answer to grabbing a red packet (vieredpacket).
 */
public class RedPacketMsgBean implements Serializable {
    /**
     * 0 抢到; 1 手速慢已被领完; 2 本人红包
     */
    private int type;
    /**
     * The red packet id, used to find the packet in the room's list.
     */
    private String uid;
    private String msg;
    private String redMsg;  //红包留言
    private String amount;  //抢到的金额

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRedMsg() {
        return redMsg;
    }

    public void setRedMsg(String redMsg) {
        this.redMsg = redMsg;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
