/*
 * Red-packet chat fragment that returns one fixed anchor id; newInstance attaches an empty
 * argument Bundle before returning.
 */
package com.net.jiubao.test;

import android.os.Bundle;

public class YJPRedPackFragment extends BaseRedPackFragment{
    public static final String TAG = YJPRedPackFragment.class.getSimpleName();
    public static YJPRedPackFragment newInstance() {
        Bundle args = new Bundle();
        YJPRedPackFragment fragment = new YJPRedPackFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public String anchoruid() {
        return "kh398664528276";
    }
}
