/*
 * Bundles three Android views, a layout, a text view and a plain view, so they can be passed
 * around and updated as one tab unit.
 */
package com.net.jiubao.shop.bean;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StickyTabViewBean {
    private LinearLayout stick_tab_layout;
    private TextView stick_tab;
    private View stick_tab_line;

    /**
     * All three views come in through this constructor and are kept as strong references; since
     * each View holds its Context, the bean keeps that Context reachable for as long as the bean
     * itself is.
     */
    public StickyTabViewBean(LinearLayout stick_tab_layout, TextView stick_tab, View stick_tab_line) {
        this.stick_tab_layout = stick_tab_layout;
        this.stick_tab = stick_tab;
        this.stick_tab_line = stick_tab_line;
    }

    public LinearLayout getStick_tab_layout() {
        return stick_tab_layout;
    }

    public void setStick_tab_layout(LinearLayout stick_tab_layout) {
        this.stick_tab_layout = stick_tab_layout;
    }

    public TextView getStick_tab() {
        return stick_tab;
    }

    public void setStick_tab(TextView stick_tab) {
        this.stick_tab = stick_tab;
    }

    public View getStick_tab_line() {
        return stick_tab_line;
    }

    public void setStick_tab_line(View stick_tab_line) {
        this.stick_tab_line = stick_tab_line;
    }
}
