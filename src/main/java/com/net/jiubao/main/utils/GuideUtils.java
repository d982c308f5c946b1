/*
 * Shows a two-image first-use guide overlay for two screens. Each screen is tracked by a pair of
 * SPUtils booleans that default to true. The show method picks which image is visible from the two
 * flags. The click method advances from image one, to image two, to hidden, clearing a flag at
 * each step. The "baby" show method clears each flag as it displays that image. The "live" show
 * method writes nothing, so the live flags change only in liveGuideClick.
 */
package com.net.jiubao.main.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SPUtils;

public class GuideUtils {


    /**
     * 判断甩手宝是否是第一次打开 ，如果是显示指引页
     */
    public static void babyIsFirstOppenApp(RelativeLayout relativeLayoutViews, ImageView imgView1, ImageView imgView2) {

        //判断甩手宝是否是第一次打开app
        boolean babyIsFirstOppenApp = SPUtils.getInstance().getBoolean("babyIsFirstOppenApp", true);
        // Both flags are read before any write, so this call's branch rests on the stored state.
        boolean babyIsFirstOppenApp_2 = SPUtils.getInstance().getBoolean("babyIsFirstOppenApp_2", true);

        // On a fresh install both flags are true, so image one shows and flag one is cleared. The
        // next call finds flag one false and flag two true and shows image two. With both flags
        // false, no branch changes any view.
        if (babyIsFirstOppenApp) {//如果是第一次会显示图片一
            relativeLayoutViews.setVisibility(View.VISIBLE);
            imgView2.setVisibility(View.GONE);
            imgView1.setVisibility(View.VISIBLE);
            //修改状态
            SPUtils.getInstance().put("babyIsFirstOppenApp", false);
        } else if (!babyIsFirstOppenApp && babyIsFirstOppenApp_2) {//如果甩手宝已经看过第一次则在来看第二张图
            relativeLayoutViews.setVisibility(View.VISIBLE);
            imgView2.setVisibility(View.VISIBLE);
            imgView1.setVisibility(View.GONE);
            //修改状态
            SPUtils.getInstance().put("babyIsFirstOppenApp_2", false);
        } else if (!babyIsFirstOppenApp && babyIsFirstOppenApp_2) {
            relativeLayoutViews.setVisibility(View.GONE);
        }
    }

    /**
     * Each tap advances one step. The visibility of the two images, not the stored flags, decides
     * the step.
     */
    public static void babyGuideClick(RelativeLayout relativeLayoutViews, ImageView imgView1, ImageView imgView2) {

        // Image one is checked first, so a tap on it moves to image two instead of closing.
        if (imgView1.getVisibility() == View.VISIBLE) {//防止 点击引导图最后一页
            //修改状态
            SPUtils.getInstance().put("babyIsFirstOppenApp", false);
            imgView1.setVisibility(View.GONE);
            imgView2.setVisibility(View.VISIBLE);
        } else if (imgView2.getVisibility() == View.VISIBLE) {
            //修改状态
            SPUtils.getInstance().put("babyIsFirstOppenApp_2", false);

            imgView2.setVisibility(View.GONE);
            relativeLayoutViews.setVisibility(View.GONE);
        } else {
            // With neither image visible, the overlay is hidden and both flags are cleared, so the
            // guide will not show again.
            relativeLayoutViews.setVisibility(View.GONE);
            //修改状态
            SPUtils.getInstance().put("babyIsFirstOppenApp", false);
            SPUtils.getInstance().put("babyIsFirstOppenApp_2", false);
        }

    }


    /**
     * 判断直播是否是第一次打开 ，如果是显示指引页
     */
    public static void liveIsFirstOppenApp(RelativeLayout relativeLayoutViews, ImageView imgView1, ImageView imgView2) {

        //判断直播是否是第一次打开app
        boolean babyIsFirstOppenApp = SPUtils.getInstance().getBoolean("liveIsFirstOppenApp", true);
        boolean babyIsFirstOppenApp_2 = SPUtils.getInstance().getBoolean("liveIsFirstOppenApp_2", true);

        // No flag is written here; a live guide closed without tapping shows the same image next
        // time.
        if (babyIsFirstOppenApp) {//如果是第一次会显示图片一
            relativeLayoutViews.setVisibility(View.VISIBLE);
            imgView2.setVisibility(View.GONE);
            imgView1.setVisibility(View.VISIBLE);
        } else if (!babyIsFirstOppenApp && babyIsFirstOppenApp_2) {//如果已经看过第一张则再来看第二张图
            relativeLayoutViews.setVisibility(View.VISIBLE);
            imgView2.setVisibility(View.VISIBLE);
            imgView1.setVisibility(View.GONE);
        } else if (!babyIsFirstOppenApp && babyIsFirstOppenApp_2) {
            relativeLayoutViews.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as babyGuideClick, using the live keys.
     */
    public static void liveGuideClick(RelativeLayout relativeLayoutViews, ImageView imgView1, ImageView imgView2) {

        if (imgView1.getVisibility() == View.VISIBLE) {//防止 点击引导图最后一页
            //修改状态
            SPUtils.getInstance().put("liveIsFirstOppenApp", false);
            imgView1.setVisibility(View.GONE);
            imgView2.setVisibility(View.VISIBLE);
        } else if (imgView2.getVisibility() == View.VISIBLE) {
            //修改状态
            SPUtils.getInstance().put("liveIsFirstOppenApp_2", false);

            imgView2.setVisibility(View.GONE);
            relativeLayoutViews.setVisibility(View.GONE);
        } else {
            relativeLayoutViews.setVisibility(View.GONE);
            //修改状态
            SPUtils.getInstance().put("liveIsFirstOppenApp", false);
            SPUtils.getInstance().put("liveIsFirstOppenApp_2", false);
        }

    }


}
