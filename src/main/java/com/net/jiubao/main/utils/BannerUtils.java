/*
 * Routes a tapped banner by its link type. "forward" and "forwardshop" open a web page, "ShopMall"
 * opens a product detail, "LiveNet" opens live playback, and "other" opens the invite-friends
 * screen. "native" passes linkData to nativeJump, which maps a numeric code to an activity or, for
 * "4", posts a main-tab event. Link types and codes that match nothing do nothing.
 */
package com.net.jiubao.main.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.net.jiubao.base.enumstate.TabIndexEnum;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.utils.ComWebUtils;
import com.net.jiubao.home.ui.activity.AuctionColumnActivity;
import com.net.jiubao.home.ui.activity.BargainActivity;
import com.net.jiubao.home.ui.activity.LimitedTimeShopActivity;
import com.net.jiubao.home.ui.activity.NewUserColumnActivity;
import com.net.jiubao.live.ui.activity.LiveActivity;
import com.net.jiubao.live.ui.utils.LiveUtils;
import com.net.jiubao.main.bean.BannerBean;
import com.net.jiubao.owner.ui.activity.OwnerActivity;
import com.net.jiubao.person.ui.acitivity.MyInviteFriendActivity;
import com.net.jiubao.person.ui.acitivity.SignInActivity;
import com.net.jiubao.shop.ui.activity.ExcellentStoreActivity;
import com.net.jiubao.shop.utils.ShopUtils;
import com.net.jiubao.sunbaby.ui.activity.BabyActivity;

/**
 * 前往/转发链接
 *
 * @"forward":转发
 * @"forwardshop":转发
 *
 * 内部跳转
 * @:"ShopMall": 商品详情
 * @:"LiveNet": 直播
 * @:"other": 邀请好友
 * @:"native": 内部链接
 */

public class BannerUtils {


    /**
     * bannerDataBean must be non-null because getLinkType is called on it at once. mContext is
     * passed on only for the web, shop and live routes.
     */
    public static void bannerClick(Context mContext, BannerBean bannerDataBean) {

        // TextUtils.equals accepts null, so a null link type matches no branch and the tap is
        // ignored.
        if (TextUtils.equals(bannerDataBean.getLinkType(), "forward") || TextUtils.equals(bannerDataBean.getLinkType(), "forwardshop")) {
            ComWebUtils.goToComWeb(mContext, bannerDataBean.getLinkData());
        } else if (TextUtils.equals(bannerDataBean.getLinkType(), "ShopMall")) {
            ShopUtils.shopDetails(mContext, bannerDataBean.getLinkData());
        } else if (TextUtils.equals(bannerDataBean.getLinkType(), "LiveNet")) {
            LiveUtils.gotoLivePlay(mContext, bannerDataBean.getLinkData());
        } else if (TextUtils.equals(bannerDataBean.getLinkType(), "other")) {
            // linkData is not read here; this route always opens the same screen as native code
            // "8".
            ActivityUtils.startActivity(MyInviteFriendActivity.class);
        } else if (TextUtils.equals(bannerDataBean.getLinkType(), "native")) {
            // No context is passed; every native route starts through ActivityUtils or the event
            // bus.
            nativeJump(bannerDataBean.getLinkData());
        }

    }

    /**
     * Codes must match exactly as strings, so "01" or " 1" opens nothing. A null linkData also
     * matches nothing, because the literal's equals returns false for null.
     */
    public static void nativeJump(String linkData) {

// 1：砍价购买
// 2：直播购买
// 3：甩手宝
// 4：首页
// 5：9.9包邮
// 6：首发秒杀
// 7：签到（我的）
// 8：邀请好友（我的）
// 9：精品店（商城）
// 10：竞拍（商城）
// 11：业主

        if ("1".equals(linkData)) {
            ActivityUtils.startActivity(BargainActivity.class);
        } else if ("2".equals(linkData)) {

            ActivityUtils.startActivity(LiveActivity.class);

        } else if ("3".equals(linkData)) {
            ActivityUtils.startActivity(BabyActivity.class);
        } else if ("4".equals(linkData)) {
            // Code "4" starts no activity; it posts SET_MAIN_TAB_INDEX with the HOME value for a
            // listener to switch tabs.
            EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.SET_MAIN_TAB_INDEX, TabIndexEnum.HOME.value()));
        } else if ("5".equals(linkData)) {
            ActivityUtils.startActivity(LimitedTimeShopActivity.class);
        } else if ("6".equals(linkData)) {
            ActivityUtils.startActivity(NewUserColumnActivity.class);
        } else if ("7".equals(linkData)) {
            ActivityUtils.startActivity(SignInActivity.class);
        } else if ("8".equals(linkData)) {
            ActivityUtils.startActivity(MyInviteFriendActivity.class);
        } else if ("9".equals(linkData)) {
            ActivityUtils.startActivity(ExcellentStoreActivity.class);
        } else if ("10".equals(linkData)) {
            ActivityUtils.startActivity(AuctionColumnActivity.class);
        } else if ("11".equals(linkData)) {
            ActivityUtils.startActivity(OwnerActivity.class);
        }
    }


}
