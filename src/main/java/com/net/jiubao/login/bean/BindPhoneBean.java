/*
 * Two-field answer to a phone check, type choosing the next step and msg the text to show;
 * Serializable, so it passes as one value.
 */
package com.net.jiubao.login.bean;

import java.io.Serializable;

/**
 * checkphone 结果: type 0 可以绑定(发送验证码), 1 不能绑定(提示 msg).
 */
public class BindPhoneBean implements Serializable {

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
