/*
 * Gives BaseLimitedTimeShopFragment the value 1 through type(); newInstance creates the fragment
 * with an empty argument bundle.
 */
package com.net.jiubao.home.ui.fragment;

import android.os.Bundle;

public class ImmediatelyBuyFragment extends BaseLimitedTimeShopFragment {
    public static final String TAG = "ImmediatelyBuyFragment";

    public static ImmediatelyBuyFragment newInstance() {
        Bundle bundle = new Bundle();
        ImmediatelyBuyFragment fragment = new ImmediatelyBuyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    int type() {
        return 1;
    }

}
