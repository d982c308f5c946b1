/*
 * Runs the screen where the user ships goods back for an order identified by the "orderUid" intent
 * extra. On start it requests the order details and, separately, the return receiving info: the
 * address or a message, plus the carrier names that fill expressDeliveryList. The user picks a
 * carrier from a picker built from that list, and enters or scans a tracking number. For a carrier
 * whose name contains a fixed marker text, a sender phone row appears and becomes required. commit
 * validates the inputs and ship asks for confirmation before posting the return. After a
 * successful post it emits an ORDER_QUIT_REFRESH event with a SendBackBean and finishes.
 */
package com.net.jiubao.shop.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.base.library.rxhttp.utils.NetUtils;
import com.net.jiubao.base.library.zxing.android.CaptureActivity;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.ComDialog;
import com.net.jiubao.base.utils.ListUtils;
import com.net.jiubao.base.utils.PermissionRequestUtils;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.LoginUtils;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.shop.bean.OrderDetailBean;
import com.net.jiubao.shop.bean.ReciveInfoBean;
import com.net.jiubao.shop.bean.SendBackBean;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

public class OrderSendBackActivity extends BaseActionBarActivity {
    @BindView(R.id.express_delivery)
    TextView express_delivery;
    @BindView(R.id.express_delivery_no)
    EditText express_delivery_no;
    @BindView(R.id.express_delivery_phone)
    EditText express_delivery_phone;
    @BindView(R.id.express_delivery_phone_layout)
    RelativeLayout express_delivery_phone_layout;
    @BindView(R.id.commit)
    RTextView commit;
    @BindView(R.id.receiver_layout)
    LinearLayout receiver_layout;
    @BindView(R.id.receiver_empty)
    TextView receiver_empty;
    @BindView(R.id.receiver_name)
    TextView receiver_name;
    @BindView(R.id.receiver_phone)
    TextView receiver_phone;
    @BindView(R.id.receiver_address)
    TextView receiver_address;
    /**
     * A new picker is built on every open, so it always reflects the current contents of
     * expressDeliveryList.
     */
    OptionsPickerView pvOptions;
    /**
     * Created empty in initViews before either request runs; getexpresslist later refills it in
     * place.
     */
    List<String> expressDeliveryList;
    String orderUid;
    OrderDetailBean bean;
    /**
     * Null until the receiving-info call succeeds with a non-empty body; showaddress and the copy
     * action both test it first.
     */
    ReciveInfoBean reciveInfoBean;

    @Override
    public void initViews() {
        setToolbarTitleTv("自行寄回");
        orderUid = getIntent().getStringExtra("orderUid");
        expressDeliveryList = new ArrayList<>();
        getOrder();
        getexpresslist();
    }


    private void pickerView() {
        // options1 indexes expressDeliveryList. If the list is empty, confirming the picker
        // changes nothing.
        pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            if (ListUtils.isNotEmpty(expressDeliveryList)) {
                // The carrier name is tested for the same marker text that isSFExpressDelivery
                // uses. That test decides whether the sender phone row is shown.
                if (expressDeliveryList.get(options1).contains("顺丰")) {
                    express_delivery_phone_layout.setVisibility(View.VISIBLE);
                } else {
                    express_delivery_phone_layout.setVisibility(View.GONE);
                }
                express_delivery.setText(expressDeliveryList.get(options1));
            }
        }).setSubmitText("确定").setCancelText("取消").setSubCalSize(15).setSubmitColor(-309172).setCancelColor(-6710887).setTitleBgColor(-1).setBgColor(-986896).setContentTextSize(16).setLineSpacingMultiplier(2.0F).setCyclic(false, false, false).setSelectOptions(0, 0, 0).setOutSideCancelable(false).isDialog(false).build();
        // Only one list is passed, so the picker has a single level and options2 and options3 are
        // not read.
        pvOptions.setPicker(expressDeliveryList);
        pvOptions.show();
    }

    private void getOrder() {
        ApiHelper.getApi().getOrderDetails(orderUid).compose(Transformer.switchSchedulers(loadingDialog)).subscribe(new DataObserver<OrderDetailBean>() {
            @Override
            protected void onSuccess(OrderDetailBean bean) {
                OrderSendBackActivity.this.bean = bean;
            }
        });
    }

    private void getexpresslist() {
        // No loading dialog is passed here, unlike in getOrder; the two requests run
        // independently.
        ApiHelper.getApi().getreceiveinfo(orderUid).compose(Transformer.switchSchedulers()).subscribe(new DataObserver<ReciveInfoBean>() {
            @Override
            protected void onSuccess(ReciveInfoBean reciveInfoBean) {
                // Clearing before adding keeps repeated loads from duplicating carriers. The list
                // is cleared even when the response is empty.
                expressDeliveryList.clear();
                if (ObjectUtils.isNotEmpty(reciveInfoBean)) {
                    OrderSendBackActivity.this.reciveInfoBean = reciveInfoBean;
                    if (ListUtils.isNotEmpty(reciveInfoBean.getExpresslist())) {
                        expressDeliveryList.addAll(reciveInfoBean.getExpresslist());
                    }
                    showaddress();
                }
            }
        });
    }

    public void showaddress() {
        if (ObjectUtils.isNotEmpty(reciveInfoBean)) {
            // Ishave 1 shows the receiver's name, phone and address. Any other value hides that
            // block and shows the server's msg text in its place.
            if (reciveInfoBean.getIshave() == 1) {
                receiver_layout.setVisibility(View.VISIBLE);
                receiver_empty.setVisibility(View.GONE);
                receiver_name.setText("收件人：" + reciveInfoBean.getName());
                receiver_phone.setText("电话：" + reciveInfoBean.getMobile());
                receiver_address.setText("" + reciveInfoBean.getAddress());
            } else {
                receiver_layout.setVisibility(View.GONE);
                receiver_empty.setVisibility(View.VISIBLE);
                receiver_empty.setText("" + reciveInfoBean.getMsg());
            }
        }
    }

    /**
     * The arrow and the carrier label share one case, so tapping either opens the picker.
     */
    @OnClick({R.id.commit, R.id.express_delivery, R.id.express_delivery_arrow, 2131296691, R.id.copy, R.id.scode})
    void click(View view) {
        switch (view.getId()) {
            case R.id.express_delivery_arrow:
            case R.id.express_delivery:
                pickerView();
                break;
            case R.id.copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copying needs the clipboard service and an available address (Ishave 1). The
                // text is "name mobile", a newline, then the address.
                if (cmb != null && ObjectUtils.isNotEmpty(reciveInfoBean) && reciveInfoBean.getIshave() == 1) {
                    cmb.setText(reciveInfoBean.getName() + " " + reciveInfoBean.getMobile() + "\n" + reciveInfoBean.getAddress());
                    MyToast.success("复制成功");
                }
                break;
            case R.id.scode:
                // The scanner is started from the permission helper's callback with request code
                // 11, which onActivityResult matches.
                PermissionRequestUtils.requestCameraAndStorage(baseActivity, aBoolean -> {
                    startActivityForResult(new Intent(baseActivity, CaptureActivity.class), 11);
                });
                break;
            case R.id.commit:
                commit();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 11 with data is used; its "codedContent" extra
        // holds the scanned text.
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                if (null != data) {
                    String result = data.getStringExtra("codedContent");
                    express_delivery_no.setText("" + result);
                    if (ObjectUtils.isNotEmpty(result)) {
                        // The cursor is moved to the end of the inserted number, and only when the
                        // result is non-empty.
                        express_delivery_no.setSelection(result.length());
                    }
                }
            }
        }
    }

    public boolean isSFExpressDelivery() {
        // This is true only when a carrier is chosen and its name contains the marker text.
        return ObjectUtils.isNotEmpty(express_delivery.getText().toString()) && express_delivery.getText().toString().contains("顺丰");
    }

    public void commit() {
        // The checks run in order: carrier, tracking number, then for a marker carrier the phone's
        // presence and LoginUtils.checkMobil. The first failure shows a toast and stops.
        if (ObjectUtils.isEmpty(express_delivery.getText().toString())) {
            MyToast.info("请选择选择物流公司");
            return;
        }
        if (ObjectUtils.isEmpty(express_delivery_no.getText().toString())) {
            MyToast.info("请输入物流单号");
            return;
        }
        if (isSFExpressDelivery()) {
            if (ObjectUtils.isEmpty(express_delivery_phone.getText().toString())) {
                MyToast.info("顺丰快递需输入寄件手机号");
                return;
            }
            //判断手机号是否合法
            if (!LoginUtils.checkMobil(express_delivery_phone.getText().toString())) {
                MyToast.info("请输入正确的寄件手机号");
                return;
            }
        }
        ship();
    }

    private void ship() {
        // The dialog callback counts only which == 2 as confirmation; any other value returns
        // without a request.
        new ComDialog(baseActivity, "", "", "确定", "物流信息无误，确定寄回", which -> {
            if (which != 2) return;
            UserInfoBean userInfoBean = UserUtils.getUserInfo();
            // The request is skipped silently when there is no network connection or no stored
            // user info.
            if (!NetUtils.isNetworkConnected() || userInfoBean == null) return;
            String phone="";
            // A phone is sent only for a marker carrier; every other carrier sends an empty
            // string.
            if(isSFExpressDelivery()&&ObjectUtils.isNotEmpty(express_delivery_phone.getText().toString())){
                phone=express_delivery_phone.getText().toString();
            }
            ApiHelper.getApi().returngoods(orderUid, express_delivery.getText().toString(), express_delivery_no.getText().toString(),phone)
                    .compose(Transformer.switchSchedulers(loadingDialog))
                    .subscribe(new DataObserver<Object>() {
                        @Override
                        protected void onSuccess(Object o) {
                            MyToast.success("操作成功");
                            // The bean is built from the field text read when the response
                            // arrives, not at the moment of submission.
                            SendBackBean data = new SendBackBean(orderUid, express_delivery.getText().toString(), express_delivery_no.getText().toString());
                            // The refresh event carries the SendBackBean with the numbers 5 and 3.
                            EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.ORDER_QUIT_REFRESH, data, 5, 3));
                            ActivityUtils.finishActivity(baseActivity);
                        }
                    });
        }).show();
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_order_send_back;
    }

}
