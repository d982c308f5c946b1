/*
 * Row holder for the video feed, carrying each row's red packet strip: its adapter, its displayed
 * list, and the flag for the one-time lookup.
 */
package com.net.jiubao.sunbaby.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.live.adapter.RedPacketAdapter;
import com.net.jiubao.live.bean.LiveRoomInfoBean;

import java.util.List;

public class RedPacketViewHolder extends BaseViewHolder {
    public RedPacketAdapter redPacketAdapter;
    public List<LiveRoomInfoBean.RedPacket> redList;
    public boolean isFirst = true;//可播放了判断是否调用中奖接口
    public RedPacketViewHolder(View itemView) {
        super(itemView);
    }
}
