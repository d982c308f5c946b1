/*
 * Static helpers around live playback: opening the live player screen, querying the server
 * (blacklist check, score tasks, room data, unpaid order count), building player options, and
 * showing or hiding the floating video service. gotoLivePlay and canDrawOverlays both ask an
 * already running floating window to hide through removeFloatingVideo before going on.
 * canDrawOverlays decides whether the live may shrink into a floating window by checking that the
 * room is live and then the ROM-specific or system overlay permission; startService shows the
 * window and finishes the activity. The network helpers share one chain: the request,
 * JsonResultFilter on the result, a Transformer for scheduling, then a CommonObserver.
 */
package com.net.jiubao.live.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.CustomBaseMultiDialog;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.base.utils.ButtonUtils;
import com.net.jiubao.base.utils.PhoneUtil;
import com.net.jiubao.base.utils.RomUtils;
import com.net.jiubao.live.bean.CheckIsBlackBean;
import com.net.jiubao.live.bean.LiveGradeListBean;
import com.net.jiubao.live.bean.LiveRoomInfoBean;
import com.net.jiubao.live.ui.activity.LiveActivity;
import com.net.jiubao.live.ui.service.FloatingVideoService;
import com.net.jiubao.login.utils.UserUtils;
import com.pili.pldroid.player.AVOptions;

public class LiveUtils {

    /**
     * Request code for the overlay permission screen; its result comes back to the activity's
     * onActivityResult with this code.
     */
    public static final int TAKE_SMALL_WINDOW = 500;

    /**
     * 观看直播
     *
     * @param activity            上下文
     * @param broadcasterUserCode 主播id
     */
    public static void gotoLivePlay(final Context activity, String broadcasterUserCode) {
        // Leaves without action whenever ButtonUtils.isFastClick() returns false.
        if (!ButtonUtils.isFastClick()) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            MyToast.error(activity.getString(R.string.com_net_word_error));
            return;
        }
        // Any floating window is told to hide before a new room opens, even if the mobile-data
        // prompt is then declined.
        removeFloatingVideo(activity);
        if (NetworkUtils.isMobileData()) {
            // On mobile data the user is asked first; only which == 2 goes on to log the event and
            // start LiveActivity, and any other choice does nothing.
            new CustomBaseMultiDialog(activity, "您正在使用手机流量", "是否继续观看直播?", R.color.theme_color, "取消", "确定", new ComListener.LeftClickListener() {
                @Override
                public void onClick(int which) {
                    if (which == 2) {
                        BaiduMobEventUtils.eventA71(activity, broadcasterUserCode);
                        Intent intent = new Intent(activity, LiveActivity.class);
                        intent.putExtra("id", broadcasterUserCode);
                        ActivityUtils.startActivity(intent);
                    }
                }
            }).show();
        } else {
            BaiduMobEventUtils.eventA71(activity, broadcasterUserCode);
            Intent intent = new Intent(activity, LiveActivity.class);
            intent.putExtra("id", broadcasterUserCode);
            ActivityUtils.startActivity(intent);
        }

    }


    /*是否加入黑名单*/
    public static void checkBlack(final BaseActivity activity, String uid, final ComListener.Listener listener) {
        // Checks uid against the current user from UserUtils.getUserId(); the listener hears only
        // success, because onError is not overridden here.
        RxHttpUtils
                .createApi(ApiService.class)
                .checkBlack(uid, UserUtils.getUserId())
                .map(new JsonResultFilter<CheckIsBlackBean>())
                .compose(Transformer.<CheckIsBlackBean>switchSchedulers(activity.loadingDialog))
                .subscribe(new CommonObserver<CheckIsBlackBean>() {
                    @Override
                    protected void onSuccess(CheckIsBlackBean bean) {
                        listener.onSuccess(bean);

                    }
                });
    }


    /*获取直播积分任务信息*/
    public static void getLiveScoreTaskInfo(final BaseActivity activity, final ComListener.Listener listener) {
        // Like checkBlack, only a successful LiveGradeListBean reaches the listener, and the
        // activity's loadingDialog goes to the transformer.
        ApiHelper.getApi().getscoretaskinfo()
                .map(new JsonResultFilter<LiveGradeListBean>())
                .compose(Transformer.<LiveGradeListBean>switchSchedulers(activity.loadingDialog))
                .subscribe(new CommonObserver<LiveGradeListBean>() {
                    @Override
                    protected void onSuccess(LiveGradeListBean bean) {
                        listener.onSuccess(bean);

                    }
                });
    }

    public static void startLiveActivity(Context activity, String id) {
        Intent intent = new Intent(activity, LiveActivity.class);
        intent.putExtra("id", id);
        // Outside an AppCompatActivity the intent gets FLAG_ACTIVITY_NEW_TASK, which Android needs
        // when an activity is started from a context that is not an activity.
        if (!(activity instanceof AppCompatActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityUtils.startActivity(intent);
    }

    /**
     * The caller supplies the observer, so typing and handling of the room data are left to it.
     */
    public static void getLiveInfo(BaseActivity activity, String broadcasterUserCode, CommonObserver observer) {
        RxHttpUtils
                .createApi(ApiService.class)
                .getPlayerData(broadcasterUserCode)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(activity.loadingDialog))
                .subscribe(observer);
    }

    /**
     * Uses the transformer without a loading dialog, so no activity is needed.
     */
    public static void getLiveOrderNum(CommonObserver observer) {
        RxHttpUtils
                .createApi(ApiService.class)
                .getnopaycount()
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(observer);
    }

    /**
     * Each call returns a new options object.
     */
    public static AVOptions setOptions() {
        AVOptions options = new AVOptions();
        options.setInteger("mediacodec", 2);
        return options;
    }

    /**
     * Sends the show action with the room bean to FloatingVideoService, then finishes the calling
     * activity.
     */
    public static void startService(Activity activity, LiveRoomInfoBean bean) {
        Intent intent = new Intent(activity, FloatingVideoService.class);
        intent.putExtra("action", "show");
        intent.putExtra("bean", bean);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startService(intent);
        } else {
            activity.startService(intent);
        }
        ActivityUtils.finishActivity(activity);
    }


    public static void removeFloatingVideo(Context c) {
        // Nothing is sent while IS_STARTED is false; otherwise the service receives the hide
        // action.
        if (FloatingVideoService.IS_STARTED) {
            Intent intent = new Intent(c, FloatingVideoService.class);
            intent.putExtra("action", "hide");
            c.startService(intent);
        }
    }

    /**
     * Returns true when the floating window may be shown. Below API 23 this method also starts the
     * service. On API 23 and above with permission already granted, it only returns true. The
     * activity is finished on every path except after the permission screen is launched.
     */
    public static boolean canDrawOverlays(final Activity activity, final LiveRoomInfoBean bean) {
        // The flag is cleared here at once, straight after the hide request is sent.
        if (FloatingVideoService.IS_STARTED) {
            removeFloatingVideo(activity);
            FloatingVideoService.IS_STARTED = false;
        }
        boolean result = false;
        String msg = "";
        // The room counts as not live when bean is null, the HLS URL is empty, or Seedingstate is
        // 1, 2 or 3; a bean with a URL and state 4 goes on to the permission checks. A non-null
        // bean must also have a non-null livemap.
        if (bean == null || TextUtils.isEmpty(bean.getLivemap().getHlsPlayUrl())
                || bean.getLivemap().getSeedingstate() == 1
                || bean.getLivemap().getSeedingstate() == 2
                || bean.getLivemap().getSeedingstate() == 3) {
            msg = "主播并未在直播，不能缩小窗口";
        } else {
            // The four ROM checks come before the API-level check; on a matching ROM without float
            // permission, its own settings screen is requested and result stays false.
            if (RomUtils.isMiuiRom() && !PhoneUtil.isFloatWindowOpAllowed(activity)) {
                msg = "请在设置中允许悬浮窗权限";
                PhoneUtil.applyMiuiPermission(activity);
            } else if (RomUtils.isMeizuRom() && !PhoneUtil.isFloatWindowOpAllowed(activity)) {
                msg = "请在设置中允许悬浮窗权限";
                PhoneUtil.applyMeizuPermission(activity);
            } else if (RomUtils.isOppoRom() && !PhoneUtil.isFloatWindowOpAllowed(activity)) {
                msg = "请在设置中允许悬浮窗权限";
                PhoneUtil.applyOppoPermission(activity);
            } else if (RomUtils.isVivoRom() && !PhoneUtil.isFloatWindowOpAllowed(activity)) {
                msg = "请在设置中允许悬浮窗权限";
                PhoneUtil.applyVivoPermission(activity);
            } else if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.canDrawOverlays(activity.getApplicationContext())) {
                    //启动Activity让用户授权  
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
                    // Returns before the toast and finish below, so the activity is still open
                    // when the permission result arrives with TAKE_SMALL_WINDOW.
                    activity.startActivityForResult(intent, TAKE_SMALL_WINDOW);
                    return false;
                } else {
                    result = true;
                }
            } else {
                // Below API 23 there is no runtime overlay permission, so on ROMs not matched
                // above the service starts straight away.
                startService(activity, bean);
                result = true;
            }
        }
        // A toast appears only when a branch above set msg.
        if (!TextUtils.isEmpty(msg)) {
            MyToast.info(msg);
        }
        ActivityUtils.finishActivity(activity);
        return result;
    }
}
