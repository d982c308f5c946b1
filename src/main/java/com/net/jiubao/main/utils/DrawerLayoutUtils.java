/*
 * Widens the edge zone in which a DrawerLayout starts a drag. It reads the ViewDragHelper held in
 * the private mRightDragger field by reflection, then raises that helper's mEdgeSize to a share of
 * the display width.
 */
package com.net.jiubao.main.utils;

import android.app.Activity;
import android.graphics.Point;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.ViewDragHelper;

import java.lang.reflect.Field;

/**
 * 设置侧滑边缘触发范围
 */

public class DrawerLayoutUtils {

    public static void setDrawerLeftEdgeSize(Activity activity,
                                             DrawerLayout drawerLayout,
                                             float displayWidthPercentage) {
        // A null activity or layout returns without change.
        if (activity == null || drawerLayout == null) return;
        // getDeclaredField searches only the runtime class itself; any lookup or access failure is
        // caught and leaves the layout unchanged.
        try {
            // find ViewDragHelper and set it accessible
            Field leftDraggerField = drawerLayout.getClass().getDeclaredField("mRightDragger");
            leftDraggerField.setAccessible(true);
            ViewDragHelper leftDragger = (ViewDragHelper) leftDraggerField.get(drawerLayout);
            // find edgesize and set is accessible
            Field edgeSizeField = leftDragger.getClass().getDeclaredField("mEdgeSize");
            edgeSizeField.setAccessible(true);
            int edgeSize = edgeSizeField.getInt(leftDragger);
            // set new edgesize
            Point displaySize = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(displaySize);
            // The edge size only ever grows. A fraction of 0.3 on a 1080-pixel-wide display gives
            // 324, which replaces the current size only if that size is smaller.
            edgeSizeField.setInt(leftDragger, Math.max(edgeSize,
                    (int) (displaySize.x * displayWidthPercentage)));
        } catch (NoSuchFieldException e) {
            // ignore
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }


}
