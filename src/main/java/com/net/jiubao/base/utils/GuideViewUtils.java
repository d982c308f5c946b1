/*
 * Shows one-time coach marks over a view and remembers, for each guide kind, whether it was
 * completed, storing a boolean through SPUtils. Callers ask doGuide before showing a guide and
 * call saveGuide once it is done. The two show methods build a GuideBuilder overlay with a circle
 * or rounded-rectangle cutout around the target and display it at once.
 */
package com.net.jiubao.base.utils;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.net.jiubao.base.enumstate.ComEnum;
import com.net.jiubao.base.library.guideview.Component;
import com.net.jiubao.base.library.guideview.Guide;
import com.net.jiubao.base.library.guideview.GuideBuilder;

/**
 * 新手引导，每种引导只显示一次
 */
public class GuideViewUtils {

    private static String key(ComEnum.Guide guide) {
        // The key is "guide_" plus the enum constant name, so renaming a constant makes its guide
        // show again.
        return "guide_" + guide.name();
    }

    /**
     * 是否需要显示引导（还没显示完成过）
     */
    public static boolean doGuide(ComEnum.Guide guide) {
        // Defaults to false when nothing was ever saved, so a new guide kind reports true and is
        // shown.
        return !SPUtils.getInstance().getBoolean(key(guide), false);
    }

    /**
     * 记录引导已完成
     */
    public static void saveGuide(ComEnum.Guide guide) {
        SPUtils.getInstance().put(key(guide), true);
    }

    /**
     * 圆形高亮
     */
    public static Guide showCircleGuide(Activity activity, View target, int padding, Component component,
                                        GuideBuilder.OnVisibilityChangedListener listener) {
        // An alpha of 150 out of 255 dims the rest of the screen, and the padding enlarges the
        // circle beyond the target's bounds.
        Guide guide = new GuideBuilder()
                .setTargetView(target)
                .setAlpha(150)
                .setHighTargetPadding(padding)
                .setHighTargetGraphStyle(GuideBuilder.SHAPE_CIRCLE)
                .addComponent(component)
                .setOnVisibilityChangedListener(listener)
                .createGuide();
        // Shows the overlay on the activity without recording completion; that is left to a
        // separate saveGuide call.
        guide.show(activity);
        return guide;
    }

    /**
     * 圆角矩形高亮
     */
    public static Guide showRoundrectGuide(Activity activity, View target, Component component,
                                           GuideBuilder.OnVisibilityChangedListener listener) {
        // Uses the same dim level as the circle guide, with a fixed corner radius of 20 and no
        // padding.
        Guide guide = new GuideBuilder()
                .setTargetView(target)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetGraphStyle(GuideBuilder.SHAPE_ROUNDRECT)
                .addComponent(component)
                .setOnVisibilityChangedListener(listener)
                .createGuide();
        guide.show(activity);
        return guide;
    }
}
