/*
 * An order page built on BaseOrderFragment that adds no view setup of its own and only returns
 * tabIndex 3 and type 3 through its overrides.
 */
package com.net.jiubao.shop.ui.fragment;

import android.os.Bundle;

public class ReceiveFragment extends BaseOrderFragment {

    public ReceiveFragment() {
    }

    public static final String TAG = "ReceiveFragment";

    public static ReceiveFragment newInstance() {

        // The bundle stays empty because this page takes no arguments.
        Bundle args = new Bundle();
        ReceiveFragment fragment = new ReceiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {

    }

    @Override
    public int tabIndex() {
        return 3;
    }

    @Override
    public int type() {
        return 3;
    }
}
