/*
 * Restyles tabs of the app's custom TabLayout. A selected tab gets an inflated custom view with
 * the pressed text style, while the normal methods drop that view and reset every tab's own text
 * view to the normal style. The home variants also take text, indicator and background colors from
 * a HomeTabEntity's color strings; the live variants change text style only. The home select
 * resets the tabs itself first, but the live select does not.
 */
package com.net.jiubao.main.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.net.jiubao.home.bean.HomeTabEntity;

public class TabLayoutUtils {
    /**
     * tab选中
     *
     * @param tabLayout
     * @param tab
     */
    public static void homeChangeTabSelect(Context context, TabLayout tabLayout, TabLayout.Tab tab,
                                           HomeTabEntity entity,
                                           RelativeLayout rlMain) {
        // Resetting first clears this tab's custom view and returns every tab's text view to the
        // normal style and font color. The new view then highlights only this tab.
        homeChangeTabNormal(context, tabLayout, tab, entity);
        View custom = LayoutInflater.from(context).inflate(R.layout.itme_home_tab, null);
        TextView txt_item_tab = (TextView) custom.findViewById(R.id.title);
        txt_item_tab.setText(tab.getText());
        txt_item_tab.setTextAppearance(context, R.style.main_tab_text_pressed_style);
        // Color.parseColor throws IllegalArgumentException on an unparseable string; "#FF0000",
        // for example, parses. The same selected color also drives the indicator.
        txt_item_tab.setTextColor(Color.parseColor(entity.getSelectedFontStyle()));
        rlMain.setBackgroundColor(Color.parseColor(entity.getBackgroundStyle()));
        int underline = Color.parseColor(entity.getSelectedFontStyle());
        tabLayout.getmTabStrip().setSelectedIndicatorColor(underline);
        tab.setCustomView(custom);
    }


    /**
     * 恢复初始状态
     *
     * @param tabLayout
     * @param tab
     */
    public static void homeChangeTabNormal(Context context, TabLayout tabLayout, TabLayout.Tab tab,
                                           HomeTabEntity entity) {
        // Only the given tab loses its custom view. Every tab's built-in text view gets the normal
        // style and the entity's fontStyle color.
        tab.setCustomView(null);
        for (TabLayout.Tab mTab : tabLayout.getmTabs()) {
            mTab.getmView().getmTextView().setTextAppearance(context, R.style.main_tab_text_normall_style);
            mTab.getmView().getmTextView().setTextColor(Color.parseColor(entity.getFontStyle()));
        }
    }


    /**
     * 直播 tab选中
     *
     * @param tab
     */
    public static void liveChangeTabSelect(Context context, TabLayout.Tab tab) {
        // Adds no color from any entity, so the pressed style's own colors apply. Other tabs are
        // not reset here.
        View custom = LayoutInflater.from(context).inflate(R.layout.itme_home_tab, null);
        TextView txt_item_tab = (TextView) custom.findViewById(R.id.title);
        txt_item_tab.setText(tab.getText());
        txt_item_tab.setTextAppearance(context, R.style.main_tab_text_pressed_style);
        tab.setCustomView(custom);
    }


    /**
     * 直播 恢复初始状态
     *
     * @param tabLayout
     * @param tab
     */
    public static void liveChangeTabNormal(Context context, TabLayout tabLayout, TabLayout.Tab tab) {
        // Clears the given tab's custom view and returns every tab's text view to the normal
        // style, with colors left unchanged.
        tab.setCustomView(null);
        for (TabLayout.Tab mTab : tabLayout.getmTabs()) {
            mTab.getmView().getmTextView().setTextAppearance(context, R.style.main_tab_text_normall_style);
        }
    }

}
