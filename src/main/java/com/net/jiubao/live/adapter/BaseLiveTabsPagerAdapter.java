/*
 * Serves a fixed list of live fragments to a pager by position, with each title looked up by the
 * same index in the titles array.
 */
package com.net.jiubao.live.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.net.jiubao.live.ui.fragment.BaseLiveFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the live list tabs; the page titles come from the titles array, in the same order as
 * the fragments.
 */
public class BaseLiveTabsPagerAdapter extends FragmentPagerAdapter {

    private List<BaseLiveFragment> mFragments = new ArrayList<>();
    private String[] mTitles;

    public BaseLiveTabsPagerAdapter(FragmentManager fm, ArrayList<BaseLiveFragment> fragments, String[] titles) {
        super(fm);
        if (fragments != null) {
            // Copies the references into its own list, so later changes to the caller's list do
            // not change the page count; a null list gives zero pages.
            mFragments.addAll(fragments);
        }
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null array, or a position past its end, yields "", e.g. three fragments with two
        // titles leave the third tab blank.
        if (mTitles != null && position < mTitles.length) {
            return mTitles[position];
        }
        return "";
    }
}
