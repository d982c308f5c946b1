/*
 * Defines the order-list tab that reports 2 as both its tab index and its order type to
 * BaseOrderFragment, adding no setup of its own.
 */
package com.net.jiubao.shop.ui.fragment;

import android.os.Bundle;

public class SendFragment extends BaseOrderFragment {

    public static final String TAG = "SendFragment";

    public static SendFragment newInstance() {

        Bundle bundle = new Bundle();

        SendFragment fragment = new SendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {

    }

    @Override
    public int tabIndex() {
        return 2;
    }

    @Override
    public int type() {
        return 2;
    }

}
