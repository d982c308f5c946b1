/*
 * Wraps runtime permission requests in the blankj PermissionUtils builder. Each request names its
 * permissions, answers the rationale step by re-requesting at once, and routes the results to a
 * CallBack. Granted permissions go to CallBack.onGranted, while a denial shows a ComDialog whose
 * button opens the app's permission settings through IntentUtils. Most methods share
 * getFullCallback, which also accepts a null CallBack; requestReadPhoneState builds its own
 * callback, and requestOther sets none. permissionBeanList only reads the current grant states for
 * display and requests nothing.
 */
package com.net.jiubao.base.utils;

import android.content.Context;

import com.blankj.utilcode.util.PermissionUtils;
import com.net.jiubao.base.bean.PermissionBean;
import com.net.jiubao.base.ui.view.ComDialog;
import com.net.jiubao.base.ui.view.dialog.ComListener;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequestUtils {

    /**
     * 电话权限 ：读取电话状态
     *
     * @param context
     * @param callBack
     */
    public static void requestReadPhoneState(Context context, CallBack callBack) {
        PermissionUtils.permission("android.permission.READ_PHONE_STATE").rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(final com.blankj.utilcode.util.UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                // again(true) continues the request right away instead of first showing an
                // explanation.
                shouldRequest.again(true);
            }

        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                callBack.onGranted(permissionsGranted);
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // The dialog is built from the context passed in, so that context must be able to
                // show a dialog. Only a click reported as which == 2 opens the settings screen.
                new ComDialog(context, "温馨提示", "", "去开启", "您禁止了电话权限，请到设置-->应用管理-->久宝-->应用权限开启电话权限再试", new ComListener.LeftClickListener() {
                    @Override
                    public void onClick(int which) {
                        if (which == 2) {
                            IntentUtils.gotoPermissionSetting(context);
                        }
                    }
                }).show();
            }
        }).request();
    }

    /**
     * 获取联系人的权限
     *
     * @param context
     * @param callback
     */
    public static void requestContacts(Context context, CallBack callback) {
        // Requests contacts access only; a null callback is accepted, and the results are then
        // ignored.
        PermissionUtils.permission("android.permission.READ_CONTACTS").rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(final com.blankj.utilcode.util.UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                shouldRequest.again(true);
            }

        }).callback(getFullCallback(context, callback)).request();
    }

    /**
     * Requests write storage, read storage and camera in one request flow; the settings dialog
     * appears if the library reports any denials.
     */
    public static void requestCameraAndStorage(Context context, CallBack callBack) {
        PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA").rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(final com.blankj.utilcode.util.UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                shouldRequest.again(true);
            }

        }).callback(getFullCallback(context, callBack)).request();
    }

    public static void requestCamera(Context context, CallBack callBack) {
        PermissionUtils.permission("android.permission.CAMERA").rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(final com.blankj.utilcode.util.UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                shouldRequest.again(true);
            }

        }).callback(getFullCallback(context, callBack)).request();
    }

    /**
     * Requests camera, microphone and both storage permissions together.
     */
    public static void requestRecordAudio(Context context, CallBack callBack) {
        PermissionUtils.permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(final com.blankj.utilcode.util.UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                shouldRequest.again(true);
            }

        }).callback(getFullCallback(context, callBack)).request();
    }

    /**
     * Builds three rows in a fixed order: camera, microphone, album. The album row is true only
     * when both storage permissions are granted. The list is a snapshot and does not change when
     * grants change later.
     */
    public static List<PermissionBean> permissionBeanList() {
        List<PermissionBean> permissionBeans = new ArrayList<>();
        boolean isCameraAllow = PermissionUtils.isGranted("android.permission.CAMERA");
        PermissionBean permissionBean1 = new PermissionBean("启用相机访问权限", isCameraAllow);
        permissionBeans.add(permissionBean1);
        boolean isAudioRecordAllow = PermissionUtils.isGranted("android.permission.RECORD_AUDIO");
        PermissionBean permissionBean2 = new PermissionBean("启用麦克风访问权限", isAudioRecordAllow);
        permissionBeans.add(permissionBean2);
        boolean isStorageAllow = PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        PermissionBean permissionBean3 = new PermissionBean("启用相册访问权限", isStorageAllow);
        permissionBeans.add(permissionBean3);


        return permissionBeans;
    }

    /**
     * Requests the same four permissions with the same handling as requestRecordAudio.
     */
    public static void requestRecordAudio2(Context context, CallBack callBack) {
        PermissionUtils.permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(final com.blankj.utilcode.util.UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                shouldRequest.again(true);
            }

        }).callback(getFullCallback(context, callBack)).request();
    }

    /**
     * No callback is set, so the outcome of this request is never reported to the caller.
     */
    public static void requestOther() {
        PermissionUtils.permission("android.permission.WRITE_SETTINGS").rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(final com.blankj.utilcode.util.UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                shouldRequest.again(true);
            }

        }).request();
    }

    /**
     * Requests read and write storage only; results go through getFullCallback.
     */
    public static void requestStorage(Context context, CallBack callBack) {
        PermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(final com.blankj.utilcode.util.UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                shouldRequest.again(true);
            }

        }).callback(getFullCallback(context, callBack)).request();
    }

    /**
     * With a null callBack, the returned callback ignores both outcomes, so no denial dialog
     * appears. Otherwise grants are forwarded to callBack, and denials bring up the settings
     * dialog built on context.
     */
    public static PermissionUtils.FullCallback getFullCallback(Context context, CallBack callBack) {
        if (callBack == null) {
            return new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {

                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                }
            };
        } else {
            return new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    callBack.onGranted(permissionsGranted);
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    new ComDialog(context, "温馨提示", "", "开启", "您禁止相关应用权限，请到设置-->应用管理-->久宝-->应用权限开启相关权限再试", new ComListener.LeftClickListener() {
                        @Override
                        public void onClick(int which) {
                            if (which == 2) {
                                IntentUtils.gotoPermissionSetting(context);
                            }
                        }
                    }).show();
                }
            };
        }
    }

    /**
     * Receives the list of granted permission names; denials are handled inside this class and are
     * not reported here.
     */
    public interface CallBack {
        void onGranted(List<String> permissionsGranted);
    }

}
