/*
 * Personal coupon page for the USED category on BaseCouponFragment. Unlike the unused page it has
 * no notifyDataSetChanged, and its child-click listener does nothing because the switch has only a
 * default case.
 */
package com.net.jiubao.person.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.base.enumstate.CouponIndexEnum;

/**
 * 功能描述：已使用的优惠卷
 */
public class CouponUsedFragment extends BaseCouponFragment {
    public static final String TAG="CouponUsedFragment";


    public static CouponUsedFragment newInstance() {
        Bundle bundle = new Bundle();
        CouponUsedFragment fragment = new CouponUsedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected CouponIndexEnum getType() {
        return CouponIndexEnum.USED;
    }

    @Override
    protected void initView(View view) {
        // adapter is dereferenced right after init(), so init() is what must create it.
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

}
