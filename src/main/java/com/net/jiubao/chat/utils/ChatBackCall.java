/*
 * Groups the callback interfaces used to deliver chat messages: incoming batches, history batches
 * and the result of sending a single message.
 */
package com.net.jiubao.chat.utils;

import com.net.jiubao.live.bean.ChatBean;

import java.util.List;

/**
 * 描述： com.net.jiubao.chat.utils
 */

public class ChatBackCall {

    public interface ChatListener {
        void chatListener(List<ChatBean> datas);
    }

    public interface HistoryChat {
        void getHistoryChat(List<ChatBean> datas);
    }

    public interface SendMessage {
        void sendMessage(ChatBean data, int isSuccess);
    }
}
