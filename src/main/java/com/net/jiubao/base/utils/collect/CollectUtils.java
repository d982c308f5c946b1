/*
 * Sends one follow or unfollow request for goods, shops, videos or comment likes and reports the
 * outcome to a CollectListener. The request goes to ApiHelper's followware endpoint, and
 * JsonResultFilter unwraps the response into a CollectResultBean. Transformer.switchSchedulers is
 * given the activity's loading dialog.
 */
package com.net.jiubao.base.utils.collect;

import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.enumstate.FollowTypeEnum;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.shop.bean.CollectResultBean;

/**
 * 关注/取消关注（商品、店铺、视频、评论点赞）
 */
public class CollectUtils {

    /**
     * @param type         关注类型
     * @param targetUid    关注对象id
     * @param currentState 当前状态（"1"已关注），服务端据此切换
     */
    public static void collect(BaseActivity activity, FollowTypeEnum type, String targetUid, String currentState, CollectListener listener) {
        // type.value() supplies the type code and currentState is sent as is; a null activity
        // passes a null dialog to the transformer.
        ApiHelper.getApi().followware(type.value(), targetUid, currentState)
                .map(new JsonResultFilter<CollectResultBean>())
                .compose(Transformer.<CollectResultBean>switchSchedulers(activity == null ? null : activity.loadingDialog, false))
                .subscribe(new CommonObserver<CollectResultBean>() {
                    @Override
                    protected void onSuccess(CollectResultBean bean) {
                        if (listener != null) {
                            // Code 0 means success, with the parsed bean attached.
                            listener.collect(bean, 0);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The base observer's error handling runs first, then the listener
                        // receives a null bean and -1.
                        super.onError(e);
                        if (listener != null) {
                            listener.collect(null, -1);
                        }
                    }
                });
    }
}
