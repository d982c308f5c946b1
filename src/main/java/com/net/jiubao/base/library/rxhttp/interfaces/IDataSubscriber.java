/*
 * Callback contract for subscribers that receive the whole BaseData envelope and get errors as
 * plain message strings.
 */
package com.net.jiubao.base.library.rxhttp.interfaces;

import com.net.jiubao.base.library.rxhttp.bean.BaseData;

import io.reactivex.disposables.Disposable;

public interface IDataSubscriber<T> {

    void doOnSubscribe(Disposable d);

    void doOnError(String errorMsg);

    void doOnNext(BaseData<T> baseData);

    void doOnCompleted();
}
