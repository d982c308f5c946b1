/*
 * Coupon page fixed to the PERIODIC category, built on BaseCouponFragment; beyond init() it only
 * adds a child-click listener whose switch has no cases.
 */
package com.net.jiubao.person.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.net.jiubao.base.enumstate.CouponIndexEnum;

public class CouponPeriodicFragment extends BaseCouponFragment {
    public static final String TAG="CouponPeriodicFragment";


    public static CouponPeriodicFragment newInstance() {
        Bundle bundle = new Bundle();
        CouponPeriodicFragment fragment = new CouponPeriodicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected CouponIndexEnum getType() {
        return CouponIndexEnum.PERIODIC;
    }

    @Override
    protected void initView(View view) {
        // init() must create adapter, because it is dereferenced on the next line.
        init();
        adapter.setOnItemChildClickListener((adapter1, v, position) -> {
            switch (v.getId()) {

            }
        });
    }
}
