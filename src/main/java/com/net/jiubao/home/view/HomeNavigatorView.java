/*
 * Bottom navigation bar for the home screen, giving BaseNavigatorView its layout and two parallel
 * icon arrays, normal and pressed, for four tabs.
 */
package com.net.jiubao.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.BaseNavigatorView;

public class HomeNavigatorView extends BaseNavigatorView {
   /**
    * Index i in this array and in respre must be the same tab, in the order home, category, live,
    * person.
    */
   private int resnormal[] = {R.mipmap.home_tab_icon_home_normal, R.mipmap.home_tab_icon_category_normal, R.mipmap.home_tab_icon_live_normal
             , R.mipmap.home_tab_icon_person_normal};
    private int respre[] = {R.mipmap.home_tab_icon_home_pressed, R.mipmap.home_tab_icon_category_pressed, R.mipmap.home_tab_icon_live_pressed
            , R.mipmap.home_tab_icon_person_pressed};

    public HomeNavigatorView(Context context, AttributeSet attrs) {
        // Both shorter constructors chain down to the three-argument one, using default style 0.
        this(context, attrs, 0);
    }

    public HomeNavigatorView(Context context) {
        this(context, null);
    }

    public HomeNavigatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] respreImageArray() {
        return respre;
    }

    @Override
    public int[] resnormalImageArray() {
        return resnormal;
    }

    @Override
    public int navigatorViewLayoutResId() {
        return R.layout.activity_home_bottom_navigator;
    }

}
