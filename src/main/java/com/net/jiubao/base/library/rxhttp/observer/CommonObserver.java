/*
 * Observer base that implements the do* callbacks by sending each item to the required onSuccess
 * and each error to the overridable onError. Subscribe and completion are left as no-ops.
 */
package com.net.jiubao.base.library.rxhttp.observer;

import android.text.TextUtils;

import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.base.library.rxhttp.base.BaseObserver;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;

import io.reactivex.disposables.Disposable;

/**
 * 通用观察者：onSuccess收到data，错误默认以toast提示
 */
public abstract class CommonObserver<T> extends BaseObserver<T> {

    protected abstract void onSuccess(T t);

    /**
     * 失败回调，默认提示错误信息
     */
    protected void onError(ApiException e) {
        // A toast appears only when the exception asks for one, isHideToast is false and the
        // message is non-empty; a null exception shows nothing.
        if (e != null && e.isShowToast() && !isHideToast() && !TextUtils.isEmpty(e.getMessage())) {
            MyToast.error(e.getMessage());
        }
    }

    @Override
    public void doOnSubscribe(Disposable d) {
    }

    @Override
    public void doOnError(ApiException e) {
        onError(e);
    }

    @Override
    public void doOnNext(T t) {
        onSuccess(t);
    }

    @Override
    public void doOnCompleted() {
    }
}
