package com.net.jiubao.home.bean;

import java.io.Serializable;

/**
 * Server clock (getcurrenttime): time in milliseconds since the epoch.
 */
public class ServiceTimeBean implements Serializable {

    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
