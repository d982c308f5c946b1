/*
 * Reports custom analytics events to Baidu Mobile Statistics through StatService. Each eventAxx
 * method builds a string attribute map and adds the IDs that event concerns. Most start the map
 * from createAttributes, so the current user ID from UserUtils is included. Every event then goes
 * to event with a fixed event ID and a label. The label is usually a fixed description, but some
 * methods take it from the caller as a button name or channel. start and end forward page-start
 * and page-end reports for a named page.
 */
package com.net.jiubao.base.utils;

import android.content.Context;

import com.baidu.mobstat.StatService;
import com.net.jiubao.login.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 百度移动统计工具类
 */

public class BaiduMobEventUtils {
    /**
     * Unlike the other events, this builds a fresh map rather than calling createAttributes. The
     * user ID recorded is therefore the userId argument, not the value UserUtils holds, and the
     * phone number is attached as a second attribute.
     */
    public static void eventA2(Context context, String phone, String userId) {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("手机号", phone);
        attributes.put("用户ID", userId);
        event(context, "A2", "登录", attributes);
    }

    /**
     * Events with no extra arguments send only the user ID attribute from createAttributes, so the
     * event ID and label alone tell them apart.
     */
    public static void eventA3(Context context) {
        event(context, "A3", "斗宝按钮", createAttributes(context));
    }

    public static void eventA4(Context context) {
        event(context, "A4", "直播间模块广告图", createAttributes(context));
    }

    public static void eventA5(Context context) {
        event(context, "A5", "斗宝模块广告图", createAttributes(context));
    }

    public static void eventA6(Context context) {
        event(context, "A6", "用户直播间数", createAttributes(context));
    }

    /**
     * The order number is added on top of the user ID; A9 stores the order number under the same
     * key alongside the amounts, so the two events can be joined on it.
     */
    public static void eventA8(Context context, String orderNo) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("订单号", orderNo);
        event(context, "A8", "订单量", attributes);
    }

    /**
     * Order amount and paid amount arrive as strings and are stored as attribute values exactly as
     * given, with no parsing; the event itself is still counted once per call by event.
     */
    public static void eventA9(Context context, String orderNo, String amount, String realAmount) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("订单号", orderNo);
        attributes.put("订单金额", amount);
        attributes.put("实付金额", realAmount);
        event(context, "A9", "订单金额", attributes);
    }

    public static void eventA10(Context context, String liveId) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("直播间id", liveId);
        event(context, "A10", "查看主播信息", attributes);
    }

    public static void eventA11(Context context, String liveId) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("直播间id", liveId);
        event(context, "A11", "左滑清屏", attributes);
    }

    public static void eventA12(Context context, String liveId) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("直播间id", liveId);
        event(context, "A12", "用户发言", attributes);
    }

    /**
     * The label is the caller's btnName, so every distinct button name shows up as a separate
     * label under the single event ID A13; A19 and A33 follow the same pattern.
     */
    public static void eventA13(Context context, String liveId, String btnName) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("直播间id", liveId);
        event(context, "A13", btnName, attributes);
    }

    public static void eventA15(Context context, String videoId, String merchantId) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("当前视频id", videoId);
        attributes.put("商户id", merchantId);
        event(context, "A15", "视频收藏", attributes);
    }

    public static void eventA17(Context context, String videoId, String merchantId) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("当前视频id", videoId);
        attributes.put("商户id", merchantId);
        // Shares its label with A11 but differs in event ID, and it is keyed by video and merchant
        // rather than live room, so reports separate the two by ID.
        event(context, "A17", "左滑清屏", attributes);
    }

    public static void eventA18(Context context, String videoId, String merchantId) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("当前视频id", videoId);
        attributes.put("商户id", merchantId);
        event(context, "A18", "用户头像", attributes);
    }

    public static void eventA19(Context context, String videoId, String merchantId, String btnName) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("当前视频id", videoId);
        attributes.put("商户id", merchantId);
        event(context, "A19", btnName, attributes);
    }

    public static void eventA21(Context context, String videoId) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("当前视频id", videoId);
        event(context, "A21", "视频保存到本地", attributes);
    }

    public static void eventA22(Context context, String videoId, String merchantId, String productId) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("当前视频id", videoId);
        attributes.put("商户id", merchantId);
        attributes.put("商品id", productId);
        event(context, "A22", "立即购买", attributes);
    }

    public static void eventA23(Context context, String videoId, String merchantId, String liveId) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("当前视频id", videoId);
        attributes.put("商户id", merchantId);
        attributes.put("直播间id", liveId);
        event(context, "A23", "直播中按钮", attributes);
    }

    public static void eventA25(Context context) {
        event(context, "A25", "用户发布视频数量", createAttributes(context));
    }

    public static void eventA26(Context context) {
        event(context, "A26", "从相册选择视频", createAttributes(context));
    }

    public static void eventA27(Context context) {
        event(context, "A27", "拍摄视频", createAttributes(context));
    }

    public static void eventA29(Context context, String keyword) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("关键字", keyword);
        event(context, "A29", "商品搜索热词", attributes);
    }

    public static void eventA30(Context context) {
        event(context, "A30", "消息中心按钮", createAttributes(context));
    }

    public static void eventA31(Context context, String categoryId) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("商品类目id", categoryId);
        event(context, "A31", "商城推荐Tab", attributes);
    }

    public static void eventA32(Context context, String productId, String merchantId) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("商品id", productId);
        attributes.put("商户id", merchantId);
        event(context, "A32", "商品视频播放", attributes);
    }

    public static void eventA33(Context context, String productId, String merchantId, String btnName) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("商品id", productId);
        attributes.put("商户id", merchantId);
        event(context, "A33", btnName, attributes);
    }

    /**
     * The live ID is stored under a key spelled differently from the live-room key used by the
     * other live-room events, so reports for A35 must look it up under this exact key.
     */
    public static void eventA35(Context context, String liveId, String productId) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("直播id", liveId);
        attributes.put("商品id", productId);
        event(context, "A35", "商品详情直播中按钮", attributes);
    }

    public static void eventA36(Context context, String productId, String merchantId) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("商品id", productId);
        attributes.put("商户id", merchantId);
        event(context, "A36", "商品收藏", attributes);
    }

    public static void eventA37(Context context, String productId, String merchantId) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("商品id", productId);
        attributes.put("商户id", merchantId);
        event(context, "A37", "店铺按钮", attributes);
    }

    public static void eventA38(Context context, String productId, String merchantId, String serviceId) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("商品id", productId);
        attributes.put("商户id", merchantId);
        attributes.put("客服id", serviceId);
        event(context, "A38", "商品联系客服", attributes);
    }

    public static void eventA39(Context context, String productId) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("商品id", productId);
        event(context, "A39", "商品立即购买", attributes);
    }

    public static void eventA41(Context context) {
        event(context, "A41", "我的斗宝", createAttributes(context));
    }

    public static void eventA42(Context context) {
        event(context, "A42", "邀请码推广", createAttributes(context));
    }

    public static void eventA43(Context context) {
        event(context, "A43", "我的收藏", createAttributes(context));
    }

    public static void eventA44(Context context) {
        event(context, "A44", "购买帮助", createAttributes(context));
    }

    public static void eventA45(Context context) {
        event(context, "A45", "我的钱包", createAttributes(context));
    }

    public static void eventA46(Context context) {
        event(context, "A46", "久宝客服", createAttributes(context));
    }

    /**
     * The channel string becomes the label, so each channel value is a separate label under A48,
     * with the invite code attached as an attribute.
     */
    public static void eventA48(Context context, String inviteCode, String channel) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("邀请码", inviteCode);
        event(context, "A48", channel, attributes);
    }

    public static void eventA54(Context context, String videoId) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("视频id", videoId);
        event(context, "A54", "视频删除", attributes);
    }

    public static void eventA55(Context context, String liveId) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("直播间id", liveId);
        event(context, "A55", "直播间点赞按钮", attributes);
    }

    /**
     * A59 and A60 build identical payloads, the target URL plus the caller's channel as the label,
     * and are separated only by their event ID.
     */
    public static void eventA59(Context context, String url, String channel) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("跳转的URL", url);
        event(context, "A59", channel, attributes);
    }

    public static void eventA60(Context context, String url, String channel) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("跳转的URL", url);
        event(context, "A60", channel, attributes);
    }

    public static void eventA61(Context context) {
        event(context, "A61", "久宝首页秒杀广告图", createAttributes(context));
    }

    public static void eventA62(Context context) {
        event(context, "A62", "久宝首页头条访问量", createAttributes(context));
    }

    public static void eventA63(Context context) {
        event(context, "A63", "底部tab首页按钮", createAttributes(context));
    }

    public static void eventA64(Context context) {
        event(context, "A64", "底部tab商城按钮", createAttributes(context));
    }

    public static void eventA65(Context context) {
        event(context, "A65", "底部tab个人中心按钮", createAttributes(context));
    }

    public static void eventA66(Context context) {
        event(context, "A66", "新人专享广告图", createAttributes(context));
    }

    public static void eventA67(Context context) {
        event(context, "A67", "直播间会员等级按钮", createAttributes(context));
    }

    public static void eventA68(Context context) {
        event(context, "A68", "直播间等级说明按钮", createAttributes(context));
    }

    public static void eventA69(Context context) {
        event(context, "A69", "我的优惠券", createAttributes(context));
    }

    public static void eventA70(Context context) {
        event(context, "A70", "登录页联系我们", createAttributes(context));
    }

    /**
     * A71 and A72 share the live-room key and differ only in event ID and label, so the same room
     * can be counted separately for live viewing and for replay.
     */
    public static void eventA71(Context context, String liveId) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("直播间id", liveId);
        event(context, "A71", "直播间直播中用户访问量", attributes);
    }

    public static void eventA72(Context context, String liveId) {
        Map<String, String> attributes = createAttributes(context);
        attributes.put("直播间id", liveId);
        event(context, "A72", "直播回放用户访问量", attributes);
    }

    public static void eventA73(Context context) {
        event(context, "A73", "直播间店铺按钮", createAttributes(context));
    }

    /**
     * Single exit point for every eventAxx method. It passes the event ID, label and attribute map
     * straight to StatService.onEvent with a fixed count of 1, so each call records exactly one
     * occurrence.
     */
    public static void event(Context context, String eventID, String label, Map<String, String> attributes) {
        StatService.onEvent(context, eventID, label, 1, attributes);
    }

    /**
     * Returns a new HashMap on each call, so callers can add their own keys without affecting
     * other events. The user ID is read from UserUtils at call time rather than cached. HashMap
     * accepts a null value if getUserId returns one.
     */
    public static Map<String, String> createAttributes(Context context) {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("用户ID", UserUtils.getUserId());
        return attributes;
    }

    /**
     * 页面开始调用
     *
     * @param context  Activity的context
     * @param pageName 页面的名称
     */
    public static void start(Context context, String pageName) {
        // Forwards directly to StatService.onPageStart; end must later be called with the same
        // pageName for the start and end reports to be matched.
        StatService.onPageStart(context, pageName);
    }

    /**
     * Closes the page visit opened by start, and the pageName has to match the one given there for
     * the two reports to pair up.
     */
    public static void end(Context context, String pageName) {
        StatService.onPageEnd(context, pageName);
    }
}
