/*
 * Actions that a video feed item hands to its host: live, follow, download, share, comment,
 * report, the follow list, following the store and entering the store. Methods that take a holder
 * let the host update that item's views.
 */
package com.net.jiubao.sunbaby.utils;

import com.net.jiubao.sunbaby.adapter.BabyAdapter;
import com.net.jiubao.sunbaby.adapter.RedPacketViewHolder;
import com.net.jiubao.sunbaby.bean.BabyVideoBean;

public interface VideoOptBackcall {

    void live(BabyVideoBean bean);

    void collect(RedPacketViewHolder holder, BabyVideoBean bean, BabyAdapter.CollectBackCall collectBackCall);

    /**
     * BabyVideoUtils.share passes the video URL and a generated file name ending in ".mp4" here.
     */
    void downloadVideo(String shopvideo, String videoCachePath);

    void share(RedPacketViewHolder holder, BabyVideoBean bean);

    void comment(RedPacketViewHolder holder, BabyVideoBean bean);

    void report(BabyVideoBean bean);

    void myAttention(BabyVideoBean bean);

    void atentionStore(RedPacketViewHolder holder, BabyVideoBean bean);

    void store(BabyVideoBean bean);
}
