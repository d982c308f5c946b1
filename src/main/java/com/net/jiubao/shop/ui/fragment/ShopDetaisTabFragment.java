/*
 * Defines a fragment that only inflates the shop-details tab layout. It inflates into the
 * container without attaching, because the fragment manager adds the returned view itself.
 */
package com.net.jiubao.shop.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.net.jiubao.R;

public class ShopDetaisTabFragment extends Fragment {

    public static final String TAG = "ShopDetaisTabFragment";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_shop_details_tab, container,false);
    }
}
