package com.net.jiubao.base;

import com.net.jiubao.base.utils.ButtonUtils;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/** The app's tap guards, opened as after a user's pause between taps. */
public final class Taps {
    private Taps() {
    }

    /** ButterKnife's debounce (static; left shut by a test that ends right after a click) and ButtonUtils' 1 s guard (real time). */
    public static void open() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field last = ButtonUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
