/*
 * Feeds a FragmentPagerAdapter from a caller-owned list of fragments and a parallel array of tab
 * titles, matched by index.
 */
package com.net.jiubao.base.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.net.jiubao.base.ui.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * 带标题的Fragment分页适配器
 */
public class BaseTabsPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<BaseFragment> fragments;
    private final String[] titles;

    public BaseTabsPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, String[] titles) {
        super(fm);
        // Both are stored as given, not copied; getCount reads the list's current size each time.
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title array, or fewer titles than pages, gives an empty label instead of an
        // index error. For example, 3 fragments with 2 titles leaves the third tab blank.
        if (titles == null || position >= titles.length) {
            return "";
        }
        return titles[position];
    }
}
