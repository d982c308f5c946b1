/*
 * Callback handed the ShareSDK Platform that a share action targets.
 */
package com.net.jiubao.base.ui.view.share;

import cn.sharesdk.framework.Platform;

/**
 * 分享获取到分享平台操作
 */

public interface ShareActivityBackCall {

    void call(Platform platform);
}
