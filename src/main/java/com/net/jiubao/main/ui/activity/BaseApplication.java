package com.net.jiubao.main.ui.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.mabeijianxi.smallvideorecord2.JianXiCamera;
import com.microquation.linkedme.android.LinkedME;
import com.blankj.utilcode.util.Utils;
import com.net.jiubao.base.constants.GlobalConstants;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.utils.LlegalKeyWordsUtils;
import com.net.jiubao.main.utils.MainUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

import java.util.HashMap;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import java.util.Map;

import org.litepal.LitePal;

/**
 * The application's own start-up. SampleApplication (Tinker) creates it by name and hands every
 * application callback to it; getApplication() is the real Application.
 */
public class BaseApplication extends DefaultApplicationLike {

    /**
     * The Application, set before anything else runs.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context mContext;

    /**
     * 非法关键字 (filled by LlegalKeyWordsUtils).
     */
    public static Map<String, String> keyWord = new HashMap<>();

    /**
     * Set by the settings screen after clearing the cache; web pages then load without cache.
     */
    public static boolean WEBVIEW_CLEAR_CACHE = false;

    /**
     * 云信 app key (the real key is not part of the source).
     */
    private static final String NIM_APP_KEY = "YOUR_NIM_APP_KEY";

    public BaseApplication(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                           long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        mContext = getApplication();
        // 热修复: a failed install (no patch directory, or a host that is not a device) only
        // leaves the app unpatched.
        try {
            TinkerInstaller.install(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Application application = getApplication();
        mContext = application;

        Utils.init(application);
        Logger.addLogAdapter(new AndroidLogAdapter());
        LitePal.initialize(application);
        // 接口根地址
        RxHttpUtils.init(GlobalConstants.API_URL);

        // 云信: every process; the user logs in later (MainActivity → MainUtils.loginIM)
        NIMClient.init(application, null, options());

        // 非法关键字 (the stored list; MainActivity refreshes it from the server)
        LlegalKeyWordsUtils.setLlegalKeyWords(application);

        // 极光推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(application);

        // LinkedME: links wait until MainActivity is showing (it turns this on in onResume)
        LinkedME.getInstance().setImmediate(false);

        // 小视频录制缓存目录
        JianXiCamera.setVideoCachePath(GlobalConstants.VIDEO_CACHE_PATH);
        JianXiCamera.initialize(false, null);

        if (isMainProcess(application)) {
            // 云信自定义通知 (积分、强制下线、弹窗 …)
            MainUtils.registerJBTIntegralObserver(application);
        }
    }

    private static SDKOptions options() {
        SDKOptions options = new SDKOptions();
        options.appKey = NIM_APP_KEY;
        return options;
    }

    /**
     * True unless the system names this process as one other than the package's own.
     */
    private static boolean isMainProcess(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid && info.processName != null) {
                        return info.processName.equals(context.getPackageName());
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return true;
    }
}
