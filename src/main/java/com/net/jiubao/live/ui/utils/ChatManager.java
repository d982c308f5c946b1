/*
 * Logs the current app user in to the NetEase NIM SDK and joins chat rooms. loginChat builds a
 * LoginInfo from the stored accid and token; on failure or exception it posts itself again on the
 * main looper after five seconds. After a successful login that has a callback, it registers an
 * online-status observer that reruns the login whenever the SDK reports it won't log in by itself.
 * listenChatRoomStatus keeps one chat-room status observer at a time in the same way. The two
 * observer fields each hold the one registered observer, so registering again replaces the old
 * observer instead of stacking another.
 */
package com.net.jiubao.live.ui.utils;

import android.os.Handler;
import android.os.Looper;

import com.net.jiubao.base.constants.GlobalConstants;
import com.net.jiubao.base.utils.LogCat;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.UserUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.HashMap;

/**
 * Des:im 聊天工具类
 */

public class ChatManager {
    /**
     * Wait, in milliseconds, before a failed or interrupted login is tried again.
     */
    private static final long RETRY_DELAY_MILLIS = 5000;
    /**
     * volatile so that the double-checked creation in getChatService hands other threads a fully
     * built instance.
     */
    private static volatile ChatManager chatManager;
    /**
     * The online-status observer registered last; it is unregistered before a new one takes its
     * place.
     */
    private Observer<StatusCode> onlineStatusObserver;
    private Observer<ChatRoomStatusChangeData> chatRoomStatusObserver;

    private ChatManager() {
    }

    /**
     * Creates the shared instance on first call, checking again under the class lock so that only
     * one is ever built.
     */
    public static ChatManager getChatService() {
        if (chatManager == null) {
            synchronized (ChatManager.class) {
                if (chatManager == null) {
                    chatManager = new ChatManager();
                }
            }
        }
        return chatManager;
    }

    /**
     * Receives the LoginInfo that the SDK returns when login succeeds.
     */
    public interface OnLoginChatSuccessCallBack {
        void onSuccess(LoginInfo loginInfo);
    }

    /**
     * Logs in to the NIM client with the stored accid and token. It does nothing when the user is
     * not logged in or has no stored info. On failure or exception it tries again after
     * RETRY_DELAY_MILLIS.
     */
    public void loginChat(OnLoginChatSuccessCallBack callBack) {
        // Retry action that calls loginChat again with the same callback, so each retry reads the
        // user info afresh and stops early if the user has logged out in the meantime.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                loginChat(callBack);
            }
        };

        if (!UserUtils.isLogin()) {
            return;
        }

        UserInfoBean userInfoBean = UserUtils.getUserInfo();
        if (userInfoBean == null) {
            return;
        }
        // Credentials are the accid and acctoken saved on the logged-in user's info.
        final LoginInfo loginInfo = new LoginInfo(userInfoBean.getAccid(), userInfoBean.getAcctoken());
        RequestCallback requestCallback = new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                GlobalConstants.IS_LOGIN_IM = true;
                LogCat.e("登陆聊天成功");
                if (callBack != null) {
                    callBack.onSuccess(param);
                    // The status observer is registered only when callBack is non-null, so a login
                    // without a callback gets no automatic re-login.
                    listenOnlineStatus(runnable);
                }
            }

            @Override
            public void onFailed(int code) {
                LogCat.e("登陆聊天失败");
                // Each failure schedules exactly one more attempt; attempts go on every five
                // seconds for as long as failures continue.
                new Handler(Looper.getMainLooper()).postDelayed(runnable, RETRY_DELAY_MILLIS);
            }

            @Override
            public void onException(Throwable exception) {
                LogCat.e("登陆聊天异常");
                new Handler(Looper.getMainLooper()).postDelayed(runnable, RETRY_DELAY_MILLIS);
            }
        };
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(requestCallback);
    }

    /**
     * Registers an observer that logs each status change. For any status whose wontAutoLogin() is
     * true, it runs the retry action, which calls loginChat again.
     */
    private void listenOnlineStatus(Runnable runnable) {
        Observer<StatusCode> statusCodeObserver = new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode code) {
                LogCat.e("云信状态---------------->" + code);
                if (code.wontAutoLogin()) {
                    runnable.run();
                }
            }
        };
        // Unregistering the previous observer first keeps at most one registered, so repeated
        // successful logins do not fire several re-logins for one status change.
        if (onlineStatusObserver != null) {
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, false);
        }
        onlineStatusObserver = statusCodeObserver;
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusCodeObserver, true);

    }

    /**
     * Joins the room and passes the SDK result to callback. The nick is set only when the user is
     * logged in, and the avatar only when user info exists; an empty map is sent as the notify
     * extension.
     */
    public void enterChatRoom(String roomId, RequestCallback<EnterChatRoomResultData> callback) {
        EnterChatRoomData data = new EnterChatRoomData(roomId);
        if (UserUtils.isLogin()) {
            data.setNick(UserUtils.getUserInfo().getNickName());
        }

        data.setNotifyExtension(new HashMap<>());
        if (UserUtils.getUserInfo() != null) {
            data.setAvatar(UserUtils.getUserInfo().getArchivePath());
        }
        NIMClient.getService(ChatRoomService.class).enterChatRoom(data).setCallback(callback);
    }

    /**
     * Runs errorRun whenever the room's status becomes UNLOGIN, after logging that room's enter
     * error code. Only the latest observer stays registered.
     */
    public void listenChatRoomStatus(String roomId, Runnable errorRun) {
        Observer<ChatRoomStatusChangeData> callBack = new Observer<ChatRoomStatusChangeData>() {
            @Override
            public void onEvent(ChatRoomStatusChangeData chatRoomStatusChangeData) {
                LogCat.e("ChatRoomStatus-------->" + chatRoomStatusChangeData.status);
                if (chatRoomStatusChangeData.status == StatusCode.UNLOGIN) {
                    LogCat.e("ChatRoomStatus-------->errorCode: " + NIMClient.getService(ChatRoomService.class).getEnterErrorCode(roomId));
                    errorRun.run();
                }
            }
        };
        if (chatRoomStatusObserver != null) {
            NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(chatRoomStatusObserver, false);
        }
        chatRoomStatusObserver = callBack;
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(callBack, true);

    }

}
