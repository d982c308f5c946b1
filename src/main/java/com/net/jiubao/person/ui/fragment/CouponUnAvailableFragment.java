/*
 * Order coupon page fixed to the UNAVAILABLE_COUPON category on top of BaseOrderCouponFragment. It
 * adds a child-click listener that does nothing and a method that refreshes the list and shows the
 * empty view when there are no rows.
 */
package com.net.jiubao.person.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.base.enumstate.CouponIndexEnum;
import com.net.jiubao.base.ui.view.loading.LoadingUtils;

/**
 * 功能描述：不可使用优惠卷
 */
public class CouponUnAvailableFragment extends BaseOrderCouponFragment {
    public static final String TAG = "CouponUnAvailableFragment";


    /**
     * The total is stored under the key "position", the same key the available-coupon page uses.
     */
    public static CouponUnAvailableFragment newInstance(double total) {
        Bundle bundle = new Bundle();
        bundle.putDouble("position", total);
        CouponUnAvailableFragment fragment = new CouponUnAvailableFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected CouponIndexEnum getType() {
        return CouponIndexEnum.UNAVAILABLE_COUPON;
    }

    @Override
    protected void initView(View view) {
        // adapter is read right after init(), so init() must leave it non-null.
        init();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    default:
                        break;
                }
            }
        });
    }

    public void notifyDataSetChanged() {
        // With an empty list the empty view is shown before the adapter is notified; with a null
        // list the adapter is only notified.
        if (data != null && data.size() <= 0)
            LoadingUtils.showEmpty(loading);
        adapter.notifyDataSetChanged();
    }

}
