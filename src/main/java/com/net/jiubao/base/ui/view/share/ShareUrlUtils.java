/*
 * Builds share links that carry the current user's promoter flag, invite code, user id and nick
 * name as query parameters, reading the user from UserUtils on each call. The three fixed builders
 * encode the nick name twice with EncodeUtils, and setBasaeUrl delegates name encoding to
 * ShareBeanUtils. setBasaeUrl appends these values to any existing link, choosing "?" or "&" to
 * join them.
 */
package com.net.jiubao.base.ui.view.share;

import com.blankj.utilcode.util.EncodeUtils;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.UserUtils;

public class ShareUrlUtils {


    /**
     * 直播 分享地址
     */
    public static String setLiveShareUrl(String id, String name, String cover) {
        // Requires a logged-in user, since its fields are read without a check.
        UserInfoBean userInfo = UserUtils.getUserInfo();
        String isPromoter = userInfo.getIsPromoter();
        // Concatenating with "" turns a null invite code into the text "null" instead of throwing.
        String inviteCode = userInfo.getInviteCode() + "";
        return "http://m.share.example:8086/share/live/detail/" + id + "?promoter=" + id + isPromoter + "&code=" + inviteCode + "&cover=" + cover + "&inviter=" + UserUtils.getUserId() + "&name=" + EncodeUtils.urlEncode(EncodeUtils.urlEncode(name));
    }

    /**
     * 视频 分享地址
     */
    public static String setVideoShareUrl(String id) {
        UserInfoBean userInfo = UserUtils.getUserInfo();
        String isPromoter = userInfo.getIsPromoter();
        String inviteCode = userInfo.getInviteCode() + "";
        return "https://www.share.example/video" + "?vid=" + id + "&promoter=" + isPromoter + "&code=" + inviteCode + "&" + "name=" + EncodeUtils.urlEncode(EncodeUtils.urlEncode(userInfo.getNickName()));
    }

    /**
     * 商品视频 分享地址
     */
    public static String setShopVideoShareUrl(String id) {
        UserInfoBean userInfo = UserUtils.getUserInfo();
        String isPromoter = userInfo.getIsPromoter();
        String inviteCode = userInfo.getInviteCode() + "";
        return "https://www.share.example/mall/item" + "?id=" + id + "&promoter=" + isPromoter + "&code=" + inviteCode + "&name=" + EncodeUtils.urlEncode(EncodeUtils.urlEncode(userInfo.getNickName()));
    }

    /**
     *
     * @param wholeUrl 分享链接
     * @return  (链接+邀请码 + 邀请人ID + 名字)
     */
    public static String setBasaeUrl(String wholeUrl) {
        UserInfoBean userInfo = UserUtils.getUserInfo();
        StringBuilder url = new StringBuilder();
        url.append(wholeUrl);
        if (wholeUrl.contains("?")) {
            url.append("&code=");
        } else {
            url.append("?code=");
        }
        url.append(userInfo.getInviteCode() + "").append("&inviter=").append(UserUtils.getUserId());
        String name = ShareBeanUtils.encodeName(userInfo.getNickName());
        url.append("&name=").append(name);
        return url.toString();
    }
}
