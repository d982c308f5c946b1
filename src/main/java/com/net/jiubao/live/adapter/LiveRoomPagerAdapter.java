/*
 * Pages a ViewPager over three views that already sit in the activity's layout, with no inflating.
 * Positions 0, 1 and 2 map to the left, center and right pager views.
 */
package com.net.jiubao.live.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.net.jiubao.R;

public class LiveRoomPagerAdapter extends PagerAdapter {
    private final Activity activity;

    public LiveRoomPagerAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int id = 0;
        switch (position) {
            case 0:
                id = R.id.pager_left;
                break;
            case 1:
                id = R.id.pager_center;
                break;
            case 2:
                id = R.id.pager_right;
                break;
        }

        // The found view itself is the page key, which isViewFromObject checks by identity;
        // nothing is added to the container.
        return activity.findViewById(id);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
