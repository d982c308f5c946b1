/*
 * Shared waiting helpers for the main and login tests, built on nextStarted and waitFor from
 * AppTestBase. They take started intents off the queue one at a time, so each intent is seen only
 * once. An intent consumed by one helper is gone for any later helper, which is why tests drain
 * earlier starts before the one they check.
 */
package com.net.jiubao.main;

import android.content.Intent;
import com.net.jiubao.AppTestBase;
import org.robolectric.*;
import java.util.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the main and login tests. */
public abstract class MainTestBase extends AppTestBase {

    /**
     * Skips queued service starts for other classes until it finds one for the given
     * IntentService, then builds that service with the intent and runs handleIntent on the test
     * thread.
     */
    protected static Intent runService(Class<? extends android.app.IntentService> type) {
        Intent service;
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (service != null && !service.getComponent().getClassName().equals(type.getName()));
        Robolectric.buildIntentService(type, service).create().handleIntent();
        return service;
    }

    protected static Intent waitStarted() {
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = nextStarted()) != null, 6000));
        return next[0];
    }

    /**
     * Polls for up to ms, taking every started intent and keeping those aimed at the given screen;
     * other intents are dropped, not requeued. The condition holds once at least one match has
     * been kept.
     */
    protected static List<Intent> started(Class<?> screen, long ms) {
        List<Intent> found = new ArrayList<>();
        waitFor(() -> {
            for (Intent i = nextStarted(); i != null; i = nextStarted()) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) found.add(i);
            }
            return !found.isEmpty();
        }, ms);
        return found;
    }

    protected static Intent waitStarted(Class<?> screen) {
        List<Intent> found = started(screen, 6000);
        assertTrue(screen.getName(), !found.isEmpty());
        return found.get(0);
    }

    /**
     * Waits the full ms, since the condition is never true, then empties the queue and names each
     * intent by its class or, if it has no component, by its action.
     */
    protected static List<String> drain(long ms) {
        waitFor(() -> false, ms);
        List<String> names = new ArrayList<>();
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            names.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        }
        return names;
    }
}
