/*
 * Holds callback interfaces shared across screens as nested types: generic success and error
 * results, sharing, version updates, order cancel, red packets, live chat events and dialog
 * dismissal. The outer class has no state or behavior of its own.
 */
package com.net.jiubao.base.ui.view.dialog;

import android.content.DialogInterface;

import cn.sharesdk.framework.Platform;

import com.net.jiubao.base.enumstate.LiveChatFromEnum;
import com.net.jiubao.live.bean.ChatInfo;
import com.net.jiubao.live.bean.LiveRoomInfoBean;
import com.net.jiubao.main.bean.VersionBean;

/**
 * 公共回调接口
 */
public class ComListener {

    /**
     * 对话框按钮点击，1左（第一个），2右
     */
    public interface LeftClickListener {
        void onClick(int which);
    }

    public interface Listener {
        /**
         * Results arrive as Object, so the caller casts them to the type it expects.
         */
        void onSuccess(Object o);

        void onError();
    }

    public interface SuccessListener {
        void success(Object o);
    }

    /**
     * 列表刷新/加载
     */
    public interface RefreshLayoutUtils {
        void refreshType(boolean isRefresh, boolean showLoading);
    }

    public interface ShareListener {
        void onSuccess(Platform platform, Platform.ShareParams shareParams);

        void onError();
    }

    public interface UpdateVersionListener {
        void updateVersion(VersionBean bean);

        void error();
    }

    public interface CancleOrderListener {
        void onClick(String reason);
    }

    public interface RedPacketListener {
        void onSuccess(Object o);

        void onError();
    }

    public interface LiveChatListener {
        void chatMsg(ChatInfo chatInfo);

        void redPacket(LiveChatFromEnum enums, LiveRoomInfoBean.RedPacket redPacket);

        void sendChat(ChatInfo chatInfo);
    }

    public interface LiveSendMsgDialog {
        /**
         * BottomDialog calls this from onDismiss, after the fragment's own dismiss handling has
         * run.
         */
        void onDismiss(DialogInterface dialog);
    }
}
