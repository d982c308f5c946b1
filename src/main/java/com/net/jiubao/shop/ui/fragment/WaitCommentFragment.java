/*
 * Comment-center page that only supplies type code 4 to BaseCommentCenterFragment, plus a factory
 * that attaches an empty argument Bundle.
 */
package com.net.jiubao.shop.ui.fragment;

import android.os.Bundle;

public class WaitCommentFragment extends BaseCommentCenterFragment {
    public static final String TAG = "WaitCommentFragment";

    public static WaitCommentFragment newInstance() {
        Bundle args = new Bundle();
        WaitCommentFragment fragment = new WaitCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int type() {
        return 4;
    }

}
