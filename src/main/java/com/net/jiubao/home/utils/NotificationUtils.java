/*
 * Registers Android 8.0+ notification channels for sign-in, chat, live and background-service
 * messages, each at high importance; on older versions every method does nothing. The first three
 * pass a fixed id and label to createNotificationChannel. createService builds its channel inline,
 * then builds an empty Notification on that channel and hands it to the listener, which is not
 * called on older versions.
 */
package com.net.jiubao.home.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.net.jiubao.base.ui.view.dialog.ComListener;

public class NotificationUtils {
    /**
     * Notifications posted with channel id "sgin" appear under this channel; creating an existing
     * id again only updates its name.
     */
    public static void createSgin(Activity activity ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationUtils.createNotificationChannel(activity,  "sgin","签到消息",NotificationManager.IMPORTANCE_HIGH);
        }
    }

    public static void createChat(Activity activity ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationUtils.createNotificationChannel(activity,  "chat","聊天消息",NotificationManager.IMPORTANCE_HIGH);
        }
    }

    public static void createLive(Activity activity ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationUtils.createNotificationChannel(activity,  "live","直播消息",NotificationManager.IMPORTANCE_HIGH);
        }
    }

    public static void createService(Context activity , ComListener.Listener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses its own id, so the chat channel keeps its display name.
            NotificationChannel notificationChannel = new NotificationChannel("service",
                    "启用后台服务", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            // The builder's channel id must match the id of the channel created just above.
            Notification notification = new Notification.Builder(activity.getApplicationContext(), "service").build();
            listener.onSuccess(notification);
        }
    }

    /**
     * TargetApi only silences lint; callers must check the SDK level themselves, as the create
     * methods do.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void createNotificationChannel(Context activity , String id, String name, int importance) {
        NotificationChannel notificationChannel = new NotificationChannel(id, name, importance);
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);
    }
}
