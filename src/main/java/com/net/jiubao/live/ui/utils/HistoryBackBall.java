/*
 * Callback that delivers a loaded list of chat history entries.
 */
package com.net.jiubao.live.ui.utils;

import com.net.jiubao.live.bean.ChatInfo;

import java.util.List;

/**
 * Des:历史聊天记录回调
 */

public interface HistoryBackBall {
    void onSuccess(List<ChatInfo> chatList);
}
