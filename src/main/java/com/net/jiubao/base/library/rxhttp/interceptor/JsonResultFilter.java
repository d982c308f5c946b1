/*
 * RxJava mapper that unwraps the payload from a BaseData envelope. A null resultData throws
 * NullPointerException, which RxJava passes downstream as an error.
 */
package com.net.jiubao.base.library.rxhttp.interceptor;

import com.net.jiubao.base.library.rxhttp.bean.BaseData;

import io.reactivex.functions.Function;

/**
 * 取出BaseData中的resultData.data（错误码已在MyGsonResponseBodyConverter中处理）
 */
public class JsonResultFilter<T> implements Function<BaseData<T>, T> {

    @Override
    public T apply(BaseData<T> baseData) throws Exception {
        return baseData.getResultData().getData();
    }
}
