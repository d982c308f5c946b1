/*
 * Builds ShareSDK share parameters from a ShareBean and hands them, with the chosen platform
 * object, to the caller's ShareListener; nothing here performs the share itself. Each platform
 * entry method first checks that the matching client app is installed, and if it is not, shows a
 * toast, calls onError and returns. Otherwise it fills parameters through setPlatformShareParams
 * (or setSinaPlatformShareParams for Weibo), applies platform-specific changes, sets
 * SSOSetting(false) and calls onSuccess(platform, params). The install checks query the
 * PackageManager, and shareToast gives feedback after a share for every platform except the two
 * WeChat ones.
 */
package com.net.jiubao.base.ui.view.share;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.constants.GlobalConstants;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.live.bean.ShareBean;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.UserUtils;

import java.util.List;
import java.util.Locale;

public class ShareSDKUtils {


    /**
     * Copies title, detail text and URL from the bean into a fresh ShareParams; the title link is
     * always set, even when the URL is empty. For the image, type 0 with a non-empty imgUrl uses
     * it as a remote image URL, type 1 uses imgUrl as a local image path, and any other type sets
     * no image here.
     */
    public static Platform.ShareParams setPlatformShareParams(Context mContext, ShareBean mShareBean) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(mShareBean.getTitle());
        sp.setTitleUrl(mShareBean.getUrl()); // 标题的超链接
        sp.setText(mShareBean.getDetail());
        if (mShareBean.getType() == 0) {
            if (mShareBean.getImgUrl() != null && !TextUtils.isEmpty(mShareBean.getImgUrl())) {
                sp.setImageUrl(mShareBean.getImgUrl());
            } else {
                sp.setImagePath(mShareBean.getImgUrl());
            }
        } else if (mShareBean.getType() == 1) {
            sp.setImagePath(mShareBean.getImgUrl());
        }
        // Url, comment and site URL are set only for a non-empty URL, so a bean whose url was
        // cleared (as wxInviteFcShare does) leaves all three unset.
        if (!TextUtils.isEmpty(mShareBean.getUrl())) {
            sp.setUrl(mShareBean.getUrl());
            sp.setComment(mShareBean.getUrl());
            sp.setSiteUrl(mShareBean.getUrl());
        }
        sp.setSite(mContext.getString(R.string.app_name));
        return sp;
    }


    /**
     * 设置新浪分享参数
     */
    public static Platform.ShareParams setSinaPlatformShareParams(ShareBean bean) {
        // Weibo takes a single text field built from the Weibo text, a fixed word and the URL.
        // Every branch of the switch builds the same string, so the share type does not change it;
        // sinaTxt "abc" with url "u" gives "abc 戳u".
        Platform.ShareParams sp = new Platform.ShareParams();
        switch (bean.getShareTypeEnum()) {
            case LIVE:   //直播分享
            case SHOP:   //商品分享
            case BABY_VIDEO:   //宝宝视频分享
                sp.setText(bean.getSinaTxt() + " 戳" + bean.getUrl());
                break;
            default:
                sp.setText(bean.getSinaTxt() + " 戳" + bean.getUrl());
                break;
        }
        // Type 0 attaches the cached cover GlobalConstants.SHARE_COVER_PATH + "share_cover.png"
        // only if that file exists, and otherwise attaches no image. Any other type uses imgUrl as
        // a local image path.
        if (bean.getType() == 0) {
            if (FileUtils.isFileExists(GlobalConstants.SHARE_COVER_PATH+"share_cover.png")){
                sp.setImagePath(GlobalConstants.SHARE_COVER_PATH+"share_cover.png");
            }
        } else {
            sp.setImagePath(bean.getImgUrl());
        }
        return sp;
    }


    /**
     * 微信分享
     */
    public static void wxShare(Context context, ShareBean shareBean, ComListener.ShareListener mShareListener) {
        // The install check comes first; on failure only onError reaches the listener, so
        // onSuccess is never called for the same request.
        if (!ShareSDKUtils.isWeixinAvilible(context)) {
            mShareListener.onError();
            ToastUtils.showShort("请先安装微信客户端");
            return;
        }
        Platform.ShareParams shareParams = ShareSDKUtils.setPlatformShareParams(context, shareBean);
        // Shared to a WeChat friend as a web page card built from the common parameters.
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.SSOSetting(false); // 设置是否直接回调
        // The listener receives the platform and the finished parameters and is left to carry out
        // the share.
        mShareListener.onSuccess(wechat, shareParams);
    }

    /**
     * 微信小程序分享
     */
    public static void wxAppletsShare(Context context, ShareBean shareBean, ComListener.ShareListener mShareListener) {
        if (!ShareSDKUtils.isWeixinAvilible(context)) {
            mShareListener.onError();
            ToastUtils.showShort("请先安装微信客户端");
            return;
        }
        Platform.ShareParams shareParams = ShareSDKUtils.setPlatformShareParams(context, shareBean);
        shareParams.setShareType(11);

        //小程序原始 ID
        shareParams.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
        shareParams.setWxMiniProgramType(0);   //0是正式版

        // 小程序路径参数：直播间id、昵称、邀请码、类型
        String url = shareBean.getPagesUrl() + "?" + "livecreat=%s&name=%s&inviteCode=%s&type=%s";
        // Requires a logged-in user, because the nick name and invite code are read from the
        // result without any check.
        UserInfoBean userInfo = UserUtils.getUserInfo();
        // The type query value is always "0" on this path.
        String changdao = "0";

        String name = userInfo.getNickName();
        String inviteCode = userInfo.getInviteCode();

        try {
            // The nick name is URL-encoded twice, so "&" becomes "%26" and then "%2526". If
            // encoding throws, the raw nick name is used instead.
            name = EncodeUtils.urlEncode(EncodeUtils.urlEncode(name));
        } catch (Exception e) {
            e.printStackTrace();
        }

        shareParams.setWxPath(String.format(Locale.US, url, shareBean.getUid(), name, inviteCode, changdao));
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.SSOSetting(false); // 设置是否直接回调
        mShareListener.onSuccess(wechat, shareParams);
    }


    /**
     * 发送到朋友圈
     */
    public static void wxFcShare(Context context, ShareBean shareBean, ComListener.ShareListener mShareListener) {
        if (!ShareSDKUtils.isWeixinAvilible(context)) {
            ToastUtils.showShort("请先安装微信客户端");
            mShareListener.onError();
            return;
        }
        Platform.ShareParams shareParams = ShareSDKUtils.setPlatformShareParams(context, shareBean);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        // For Moments, title and detail are merged into the title with a newline between them,
        // replacing the title set by setPlatformShareParams.
        shareParams.setTitle(shareBean.getTitle() + "\n" + shareBean.getDetail());
        wechat.SSOSetting(false);  //设置是否直接回调，默认false（授权后弹出分享操作界面），true（授权后直接分享，不再弹出操作界面）
        mShareListener.onSuccess(wechat, shareParams);
    }

    /**
     * 邀请好友 发送到朋友圈
     */
    public static void wxInviteFcShare(Context context, ShareBean shareBean, ComListener.ShareListener mShareListener) {
        if (!ShareSDKUtils.isWeixinAvilible(context)) {
            ToastUtils.showShort("请先安装微信客户端");
            mShareListener.onError();
            return;
        }
        // These setters change the caller's bean itself, so its title, detail and url stay empty
        // after this call. Because url is now empty, setPlatformShareParams also skips url,
        // comment and site URL, which leaves an image share.
        shareBean.setTitle("");
        shareBean.setDetail("");
        shareBean.setUrl("");
        Platform.ShareParams shareParams = ShareSDKUtils.setPlatformShareParams(context, shareBean);
        shareParams.setShareType(Platform.SHARE_IMAGE);
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        wechat.SSOSetting(false);  //设置是否直接回调，默认false（授权后弹出分享操作界面），true（授权后直接分享，不再弹出操作界面）
        mShareListener.onSuccess(wechat, shareParams);
    }


    /**
     * 分享图片到微信
     */
    public static void wxImgeShare(Context context, ShareBean shareBean, ComListener.ShareListener mShareListener) {
        if (!ShareSDKUtils.isWeixinAvilible(context)) {
            mShareListener.onError();
            ToastUtils.showShort("请先安装微信客户端");
            return;
        }

        Platform.ShareParams shareParams = ShareSDKUtils.setPlatformShareParams(context, shareBean);
        // Same flow as wxShare, but sent to a WeChat friend as an image share.
        shareParams.setShareType(Platform.SHARE_IMAGE);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.SSOSetting(false); // 设置是否直接回调
        mShareListener.onSuccess(wechat, shareParams);
    }

    /**
     * 调用ShareSdk 新浪分享方式来分享
     *
     * @param context   上下文
     * @param shareBean 分享资料实体
     */
    public static void sinaShare(Context context, ShareBean shareBean, ComListener.ShareListener mShareListener) {
        if (!ShareSDKUtils.isSinaClientAvailable(context)) {
            ToastUtils.showShort("您还未安装新浪微博");
            mShareListener.onError();
            return;
        }
        // Weibo uses its own parameter builder, which sets only text and image, and no title or
        // URL fields.
        Platform.ShareParams shareParams = ShareSDKUtils.setSinaPlatformShareParams(shareBean);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        Platform sina;
        sina = ShareSDK.getPlatform(SinaWeibo.NAME);
        sina.SSOSetting(false);  //设置是否直接回调，默认false（授权后弹出分享操作界面），true（授权后直接分享，不再弹出操作界面）
        mShareListener.onSuccess(sina, shareParams);
    }


    /**
     * QQ分享
     */
    public static void qqShare(Context context, ShareBean shareBean, ComListener.ShareListener mShareListener) {
        if (!ShareSDKUtils.isQQClientAvailable(context)) {
            ToastUtils.showShort("请先安装QQ客户端");
            mShareListener.onError();
            return;
        }
        // QQ uses the common parameters unchanged, with no share type set here.
        Platform.ShareParams shareParams = ShareSDKUtils.setPlatformShareParams(context, shareBean);
        Platform qq;
        qq = ShareSDK.getPlatform(QQ.NAME);
        qq.SSOSetting(false);  //设置是否直接回调，默认false（授权后弹出分享操作界面），true（授权后直接分享，不再弹出操作界面）
        mShareListener.onSuccess(qq, shareParams);
    }


    /**
     * 分享QQ空间
     */
    public static void qqZoneShare(Context context, ShareBean shareBean, ComListener.ShareListener mShareListener) {
        if (!ShareSDKUtils.isQQClientAvailable(context)) {
            ToastUtils.showShort("请先安装QQ客户端");
            mShareListener.onError();
            return;
        }

        Platform.ShareParams shareParams = ShareSDKUtils.setPlatformShareParams(context, shareBean);
        Platform qqzone;
        qqzone = ShareSDK.getPlatform(QZone.NAME);
        // 按分享类型的序号区分标题与内容的设置方式
        switch (shareBean.getShareTypeEnum().ordinal()) {
            case 3:
            case 4:
            case 5:
                shareParams.setTitle(shareBean.getTitle());
                shareParams.setText(shareBean.getDetail());
                mShareListener.onSuccess(qqzone, shareParams);
                break;
            default:
                shareParams.setTitle(shareBean.getTitle() + "\n" + shareBean.getDetail());
                shareParams.setText("");  //分享到QQ空间如果设置setText的话会出现图片不显示的问题
                mShareListener.onSuccess(qqzone, shareParams);
                break;
        }
    }


    /**
     * 判断手机是否安装微信
     *
     * @param context 上下文
     * @return true:安装, false:未安装
     */
    public static boolean isWeixinAvilible(Context context) {
        // Walks every installed package looking for "com.tencent.mm" and stops at the first match.
        // A null package list counts as not installed.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否安装QQ
     *
     * @param context 上下文
     * @return true:安装, false:未安装
     */
    public static boolean isQQClientAvailable(Context context) {
        // Same linear scan as isWeixinAvilible, matching "com.tencent.mobileqq".
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    //判断手机人否安装新浪客户端
    public static boolean isSinaClientAvailable(
            Context productContext) {
        String packageName = "com.sina.weibo";
        if ("".equals(packageName)) {
            return false;
        }
        // Looks up the one package directly rather than scanning the installed list.
        // NameNotFoundException means not installed. The GET_UNINSTALLED_PACKAGES flag also
        // matches an app that was removed but kept its data.
        try {
            productContext.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);

        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * 分享事件取消 或者 分享完毕吐司
     *
     * @param plat         分享平台
     * @param isSuccessful 是否分享成功
     */
    public static void shareToast(Platform plat, boolean isSuccessful) {
        // Platforms are compared by identity with the instances ShareSDK.getPlatform returns.
        // Outside WeChat friend and Moments, success shows a sent toast and failure a cancelled
        // toast; for those two platforms no toast is shown either way.
        if (plat != ShareSDK.getPlatform(Wechat.NAME) && plat != ShareSDK.getPlatform(WechatMoments.NAME)) {
            if (isSuccessful) {
                MyToast.success("已发送");
            } else {
                MyToast.error("取消分享");
            }
        }
    }
}
