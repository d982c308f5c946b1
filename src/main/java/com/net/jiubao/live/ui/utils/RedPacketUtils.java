/*
 * Static helpers for a room's red packets: a grab request whose answer goes to a listener, lookup,
 * count-down and removal on the caller's own packet list, and the timed "coming" layout. The list
 * helpers change the list in place and all go through findRedPacket, so they match packets by id
 * and do nothing when the id is absent.
 */
package com.net.jiubao.live.ui.utils;

import android.view.View;

import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.live.bean.LiveRoomInfoBean;
import com.net.jiubao.live.bean.RedPacketMsgBean;

import java.util.List;

/**
 * Des:直播间红包
 */
public class RedPacketUtils {

    /**
     * How long the "红包来了" layout stays up, in milliseconds.
     */
    public static final int COMING_DURATION = 3000;

    /**
     * 抢红包. onSuccess receives the RedPacketMsgBean of the answer; onError runs on any failure.
     */
    public static void vieRedPacket(String id, final ComListener.RedPacketListener listener) {
        // The answer passes through JsonResultFilter into a RedPacketMsgBean and through the
        // Transformer scheduler switch before reaching the observer below.
        ApiHelper.getApi()
                .vieredpacket(id)
                .map(new JsonResultFilter<RedPacketMsgBean>())
                .compose(Transformer.<RedPacketMsgBean>switchSchedulers())
                .subscribe(new CommonObserver<RedPacketMsgBean>() {
                    @Override
                    protected void onSuccess(RedPacketMsgBean bean) {
                        if (listener != null) {
                            listener.onSuccess(bean);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The base error handling runs first; the listener is then told without
                        // any error detail.
                        super.onError(e);
                        if (listener != null) {
                            listener.onError();
                        }
                    }
                });
    }

    /**
     * 查找红包的位置, -1 when the id is not in the list.
     */
    public static int findRedPacket(String id, List<LiveRoomInfoBean.RedPacket> list) {
        if (id == null || list == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            // Calling equals on id keeps a packet with a null id from throwing; if ids repeat, the
            // first match wins.
            if (id.equals(list.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 抢到一个后红包剩余个数减一; a packet with nothing left is removed.
     */
    public static void minusRedPacketNum(String id, List<LiveRoomInfoBean.RedPacket> list) {
        int i = findRedPacket(id, list);
        if (i == -1) {
            return;
        }
        LiveRoomInfoBean.RedPacket redPacket = list.get(i);
        // Example: remaining 3 becomes 2 and is stored; remaining 1 (or already 0) gives 0 or
        // less, so the packet is removed instead of keeping a zero count.
        int remain = redPacket.getRemainAmount() - 1;
        if (remain > 0) {
            redPacket.setRemainAmount(remain);
        } else {
            list.remove(i);
        }
    }

    /**
     * 移除红包
     */
    public static void remove(String id, List<LiveRoomInfoBean.RedPacket> list) {
        int i = findRedPacket(id, list);
        if (i != -1) {
            list.remove(i);
        }
    }

    /**
     * 红包来了: shows the layout and hides it again after COMING_DURATION.
     */
    public static void redPacketComingTimer(final View comingLayout) {
        if (comingLayout == null) {
            return;
        }
        comingLayout.setVisibility(View.VISIBLE);
        // Cancels the hide still pending from an earlier call, kept under the coming_layout tag,
        // so a second packet within the duration restarts the full COMING_DURATION instead of
        // being cut short by the first timer.
        comingLayout.removeCallbacks((Runnable) comingLayout.getTag(com.net.jiubao.R.id.coming_layout));
        Runnable hide = new Runnable() {
            @Override
            public void run() {
                comingLayout.setVisibility(View.GONE);
            }
        };
        comingLayout.setTag(com.net.jiubao.R.id.coming_layout, hide);
        comingLayout.postDelayed(hide, COMING_DURATION);
    }
}
