// Stand-in for Baidu Mobstat (com.baidu.mobstat), written from this app's calls.
package com.baidu.mobstat;

import android.content.Context;

import java.util.Map;

/** Statistics: nothing is recorded or sent. */
public class StatService {
    public static void start(Context context) {
    }

    public static void onEvent(Context context, String eventId, String label, int acc, Map<String, String> attributes) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
