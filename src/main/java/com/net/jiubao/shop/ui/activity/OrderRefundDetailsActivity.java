/*
 * Shows a summary of one order and lets the user choose one of two refund options and submit it.
 * The order is fetched by the uid passed in the launching intent, and it is fetched again on every
 * onResume; each successful fetch is cached in orderBean and rendered by showData. The store and
 * chat handlers do nothing until that cache is filled. Submitting sends the chosen option as 0 or
 * 1. On success it posts an event carrying the uid, opens the order details and finishes this
 * screen. Clicks reach checked and gotoChat through the companion view binding.
 */
package com.net.jiubao.shop.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.chat.ui.activity.ChatActivity;
import com.net.jiubao.chat.ui.activity.MsgCenterActivity;
import com.net.jiubao.chat.utils.ChatUtils;
import com.net.jiubao.shop.bean.OrderDetailBean;
import com.net.jiubao.shop.utils.OrderUtils;
import com.net.jiubao.shop.utils.ShopUtils;
import com.ruffian.library.widget.RTextView;

public class OrderRefundDetailsActivity extends BaseActionBarActivity {
    @BindView(R.id.msg_layout)
    LinearLayout msgLayout;
    @BindView(R.id.msg_badge)
    RTextView msgBadge;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.shop_title)
    TextView shopTitle;
    @BindView(R.id.shop_price)
    TextView shop_price;
    @BindView(R.id.checkbox_1)
    RadioButton checkbox_1;
    @BindView(R.id.checkbox_2)
    RadioButton checkbox_2;
    /**
     * Read from the "orderUid" intent extra in initViews, so it is null when the extra is missing;
     * both the fetch and the submit request use it.
     */
    String orderUid;
    /**
     * Stays null until the first successful fetch, which is why the store and chat clicks check it
     * first.
     */
    OrderDetailBean orderBean;

    @Override
    public void initViews() {
        orderUid = getIntent().getStringExtra("orderUid");
        hideToolbar(true);
        msgLayout.setVisibility(View.VISIBLE);
        hideToolbar(true);
        // The badge is refreshed once at setup with the flag true and again on every resume with
        // the flag false.
        ChatUtils.updateMessage(msgBadge, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChatUtils.updateMessage(msgBadge, false);
        // Because the fetch runs on each resume, returning from the store, chat or message screens
        // re-renders fresh order data.
        getOrder();
    }

    private void getOrder() {
        // JsonResultFilter maps the raw response to the bean, and the activity's loadingDialog is
        // handed to Transformer's scheduler switch; failures fall to CommonObserver's default
        // onError, since only onSuccess is overridden here.
        ApiHelper.getApi().getOrderDetails(orderUid).map(new JsonResultFilter<>())
                .compose(Transformer.<OrderDetailBean>switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<OrderDetailBean>() {
                    @Override
                    protected void onSuccess(OrderDetailBean orderBean) {
                        OrderRefundDetailsActivity.this.orderBean = orderBean;
                        showData();
                    }
                });
    }

    public void showData() {
        storeName.setText(orderBean.getShopName());
        // Order type 1 gets its title from OrderUtils.liveTag. Any other type builds the title
        // from the first ware's name through ShopUtils, passing the type, true and 14.
        if (orderBean.getOrderType() == 1) {
            shopTitle.setText(OrderUtils.liveTag(orderBean));
        } else {
            ShopUtils.shopOrderTagTitle(shopTitle, orderBean.getOrderType(), orderBean.getWarelist().get(0).getWareName(), true, 14);
        }
        // Concatenating with "" turns the numeric total into display text whatever its type.
        shop_price.setText("" + orderBean.getOrdertotalprice());
        GlideUtils.orderCover(baseActivity, orderBean.getWarelist().get(0).getWareMainPictureUrl(), img);
    }


    /**
     * Each radio button and the layout around it share one case, so tapping anywhere on a row
     * selects that option.
     */
    @OnClick({R.id.back_layout, R.id.commit, R.id.store_layout, R.id.checkbox_1, R.id.checkbox_2, R.id.checkbox_1_layout,
            R.id.checkbox_2_layout, R.id.msg_layout})
    void checked(View view) {
        switch (view.getId()) {
            case R.id.checkbox_1_layout:
            case R.id.checkbox_1:
                // The buttons are kept mutually exclusive by hand. The other one is cleared first,
                // so exactly one is checked after either branch.
                checkbox_2.setChecked(false);
                checkbox_1.setChecked(true);
                break;
            case R.id.checkbox_2_layout:
            case R.id.checkbox_2:
                checkbox_1.setChecked(false);
                checkbox_2.setChecked(true);
                break;
            case R.id.back_layout:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.commit:
                // The first option submits 0 and the second submits 1. With neither checked, the
                // tap does nothing and shows no message.
                if (checkbox_1.isChecked()) {
                    commit(0);
                } else if (checkbox_2.isChecked()) {
                    commit(1);
                }
                break;
            case R.id.store_layout:
                if (orderBean != null) {
                    OrderUtils.gotoStore(baseActivity, orderBean.getShopId());
                }
                break;
            case R.id.msg_layout:
                BaiduMobEventUtils.eventA30(baseActivity);
                ActivityUtils.startActivity(MsgCenterActivity.class);
                break;
        }
    }

    public void commit(int type) {
        // The type is sent as a string, so option 2 goes out as "1". Only orderUid is needed, so
        // submitting does not wait for the order fetch.
        ApiHelper.getApi().submitApply(orderUid, type + "").compose(Transformer.<Object>switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        MyToast.success("申请成功");
                        // The event carries the ALI_PAY tag, the code 4 and the uid for
                        // subscribers of EventBusUtils.
                        EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.ALI_PAY, 4, orderUid));
                        // The details screen is started before this one finishes, so the user
                        // lands on the order.
                        OrderUtils.gotoOrderDetails(baseActivity, orderUid);
                        ActivityUtils.finishActivity(baseActivity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Calling super first keeps CommonObserver's own error handling; the
                        // failure toast is added after it.
                        super.onError(e);
                        MyToast.error("申请失败");
                    }
                });
    }
    @OnClick(R.id.service_layout)
    void gotoChat() {
        // The chat target is the shop's accId from the loaded order, so nothing opens before the
        // first fetch succeeds.
        if (orderBean != null) {
            Intent intent = new Intent(baseActivity, ChatActivity.class);
            intent.putExtra("accId", orderBean.getShopAccid());
            ActivityUtils.startActivity(intent);
        }
    }
    @Override
    protected int setContentViewId() {
        return R.layout.activity_order_refund_details;
    }
}
