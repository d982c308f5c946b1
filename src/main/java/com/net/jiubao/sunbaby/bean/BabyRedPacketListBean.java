/*
 * Wraps a single list of LiveRoomInfoBean.RedPacket entries. Unlike BabyVideoBean.getRedList,
 * getList returns the stored reference and can be null.
 */
package com.net.jiubao.sunbaby.bean;

import com.net.jiubao.live.bean.LiveRoomInfoBean;

import java.io.Serializable;
import java.util.List;

public class BabyRedPacketListBean implements Serializable {
    private List<LiveRoomInfoBean.RedPacket> list;

    public List<LiveRoomInfoBean.RedPacket> getList() {
        return list;
    }

    public void setList(List<LiveRoomInfoBean.RedPacket> list) {
        this.list = list;
    }
}
