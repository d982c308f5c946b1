/*
 * Serves only as a namespace for nested callback interfaces. Most pass untyped Object payloads for
 * success, error, click or menu events. One delivers a typed ListShopBean or ApiException, and one
 * separates list refresh from load-more. Holds no state.
 */
package com.net.jiubao.base.listener;

import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.person.bean.ListShopBean;

public class BaseListener {

    public interface  Listener {
        void onSuccess(Object o);
        void onError(Object o);
    }

    public interface  Menu {
        void onMenuItemClick(Object menuId, Object data, Object part);
    }

    public interface  Success {
        void onSuccess(Object o);
    }

    public interface  Click {
        void onClick(final Object o);
    }
    public interface  TestRefreshData {
        void onSuccess(ListShopBean o);
        void onError(ApiException o);
    }

    public interface ListRefreshListener {
        void onRefresh();
        void onLoadMore();
    }

}
