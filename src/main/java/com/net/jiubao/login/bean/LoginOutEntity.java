/*
 * Serializable holder for a single relogin flag, with accessors and a toString that prints it as
 * LoginOutEntity{relogin=...}.
 */
package com.net.jiubao.login.bean;

import java.io.Serializable;

public class LoginOutEntity  implements Serializable {

    /**
     * Defaults to false until setRelogin is called.
     */
    private boolean relogin;

    public boolean isRelogin() {
        return relogin;
    }

    public void setRelogin(boolean relogin) {
        this.relogin = relogin;
    }

    @Override
    public String toString() {
        return "LoginOutEntity{" +
                "relogin=" + relogin +
                '}';
    }
}
