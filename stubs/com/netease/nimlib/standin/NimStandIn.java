// Stand-in for the NetEase IM SDK (com.netease.nimlib), written from this app's calls.
package com.netease.nimlib.standin;

import android.content.Context;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The in-process IM behind NIMClient. Nothing leaves the process: login succeeds with the given
 * account; a sent message is kept (and its conversation handed to the recent-contact observers);
 * history, recent contacts and unread counts come from what was kept. Incoming traffic exists only
 * when a caller delivers it with receiveMessage / receiveChatRoomMessage / receiveCustomNotification;
 * user profiles only when put with putUser. Callbacks are answered at once, on the calling thread.
 */
public final class NimStandIn {
    private static Context context;
    private static StatusCode status = StatusCode.UNLOGIN;
    private static String account;
    private static String chattingAccount;

    private static final List<IMMessage> messages = new ArrayList<>();
    private static final Map<String, Contact> contacts = new LinkedHashMap<>();
    private static final Map<String, NimUserInfo> users = new HashMap<>();
    private static final List<String> enteredRooms = new ArrayList<>();

    private static final List<Observer<StatusCode>> onlineObservers = new ArrayList<>();
    private static final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    private static final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();
    private static final List<Observer<CustomNotification>> notificationObservers = new ArrayList<>();
    private static final List<Observer<List<ChatRoomMessage>>> roomObservers = new ArrayList<>();
    private static final List<Observer<ChatRoomStatusChangeData>> roomStatusObservers = new ArrayList<>();

    private static final Map<Class<?>, Object> services = new HashMap<>();

    static {
        services.put(AuthService.class, new Auth());
        services.put(AuthServiceObserver.class, (AuthServiceObserver) (o, r) -> register(onlineObservers, o, r));
        services.put(MsgService.class, new Msg());
        services.put(MsgServiceObserve.class, new MsgObserve());
        services.put(UserService.class, new Users());
        services.put(ChatRoomService.class, new Room());
        services.put(ChatRoomServiceObserver.class, new RoomObserve());
    }

    private NimStandIn() {
    }

    public static synchronized void init(Context ctx, LoginInfo info) {
        context = ctx == null ? null : ctx.getApplicationContext();
        if (info != null) {
            account = info.getAccount();
            status = StatusCode.LOGINED;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T service(Class<T> clazz) {
        Object s = services.get(clazz);
        if (s == null) throw new IllegalArgumentException("no in-process IM service " + clazz.getName());
        return (T) s;
    }

    public static synchronized StatusCode status() {
        return status;
    }

    static synchronized String account() {
        return account;
    }

    // ---------------- delivery by a caller (tests, tools) ----------------

    /** Delivers an incoming P2P message: kept, counted unread unless that chat is open, and observed. */
    public static void receiveMessage(IMMessage message) {
        List<RecentContact> changed;
        synchronized (NimStandIn.class) {
            messages.add(message);
            boolean open = "all".equals(chattingAccount) || message.getSessionId() != null && message.getSessionId().equals(chattingAccount);
            changed = Collections.singletonList(keep(message, open ? 0 : 1));
        }
        notify(receiveObservers, Collections.singletonList(message));
        notify(recentObservers, changed);
    }

    /** Delivers a message to the chat-room observers; it is kept for the room's history. */
    public static void receiveChatRoomMessage(ChatRoomMessage message) {
        synchronized (NimStandIn.class) {
            messages.add(message);
        }
        notify(roomObservers, Collections.singletonList(message));
    }

    public static void receiveCustomNotification(CustomNotification notification) {
        notify(notificationObservers, notification);
    }

    /** Tells the chat-room status observers of a status change (e.g. UNLOGIN when dropped). */
    public static void changeChatRoomStatus(String roomId, StatusCode code) {
        notify(roomStatusObservers, new ChatRoomStatusChangeData(code, roomId));
    }

    /** Makes a user profile known to UserService. */
    public static synchronized void putUser(String account, String name, String avatar, String extension) {
        users.put(account, new User(account, name, avatar, extension));
    }

    /** Forgets everything (status, messages, contacts, users, observers). */
    public static synchronized void reset() {
        status = StatusCode.UNLOGIN;
        account = null;
        chattingAccount = null;
        messages.clear();
        contacts.clear();
        users.clear();
        enteredRooms.clear();
        onlineObservers.clear();
        receiveObservers.clear();
        recentObservers.clear();
        notificationObservers.clear();
        roomObservers.clear();
        roomStatusObservers.clear();
    }

    // ---------------- internals ----------------

    private static synchronized <T> void register(List<Observer<T>> list, Observer<T> observer, boolean register) {
        list.remove(observer);
        if (register) list.add(observer);
    }

    private static <T> void notify(List<Observer<T>> list, T event) {
        List<Observer<T>> copy;
        synchronized (NimStandIn.class) {
            copy = new ArrayList<>(list);
        }
        for (Observer<T> o : copy) o.onEvent(event);
    }

    private static Contact keep(IMMessage message, int unreadAdd) {
        String key = message.getSessionType() + "/" + message.getSessionId();
        Contact c = contacts.remove(key);
        if (c == null) c = new Contact(message.getSessionId(), message.getSessionType());
        c.content = message.getContent();
        c.msgType = message.getMsgType();
        c.time = message.getTime();
        c.unread += unreadAdd;
        contacts.put(key, c);
        return c;
    }

    private static <T> InvocationFuture<T> success(final T value) {
        return new Answer<>(value);
    }

    private static final class Answer<T> implements AbortableFuture<T> {
        private final T value;

        Answer(T value) {
            this.value = value;
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            // Only onSuccess is ever called, never onFailed or onException, since no request can
            // fail here.
            if (callback != null) callback.onSuccess(value);
        }

        @Override
        public boolean abort() {
            // Never cancels anything and always reports false, where the SDK's future can abort a
            // pending request.
            return false;
        }
    }

    private static final class Contact implements RecentContact {
        final String contactId;
        final SessionTypeEnum sessionType;
        String content;
        MsgTypeEnum msgType;
        long time;
        int unread;

        Contact(String contactId, SessionTypeEnum sessionType) {
            this.contactId = contactId;
            this.sessionType = sessionType;
        }

        public String getContactId() {
            return contactId;
        }

        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        public String getContent() {
            return content;
        }

        public MsgTypeEnum getMsgType() {
            return msgType;
        }

        public long getTime() {
            return time;
        }

        public int getUnreadCount() {
            return unread;
        }
    }

    private static final class User implements NimUserInfo {
        final String account, name, avatar, extension;

        User(String account, String name, String avatar, String extension) {
            this.account = account;
            this.name = name;
            this.avatar = avatar;
            this.extension = extension;
        }

        public String getAccount() {
            return account;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getExtension() {
            return extension;
        }
    }

    private static final class Auth implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            synchronized (NimStandIn.class) {
                account = info.getAccount();
                status = StatusCode.LOGINED;
            }
            NimStandIn.notify(onlineObservers, StatusCode.LOGINED);
            return new Answer<>(info);
        }

        @Override
        public void logout() {
            synchronized (NimStandIn.class) {
                status = StatusCode.UNLOGIN;
                account = null;
            }
            NimStandIn.notify(onlineObservers, StatusCode.UNLOGIN);
        }
    }

    private static final class Msg implements MsgService {
        @Override
        public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
            List<RecentContact> changed;
            synchronized (NimStandIn.class) {
                if (!messages.contains(msg)) messages.add(msg);
                changed = Collections.singletonList(keep(msg, 0));
            }
            NimStandIn.notify(recentObservers, changed);
            return success(null);
        }

        /** Kept messages of the anchor's conversation before (QUERY_OLD) or after its time; time 0 means now. */
        @Override
        public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
            List<IMMessage> found = new ArrayList<>();
            boolean old = direction == QueryDirectionEnum.QUERY_OLD;
            synchronized (NimStandIn.class) {
                long t = anchor.getTime() == 0 ? Long.MAX_VALUE : anchor.getTime();
                for (IMMessage m : messages) {
                    if (m == anchor || m.getSessionType() != anchor.getSessionType()
                            || m.getSessionId() == null || !m.getSessionId().equals(anchor.getSessionId())) continue;
                    if (old ? m.getTime() <= t : m.getTime() >= anchor.getTime()) found.add(m);
                }
            }
            Collections.sort(found, (a, b) -> Long.compare(a.getTime(), b.getTime()));
            if (found.size() > limit) {
                found = old ? new ArrayList<>(found.subList(found.size() - limit, found.size())) : new ArrayList<>(found.subList(0, limit));
            }
            if (!asc) Collections.reverse(found);
            return success(found);
        }

        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts() {
            List<RecentContact> list;
            synchronized (NimStandIn.class) {
                list = new ArrayList<>(contacts.values());
            }
            Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
            return success(list);
        }

        @Override
        public int getTotalUnreadCount() {
            synchronized (NimStandIn.class) {
                int total = 0;
                for (Contact c : contacts.values()) total += c.unread;
                return total;
            }
        }

        @Override
        public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
            Contact c;
            synchronized (NimStandIn.class) {
                c = contacts.get(sessionType + "/" + account);
                if (c == null || c.unread == 0) return;
                c.unread = 0;
            }
            NimStandIn.notify(recentObservers, Collections.<RecentContact>singletonList(c));
        }

        @Override
        public void deleteRecentContact(RecentContact recent) {
            if (recent == null) return;
            synchronized (NimStandIn.class) {
                contacts.remove(recent.getSessionType() + "/" + recent.getContactId());
            }
        }

        @Override
        public void setChattingAccount(String account, SessionTypeEnum sessionType) {
            synchronized (NimStandIn.class) {
                chattingAccount = account;
            }
        }
    }

    private static final class MsgObserve implements MsgServiceObserve {
        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            register(receiveObservers, observer, register);
        }

        @Override
        public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
            register(recentObservers, observer, register);
        }

        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
            register(notificationObservers, observer, register);
        }
    }

    private static final class Users implements UserService {
        @Override
        public NimUserInfo getUserInfo(String account) {
            synchronized (NimStandIn.class) {
                return users.get(account);
            }
        }

        /** The known profiles among the accounts asked for (possibly none). */
        @Override
        public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
            List<NimUserInfo> list = new ArrayList<>();
            synchronized (NimStandIn.class) {
                if (accounts != null) {
                    for (String a : accounts) {
                        if (users.containsKey(a)) list.add(users.get(a));
                    }
                }
            }
            return success(list);
        }
    }

    private static final class Room implements ChatRoomService {
        @Override
        public AbortableFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data) {
            synchronized (NimStandIn.class) {
                if (!enteredRooms.contains(data.getRoomId())) enteredRooms.add(data.getRoomId());
            }
            // Every entry succeeds with code 200 and null room info and member, while an entry
            // through the SDK can fail.
            return new Answer<>(new EnterChatRoomResultData(data.getRoomId(), 200, null, null, null, ""));
        }

        @Override
        public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
            // The retry count is ignored, so this is the same as a plain entry.
            return enterChatRoom(data);
        }

        @Override
        public void exitChatRoom(String roomId) {
            synchronized (NimStandIn.class) {
                enteredRooms.remove(roomId);
            }
        }

        @Override
        public int getEnterErrorCode(String roomId) {
            // A fixed 0, since entering never fails here.
            return 0;
        }

        @Override
        public InvocationFuture<Void> sendMessage(ChatRoomMessage msg, boolean resend) {
            synchronized (NimStandIn.class) {
                if (!messages.contains(msg)) messages.add(msg);
            }
            return success(null);
        }

        /** Kept messages of the room of the given types, older (QUERY_OLD) or newer than startTime (0 = now). */
        @Override
        public InvocationFuture<List<ChatRoomMessage>> pullMessageHistoryExType(String roomId, long startTime, int limit, QueryDirectionEnum direction, MsgTypeEnum[] typeEnums) {
            List<ChatRoomMessage> found = new ArrayList<>();
            boolean old = direction == QueryDirectionEnum.QUERY_OLD;
            long t = startTime == 0 && old ? Long.MAX_VALUE : startTime;
            List<MsgTypeEnum> types = typeEnums == null ? null : Arrays.asList(typeEnums);
            synchronized (NimStandIn.class) {
                for (IMMessage m : messages) {
                    if (!(m instanceof ChatRoomMessage) || m.getSessionType() != SessionTypeEnum.ChatRoom
                            || roomId == null || !roomId.equals(m.getSessionId())) continue;
                    if (types != null && !types.contains(m.getMsgType())) continue;
                    // Strictly older (newer) than startTime, so the next page starts after the last message of the previous one.
                    if (old ? m.getTime() < t : m.getTime() > t) found.add((ChatRoomMessage) m);
                }
            }
            // Newest first for QUERY_OLD, oldest first for QUERY_NEW, as the SDK answers.
            Collections.sort(found, (a, b) -> old ? Long.compare(b.getTime(), a.getTime()) : Long.compare(a.getTime(), b.getTime()));
            if (found.size() > limit) found = new ArrayList<>(found.subList(0, limit));
            return success(found);
        }
    }

    private static final class RoomObserve implements ChatRoomServiceObserver {
        @Override
        public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
            register(roomObservers, observer, register);
        }

        @Override
        public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
            // Entering or exiting a room fires nothing; these observers hear only
            // changeChatRoomStatus calls, whereas the SDK reports its own room connection states.
            register(roomStatusObservers, observer, register);
        }
    }
}
