/*
 * Entry points that open a ShareDialog for each kind of shareable content. Each one builds the
 * dialog with a callback (often an analytics callback from ShareBaiduMobBackCallUtils), fills it
 * with a ShareBean from ShareBeanUtils, then shows it; the live and baby-video paths also set
 * WXEntryActivity.SHARE_TYPE first. The remaining helpers start the service that saves share
 * images, load resource images as scaled bitmaps, resolve file paths in the app's external
 * pictures directory, and fire a share-count request whose result is ignored.
 */
package com.net.jiubao.base.ui.view.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ImageUtils;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.chat.bean.SystemMsgBean;
import com.net.jiubao.live.bean.LiveRoomInfoBean;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.main.bean.TaoTiaoShareBean;
import com.net.jiubao.main.ui.service.ShareSaveIntentService;
import com.net.jiubao.person.bean.CollectVideoBean;
import com.net.jiubao.person.bean.VideoBean;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.sunbaby.bean.BabyVideoBean;
import com.net.jiubao.wxapi.WXEntryActivity;

import java.io.File;

/**
 * 描述：分享的工具类
 *
 */

public class ShareUtils {


    /**
     * File names of share images, turned into full paths under the app's external pictures
     * directory by getLocalLogo.
     */
    public static final String SHARE_RED_PACKET_LOGO = "share_red_packet_logo.png";
    public static final String SHARE_LOGO = "share_logo.png";
    public static final String SHARE_SHOP_CODE = "share_shop_code.png";
    public static final String SHARE_INVITE_CODE = "share_invite_code.png";
    public static final String SHARE_PPPLETINVITE_SHOP = "appletinviteshop.png";


    /**
     * 直播详情 底部 分享
     */
    public static ShareDialog liveShare(final Context context, final LiveRoomInfoBean sourceBean, final ShareBackCall call) {
        // SHARE_TYPE is a shared static set before the dialog opens: 1 here and 3 for baby video.
        // The methods below that do not assign it leave it unchanged.
        WXEntryActivity.SHARE_TYPE = 1;
        // Logs an analytics event for each platform. The caller's callback is forwarded only for
        // QQ, QQ Zone, and Weibo when type is 1, while WeChat friend and Moments are logged but
        // never forwarded.
        ShareDialog dialog = new ShareDialog(context, 1, new ShareBackCall() {
            @Override
            public void shareCall(Platform platform, int type) {
                if (platform == ShareSDK.getPlatform(Wechat.NAME)) {
                    // A13直播分享统计
                    BaiduMobEventUtils.eventA13(context, sourceBean.getAccid(), "微信");
                } else if (platform == ShareSDK.getPlatform(WechatMoments.NAME)) {
                    // A48朋友圈分享统计
                    BaiduMobEventUtils.eventA48(context, sourceBean.getAccid(), "朋友圈");
                } else if (platform == ShareSDK.getPlatform(QQ.NAME)) {
                    // A13直播分享统计
                    BaiduMobEventUtils.eventA13(context, sourceBean.getAccid(), "QQ");
                    call.shareCall(platform, type);
                } else if (platform == ShareSDK.getPlatform(QZone.NAME)) {
                    // A13直播分享统计
                    BaiduMobEventUtils.eventA13(context, sourceBean.getAccid(), "QQ空间");
                    call.shareCall(platform, type);
                } else if (platform == ShareSDK.getPlatform(SinaWeibo.NAME)) {
                    // A13直播分享统计
                    BaiduMobEventUtils.eventA13(context, sourceBean.getAccid(), "新浪微博");
                    if (type == 1) {
                        call.shareCall(platform, type);
                    }
                }
            }
        });
        // The bean is attached after construction and before show, so the dialog has its content
        // when it appears.
        dialog.setShareBean(ShareBeanUtils.getLiveShareBean(context, sourceBean));
        dialog.show();
        // The dialog is returned so the caller can keep a reference to it.
        return dialog;
    }

    /**
     * 宝宝视频 分享   || 新浪 qq 发送到 朋友圈
     */
    public static void babyVideoShare(Context context, final BabyVideoBean bean, final ShareOtherItemBackCall call) {
        WXEntryActivity.SHARE_TYPE = 3;
        // This constructor also receives the caller's ShareOtherItemBackCall alongside the
        // analytics callback for the video.
        ShareDialog dialog = new ShareDialog(context, true, ShareBaiduMobBackCallUtils.videoShareBaiduMobBackCall(context, bean.getUid(), bean.getShopuid()), call);
        dialog.setShareBean(ShareBeanUtils.getBabyVideoShareBean(context, bean));
        dialog.show();
    }

    /**
     * 视频管理界面调起分享
     */
    public static void manageVideoShare(Context context, VideoBean.ContentBean bean) {
        ShareDialog dialog = new ShareDialog(context, ShareBaiduMobBackCallUtils.videoShareBaiduMobBackCall(context, bean.getUid(), bean.getShop_id()));
        dialog.setShareBean(ShareBeanUtils.getVideoManageShareBean(context, bean));
        dialog.show();
    }


    /**
     * 我的收藏里分享视频
     */
    public static void collectVideoShare(Context context, CollectVideoBean.ContentBean bean) {
        // Empty callback, so picking a platform triggers no extra action from this method.
        ShareDialog dialog = new ShareDialog(context, new ShareBackCall() {
            @Override
            public void shareCall(Platform platform, int type) {
            }
        });
        dialog.setShareBean(ShareBeanUtils.getCollectVideoShareBean(context, bean));
        dialog.show();
    }

    /**
     * 首页商品分享
     */
    public static void shopShare(Context context, ShopBean bean, String accid) {
        ShareDialog dialog = new ShareDialog(context, ShareBaiduMobBackCallUtils.shopShareBaiduMobBackCall(context, accid, bean.getShopuid()));
        dialog.setShareBean(ShareBeanUtils.getShopShare(context, bean, accid));
        dialog.show();
    }


    /**
     * 商品砍价成功 界面点击分享
     */
    public static void bargainShopShare(Context context, ShopBean bean) {
        // Passes a fixed Chinese text to the dialog together with the shop analytics callback,
        // which receives the ware uid and shop uid.
        ShareDialog dialog = new ShareDialog(context,  "新用户砍掉的金额更高哦", ShareBaiduMobBackCallUtils.shopShareBaiduMobBackCall(context, bean.getWareUid(), bean.getShopuid()));
        dialog.setShareBean(ShareBeanUtils.getBargainShopShare(context, bean));
        dialog.show();
    }


    /**
     * 我的收藏里分享商品视频
     */
    public static void collectCommodityVideoShare(Context context, ShopBean obj) {
        ShareDialog dialog = new ShareDialog(context, new ShareBackCall() {
            @Override
            public void shareCall(Platform platform, int type) {
            }
        });
        dialog.setShareBean(ShareBeanUtils.getCollectCommodityVideoShareBean(context, obj));
        dialog.show();
    }


    /**
     * 邀请好友 分享
     */
    public static void inviteFriendShare(Context context) {
        // Reads the invite code from the current user, so this requires a logged-in user.
        ShareDialog dialog = new ShareDialog(context, ShareBaiduMobBackCallUtils.InviteFriendBaiduMobBackCall(context, UserUtils.getUserInfo().getInviteCode()));
        dialog.setShareBean(ShareBeanUtils.getInviteFriendShare(context));
        dialog.show();
    }


    /**
     * 系统消息 分享
     */
    public static void systemMsgShare(Context context, SystemMsgBean.PageBean.ContentBean bean) {
        ShareDialog dialog = new ShareDialog(context, new ShareBackCall() {
            @Override
            public void shareCall(Platform platform, int type) {
            }
        });
        dialog.setShareBean(ShareBeanUtils.getSystemMsgShare(context, bean));
        dialog.show();
    }


    /**
     * 帖子 分享
     */
    public static void taotiaoShare(Context context, TaoTiaoShareBean bean) {
        ShareDialog dialog = new ShareDialog(context, new ShareBackCall() {
            @Override
            public void shareCall(Platform platform, int type) {
            }
        });
        dialog.setShareBean(ShareBeanUtils.getTaoTiaoShare(context, bean));
        dialog.show();
    }


    /**
     * 启动服务保存分享用的图片
     */
    public static void saveShareLogo(Context context) {
        // Image saving runs in ShareSaveIntentService, which is started without extras, and this
        // method returns at once.
        Intent intent = new Intent(context, ShareSaveIntentService.class);
        context.startService(intent);
    }

    /**
     * 读取系统图片
     */
    public static Bitmap getShareBitmap(Context context, int resId) {
        // Uses a default size of 160 by 160 pixels.
        return getShareBitmap(context, resId, 160, 160);
    }

    /**
     * 获取分享激活吗图片
     * @param context 上下文
     * @param resId 资源ID
     * @param width 宽
     * @param height 高
     * @return 得到一个Bitmap
     */
    public static Bitmap getShareBitmap(Context context, int resId, int width, int height) {
        try {
            // A temporary source bitmap is recycled once scaled; a drawable's own bitmap is kept.
            // Any failure returns null.
            Drawable drawable = ResUtils.setDrawable(resId);
            Bitmap bitmap = ImageUtils.drawable2Bitmap(drawable);
            // Scales to exactly width by height regardless of aspect ratio, so a 320x160 resource
            // becomes a squashed 160x160. createScaledBitmap can return the source itself when the
            // size already matches, which is why identity is checked before recycling.
            Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, width, height, true);
            if (bitmap1 != bitmap && !(drawable instanceof BitmapDrawable)) {
                bitmap.recycle();
            }
            return bitmap1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 分享是的缩略图
     * 获取 Logo图片在SD卡内的路径
     */
    public static String setLogo(Context context) {
        // Only builds the path to share_logo.png and does not check whether the file exists.
        return getLocalLogo(context, SHARE_LOGO);
    }


    /**
     * 获取本地图片的路径
     */
    public static String getLocalLogo(Context context, String shareLogo) {

        File file;
        try {
            // getExternalFilesDir can return null when external storage is unavailable; a File
            // with a null parent then resolves to just the bare file name.
            file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), shareLogo);
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        }
        return file.getPath();
    }


    /**
     * 分享统计接口
     */
    public static void sharecount(String uid, String topicName) {
        // Sends the uid and topic name to the share-count endpoint and passes the reply through
        // JsonResultFilter. Both the success and error handlers are empty, so the caller gets no
        // result or failure signal.
        ApiHelper.getApi().sharecount(uid, topicName)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Object t) {

                    }
                });
    }

}
