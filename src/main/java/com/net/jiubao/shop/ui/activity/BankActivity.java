/*
 * Bank-transfer screen. It takes an order number and amount from the launching Intent and loads
 * the company's bank branch, name and card number from getcompanybankinfo into the text views.
 * From there the user can copy the card number, open the order's details, or return to the main
 * screen's first tab. The LoadingLayout switches to content on a non-null result and to its error
 * state on failure, and its retry runs the same request.
 */
package com.net.jiubao.shop.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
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
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.main.ui.activity.MainActivity;
import com.net.jiubao.shop.bean.BankBean;
import com.net.jiubao.shop.utils.OrderUtils;
import com.ruffian.library.widget.RTextView;

public class BankActivity extends BaseActionBarActivity {
    @BindView(R.id.creta_name)
    TextView cretaName;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.money)
    TextView moneyTx;
    @BindView(R.id.details)
    RTextView details;
    @BindView(R.id.my_continue)
    RTextView myContinue;
    @BindView(R.id.loading)
    LoadingLayout loading;
    String no,momey = "0";


    @Override
    protected int setContentViewId() {
        return R.layout.activity_shop_bank;
    }


    @Override
    public void initViews() {
        setToolbarTitleTv("银行转账");
        no = getIntent().getStringExtra("no");
        // This replaces the "0" default. getStringExtra returns null when the extra is missing,
        // which would then be displayed as "null".
        momey = getIntent().getStringExtra("momey");
        bankInfo();
        // Retry reissues the same request, so a failed load can be repeated without reopening the
        // screen.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bankInfo();
            }
        });
    }

    private void bankInfo(){
        ApiHelper.getApi().getcompanybankinfo().map(
                new JsonResultFilter<BankBean>())
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<BankBean>() {
            @Override
            protected void onSuccess(BankBean t) {
                // A null result leaves the layout in its current state, showing neither content
                // nor error.
                if (t != null) {
                    // Concatenating with "" makes null fields display as the text "null" instead
                    // of throwing.
                    bankName.setText(""+t.getCompanyBankBranch());
                    cretaName.setText(""+t.getCompanyName());
                    account.setText(""+t.getCompanyBankCard());
                    moneyTx.setText(""+momey);
                    loading.showContent();
                }
            }

            @Override
            protected void onError(ApiException e) {
                // Calls super so the base observer's error handling still runs, then shows the
                // error view that offers retry.
                super.onError(e);
                loading.showError();
            }
        });
    }

    @OnClick(R.id.copy)
    protected void copy() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies only when the clipboard service is available and the account text is non-empty,
        // which is the case only after the bank info has loaded.
        if (cmb != null && !TextUtils.isEmpty(account.getText().toString())) {
            cmb.setText(account.getText().toString());
            MyToast.success("复制卡号成功");
        }
    }

    @OnClick(R.id.details)
    protected void details() {
        // Opens the order details, then finishes this screen so Back skips it.
        OrderUtils.gotoOrderDetails(baseActivity,no);
        ActivityUtils.finishActivity(baseActivity);
    }

    @OnClick(R.id.my_continue)
    protected void my_continue() {
        // Finishes this screen, asks the main screen via the event bus to select tab 0, then
        // starts MainActivity.
        ActivityUtils.finishActivity(baseActivity);
        EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.SET_MAIN_TAB_INDEX, 0));
        ActivityUtils.startActivity(MainActivity.class);
    }
}
