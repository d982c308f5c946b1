// Stand-in for ImmersionBar (com.gyf.barlibrary), written from this app's calls.
package com.gyf.barlibrary;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Collects status/navigation bar settings for an activity and applies them on init(). */
public class ImmersionBar {
    private final Activity activity;
    private Integer statusBarColorRes;
    private Integer navigationBarColorRes;
    private boolean darkFont;
    private boolean keyboardEnable;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColorRes = colorRes;
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        navigationBarColorRes = colorRes;
        return this;
    }

    /** Dark status-bar icons when true (the alpha only matters on systems without dark icons). */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        // statusAlpha is ignored; where dark icons are unsupported, the library darkens the bar by
        // it.
        darkFont = isDarkFont;
        return this;
    }

    /** Flyme-only icon colour: nothing to do on other systems. */
    public ImmersionBar flymeOSStatusBarFontColor(int colorRes) {
        // Ignored on Flyme too, where the library sets this icon colour.
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        if (window == null) return;
        if (statusBarColorRes != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(statusBarColorRes));
        }
        if (navigationBarColorRes != null) {
            window.setNavigationBarColor(activity.getResources().getColor(navigationBarColorRes));
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= 23) {
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        if (keyboardEnable) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Empty here; the library frees the per-activity state it keeps.
     */
    public void destroy() {
    }
}
