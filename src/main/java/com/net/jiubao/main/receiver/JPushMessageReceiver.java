/*
 * Turns push SDK broadcasts into the app's own actions, forwarding the EXTRA_EXTRA string under
 * "extras". A tapped notification goes to MESSAGE_OPENED_ACTION when MainActivity is in the back
 * stack; otherwise the app's launch intent is started. Received messages and received
 * notifications both go to MESSAGE_RECEIVED_ACTION, and other actions are ignored.
 */
package com.net.jiubao.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import cn.jpush.android.api.JPushInterface;
import com.net.jiubao.main.ui.activity.MainActivity;
import com.net.jiubao.main.utils.LocalBroadcastManager;

/**
 * 极光推送广播: passes an opened notification's extras and a received custom message on to
 * MainActivity through the app's LocalBroadcastManager. An opened notification while the main
 * screen is not running starts the app instead.
 */
public class JPushMessageReceiver extends BroadcastReceiver {

    public static final String MESSAGE_OPENED_ACTION = "com.net.jiubao.jpush.NOTIFICATION_OPENED";
    public static final String MESSAGE_RECEIVED_ACTION = "com.net.jiubao.jpush.MESSAGE_RECEIVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is used in a String switch, and a switch on a null String throws, so such
        // intents are dropped first.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        // When the intent carries no bundle this stays null, and the forwarded "extras" extra is
        // null too.
        String extras = bundle != null ? bundle.getString(JPushInterface.EXTRA_EXTRA) : null;
        switch (intent.getAction()) {
            case JPushInterface.ACTION_NOTIFICATION_OPENED:
                if (ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                    Intent opened = new Intent(MESSAGE_OPENED_ACTION);
                    opened.putExtra("extras", extras);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(opened);
                } else {
                    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    if (launch != null) {
                        // NEW_TASK is required because a receiver's context is not an Activity and
                        // cannot start one into an existing task.
                        launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        context.startActivity(launch);
                    }
                }
                break;
            case JPushInterface.ACTION_MESSAGE_RECEIVED:
            case JPushInterface.ACTION_NOTIFICATION_RECEIVED:
                Intent received = new Intent(MESSAGE_RECEIVED_ACTION);
                received.putExtra("extras", extras);
                LocalBroadcastManager.getInstance(context).sendBroadcast(received);
                break;
            default:
                break;
        }
    }
}
