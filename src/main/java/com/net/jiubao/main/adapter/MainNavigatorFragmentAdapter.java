/*
 * Serves a fixed, caller-built list of main-tab fragments to a navigator through the
 * FragmentNavigatorAdapter contract. The navigator asks for a fragment, its tag and the count by
 * position. Fragment instances come from the list, while tags come from a hard-wired four-slot
 * mapping.
 */
package com.net.jiubao.main.adapter;

import android.support.v4.app.Fragment;

import com.net.jiubao.chat.ui.MsgFragment;
import com.net.jiubao.home.ui.fragment.BaseMainTabsFragment;
import com.net.jiubao.home.ui.fragment.HomeTabsFragment;
import com.net.jiubao.person.ui.fragment.PersonTabFragment;
import com.net.jiubao.shop.ui.fragment.CategoryFragment;

import java.util.List;

public class MainNavigatorFragmentAdapter implements FragmentNavigatorAdapter {

    /**
     * The caller's list itself is stored, not a copy, so later changes to it show up in getCount
     * and onCreateFragment.
     */
    List<BaseMainTabsFragment> fragmentList;

    public MainNavigatorFragmentAdapter(List<BaseMainTabsFragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment onCreateFragment(int position) {
        // Returns the existing instance held in the list rather than building a new one.
        return fragmentList.get(position);
    }

    @Override
    public String getTag(int position) {
        // Positions 0 to 3 map to the home, category, message and person tabs, in that order,
        // regardless of what the list actually holds.
        if (position == 0){
            return HomeTabsFragment.TAG;
        }else if (position == 1){
            return CategoryFragment.TAG;
        }else if (position == 2){
            return MsgFragment.TAG;
        }else if (position == 3){
            return PersonTabFragment.TAG;
        }else {
            return HomeTabsFragment.TAG;
        }
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
