/*
 * Supplies order-list type 0 and tab index 0 to BaseOrderFragment, built through a factory that
 * attaches an empty argument bundle; initView adds no setup of its own.
 */
package com.net.jiubao.shop.ui.fragment;

import android.os.Bundle;

public class AllOrderFragment extends BaseOrderFragment {
    public static final String TAG = "AllOrderFragment";

    public static AllOrderFragment newInstance() {
        Bundle args = new Bundle();
        AllOrderFragment fragment = new AllOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int type() {
        return 0;
    }

    @Override
    public int tabIndex() {
        return 0;
    }

    @Override
    protected void initView() {

    }
}
