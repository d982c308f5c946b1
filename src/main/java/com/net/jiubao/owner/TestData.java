/*
 * Fetches one page of the current user's followed-customer list and hands the outcome to a
 * caller-supplied listener. The raw response is filtered into a ListShopBean, switched onto the
 * app's schedulers, and delivered through a CommonObserver whose two callbacks forward to the
 * listener.
 */
package com.net.jiubao.owner;

import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.person.bean.ListShopBean;

public class TestData {

    public static void getTestRefreshData(boolean isRefresh, boolean isLoadMore, int page, BaseListener.TestRefreshData listener) {
        // A refresh always restarts from page 1 and ignores whatever page the caller passed.
        if (isRefresh) page = 1;
        ApiHelper.getApi()
                .queryfllowcustomerlist(page, UserUtils.getUserId())
                .map(new JsonResultFilter<ListShopBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<ListShopBean>() {
                    @Override
                    protected void onSuccess(ListShopBean result) {
                        listener.onSuccess(result);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The base error handling runs before the listener hears of the failure.
                        super.onError(e);
                        listener.onError(e);
                    }
                });
    }

}
