/*
 * Starts mobile payments through WeChat Pay and Alipay and reports Alipay outcomes on the event
 * bus. Each request method asks the server for signed payment data through RxHttp, with loading
 * state driven by the given ILoadingView. On success, WeChat data is handed to the caller's
 * listener, while Alipay data goes straight into aliPay. aliPay hands the SDK result map to the
 * listener, and the aliResult wrappers turn such a map into event bus posts. wxPay also writes
 * shared state: the static WXPayEntryActivity.PAY_TYPE and a stored price.
 */
package com.net.jiubao.shop.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.interfaces.ILoadingView;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.base.utils.ComPayListener;
import com.net.jiubao.shop.bean.PayResult;
import com.net.jiubao.shop.bean.WXPayEntity;
import com.net.jiubao.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Map;

public class OrderPayUtils {
    /**
     * The local IP is looked up when the call is built, so it may be null if no usable address
     * exists. Failures get only CommonObserver's default handling, and the listener is never
     * called for them.
     */
    public static void requestWxPayService(ILoadingView iLoadingView, String orderId, String amount, ComPayListener.PayWxResultInfoListener listener) {
        RxHttpUtils.createApi(ApiService.class)
                .weixinPrepayForApp(orderId, amount, getLocalIpAddress())
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(iLoadingView))
                .subscribe(new CommonObserver<WXPayEntity>() {
                    @Override
                    protected void onSuccess(WXPayEntity wxPayEntity) {
                        listener.wxPayResult(wxPayEntity);
                    }
                });
    }
    /**
     * Works like requestWxPayService but also sends a batch number. It calls batchErrorListener
     * when the request fails.
     */
    public static void requestWxPayBatchService(ILoadingView iLoadingView, String orderId,
                                                String amount, String batchNumber,
                                                ComPayListener.PayWxResultInfoListener listener,
                                                ComPayListener.PayAliBatchErrorListener batchErrorListener) {
        RxHttpUtils.createApi(ApiService.class)
                .weixinprepaybatch(orderId, amount, getLocalIpAddress(), batchNumber)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(iLoadingView))
                .subscribe(new CommonObserver<WXPayEntity>() {
                    @Override
                    protected void onSuccess(WXPayEntity wxPayEntity) {
                        listener.wxPayResult(wxPayEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The default error handling runs first, then the batch caller is told so
                        // it can react to the failed batch.
                        super.onError(e);
                        batchErrorListener.error();
                    }
                });
    }

    /**
     * The signed order string returned by the server is passed unchanged to aliPay. The context
     * must therefore be an Activity, because aliPay casts it.
     */
    public static void requestAliPayService(final Context context, ILoadingView iLoadingView, String orderId, String amount, final ComPayListener.PayAliListener listener) {
        RxHttpUtils.createApi(ApiService.class)
                .alipaySignApp(orderId, amount)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(iLoadingView))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        aliPay(context,s,listener);
                    }
                });
    }
    /**
     * Alipay counterpart of requestWxPayBatchService. It gives the same batch number and error
     * callback, then hands off to aliPay on success.
     */
    public static void requestAliPayBatchService(final Context context, ILoadingView iLoadingView,
                                                 String orderId, String amount, String batchNumber,
                                                 final ComPayListener.PayAliListener listener,
                                                 final ComPayListener.PayAliBatchErrorListener batchErrorListener) {
        RxHttpUtils.createApi(ApiService.class)
                .alipaysignbatch(orderId, amount, batchNumber)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(iLoadingView))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        aliPay(context,s,listener);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        batchErrorListener.error();
                    }
                });
    }
    /**
     * Walks every interface and address in enumeration order and returns the first one that is
     * neither loopback nor link-local. Depending on that order it may be IPv4 or IPv6. It returns
     * null when no address qualifies or when the interfaces cannot be listed.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;

    }

    /**
     * Uses pay type 0 for callers that do not pass one.
     */
    public static void wxPay(Context context, WXPayEntity result, String amount) {
        wxPay(context, result, amount, 0);
    }

    public static void wxPay(Context context, WXPayEntity result, String amount, int payType) {
        // The same app id is used to create the API and to register the app before sending the
        // request.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER", false);
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        PayReq request = new PayReq();
        request.appId = result.getAppid();
        request.partnerId = result.getPartnerid();
        request.prepayId = result.getPrepayid();
        request.nonceStr = result.getNoncestr();
        // The entity's timestamp is turned into a string because PayReq fields are strings.
        request.timeStamp = "" + result.getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = result.getSign();
        // sendReq only hands the request to WeChat. The payment outcome arrives later, separately
        // from this method.
        api.sendReq(request);
        // These values are set after sending and sit in static and persisted storage, so a later
        // payment overwrites them.
        WXPayEntryActivity.PAY_TYPE = payType;
        // The amount is stored as a string under the key "WarePrice" in the default SPUtils
        // preferences.
        SPUtils.getInstance().put("WarePrice", "" + amount);
    }

    /**
     * The Alipay SDK call runs on a new background thread because payV2 blocks until the user
     * finishes paying.
     */
    public static void aliPay(final Context context,String sign,final ComPayListener.PayAliListener listener){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // The context is cast to Activity, so passing any other Context throws
                // ClassCastException on the background thread.
                PayTask alipay = new PayTask((Activity) context);
                Map<String, String> result = alipay.payV2(sign, true);
                Message msg = new Message();
                msg.obj = result;
                // The listener runs on the background thread, not the main thread, so UI work
                // inside it must be moved to the main thread.
                listener.aliPay(result);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * On success it logs an analytics event with money as both value arguments, then posts
     * ALI_PAY. A partial payment posts code 50 with orderId and money, and a full payment posts
     * code 5 with orderId only. On failure only a partial payment posts ALI_PAY_ERROR with code
     * 500, and a failed full payment posts nothing.
     */
    public static void aliResult(Context context,Map<String,String> result,String wareId,String orderId,String money,boolean isPart){
        PayResult payResult = new PayResult(result);
        String status = payResult.getResultStatus();
        // Alipay status "9000" means the payment succeeded
        if (TextUtils.equals(status, "9000")) {
            BaiduMobEventUtils.eventA9(context, wareId, "" + money, "" + money);
            if (isPart){
                EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.ALI_PAY,50,orderId,money));
            } else {
                EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.ALI_PAY,5,orderId));
            }
        }else if (isPart){
            EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.ALI_PAY_ERROR,500,orderId,money));
        }
    }
    /**
     * Reports the result as a partial payment, so failures also produce an error event.
     */
    public static void aliPartPayResult(Context context,Map<String,String> result,String wareId,String orderId,String money){
        aliResult(context,result,wareId,orderId,money,true);
    }
    /**
     * Reports the result as a full payment, so only successes produce an event.
     */
    public static void aliCommonResult(Context context,Map<String,String> result,String wareId,String orderId,String money){
        aliResult(context,result,wareId,orderId,money,false);
    }
}
