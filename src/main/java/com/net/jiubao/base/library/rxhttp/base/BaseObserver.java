/*
 * Adapts a plain RxJava Observer of T to the ISubscriber callbacks. Unlike the BaseData variant,
 * errors print their stack trace, and the whole ApiException, not just its message, is passed to
 * doOnError.
 */
package com.net.jiubao.base.library.rxhttp.base;

import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interfaces.ISubscriber;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> ,ISubscriber<T>{

	@Override
	public void onSubscribe(@NonNull Disposable d) {
		doOnSubscribe(d);
	}

	@Override
	public void onNext(@NonNull T o) {
		doOnNext(o);
	}

	@Override
	public void onError(@NonNull Throwable e) {
		// The mapping and the printed trace both use the original Throwable.
		ApiException apiException = ApiException.handleException(e);
		e.printStackTrace();
		setError(apiException);
	}

	@Override
	public void onComplete() {
		doOnCompleted();
	}

	private void setError(ApiException e) {
		doOnError(e);
	}

	/**
	 * Overridable hook; false by default.
	 */
	protected boolean isHideToast() {
		return false;
	}

}
