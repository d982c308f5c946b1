/*
 * Works out and shows a user's VIP grade. getExBean parses a NIM user's extension JSON into a
 * ChatExBean. The two getVipLevel overloads read the level from that bean and fall back to 1 when
 * there is no user, no extension, or JSON that cannot be parsed. displayGrade paints a grade badge
 * from a UserGradeEnum's color array, icon and label.
 */
package com.net.jiubao.live.ui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.net.jiubao.base.enumstate.UserGradeEnum;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.chat.utils.ChatUtils;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.ruffian.library.widget.RLinearLayout;

/**
 * Des:Vip用户等级
 */

public class GradeUtils {
    /**
     * The same color array is used for the normal and pressed backgrounds, so the badge looks the
     * same when touched; BAOYOU badges hide the icon and show only text.
     */
    public static void displayGrade(Context context, RLinearLayout gradeLayout, ImageView gradeIcon, TextView gradeType, UserGradeEnum userGradeEnum) {
        gradeLayout.getHelper().setBackgroundColorNormalArray(context.getResources().getIntArray(userGradeEnum.getBgResId()));
        gradeLayout.getHelper().setBackgroundColorPressedArray(context.getResources().getIntArray(userGradeEnum.getBgResId()));
        gradeType.setText(userGradeEnum.getMsg());
        gradeIcon.setBackground(ResUtils.setDrawable(userGradeEnum.getResId()));
        if (userGradeEnum == UserGradeEnum.BAOYOU) {
            gradeIcon.setVisibility(View.GONE);
        } else {
            gradeIcon.setVisibility(View.VISIBLE);
        }
    }

    public static ChatExBean getExBean(NimUserInfo imUserInfo) {
        try {
            // Requires a non-null user and a non-empty extension; otherwise the method falls
            // through and returns null.
            if (imUserInfo != null && imUserInfo.getExtension() != null && !TextUtils.isEmpty(imUserInfo.getExtension() + "")) {
                String json = imUserInfo.getExtension();

                return new Gson().fromJson(json, ChatExBean.class);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // Bad JSON and any other throwable both end in null, which getVipLevel turns into
            // level 1.
            return null;
        } catch (Throwable e) {
            // 其他异常一律返回null
        }
        return null;
    }

    /**
     * 返回VipLevel
     *
     * @param account
     */
    public static int getVipLevel(String account) {
        NimUserInfo imUserInfoBean = ChatUtils.getNimUserInfo(account);
        ChatExBean exBean = getExBean(imUserInfoBean);
        if (exBean != null) {
            return exBean.getVipLevel();
        }
        // Level used when the account has no parsable extension data.
        return 1;
    }

    public static int getVipLevel(NimUserInfo imUserInfoBean) {
        ChatExBean exBean = getExBean(imUserInfoBean);
        if (exBean != null) {
            return exBean.getVipLevel();
        }
        return 1;
    }
}
