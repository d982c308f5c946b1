/*
 * Builds ShareBackCall callbacks that pass a share choice to BaiduMobEventUtils, tagged with a
 * Chinese label for the chosen platform. Each factory captures its context and ids in an anonymous
 * callback. When the share code later calls shareCall, the callback compares the Platform against
 * ShareSDK.getPlatform for WeChat, WeChat Moments, QQ, QZone and Sina Weibo, in that order, and
 * forwards the matching label. The int argument is not read by any of them.
 */
package com.net.jiubao.base.ui.view.share;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.net.jiubao.base.utils.BaiduMobEventUtils;

/**
 * 百度统计上传工具类
 */

public class ShareBaiduMobBackCallUtils {

    /**
     * 视屏分享百度统计
     */
    public static ShareBackCall videoShareBaiduMobBackCall(final Context context, final String vdeioId, final String merchantId) {
        // Context, video id and merchant id are final so the anonymous callback can still read
        // them when the share happens, after this method has returned.
        return new ShareBackCall() {
            @Override
            public void shareCall(Platform platform, int platform1) {
                // The == test compares references, so a branch matches only when the caller passes
                // the same object that ShareSDK.getPlatform returns for that name.
                if (platform == ShareSDK.getPlatform(Wechat.NAME)) {
                    BaiduMobEventUtils.eventA19(context, vdeioId, merchantId, "微信");
                } else if (platform == ShareSDK.getPlatform(WechatMoments.NAME)) {
                    BaiduMobEventUtils.eventA19(context, vdeioId, merchantId, "朋友圈");
                } else if (platform == ShareSDK.getPlatform(QQ.NAME)) {
                    BaiduMobEventUtils.eventA19(context, vdeioId, merchantId, "QQ");
                } else if (platform == ShareSDK.getPlatform(QZone.NAME)) {
                    BaiduMobEventUtils.eventA19(context, vdeioId, merchantId, "QQ空间");
                } else if (platform == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                }
            }
        };

    }

    /**
     * 商品分享百度统计
     */
    public static ShareBackCall shopShareBaiduMobBackCall(final Context context, final String commodityId, final String merchantId) {
        // Same chain as the video callback, but it reports through eventA33 with the commodity id,
        // and Sina Weibo gets its own label.
        return new ShareBackCall() {
            @Override
            public void shareCall(Platform platform, int platform1) {
                if (platform == ShareSDK.getPlatform(Wechat.NAME)) {
                    BaiduMobEventUtils.eventA33(context, commodityId, merchantId, "微信");
                } else if (platform == ShareSDK.getPlatform(WechatMoments.NAME)) {
                    BaiduMobEventUtils.eventA33(context, commodityId, merchantId, "朋友圈");
                } else if (platform == ShareSDK.getPlatform(QQ.NAME)) {
                    BaiduMobEventUtils.eventA33(context, commodityId, merchantId, "QQ");
                } else if (platform == ShareSDK.getPlatform(QZone.NAME)) {
                    BaiduMobEventUtils.eventA33(context, commodityId, merchantId, "QQ空间");
                } else if (platform == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                    BaiduMobEventUtils.eventA33(context, commodityId, merchantId, "新浪微博");
                }
            }
        };

    }

    /**
     * 邀请好友分享百度统计
     */
    public static ShareBackCall InviteFriendBaiduMobBackCall(final Context context, final String code) {
        // Only the invite code is captured, so eventA48 takes one id fewer than the video and
        // product events.
        return new ShareBackCall() {


            @Override
            public void shareCall(Platform platform, int platform1) {
                if (platform == ShareSDK.getPlatform(Wechat.NAME)) {
                    BaiduMobEventUtils.eventA48(context, code, "微信");
                } else if (platform == ShareSDK.getPlatform(WechatMoments.NAME)) {
                    BaiduMobEventUtils.eventA48(context, code, "朋友圈");
                } else if (platform == ShareSDK.getPlatform(QQ.NAME)) {
                    BaiduMobEventUtils.eventA48(context, code, "QQ");
                } else if (platform == ShareSDK.getPlatform(QZone.NAME)) {
                    BaiduMobEventUtils.eventA48(context, code, "QQ空间");
                } else if (platform == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                    // Last branch: a platform matching none of the five names falls through and
                    // records no event.
                    BaiduMobEventUtils.eventA48(context, code, "新浪微博");
                }
            }
        };

    }
}
