/*
 * Feeds a ViewPager with tab fragments and their HomeTabEntity titles, keeping its own copies of
 * both lists. updateData replaces both lists. Because getItemPosition always reports
 * POSITION_NONE, every existing page is then dropped and rebuilt from the new lists.
 */
package com.net.jiubao.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.home.bean.HomeTabEntity;
import com.net.jiubao.home.ui.fragment.BaseMainTabsFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeTitleAdapter extends FragmentStatePagerAdapter {

    private FragmentManager mFragmentManager;
    private List<BaseFragment> mFragments = new ArrayList<>();
    List<HomeTabEntity> titles = new ArrayList<>();

    public HomeTitleAdapter(FragmentManager fm, List<BaseMainTabsFragment> fragments, List<HomeTabEntity> titles) {
        super(fm);
        mFragmentManager = fm;
        // With null fragments both lists stay empty, even when titles are given.
        if (fragments == null) return;
        this.mFragments.addAll(fragments);
        this.titles.addAll(titles);
    }

    public void updateData(List<BaseMainTabsFragment> fragments, List<HomeTabEntity> titles) {
        // A null fragment list leaves the current pages and titles untouched.
        if (fragments == null) return;
        mFragments.clear();
        mFragments.addAll(fragments);
        this.titles.clear();
        this.titles.addAll(titles);
        notifyDataSetChanged();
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
        // Titles are read by fragment index, so the titles list must be at least as long as the
        // fragment list.
        return titles.get(position).getTabName();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
