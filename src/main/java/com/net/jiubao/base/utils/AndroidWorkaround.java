/*
 * Keeps a content view's first child (or the view itself when it has no children) as tall as the
 * bottom of the window's visible display frame. It registers a global-layout listener and, on each
 * layout pass, changes the child's layout height only when that value has changed. A static helper
 * reads the framework's navigation-bar configuration flag.
 */
package com.net.jiubao.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 底部虚拟导航栏遮挡内容的处理
 */
public class AndroidWorkaround {

    public static void assistActivity(View content) {
        // The instance is kept alive by the listener it registers, so the caller has nothing to
        // hold on to.
        new AndroidWorkaround(content);
    }

    private final View mChildOfContent;
    private int usableHeightPrevious;
    private final ViewGroup.LayoutParams frameLayoutParams;

    private AndroidWorkaround(View content) {
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            mChildOfContent = ((ViewGroup) content).getChildAt(0);
        } else {
            mChildOfContent = content;
        }
        frameLayoutParams = mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // The height is changed only when the value differs, the params exist and the value is
        // positive; recording the value makes the layout pass caused by requestLayout a no-op.
        if (usableHeightNow != usableHeightPrevious && frameLayoutParams != null && usableHeightNow > 0) {
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Uses the frame's bottom coordinate rather than its height, so the space above the
        // frame's top is included, e.g. a bottom of 1800 gives a height of 1800.
        return r.bottom;
    }

    /**
     * 是否有虚拟导航栏
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        try {
            Resources rs = context.getResources();
            int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
            // An id of 0 means the framework has no such resource, which gives false, as does any
            // exception.
            return id > 0 && rs.getBoolean(id);
        } catch (Exception e) {
            return false;
        }
    }
}
