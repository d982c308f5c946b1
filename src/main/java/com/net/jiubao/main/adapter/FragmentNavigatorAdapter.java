/*
 * Contract for building, tagging and counting navigator fragments by position.
 */
package com.net.jiubao.main.adapter;

import android.support.v4.app.Fragment;

public interface FragmentNavigatorAdapter {
    Fragment onCreateFragment(int position);
    String getTag(int position);
    int getCount();
}
