/*
 * The all-lives tab: tabPos returns 0, so the shared fragment loads the full live list and adds no
 * extra view setup.
 */
package com.net.jiubao.live.ui.fragment;

import android.os.Bundle;

public class LiveAllFragment extends BaseLiveFragment {
    public static final String TAG = "LiveAllFragment";

    public static LiveAllFragment newInstance() {
        Bundle args = new Bundle();
        LiveAllFragment fragment = new LiveAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public int tabPos() {
        return 0;
    }

}
