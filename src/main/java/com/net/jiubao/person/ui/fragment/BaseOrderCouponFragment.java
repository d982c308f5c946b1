/*
 * Abstract coupon picker page in CouponUsedActivity for choosing the coupons to apply to an order.
 * It makes no network call; its list is copied from the activity's coupon map bean, the enable
 * list or the disenable list depending on getType. A tap toggles a coupon under two rules: at most
 * one selected coupon per type, and the selected discounts must add up to less than the order
 * total. ok posts the selected coupons as a COUPON_SELECT event and closes the activity.
 */
package com.net.jiubao.person.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.enumstate.CouponIndexEnum;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.utils.BigDecimalUtils;
import com.net.jiubao.person.adaper.CouponAdapter;
import com.net.jiubao.person.bean.CouponListBean;
import com.net.jiubao.person.ui.acitivity.CouponUsedActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseOrderCouponFragment extends BaseFragment {
    public static final String TAG = "BaseOrderCouponFragment";
    @BindView(R.id.recycler)
    RecyclerView recycler;
    protected List<CouponListBean.PageBean.CouponBean> data;
    protected CouponAdapter adapter;
    @BindView(R.id.opt_layout)
    LinearLayout opt_layout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Order total, read in init. With the default 0, any coupon with a discount of 0 or more is
     * refused by the amount rule.
     */
    private double totalPrice = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_coupon;
    }

    public void init() {
        if (getArguments() != null) {
            // The total is read under the key "position".
            totalPrice = getArguments().getDouble("position");
        }
        initReycler();
    }

    public void initReycler() {
        data = new ArrayList<>();
        loading.showLoading();
        // Only the available tab shows opt_layout. A tab whose source list is missing or empty
        // keeps an empty data list and leaves its title untouched.
        if (getType() == CouponIndexEnum.AVAILABLE_COUPON && getSupper().getConponMapBean() != null && getSupper().getConponMapBean().getEnable() != null && getSupper().getConponMapBean().getEnable().size() > 0) {
            opt_layout.setVisibility(View.VISIBLE);
            data.addAll(getSupper().getConponMapBean().getEnable());
            editTextTab(0, "可用优惠券", data.size());
        } else if (getType() == CouponIndexEnum.UNAVAILABLE_COUPON && getSupper().getConponMapBean() != null && getSupper().getConponMapBean().getDisenable() != null && getSupper().getConponMapBean().getDisenable().size() > 0) {
            opt_layout.setVisibility(View.GONE);
            data.addAll(getSupper().getConponMapBean().getDisenable());
            editTextTab(1, "不可用优惠券", data.size());
        }

        // Deselecting is always allowed. Selecting checks the type rule first, then the amount
        // rule. For example, with a total of 100 and one selected type-A coupon worth 30, a type-B
        // coupon worth 70 gives 100 and is refused, while one worth 60 gives 90 and is selected.
        adapter = new CouponAdapter(data, getType(), position -> {
            if (data.get(position).isSelect()) {
                data.get(position).setSelect(false);
            } else {
                if (getSimilarSelect(data.get(position).getType())) {
                    MyToast.error("同类型优惠券不可叠加使用");
                } else if (getSelectTotalPrice(data.get(position).getAmountDiscount()) >= totalPrice) {
                    MyToast.error("优惠金额需小于订单金额");
                } else {
                    // Clears any selected coupon of the same type before marking this one.
                    clearSelect(data.get(position));
                    data.get(position).setSelect(true);
                }
            }
            adapter.notifyDataSetChanged();
        });
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        // An empty list shows the empty state instead of the content.
        if (data.size() <= 0) {
            loading.showEmpty();
        } else {
            loading.showContent();
        }
    }

    protected abstract CouponIndexEnum getType();

    public void editTextTab(int position, String name, int count) {
        if (count > 0) {
            getSupper().editTextTab(position, "" + name + "(" + count + ")");
        } else {
            getSupper().editTextTab(position, "" + name);
        }
    }

    public CouponUsedActivity getSupper() {
        return (CouponUsedActivity) getActivity();
    }


    /**
     * 使用优惠券
     */
    @OnClick(R.id.ok)
    void ok(View view) {
        // getSelect returns the selected coupons in list order.
        EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.COUPON_SELECT, getSelect()));
        ActivityUtils.finishActivity(getSupper());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 清除同类型别的优惠券
     *
     * @param bean
     */
    private void clearSelect(CouponListBean.PageBean.CouponBean bean) {
        for (CouponListBean.PageBean.CouponBean tmp : data) {
            if (tmp.isSelect() && bean.getType() == tmp.getType()) {
                tmp.setSelect(false);
            }
        }
    }

    /**
     * 查询是否存在已选中的同类优惠券
     */
    private boolean getSimilarSelect(int type) {
        // Scans the whole list with no early exit and is true if any selected coupon has this
        // type.
        boolean select = false;
        for (CouponListBean.PageBean.CouponBean bean : data) {
            if (bean.isSelect() && bean.getType() == type) {
                select = true;
            }
        }
        return select;
    }

    /**
     * 累计选中优惠券的金额，再加上传入的金额
     */
    private double getSelectTotalPrice(String type) {
        // The argument is the candidate's discount string. Every discount goes through
        // Double.parseDouble, so a null or non-numeric amount throws.
        double total = 0;
        for (CouponListBean.PageBean.CouponBean bean : data) {
            if (bean.isSelect()) {
                total = BigDecimalUtils.add(total, Double.parseDouble(bean.getAmountDiscount()));
            }
        }
        return BigDecimalUtils.add(total, Double.parseDouble(type));
    }


    /**
     * 获取选中的优惠券
     */
    private List<CouponListBean.PageBean.CouponBean> getSelect() {
        List<CouponListBean.PageBean.CouponBean> result = new ArrayList<>();
        for (CouponListBean.PageBean.CouponBean bean : data) {
            if (bean.isSelect()) {
                result.add(bean);
            }
        }
        return result;
    }
}
