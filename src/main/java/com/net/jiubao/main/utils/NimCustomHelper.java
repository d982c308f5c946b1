package com.net.jiubao.main.utils;

import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.chat.bean.ChatContactBean;
import com.net.jiubao.chat.utils.ChatUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * 自定义消息初始化, run after every IM login. It watches the recent conversations: a changed
 * conversation is posted as NEW_MESSAGE_LIST (message centre, live customer chat list) and the
 * unread badges are refreshed.
 */
public class NimCustomHelper {

    private static final Observer<List<RecentContact>> RECENT_CONTACT_OBSERVER = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            List<ChatContactBean> list = ChatUtils.toContactList(recentContacts);
            if (list.size() > 0) {
                EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.NEW_MESSAGE_LIST, list));
            }
            ChatUtils.getTotalUnreadCount();
        }
    };

    /**
     * Safe to call after every login: the observer is taken off before it is put on, so it is
     * registered once.
     */
    public static synchronized void registerNimCustom() {
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.observeRecentContact(RECENT_CONTACT_OBSERVER, false);
        observe.observeRecentContact(RECENT_CONTACT_OBSERVER, true);
    }
}
