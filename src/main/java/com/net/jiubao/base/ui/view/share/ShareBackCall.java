/*
 * Callback handed the chosen ShareSDK Platform together with an int value.
 */
package com.net.jiubao.base.ui.view.share;

import cn.sharesdk.framework.Platform;

/**
 * 分享获取到分享平台操作
 */
public interface ShareBackCall {

    void shareCall(Platform platform, int platform1);
}
