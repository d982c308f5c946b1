// Stand-in for the NetEase IM SDK (com.netease.nimlib), written from this app's calls.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.standin.NimStandIn;

/**
 * Entry point of the IM SDK. The stand-in is in-process (see NimStandIn): no server is reached;
 * services answer from what was kept in this process.
 */
public class NIMClient {
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimStandIn.init(context, info);
    }

    public static <T> T getService(Class<T> clazz) {
        return NimStandIn.service(clazz);
    }

    public static StatusCode getStatus() {
        return NimStandIn.status();
    }
}
