/*
 * Callback contract for subscribers that receive the unwrapped payload and get errors as
 * ApiException.
 */
package com.net.jiubao.base.library.rxhttp.interfaces;

import com.net.jiubao.base.library.rxhttp.exception.ApiException;

import io.reactivex.disposables.Disposable;

public interface ISubscriber<T> {

    void doOnSubscribe(Disposable d);

    void doOnError(ApiException e);

    void doOnNext(T t);

    void doOnCompleted();
}
