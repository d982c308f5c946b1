package com.net.jiubao;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.LoginUtils;

import stubserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the API server stand-in, which it starts on this machine,
 * freshly seeded for each test class, and points the app's base URL setting at before the app is
 * created.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            // Android's runtime always has one (it ends the app); Tinker's handler hands on to it
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
                throw error instanceof RuntimeException ? (RuntimeException) error : new RuntimeException(error);
            });
        }
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("jiubao.api.url", server.baseUrl());
        } else {
            // each test class meets the server as seeded, on the port the app already points at
            int port = server.port();
            server.shutdown();
            server = ApiServer.start(port);
        }
    }

    /**
     * A new test is a new app process: clears the JVM-wide statics of the libraries that would
     * carry an earlier test's screens, clicks and files into this one.
     */
    @Before
    public void freshStatics() throws ReflectiveOperationException {
        Object[][] statics = {{EventBus.class, "defaultInstance", null},
                {com.net.jiubao.main.utils.LocalBroadcastManager.class, "instance", null},
                {android.support.v4.content.LocalBroadcastManager.class, "mInstance", null},
                {butterknife.internal.DebouncingOnClickListener.class, "enabled", true},
                {com.net.jiubao.base.utils.ButtonUtils.class, "lastClickTime", 0L},
                {com.net.jiubao.base.utils.CommonFastClickUtils.class, "lastClickTime", 0L},
                {com.net.jiubao.base.utils.CommonFastClickUtils.class, "lastMClickTime", 0L}};
        for (Object[] s : statics) {
            Field field = ((Class<?>) s[0]).getDeclaredField((String) s[1]);
            field.setAccessible(true);
            field.set(null, s[2]);
        }
        // animations off, as on a test device: an endless animation would keep the looper busy
        ValueAnimator.setDurationScale(0f);
        Object[][] caches = {{androidx.core.content.FileProvider.class, "sCache"},
                {android.support.v4.content.FileProvider.class, "sCache"},
                {com.blankj.utilcode.util.SPUtils.class, "SP_UTILS_MAP"}};
        for (Object[] c : caches) {
            Field cache = ((Class<?>) c[0]).getDeclaredField((String) c[1]);
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        }
    }

    /**
     * Lets the test's calls to the server finish and hands their replies to its screens, as a process would before it
     * ends: a reply that came in later would run in the next test's set-up, before that test's app exists.
     */
    @After
    public void settleCalls() {
        okhttp3.Dispatcher calls = com.net.jiubao.base.library.rxhttp.RxHttpUtils.getOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0, 5000);
        waitFor(() -> false, 50);
    }

    /**
     * Logs a user in as the SMS login does (the app's own API calls and LoginUtils.loginSuccess),
     * without the login screens, and forgets the main screen that loginSuccess asks for.
     */
    protected static UserInfoBean loginAs(String phone) {
        ApiHelper.getApi().getPhoneCode(phone, 1).blockingFirst();
        UserInfoBean user = ApiHelper.getApi().smsLogin(phone, server.lastSmsCode(phone), "0", "")
                .blockingFirst().getResultData().getData();
        LoginUtils.loginSuccess(Robolectric.buildActivity(Activity.class).create().get(), user);
        while (nextStarted() != null) {
            // the main screen that loginSuccess opens
        }
        return user;
    }

    /** Runs the main looper, letting replies from the server's threads arrive, until the condition holds. */
    protected static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** Moves the clock on, running what falls due on the main looper. */
    protected static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The next activity that the app asked for, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the activity that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
