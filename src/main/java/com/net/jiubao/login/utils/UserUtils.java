package com.net.jiubao.login.utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.net.jiubao.login.bean.UserInfoBean;

import java.io.File;

import org.litepal.LitePal;

/**
 * The current user. LoginUtils.loginSuccess stores it through LitePal and every later save of a
 * refreshed UserInfoBean adds a newer row, so the last row is the current user. Logging out
 * deletes every row.
 */
public class UserUtils {

    /**
     * The stored user, or an empty UserInfoBean when nobody is logged in, so chained getters do
     * not throw.
     */
    public static UserInfoBean getUserInfo() {
        UserInfoBean bean = null;
        try {
            bean = LitePal.findLast(UserInfoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean == null ? new UserInfoBean() : bean;
    }

    /**
     * Logged in when a stored user exists and was stored as logged in.
     */
    public static boolean isLogin() {
        UserInfoBean bean = null;
        try {
            bean = LitePal.findLast(UserInfoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean != null && bean.isLogin();
    }

    /**
     * 用户id (customerUid), "" when logged out.
     */
    public static String getUserId() {
        String uId = getUserInfo().getuId();
        return uId == null ? "" : uId;
    }

    /**
     * Row id of the stored user (0 when logged out).
     */
    public static long getId() {
        return getUserInfo().getId();
    }

    /**
     * 登录令牌, appended to web pages as token.
     */
    public static String getUserToken() {
        String token = getUserInfo().getAccess_token();
        return token == null ? "" : token;
    }

    public static String getUserPhoneNo() {
        String phone = getUserInfo().getPhoneNo();
        return phone == null ? "" : phone;
    }

    /**
     * 店主(已开通店铺): role "4".
     */
    public static boolean getStoreVipRole() {
        return hasRole("4");
    }

    /**
     * 店主身份: role "4" (已开通) or "10" (已申请开店).
     */
    public static boolean getStoreRole() {
        return hasRole("4") || hasRole("10");
    }

    /**
     * role holds comma-separated role codes, e.g. "1,3,4".
     */
    private static boolean hasRole(String code) {
        String role = getUserInfo().getRole();
        if (TextUtils.isEmpty(role)) {
            return false;
        }
        for (String r : role.split(",")) {
            if (code.equals(r.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Path of the picture a camera app returned. When the camera hands back a content Uri its file
     * path is looked up; otherwise the photo is the file the camera was asked to write (path).
     */
    public static String getCameraPicturePath(Activity activity, Intent data, String path) {
        String result = null;
        if (data != null && data.getData() != null) {
            Uri uri = data.getData();
            if ("file".equals(uri.getScheme())) {
                result = uri.getPath();
            } else {
                Cursor cursor = null;
                try {
                    cursor = activity.getContentResolver().query(uri,
                            new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
        if (TextUtils.isEmpty(result) || !new File(result).exists()) {
            result = path;
        }
        return result == null ? "" : result;
    }
}
