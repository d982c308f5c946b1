/*
 * Order-list page that fixes both type() and tabIndex() at 1 and leaves initView empty, so its
 * behaviour comes from BaseOrderFragment; newInstance attaches an empty argument Bundle.
 */
package com.net.jiubao.shop.ui.fragment;

import android.os.Bundle;

public class WaitFragment extends BaseOrderFragment {

    public static final String TAG = "WaitFragment";

    public static WaitFragment newInstance() {
        Bundle args = new Bundle();
        WaitFragment fragment = new WaitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
    }

    @Override
    public int type() {
        return 1;
    }

    @Override
    public int tabIndex() {
        return 1;
    }

}
