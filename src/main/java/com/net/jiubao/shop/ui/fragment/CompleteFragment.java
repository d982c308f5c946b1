/*
 * Order list tab that gives BaseOrderFragment fixed values: tab index 4 and type 9, with no extra
 * view setup in initView. newInstance attaches an empty argument bundle.
 */
package com.net.jiubao.shop.ui.fragment;

import android.os.Bundle;

public class CompleteFragment extends BaseOrderFragment {
    public static final String TAG = CompleteFragment.class.getSimpleName();

    public static CompleteFragment newInstance() {
        Bundle args = new Bundle();
        CompleteFragment fragment = new CompleteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int tabIndex() {
        return 4;
    }

    @Override
    protected void initView() {

    }
    @Override
    public int type() {
        return 9;
    }

}
