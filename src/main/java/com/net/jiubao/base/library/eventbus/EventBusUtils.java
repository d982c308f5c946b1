/*
 * Null-tolerant wrappers around the default EventBus that make register and unregister idempotent.
 */
package com.net.jiubao.base.library.eventbus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * EventBus封装
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        // The isRegistered check avoids the exception EventBus throws when the same subscriber is
        // registered twice.
        if (subscriber != null && !EventBus.getDefault().isRegistered(subscriber)) {
            try {
                EventBus.getDefault().register(subscriber);
            } catch (EventBusException e) {
                // 没有@Subscribe方法的类不注册
                e.printStackTrace();
            }
        }
    }

    public static void unregister(Object subscriber) {
        // Unregisters only objects that are currently registered, so a second call, or a call
        // without register, does nothing.
        if (subscriber != null && EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
