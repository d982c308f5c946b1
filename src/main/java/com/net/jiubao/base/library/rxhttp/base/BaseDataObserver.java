/*
 * Bridges an RxJava observer of BaseData<T> responses to the IDataSubscriber callbacks, passing
 * subscribe, item and completion events through unchanged. An error is first mapped through
 * ApiException.handleException, and only its message string reaches doOnError.
 */
package com.net.jiubao.base.library.rxhttp.base;

import com.net.jiubao.base.library.rxhttp.bean.BaseData;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interfaces.IDataSubscriber;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseDataObserver<T> implements Observer<BaseData<T>> ,IDataSubscriber<T>{

	@Override
	public void onSubscribe(Disposable d) {
		doOnSubscribe(d);
	}

	@Override
	public void onNext(BaseData<T> baseData) {
		doOnNext(baseData);
	}

	@Override
	public void onError(Throwable e) {
		// handleException turns the raw Throwable into an ApiException, and its message is what
		// the subscriber receives.
		ApiException apiException = ApiException.handleException(e);
		setError(apiException.getMessage());
	}

	@Override
	public void onComplete() {
		doOnCompleted();
	}

	private void setError(String e) {
		doOnError(e);
	}

	/**
	 * Subclasses can override this to return true; the default is false.
	 */
	protected boolean isHideToast() {
		return false;
	}

}
