package com.net.jiubao.live;

import com.net.jiubao.AppTestBase;

import org.junit.Before;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.function.BooleanSupplier;

/**
 * Live rooms draw endless hearts (a CountDownTimer per card / room adding animated views). Robolectric's
 * free-running vsync moves the clock on every frame, so idling never ends: frames are paused here and
 * the clock is moved on in small steps instead, which also runs the frames (layout) that fall due.
 */
public abstract class LiveTestBase extends AppTestBase {

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** Moves the clock 16 ms at a time (running frames and replies) until the condition holds. */
    protected static boolean await(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            advance(16);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }
}
