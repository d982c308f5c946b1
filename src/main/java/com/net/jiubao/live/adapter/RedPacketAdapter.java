/*
 * Shows each red packet's remaining amount. Taps on the item, its background or its icon all go to
 * the same item-child click callback, where the host tells them apart by view id.
 */
package com.net.jiubao.live.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.live.bean.LiveRoomInfoBean;

import java.util.List;

public class RedPacketAdapter extends BaseQuickAdapter<LiveRoomInfoBean.RedPacket, BaseViewHolder> {
    public RedPacketAdapter(@Nullable List<LiveRoomInfoBean.RedPacket> data) {
        super(R.layout.activity_player_red_packet, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomInfoBean.RedPacket item) {
        // Appending "" makes the value a string, so setText never treats a number as a resource
        // id.
        helper.setText(R.id.remainAmount, item.getRemainAmount() + "");
        helper.addOnClickListener(R.id.item);
        helper.addOnClickListener(R.id.item_bg);
        helper.addOnClickListener(R.id.red_packet_icon);
    }
}
