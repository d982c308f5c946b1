/*
 * Red-packet chat fragment for a single fixed anchor id; newInstance creates it with empty
 * arguments.
 */
package com.net.jiubao.test;

import android.os.Bundle;

public class YSRedPackFragment extends BaseRedPackFragment{
    public static final String TAG = YSRedPackFragment.class.getSimpleName();
    public static YSRedPackFragment newInstance() {
        Bundle args = new Bundle();
        YSRedPackFragment fragment = new YSRedPackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String anchoruid() {
        return "kh8337857840";
    }
}
