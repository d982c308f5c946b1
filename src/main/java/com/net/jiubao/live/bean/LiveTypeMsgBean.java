package com.net.jiubao.live.bean;

/**
 * A typed server answer: type 0 is success, the other types are handled by each caller, msg is
 * the text to show (bindwx, applycash, openredpackarrive).
 */
public class LiveTypeMsgBean {
    private int type;
    private String msg;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
