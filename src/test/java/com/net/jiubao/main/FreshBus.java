package com.net.jiubao.main;

import org.greenrobot.eventbus.EventBus;

/**
 * JVM-wide statics that would carry one test into the next: the EventBus default instance
 * (screens opened by earlier tests, never destroyed under Robolectric, would still receive this
 * test's events) and ButterKnife's click debouncing flag (re-enabled by a main-looper post that an
 * earlier test may have left unrun, which would drop this test's first click), and the local
 * broadcast managers (which keep the receivers of earlier tests' main screens).
 */
public final class FreshBus {
    private FreshBus() {
    }

    public static void reset() {
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
            for (Object[] single : new Object[][]{
                    {com.net.jiubao.main.utils.LocalBroadcastManager.class, "instance"},
                    {android.support.v4.content.LocalBroadcastManager.class, "mInstance"}}) {
                java.lang.reflect.Field f = ((Class<?>) single[0]).getDeclaredField((String) single[1]);
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
