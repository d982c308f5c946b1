/*
 * Base for download observers. It maps any stream error through ApiException, shows the message as
 * an error toast, then passes the same message to doOnError. The remaining Observer callbacks are
 * left to subclasses.
 */
package com.net.jiubao.base.library.rxhttp.download;

import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;

import okhttp3.ResponseBody;

public abstract class BaseDownloadObserver implements Observer<ResponseBody> {

	@Override
	public void onError(@NonNull Throwable e) {
		ApiException apiException = ApiException.handleException(e);
		setError(apiException.getMessage());
	}

	private void setError(String e) {
		MyToast.error(e);
		doOnError(e);
	}

	protected abstract void doOnError(String errorMsg);
}
