/*
 * Base for dialogs pinned to the bottom edge of the screen. Subclasses supply a layout id and a
 * height, and onCreate applies them to the window with full width, a transparent background, a
 * window animation style and no dimming behind it.
 */
package com.net.jiubao.base.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.net.jiubao.R;

/**
 * 底部弹窗
 */

public abstract class CommonBottomDialog extends Dialog {
    protected Window window;

    protected abstract int initLayoutId();

    /**
     * The value is written straight into the window height, so it is a pixel size or a layout
     * constant such as WRAP_CONTENT.
     */
    protected abstract int getHeight();

    public CommonBottomDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        window = getWindow();
        // Both abstract methods are called during onCreate, so a subclass must be able to answer
        // them before the dialog is first shown.
        window.setContentView(initLayoutId());
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //动画
        window.setWindowAnimations(R.style.exist_menu_animStyle);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT; //这样设置使Dialog在底部时可以横向填充
        params.height = getHeight(); //自己控制 Dialog 高度
        //不设置背景变暗
        params.dimAmount = 0f;
        params.gravity = Gravity.BOTTOM;
        // The edited attributes are passed to the dialog's attribute-change hook.
        onWindowAttributesChanged(params);
    }

}
