/*
 * An order page built on BaseOrderFragment that adds no view setup of its own and only returns
 * tabIndex 5 and type 6 through its overrides.
 */
package com.net.jiubao.shop.ui.fragment;

import android.os.Bundle;

public class QuitFragment extends BaseOrderFragment {

    public QuitFragment() {
    }

    public static final String TAG = "QuitFragment";

    public static QuitFragment newInstance() {

        // The bundle stays empty because this page takes no arguments.
        Bundle args = new Bundle();
        QuitFragment fragment = new QuitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {

    }

    @Override
    public int tabIndex() {
        return 5;
    }

    @Override
    public int type() {
        return 6;
    }
}
