/*
 * Order coupon page fixed to the AVAILABLE_COUPON category on top of BaseOrderCouponFragment; it
 * adds a child-click listener and an empty-state refresh.
 */
package com.net.jiubao.person.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.net.jiubao.base.enumstate.CouponIndexEnum;
import com.net.jiubao.base.ui.view.loading.LoadingUtils;

/**
 * 功能描述：可使用优惠卷
 */
public class CouponAvailableFragment extends BaseOrderCouponFragment {
    public static final String TAG="CouponAvailableFragment";



    /**
     * The double is stored in the arguments under the key "position".
     */
    public static CouponAvailableFragment newInstance(double position) {
        Bundle bundle = new Bundle();
        bundle.putDouble("position",position);
        CouponAvailableFragment fragment = new CouponAvailableFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected CouponIndexEnum getType() {
        return CouponIndexEnum.AVAILABLE_COUPON;
    }

    @Override
    protected void initView(View view) {
        init();
        // adapter is used right after init(), so init() must leave it non-null; the switch has no
        // cases, so clicks do nothing.
        adapter.setOnItemChildClickListener((adapter1, v, position) -> {
            switch (v.getId()) {

            }
        });
    }

    public void notifyDataSetChanged() {
        // A null list skips the empty check but still notifies the adapter; an empty list shows
        // the empty view first.
        if (data != null && data.size() <= 0)
            LoadingUtils.showEmpty(loading);
        adapter.notifyDataSetChanged();
    }

}
