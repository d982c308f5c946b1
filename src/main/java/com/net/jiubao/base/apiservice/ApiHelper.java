/*
 * Gives callers the ApiService proxy created through RxHttpUtils, so requests use whatever base
 * address it currently holds.
 */
package com.net.jiubao.base.apiservice;

import com.net.jiubao.base.library.rxhttp.RxHttpUtils;

/**
 * 接口实例
 */
public class ApiHelper {

    /**
     * ApiService实例（由RxHttpUtils缓存，重新init后会换成新的地址）
     */
    public static ApiService getApi() {
        return RxHttpUtils.createApi(ApiService.class);
    }
}
