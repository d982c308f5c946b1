/*
 * Adapts BaseDataObserver's callbacks into a simpler pair. doOnNext unwraps the payload from
 * BaseData and passes it to onSuccess. doOnError routes the message to onError, which shows an
 * error toast by default unless isHideToast() is true or the message is empty.
 */
package com.net.jiubao.base.library.rxhttp.observer;

import android.text.TextUtils;

import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.base.library.rxhttp.base.BaseDataObserver;
import com.net.jiubao.base.library.rxhttp.bean.BaseData;

import io.reactivex.disposables.Disposable;

/**
 * 直接订阅BaseData的观察者，onSuccess收到resultData.data
 */
public abstract class DataObserver<T> extends BaseDataObserver<T> {

    protected abstract void onSuccess(T data);

    /**
     * 失败回调，默认提示错误信息
     */
    protected void onError(String errorMsg) {
        if (!isHideToast() && !TextUtils.isEmpty(errorMsg)) {
            MyToast.error(errorMsg);
        }
    }

    @Override
    public void doOnSubscribe(Disposable d) {
    }

    @Override
    public void doOnError(String errorMsg) {
        onError(errorMsg);
    }

    @Override
    public void doOnNext(BaseData<T> baseData) {
        // A null BaseData or a null resultData both become onSuccess(null), so subclasses must
        // accept null data.
        onSuccess(baseData == null || baseData.getResultData() == null ? null : baseData.getResultData().getData());
    }

    @Override
    public void doOnCompleted() {
    }
}
