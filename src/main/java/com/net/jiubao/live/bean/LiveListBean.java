package com.net.jiubao.live.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of live rooms (getlivelistappsub, myfollowlive, searchlivelist and the home live
 * block).
 */
public class LiveListBean implements Serializable {
    private List<LiveBean> content;
    private boolean last;

    public List<LiveBean> getContent() {
        return content;
    }

    public void setContent(List<LiveBean> content) {
        this.content = content;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
