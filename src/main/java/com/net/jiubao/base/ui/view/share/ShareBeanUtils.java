/*
 * Builds ShareBean objects for each shareable item: live rooms, short videos, managed and
 * collected videos, shop goods, bargain pages, invites, system messages, articles and red packets.
 * Each builder fills in the title, the Sina text, the detail, the ShareTypeEnum, the image and the
 * link. When the source has no usable picture path, it sets type 1 and takes a logo from
 * ShareUtils. Otherwise it prefixes the path with the image host and usually appends
 * setImgUrlSize. Links come from ShareUrlUtils or from a format string built from the current
 * user's encoded nickname and invite code. The builders share only constants, so they can be
 * called in any order.
 */
package com.net.jiubao.base.ui.view.share;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncodeUtils;
import com.net.jiubao.base.enumstate.ShareTypeEnum;
import com.net.jiubao.chat.bean.SystemMsgBean;
import com.net.jiubao.live.bean.LiveRoomInfoBean;
import com.net.jiubao.live.bean.RedPacketMsgBean;
import com.net.jiubao.live.bean.ShareBean;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.main.bean.TaoTiaoShareBean;
import com.net.jiubao.person.bean.CollectVideoBean;
import com.net.jiubao.person.bean.VideoBean;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.sunbaby.bean.BabyVideoBean;

import java.util.Locale;

public class ShareBeanUtils {
    /**
     * Shared detail text, used directly by the shop and shop-video shares and through LIVE_DETAIL
     * by live shares.
     */
    public static final String DETAIL_ONE="传承好物轻松拍 臻品直播源头价 假一赔三不封顶，购物无忧有保证。";
    //直播间
    public static final String LIVE_TITLE="这家「*_*」，比商场打完折还便宜!";
    /**
     * Alias of DETAIL_ONE, so editing DETAIL_ONE also changes the live detail.
     */
    public static final String LIVE_DETAIL=DETAIL_ONE;
    //发红包
    public static final String REDPACKET_TITLE="逛翡翠珠宝源头市场！抢现金红包！";
    public static final String REDPACKET_DETAIL="我的红包已到账，你也来试试手气！";

    //邀请好友
    public static final String INVITE_FRIEND_TITLE="珠宝•文玩•品味生活，上悦品0元拿回家!";
    //掏条
    public static final String TAOTIAO_TITLE="珠宝•文玩•品味生活";

    //获取直播分享
    public static ShareBean getLiveShareBean(Context context, LiveRoomInfoBean livemap){
        ShareBean bean = new ShareBean();
        // The room name is the default name for both the title and the share link; an empty room
        // name falls back to the nickname.
        String title=livemap.getLivemap().getSeedroomname();//播主名称

        if (TextUtils.isEmpty(livemap.getLivemap().getSeedroomname())){
            title=livemap.getLivemap().getNickname();
        }

        bean.setShareTypeEnum(ShareTypeEnum.LIVE);
        // Server-supplied share text wins. Otherwise the "*_*" marker in LIVE_TITLE is replaced by
        // the chosen name, so a name "Jade" ends up inside the quote marks.
        if (livemap.getLivemap()!=null&& !TextUtils.isEmpty(livemap.getLivemap().getShareContent())){
            bean.setTitle(livemap.getLivemap().getShareContent());
        }else {
            bean.setTitle(LIVE_TITLE.replace("*_*",title));
        }
        bean.setDetail(LIVE_DETAIL);
        // Copies the title only after it has been decided, so this line must stay after the branch
        // above.
        bean.setSinaTxt(bean.getTitle());

        // Null, empty and the literal text "null" all count as no cover; type 1 then flags a local
        // image.
        if(livemap.getLivemap().getCoverPath()==null || "null".equals(livemap.getLivemap().getCoverPath()) || TextUtils.isEmpty(livemap.getLivemap().getCoverPath())){//传本地图片
            bean.setType(1);
            bean.setImgUrl(ShareUtils.setLogo(context));
        }else{//传网络图片
            // The network cover is host prefix + path + size query; for example, a path "a/b.jpg"
            // ends with "/a/b.jpg?w=200&h=200".
            bean.setImgUrl("https://www.app.example:8442/"+livemap.getLivemap().getCoverPath()+setImgUrlSize());
        }

       // The link gets the anchor uid, the chosen name and the raw cover path, even when the cover
       // was treated as missing above.
       bean.setUrl(ShareUrlUtils.setLiveShareUrl(livemap.getLivemap().getAnchoruid(),
                title,livemap.getLivemap().getCoverPath()));
       // Only the live and invite builders set a page path.
       bean.setPagesUrl("pages/liveroom/index");
        bean.setUid(livemap.getLivemap().getAnchoruid());
        return bean;
    }
    //获取小视频分享
    public static ShareBean getBabyVideoShareBean(Context context,BabyVideoBean videoBean){
        ShareBean bean = new ShareBean();
        String title=videoBean.getWaretitle();
        bean.setTitle(title);
        bean.setSinaTxt(title);
        bean.setUid(videoBean.getUid());

        if(videoBean.getShopPic()==null || "null".equals(videoBean.getShopPic()) || TextUtils.isEmpty(videoBean.getShopPic())){//传本地图片
            bean.setType(1);
            bean.setImgUrl(ShareUtils.setLogo(context));
        }else{//传网络图片
            bean.setImgUrl("https://www.app.example:8442/"+videoBean.getShopPic()+setImgUrlSize());
        }

        // Type 1 gives a shop-video share and type 2 a baby-video share. Any other type leaves the
        // enum, URL and detail unset.
        if (videoBean.getType()==1){
            bean.setShareTypeEnum(ShareTypeEnum.SHOP_VIDEO);
            bean.setUrl(ShareUrlUtils.setShopVideoShareUrl(videoBean.getUid()));
            bean.setDetail(DETAIL_ONE);
        }else if (videoBean.getType()==2){
            bean.setShareTypeEnum(ShareTypeEnum.BABY_VIDEO);
            bean.setUrl(ShareUrlUtils.setVideoShareUrl(videoBean.getUid()));
            // Concatenating with "" turns a null abstract into the text "null" instead of null.
            bean.setDetail(""+videoBean.getWareabstract());

        }
        return bean;
    }
    //视频管理分享
    public static ShareBean getVideoManageShareBean(Context context, VideoBean.ContentBean bean){
        ShareBean shareBean = new ShareBean();
        String title=bean.getVideo_title();
        shareBean.setTitle(title);
        shareBean.setSinaTxt(title);
        shareBean.setShareTypeEnum(ShareTypeEnum.BABY_VIDEO);
        // Details are passed as they are, so a null stays null here, unlike the collected-video
        // builder, which stringifies it.
        shareBean.setDetail(bean.getVideo_details());

        if(bean.getVideo_pic()==null || "null".equals(bean.getVideo_pic()) || TextUtils.isEmpty(bean.getVideo_pic())){//传本地图片
            shareBean.setType(1);
            shareBean.setImgUrl(ShareUtils.setLogo(context));
        }else{//传网络图片
            shareBean.setImgUrl("https://www.app.example:8442/"+bean.getVideo_pic()+setImgUrlSize());
        }
        // Managed videos reuse the baby-video link built from the item uid.
        shareBean.setUrl(ShareUrlUtils.setVideoShareUrl(bean.getUid()));
        return shareBean;
    }
    //收藏视频列表的分享
    public static ShareBean getCollectVideoShareBean(Context context,CollectVideoBean.ContentBean bean){
        ShareBean shareBean = new ShareBean();
        String title=bean.getVideo_title();
        shareBean.setTitle(title);
        shareBean.setSinaTxt(title);
        shareBean.setShareTypeEnum(ShareTypeEnum.BABY_VIDEO);
        // A null detail becomes the text "null".
        shareBean.setDetail(""+bean.getVideo_details());

        if(bean.getVideo_pic()==null || "null".equals(bean.getVideo_pic()) || TextUtils.isEmpty(bean.getVideo_pic())){//传本地图片
            shareBean.setType(1);
            shareBean.setImgUrl(ShareUtils.setLogo(context));
        }else{//传网络图片
            shareBean.setImgUrl("https://www.app.example:8442/"+bean.getVideo_pic()+setImgUrlSize());
        }
        shareBean.setUrl(ShareUrlUtils.setVideoShareUrl(bean.getUid()));
        return shareBean;
    }
    //商铺分享
    public static ShareBean getShopShare(Context context,ShopBean bean,String shopUid){
        ShareBean shareBean = new ShareBean();
        String title=bean.getWaretitle();
        // Titles longer than 50 characters keep only their first 50; a null ware title throws
        // here.
        if (title.length()>50){
            title=title.substring(0,50);
        }
        shareBean.setTitle(title);
        shareBean.setSinaTxt(title);

        shareBean.setShareTypeEnum(ShareTypeEnum.SHOP);
        shareBean.setDetail(DETAIL_ONE);

        // Same missing-picture test as the other builders, checked in a different order.
        if(bean.getMainPictureUrl()==null || TextUtils.isEmpty(bean.getMainPictureUrl()) || "null".equals(bean.getMainPictureUrl())){//传本地图片
            shareBean.setType(1);
            shareBean.setImgUrl(ShareUtils.setLogo(context));
        }else{//传网络图片
            shareBean.setImgUrl("https://www.app.example:8442/"+bean.getMainPictureUrl()+setImgUrlSize());
        }
        // The link uses the shopUid argument, not a uid read from the bean.
        shareBean.setUrl(ShareUrlUtils.setShopVideoShareUrl(shopUid));
        return shareBean;
    }
    /**
     * 砍价 商铺分享
     */
    public static ShareBean getBargainShopShare(Context context, ShopBean bean){
        ShareBean shareBean = new ShareBean();
        String title="急急急！帮我砍一刀嘛，我真的很想要这款宝贝，爱你呦~";
        if (title.length()>50){
            title=title.substring(0,50);
        }
        shareBean.setSinaTxt(title);
        shareBean.setTitle(title);

        shareBean.setShareTypeEnum(ShareTypeEnum.SHOP);
        // Fixed bargain detail text; only the picture and the cutId come from the bean.
        shareBean.setDetail("这是悦品官方为回馈用户提供的福利，砍价到0元就能免费领取");

        if(bean.getMainPictureUrl()==null || TextUtils.isEmpty(bean.getMainPictureUrl()) || "null".equals(bean.getMainPictureUrl())){//传本地图片
            shareBean.setType(1);
            shareBean.setImgUrl(ShareUtils.setLogo(context));
        }else{//传网络图片
            shareBean.setImgUrl("https://www.app.example:8442/"+bean.getMainPictureUrl()+setImgUrlSize());
        }
        // The bargain page link carries the bean's cutId as a query value before passing through
        // setBasaeUrl.
        shareBean.setUrl(ShareUrlUtils.setBasaeUrl("https://www.app.example/mod/static/bargain/index.html?cutId="+bean.getCutId()));
        return shareBean;
    }
    //收藏商品列表（视频）分享
    public static ShareBean getCollectCommodityVideoShareBean(Context context, ShopBean bean){
        ShareBean shareBean = new ShareBean();
        String title=bean.getWaretitle();
        shareBean.setTitle(title);
        shareBean.setSinaTxt(title);
        shareBean.setShareTypeEnum(ShareTypeEnum.SHOP_VIDEO);
        // The goods attribute serves as detail; a null one becomes "null".
        shareBean.setDetail(""+bean.getAttribute());

        // Collected goods are judged by their video picture, not by the main picture used in
        // getShopShare.
        if(bean.getVideo_pic()==null || "null".equals(bean.getVideo_pic()) || TextUtils.isEmpty(bean.getVideo_pic())){//传本地图片
            shareBean.setType(1);
            shareBean.setImgUrl(ShareUtils.setLogo(context));
        }else{//传网络图片
            shareBean.setImgUrl("https://www.app.example:8442/"+bean.getVideo_pic()+setImgUrlSize());
        }
        shareBean.setUrl(ShareUrlUtils.setShopVideoShareUrl(bean.getUid()));
        return shareBean;
    }

    //邀请好友分享
    public static ShareBean getInviteFriendShare(Context context){
        ShareBean bean=new ShareBean();
        bean.setShareTypeEnum(ShareTypeEnum.INVITE_FRIEND);
        bean.setSinaTxt("传承好物轻松拍，臻品直播源头价");
        bean.setTitle("传承好物轻松拍，臻品直播源头价");
        bean.setDetail("传承好物轻松拍，臻品直播源头价");
        // Invites always use the bundled share_logo.png, so type is 1 without any check.
        bean.setType(1);
        bean.setImgUrl(ShareUtils.getLocalLogo(context,"share_logo.png"));

        // Reads the current user; the nickname is URL-encoded so it can sit in the query string.
        UserInfoBean userInfoBean= UserUtils.getUserInfo();
        String name=userInfoBean.getNickName();
        name=encodeName(name);
        String code=userInfoBean.getInviteCode();
        String baseUrl="https://www.app.example/mod/static/invite/index.html";
        // Formats with Locale.US. The query carries type=1 here and type=0 in the red-packet link,
        // which is otherwise built the same way.
        String url=String.format(Locale.US,baseUrl+"?name=%s&code=%s&type=%s",
                name,code,"1");
        bean.setUrl(url);
        bean.setPagesUrl("pages/home/index");
        return  bean;
    }
    //系统消息的分享
    public static ShareBean getSystemMsgShare(Context context, SystemMsgBean.PageBean.ContentBean contentBean){
        ShareBean bean = new ShareBean();
        bean.setTitle("珠宝•文玩•品味生活");
        bean.setShareTypeEnum(ShareTypeEnum.SYSTEM_MSG);
        // The message title becomes the detail, while the fixed slogan is the title and the Sina
        // text.
        bean.setDetail(contentBean.getTitle()+"");
        bean.setSinaTxt(bean.getTitle());
        if(contentBean.getImgUrl()==null || "null".equals(contentBean.getImgUrl()) || TextUtils.isEmpty(contentBean.getImgUrl())){//传本地图片
            bean.setType(1);
            bean.setImgUrl(ShareUtils.setLogo(context));
        }else{//传网络图片
            // System-message images get no size query, unlike the goods and video builders.
            bean.setImgUrl("https://www.app.example:8442/"+contentBean.getImgUrl());
        }
        // "?o=share" is appended to the message link as given before setBasaeUrl.
        bean.setUrl(ShareUrlUtils.setBasaeUrl(contentBean.getLinkData()+"?o=share"));
        return bean;
    }
    /**
     * Builds an article share with the fixed TAOTIAO_TITLE and uses the article title as detail
     * and the article URL as link.
     */
    public static ShareBean getTaoTiaoShare(Context context, TaoTiaoShareBean shareBean){
        ShareBean bean = new ShareBean();
        bean.setTitle(TAOTIAO_TITLE);
        bean.setSinaTxt(bean.getTitle());
        bean.setShareTypeEnum(ShareTypeEnum.TAOTIAO);
        bean.setDetail(""+shareBean.getArticletitle());
        if(shareBean.getArticlepic()==null || "null".equals(shareBean.getArticlepic()) || TextUtils.isEmpty(shareBean.getArticlepic())){//传本地图片
            bean.setType(1);
            bean.setImgUrl(ShareUtils.setLogo(context));
        }else{//传网络图片
            // Article pictures, like system-message images, are used without the size query.
            bean.setImgUrl("https://www.app.example:8442/"+shareBean.getArticlepic());
        }
        bean.setUrl(ShareUrlUtils.setBasaeUrl(shareBean.getArticleurl()));
        return bean;
    }
    //发红包
    public static ShareBean getRedPacketShare(Context context,RedPacketMsgBean msgBean){
        ShareBean bean=new ShareBean();
        bean.setShareTypeEnum(ShareTypeEnum.RED_PACKET);
        bean.setTitle(REDPACKET_TITLE);
        bean.setSinaTxt(REDPACKET_TITLE);
        bean.setDetail(REDPACKET_DETAIL);
        bean.setType(1);
        // Red packets always use the bundled red-packet logo, hence type 1.
        bean.setImgUrl(ShareUtils.getLocalLogo(context,"share_red_packet_logo.png"));

        UserInfoBean userInfoBean= UserUtils.getUserInfo();
        String name=userInfoBean.getNickName();
        name=encodeName(name);
        String code=userInfoBean.getInviteCode();
        String appH5Url="https://www.app.example/mod/static/invite/index.html";
        // Same invite page and parameters as getInviteFriendShare but with type=0; no page path is
        // set.
        String url=String.format(Locale.US,appH5Url+"?name=%s&code=%s&type=%s",
                name,code,"0");
        bean.setUrl(url);
        return  bean;
    }

    /**
     * 编码 昵称
     */
    public static String encodeName(String name){
        // If urlEncode throws, the stack trace is printed and the unencoded name is returned, so
        // callers always get a value.
        try {
            name= EncodeUtils.urlEncode(name);
        }catch (Exception e){
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Fixed query asking the image host for a 200x200 picture; it is appended to network images by
     * every builder except the system-message and article ones.
     */
    public static String setImgUrlSize(){
        return "?w=200&h=200";
    }
}
