/*
 * The followed-lives tab: tabPos returns 1, so the shared fragment loads the myfollowlive list and
 * adds no extra view setup.
 */
package com.net.jiubao.live.ui.fragment;

import android.os.Bundle;

public class LiveAttentionFragment extends BaseLiveFragment {
    public static final String TAG = "LiveAttentionFragment";

    public static LiveAttentionFragment newInstance() {
        Bundle args = new Bundle();
        LiveAttentionFragment fragment = new LiveAttentionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public int tabPos() {
        return 1;
    }
}
