/*
 * Loading indicator that Transformer shows on subscribe and hides when the stream ends.
 */
package com.net.jiubao.base.library.rxhttp.interfaces;

/**
 * 请求时的加载框
 */
public interface ILoadingView {
    void showLoadingView();

    void hideLoadingView();

    void setTitle(String msg);
}
