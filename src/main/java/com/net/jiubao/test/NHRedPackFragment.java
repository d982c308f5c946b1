/*
 * Red-packet chat fragment for one fixed anchor id; newInstance creates it with an empty argument
 * Bundle.
 */
package com.net.jiubao.test;

import android.os.Bundle;

public class NHRedPackFragment extends BaseRedPackFragment {
    public static final String TAG = NHRedPackFragment.class.getSimpleName();
    public static NHRedPackFragment newInstance() {
        Bundle args = new Bundle();
        NHRedPackFragment fragment = new NHRedPackFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public String anchoruid() {
        return "kh3089026841";
    }
}
