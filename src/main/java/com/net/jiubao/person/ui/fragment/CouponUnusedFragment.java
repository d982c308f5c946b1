/*
 * Personal coupon page for the UNUSED category, built on BaseCouponFragment. Apart from choosing
 * the category, it registers a child-click listener that only reaches default, and it provides
 * notifyDataSetChanged.
 */
package com.net.jiubao.person.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.base.enumstate.CouponIndexEnum;
import com.net.jiubao.base.ui.view.loading.LoadingUtils;

/**
 * 功能描述：未使用的优惠卷
 */
public class CouponUnusedFragment extends BaseCouponFragment {
    public static final String TAG = "CouponUnusedFragment";


    public static CouponUnusedFragment newInstance() {
        Bundle bundle = new Bundle();
        CouponUnusedFragment fragment = new CouponUnusedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected CouponIndexEnum getType() {
        return CouponIndexEnum.UNUSED;
    }

    @Override
    protected void initView(View view) {
        // init() must leave adapter non-null, because it is used right after.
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
        // An empty list shows the empty view and then refreshes the adapter; a null list only
        // refreshes the adapter.
        if (data != null && data.size() <= 0)
            LoadingUtils.showEmpty(loading);
        adapter.notifyDataSetChanged();
    }

}
