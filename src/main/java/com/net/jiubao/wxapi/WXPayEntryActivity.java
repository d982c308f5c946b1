/*
 * The payment counterpart of the login callback. It registers with the same app id and hands each
 * incoming intent to the SDK. A pay response's error code is forwarded unchanged in a WX_PAY
 * event, and then the screen closes; any other response type only closes it.
 */
package com.net.jiubao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调: posts WX_PAY with WeChat's result code as intParam (0 paid, -1 failed, -2
 * cancelled).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * What the last payment was: 1 部分支付, otherwise 全款.
     */
    public static int PAY_TYPE = 0;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WXEntryActivity.WX_APP_ID, false);
        try {
            // Closes at once when the intent is not a WeChat callback.
            if (!api.handleIntent(getIntent(), this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Incoming requests are not served.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The code is passed through as is, and subscribers decide what each value means.
            EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.WX_PAY, resp.errCode));
        }
        finish();
    }
}
