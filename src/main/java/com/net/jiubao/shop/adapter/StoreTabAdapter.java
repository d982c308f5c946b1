/*
 * Feeds a ViewPager with one fragment per category, titled with the category name, pairing
 * fragments and titles by index. Both lists are copied on construction and in updateData, and
 * getItemPosition returns POSITION_NONE, so notifyDataSetChanged drops the old pages and getItem
 * is asked again.
 */
package com.net.jiubao.shop.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.shop.bean.StoreTabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 优选店铺分类页：每个分类一个页面，标题为分类名。updateData 换掉全部页面后重新创建。
 */
public class StoreTabAdapter extends FragmentStatePagerAdapter {
    /**
     * Never null, because setData puts an empty list in place of a null argument.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<StoreTabEntity> titles = new ArrayList<>();

    public StoreTabAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, List<StoreTabEntity> titles) {
        super(fm);
        setData(fragments, titles);
    }

    public void updateData(ArrayList<BaseFragment> fragments, List<StoreTabEntity> titles) {
        setData(fragments, titles);
        notifyDataSetChanged();
    }

    /**
     * Copies the lists, because the caller clears and refills the same list objects.
     */
    private void setData(List<BaseFragment> fragments, List<StoreTabEntity> titles) {
        // After the copy, changes to the passed list do not affect getCount or getItem until
        // updateData is called again.
        this.fragments = fragments == null ? new ArrayList<>() : new ArrayList<>(fragments);
        this.titles = titles == null ? new ArrayList<>() : new ArrayList<>(titles);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance instead of creating one, so the same fragment object is
        // handed out each time a page is rebuilt.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after updateData.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles shorter than the fragment list, or null entries, give an empty title instead of
        // an exception.
        if (position < titles.size() && titles.get(position) != null) {
            return titles.get(position).getTypeName();
        }
        return "";
    }
}
