/*
 * Red-packet chat fragment bound to one fixed anchor id, with a newInstance factory that attaches
 * an empty argument Bundle.
 */
package com.net.jiubao.test;

import android.os.Bundle;

public class HPMLRedPackFragment  extends BaseRedPackFragment {
    public static final String TAG = HPMLRedPackFragment.class.getSimpleName();
    public static HPMLRedPackFragment newInstance() {
        Bundle args = new Bundle();
        HPMLRedPackFragment fragment = new HPMLRedPackFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public  String anchoruid() {
        return "kh7895078608";
    }
}
