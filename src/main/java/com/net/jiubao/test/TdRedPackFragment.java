/*
 * Red-packet chat fragment bound to a single fixed anchor id, with a newInstance factory setting
 * an empty Bundle.
 */
package com.net.jiubao.test;

import android.os.Bundle;

public class TdRedPackFragment extends BaseRedPackFragment {

    public static final String TAG = TdRedPackFragment.class.getSimpleName();
    public static TdRedPackFragment newInstance() {
        Bundle args = new Bundle();
        TdRedPackFragment fragment = new TdRedPackFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public  String anchoruid() {
        return "kh2471868164";
    }
}
