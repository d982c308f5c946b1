/*
 * Builds ObservableTransformers that run the upstream on the io scheduler and deliver results on
 * the Android main thread. When a loading view is given and enabled, it is shown on subscribe and
 * hidden once the stream ends or is disposed.
 */
package com.net.jiubao.base.library.rxhttp.interceptor;

import com.net.jiubao.base.library.rxhttp.interfaces.ILoadingView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换，并在请求前后显示/隐藏加载框
 */
public class Transformer {

    public static <T> ObservableTransformer<T, T> switchSchedulers() {
        return switchSchedulers(null, false);
    }

    public static <T> ObservableTransformer<T, T> switchSchedulers(final ILoadingView loadingView) {
        return switchSchedulers(loadingView, true);
    }

    public static <T> ObservableTransformer<T, T> switchSchedulers(final ILoadingView loadingView, final boolean showLoading) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            if (loadingView != null && showLoading) {
                                loadingView.showLoadingView();
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            if (loadingView != null && showLoading) {
                                loadingView.hideLoadingView();
                            }
                        });
            }
        };
    }
}
