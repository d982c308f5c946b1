/*
 * Red-packet chat fragment tied to one fixed anchor id; newInstance supplies an empty argument
 * Bundle.
 */
package com.net.jiubao.test;

import android.os.Bundle;

public class STYRedPackFragment extends BaseRedPackFragment {
    public static final String TAG = STYRedPackFragment.class.getSimpleName();
    public static STYRedPackFragment newInstance() {
        Bundle args = new Bundle();
        STYRedPackFragment fragment = new STYRedPackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public  String anchoruid() {
        return "kh9607076913";
    }
}
