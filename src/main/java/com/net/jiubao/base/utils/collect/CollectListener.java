/*
 * Callback through which CollectUtils hands back the follow response together with a status code.
 */
package com.net.jiubao.base.utils.collect;

import com.net.jiubao.shop.bean.CollectResultBean;

/**
 * 关注/收藏结果：code 0成功，1失败并带提示，-1请求失败
 */
public interface CollectListener {
    void collect(CollectResultBean bean, int code);
}
