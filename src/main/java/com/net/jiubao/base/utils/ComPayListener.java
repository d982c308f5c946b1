/*
 * Callback interfaces for WeChat pay results, Alipay result maps and a batch error signal.
 */
package com.net.jiubao.base.utils;

import com.net.jiubao.shop.bean.WXPayEntity;

import java.util.Map;

/**
 * 支付回调
 */
public class ComPayListener {

    public interface PayWxResultInfoListener {
        void wxPayResult(WXPayEntity wxPayEntity);
    }

    public interface PayAliListener {
        void aliPay(Map<String, String> result);
    }

    public interface PayAliBatchErrorListener {
        void error();
    }
}
