/*
 * Declares the Retrofit endpoints the app calls on its backend, covering login and accounts, home
 * feeds, live rooms, shop orders and payments, after-sale, bargains and auctions, commissions, red
 * packets, and short videos and music. Retrofit builds the implementation from the annotations.
 * Each method turns its arguments into query parameters on a GET, URL-encoded form fields on a
 * POST marked @FormUrlEncoded, or multipart parts. It returns an RxJava Observable that emits the
 * decoded reply. Every method wraps its payload in BaseData except savevideoview, which returns
 * ComResult directly. The interface holds no state apart from the PAGE_SIZE constant, which most
 * paged paths append while callers pass pageNow.
 */
package com.net.jiubao.base.apiservice;

import com.net.jiubao.base.bean.ComResult;
import com.net.jiubao.base.bean.LlegalKeyWords;
import com.net.jiubao.base.library.rxhttp.bean.BaseData;
import com.net.jiubao.chat.bean.ReadMsgBean;
import com.net.jiubao.chat.bean.SystemMsgBean;
import com.net.jiubao.home.bean.BargainDailogInfoBean;
import com.net.jiubao.home.bean.BargainDetailsBean;
import com.net.jiubao.home.bean.BargainFriendListBean;
import com.net.jiubao.home.bean.BargainListBean;
import com.net.jiubao.home.bean.BargainRollingBean;
import com.net.jiubao.home.bean.BeginCutBean;
import com.net.jiubao.home.bean.BuyingBean;
import com.net.jiubao.home.bean.HomeExcellentStoreBean;
import com.net.jiubao.home.bean.HomeHotListBean;
import com.net.jiubao.home.bean.HomeLiveBean;
import com.net.jiubao.home.bean.HomeRecommendBean;
import com.net.jiubao.home.bean.HomeShopBean;
import com.net.jiubao.home.bean.HomeTabEntity;
import com.net.jiubao.home.bean.NewUserColumnBean;
import com.net.jiubao.home.bean.ServiceTimeBean;
import com.net.jiubao.live.bean.CheckIsBlackBean;
import com.net.jiubao.live.bean.LiveCouponListBean;
import com.net.jiubao.live.bean.LiveGradeListBean;
import com.net.jiubao.live.bean.LiveListBean;
import com.net.jiubao.live.bean.LiveRoomInfoBean;
import com.net.jiubao.live.bean.LiveTypeMsgBean;
import com.net.jiubao.live.bean.RedPacketMsgBean;
import com.net.jiubao.live.bean.ResultMsgBean;
import com.net.jiubao.login.bean.BindPhoneBean;
import com.net.jiubao.login.bean.LoginOutEntity;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.bean.WxLoginBean;
import com.net.jiubao.main.bean.AdvertisementBean;
import com.net.jiubao.main.bean.BannerBean;
import com.net.jiubao.main.bean.VersionBean;
import com.net.jiubao.owner.bean.CultureCommissionBean;
import com.net.jiubao.owner.bean.GoodsCommission;
import com.net.jiubao.owner.bean.InviteCommissionBean;
import com.net.jiubao.owner.bean.LuckyBagAccountInfo;
import com.net.jiubao.owner.bean.LuckyBagDetailsInfo;
import com.net.jiubao.owner.bean.LuckyBagDetailsListInfo;
import com.net.jiubao.owner.bean.LuckyBagOrder;
import com.net.jiubao.owner.bean.LuckyBagShare;
import com.net.jiubao.owner.bean.MyinviteCountBean;
import com.net.jiubao.owner.bean.MyinviteDetailBean;
import com.net.jiubao.owner.bean.MyinviteListBean;
import com.net.jiubao.owner.bean.MyinviteSendMsgBean;
import com.net.jiubao.owner.bean.SaleCommissionBean;
import com.net.jiubao.owner.bean.SendLuckyBagRecordBean;
import com.net.jiubao.owner.bean.ShopKeeperBean;
import com.net.jiubao.owner.bean.ShopUtilBean;
import com.net.jiubao.owner.bean.TeamCommissionBean;
import com.net.jiubao.person.bean.AddressBean;
import com.net.jiubao.person.bean.AttentionBean;
import com.net.jiubao.person.bean.CollectVideoBean;
import com.net.jiubao.person.bean.CouponListBean;
import com.net.jiubao.person.bean.CustserBean;
import com.net.jiubao.person.bean.DeleteVideoBean;
import com.net.jiubao.person.bean.FansBean;
import com.net.jiubao.person.bean.ImgPathBean;
import com.net.jiubao.person.bean.IniteShareBean;
import com.net.jiubao.person.bean.InvitcodeBean;
import com.net.jiubao.person.bean.InviteDetailBean;
import com.net.jiubao.person.bean.ListShopBean;
import com.net.jiubao.person.bean.ListShopPageBean;
import com.net.jiubao.person.bean.OrderPageBean;
import com.net.jiubao.person.bean.PercenterBannerBean;
import com.net.jiubao.person.bean.PercenterBean;
import com.net.jiubao.person.bean.RebateDetailBean;
import com.net.jiubao.person.bean.RebateRankingListBean;
import com.net.jiubao.person.bean.RebateSumBaen;
import com.net.jiubao.person.bean.RedPacketDetailsBean;
import com.net.jiubao.person.bean.SelectPoint;
import com.net.jiubao.person.bean.SiginInSuccedBean;
import com.net.jiubao.person.bean.SignInBean;
import com.net.jiubao.person.bean.UploadVideoTokenBean;
import com.net.jiubao.person.bean.VideoBean;
import com.net.jiubao.person.bean.WalletBean;
import com.net.jiubao.person.bean.WalletDetailsListBean;
import com.net.jiubao.person.bean.WithdrawListBean;
import com.net.jiubao.person.ui.acitivity.SignPointInfoBean;
import com.net.jiubao.shop.bean.AlipaySginBean;
import com.net.jiubao.shop.bean.BankBean;
import com.net.jiubao.shop.bean.BidPriceBean;
import com.net.jiubao.shop.bean.BidPricesListBean;
import com.net.jiubao.shop.bean.BillBean;
import com.net.jiubao.shop.bean.CategoryBean;
import com.net.jiubao.shop.bean.CollectResultBean;
import com.net.jiubao.shop.bean.DiscountBean;
import com.net.jiubao.shop.bean.ExpressDeliveryBean;
import com.net.jiubao.shop.bean.LogisticBean;
import com.net.jiubao.shop.bean.OrderDetailBean;
import com.net.jiubao.shop.bean.OrderStateCountBean;
import com.net.jiubao.shop.bean.PartPayListBean;
import com.net.jiubao.shop.bean.PayCommitOrderResult;
import com.net.jiubao.shop.bean.RearchHotKeyBean;
import com.net.jiubao.shop.bean.ReciveInfoBean;
import com.net.jiubao.shop.bean.ResaleShopListBean;
import com.net.jiubao.shop.bean.ShareQRCodeBean;
import com.net.jiubao.shop.bean.ShareResultBean;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.bean.ShopCommentDetails;
import com.net.jiubao.shop.bean.ShopCommentLIstBean;
import com.net.jiubao.shop.bean.ShopOrderBean;
import com.net.jiubao.shop.bean.ShopStatusBean;
import com.net.jiubao.shop.bean.StockBean;
import com.net.jiubao.shop.bean.StoreBean;
import com.net.jiubao.shop.bean.StoreCommodityBean;
import com.net.jiubao.shop.bean.StoreIntroductionBean;
import com.net.jiubao.shop.bean.StoreTabEntity;
import com.net.jiubao.shop.bean.StoreVideoBean;
import com.net.jiubao.shop.bean.VideoCommentBean;
import com.net.jiubao.shop.bean.VideoReplyBean;
import com.net.jiubao.shop.bean.WXPayEntity;
import com.net.jiubao.sunbaby.bean.BabyBean;
import com.net.jiubao.sunbaby.bean.BabyRedPacketListBean;
import com.net.jiubao.sunbaby.bean.MusicTypeBean;
import com.net.jiubao.sunbaby.bean.SearchMusicListBean;
import com.net.jiubao.sunbaby.bean.SearchTopicListBean;
import com.net.jiubao.sunbaby.bean.SearchUserListBean;
import com.net.jiubao.sunbaby.bean.SearchVideoListBean;
import com.net.jiubao.sunbaby.bean.SelectMusicListBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Describe:网络请求接口
 */
public interface ApiService {

    String PAGE_SIZE = "?pageSize=16";

    /**
     * @param openid openid
     * @param ifcustom ifcustom
     * @param type type
     * @param phone 手机号
     * @param code 验证码
     */
    @FormUrlEncoded
    @POST("livenet/userex/wxloginreg")
    Observable<BaseData<UserInfoBean>>wxloginreg(@Field("openId")String openid,
                                                 @Field("ifcustom")String ifcustom,
                                                 @Field("type")String type,
                                                 @Field("phone")String phone,
                                                 @Field("code")String code);

    /**
     *
     * @param phoneNo 手机号
     * @param code 验证码
     */
    @FormUrlEncoded
    @POST("livenet/userex/wxbindphone")
    Observable<BaseData<String>> wxbindphone(@Field("phone")String phoneNo,
                                                  @Field("code")String code);

    /**
     *
     * @param phoneNo 手机号
     */
    @GET("livenet/userex/checkphone")
    Observable<BaseData<BindPhoneBean>> checkphone(@Query("phone") String phoneNo);

    /**
     *
     * @param openId openid
     */
    @GET("livenet/userex/wxloginex")
    Observable<BaseData<WxLoginBean>> wxloginex(@Query("openId") String openId,
                                                   @Query("ifcustom") String ifcustom);



    /**
     * 上传图片
     * @param file file
     * @param param 参数
     * @return 返回图片路劲
     */
    @Multipart
    @POST("livenet/upload/appuploadimgbyzimg.do")
    Observable<BaseData<ImgPathBean>> appUploadImgByZimg(@Part MultipartBody.Part file,
                                                                   @Part("uId") RequestBody param,
                                                                   @Part("modelType") RequestBody modelType);

    /**
     * 验证码注册登录
     * @param phoneNo 手机号
     * @param code 验证码
     * @param type type
     * @param inviteCode 邀请码
     */
    @FormUrlEncoded
    @POST("livenet/user/login")
    Observable<BaseData<UserInfoBean>>smsLogin(@Field("phoneNo") String phoneNo,
                                               @Field("code") String code,
                                               @Field("type") String type,
                                               @Field("inviteCode") String inviteCode);

    /**
     * QQ登录
     */
    @GET("livenet/qqlogin/afterlogin")
    Observable<BaseData<UserInfoBean>> qqLogin(@Query("accessToken") String accessToken,
                                               @Query("openID") String openID,
                                               @Query("headUrl") String headUrl);

    /**
     * Describe:退出登录
     * method=loginOut
     */
    @GET("livenet/user/logout.do")
    Observable<BaseData<LoginOutEntity>> loginOut();

    /**
     * Describe:获取顶部宫格
     */
    @GET("/livenet/apphome/gettab")
    Observable<BaseData<List<HomeTabEntity>>> gettab();

    /**
     * Describe:根据栏目获取栏目里礼物列表（直播中大咖）
     */
    @GET("/livenet/apphome/getuserdefinelive" + PAGE_SIZE)
    Observable<BaseData<HomeLiveBean>> getuserdefinelive(@Query("pageNow") int pageNow,@Query("tabId") String tabId, @Query("tabType") String tabType);

    /**
     * Describe:绑定微信账号
     *
     * @param openid 开放id
     */
    @FormUrlEncoded
    @POST("/livenet/point/bindwx")
    Observable<BaseData<LiveTypeMsgBean>> bindwx(@Field("openId") String openid,@Field("nickName")String nickName);

    /**
     * Describe:直播大厅
     */
    @GET("/livenet/livenet/getlivelistappsub" + PAGE_SIZE)
    Observable<BaseData<LiveListBean>> getlivelistappsub(@Query("pageNow") int pageNow);

    /**
     * Describe:我的关注直播
     */
    @GET("/livenet/livenet/myfollowlive" + PAGE_SIZE)
    Observable<BaseData<LiveListBean>> myfollowlive(@Query("pageNow") int pageNow);

    /**
     * Describe:是否有未读消息
     */
    @GET("/livenet/messagecenter/getunreadmsg")
    Observable<BaseData<ReadMsgBean>> getunreadmsg();


    /**
     * Describe:系统消息
     */
    @GET("/livenet/messagecenter/getmsglist"+ PAGE_SIZE)
    Observable<BaseData<SystemMsgBean>> getmsglist(@Query("pageNow") int pageNow);


    /**
     * Describe:直播间优惠券
     */
    @GET("/livenet/coupon/getlivecouponlist" + PAGE_SIZE)
    Observable<BaseData<LiveCouponListBean>> getlivecouponlist(@Query("pageNow") int pageNow, @Query("livecreat")String livecreat);

    /**
     * Describe:领取优惠券
     */
    @FormUrlEncoded
    @POST("/livenet/coupon/getcoupon")
    Observable<BaseData<ResultMsgBean>> getcoupon(@Field("id") String id, @Field("type") String type);

    /**
     * Describe:我的优惠券
     */
    @GET("/livenet/coupon/mycoupon" + PAGE_SIZE)
    Observable<BaseData<CouponListBean>> mycoupon(@Query("pageNow") int pageNow, @Query("state") String state);

    /**
     * Describe:查看是否是黑名单
     */
    @GET("livenet/livenet/getisblacklist")
    Observable<BaseData<CheckIsBlackBean>> checkBlack(@Query("anchorUid") String anchorUid, @Query("customerUid") String customerUid);

    /**
     * Describe:举报
     */
    @FormUrlEncoded
    @POST("livenet/report/toreport")
    Observable<BaseData<Object>> toreport(@Field("roomNum") String roomNum, @Field("allegedUid") String allegedUid, @Field("reportType") int reportType, @Field("cause") String cause);

    /**
     * @param status 状态
     */
    @GET("/livenet/user/checkremine")
    Observable<BaseData<String>> checkremine(@Query("status") String status);

    /**
     * Describe:兑换码获取优惠券
     */
    @FormUrlEncoded
    @POST("/livenet/coupon/getcoupon")
    Observable<BaseData<ResultMsgBean>> exchangeCoupon(@Field("redeemCode") String redeemCode, @Field("type") String type);

    @FormUrlEncoded
    @POST("/livenet/usermo/adduserscore")
    Observable<BaseData<Object>> adduserscore(@Field("taskId") String taskId);

    //版本更新
    @GET("livenet/appversion/getNewestAppversion.do?osType=1")
    Observable<BaseData<VersionBean>> getNewestAppversion(@Query("versionCode") String vertionCode);

    /**
     * Describe: 获取分享小程序码
     **/
    @GET("/livenet/wxshare/getappletcode")
    Observable<BaseData<ShareQRCodeBean>> getappletcode(@Query("businessUid") String businessUid,
                                                        @Query("type") String type);

    /**
     * Describe:分享计数
     */
    @GET("livenet/videoview/sharecnt")
    Observable<BaseData<ShareResultBean>> sharecnt(@Query("zsuid") String zsuid, @Query("shareType") String type);

    /**
     * @param shopUid 商品id
     * @param type    查询参数
     * @param resaleUserId 用户Id
     */
    @GET("livenet/ware/querywaredetails")
    Observable<BaseData<ShopBean>> queryWareDetails(@Query("wareId")String shopUid,
                                                    @Query("queryParam")String type,
                                                    @Query("type")String typeDialog,
                                                    @Query("resaleUserId")String resaleUserId);

    /**
     * Describe:根据栏目获取热门商品列表(火货当道)
     *
     */
    @GET("/livenet/v2/apphome/getuserdefineware" + PAGE_SIZE)
    Observable<BaseData<HomeShopBean>> getuserdefineware(@Query("pageNow") int pageNum,
                                                         @Query("tabId") String tabId,
                                                         @Query("tabType") String tabType);

    /**
     * pageSize=16 and activityType=4 are written literally rather than taken from PAGE_SIZE, so
     * this list keeps 16 per page if that constant changes. pageNow is appended after both.
     */
    @GET("/livenet/v2/apphome/gethot?pageSize=16&activityType=4")
    Observable<BaseData<HomeHotListBean>> gethot(@Query("pageNow") int page);

    /**
     * Query values follow the PAGE_SIZE suffix in parameter order, so pageNow 2 and shopUid s1
     * give liveshoppvw?pageSize=16&pageNow=2&shopUid=s1. A leading slash resolves the path from
     * the host root. Paths written as livenet/... without the slash resolve under any path the
     * base URL carries.
     */
    @GET("/livenet/v2/shopmanager/liveshoppvw" + PAGE_SIZE)
    Observable<BaseData<ListShopBean>> liveshoppvw(@Query("pageNow") int pageNow, @Query("shopUid") String shopUid);

    //查库存
    @GET("/livenet/waremanage/getstock")
    Observable<BaseData<StockBean>> getstock(@Query("tradeno") String tradeno);

    /**
     * Sends all eight values as one URL-encoded form. ifCheck is an int, so it is always present.
     * A null String field is dropped from the body rather than sent empty. updateAddressInfo posts
     * the same fields plus uId and customerUid to another path.
     */
    @FormUrlEncoded
    @POST("livenet/shipaddress/saveshipaddress.do")
    Observable<BaseData<String>> addAddressInfo(@Field("address") String address,
                                                @Field("consignee") String consignee,
                                                @Field("consigneePhone") String consigneePhone,
                                                @Field("province") String province,
                                                @Field("city") String city,
                                                @Field("county") String county,
                                                @Field("ifCheck") int ifCheck,
                                                @Field("userAgent") String userAgent);

    /**
     * All four values are form strings, so num is text even though it is a count, and callers
     * format it themselves. The reply data is untyped.
     */
    @FormUrlEncoded
    @POST("/livenet/order/addcount")
    Observable<BaseData<Object>> addcount(@Field("wareId") String wareId,
                                          @Field("num") String num,
                                          @Field("type") String type,
                                          @Field("addsub") String addsub);

    /**
     * The password goes as an ordinary form field beside userId and the order uid. Only a String
     * payload comes back.
     */
    @FormUrlEncoded
    @POST("livenet/order/confirmreceipt.do")
    Observable<BaseData<String>> affirmgetGoods(@Field("userId") String userId,
                                                @Field("passWord") String passWord,
                                                @Field("orderUId") String orderUId);

    /**
     * Returns the signed text as plain String data with no bean, so callers pass it on as
     * received. alipaysignbatch posts the same two fields plus amount.
     */
    @FormUrlEncoded
    @POST("/livenet/alipay/alipaysignapp.do")
    Observable<BaseData<String>> alipaySignApp(@Field("orderId") String orderId, @Field("subject") String subject);

    /**
     * Only type is posted, with no order id or subject, unlike the other Alipay calls in this
     * interface.
     */
    @FormUrlEncoded
    @POST("/livenet/alipay/alipaycommonsign")
    Observable<BaseData<String>> alipaycommonsign(@Field("type") String type);

    /**
     * Unlike the other Alipay calls, this one decodes its data into AlipaySginBean instead of a
     * raw String. weixinmargin takes the same three values but sends them as GET query parameters.
     */
    @FormUrlEncoded
    @POST("/livenet/alimargin/alipaymarginsign")
    Observable<BaseData<AlipaySginBean>> alipaymarginsign(@Field("subject") String subject,
                                                          @Field("auctionId") String auctionId,
                                                          @Field("wareId") String wareId);

    /**
     * Takes the same fields as alipaySignApp plus amount, all as strings. The amount is sent
     * exactly as the caller formats it, for example "12.50".
     */
    @FormUrlEncoded
    @POST("/livenet/alipay/alipaysignbatch")
    Observable<BaseData<String>> alipaysignbatch(@Field("orderId") String orderId,
                                                 @Field("subject") String subject,
                                                 @Field("amount") String amount);

    /**
     * cashMoney is a String form field, so this call applies no numeric check. openId and nickName
     * are the same pair of keys that bindwx posts.
     */
    @FormUrlEncoded
    @POST("/livenet/point/applycash")
    Observable<BaseData<LiveTypeMsgBean>> applycash(@Field("cashMoney") String cashMoney,
                                                    @Field("openId") String openId,
                                                    @Field("nickName") String nickName);

    /**
     * cutInfo is posted as one opaque string. The caller decides its encoding, and the call only
     * decodes the reply into BargainDailogInfoBean.
     */
    @FormUrlEncoded
    @POST("/livenet/bargain/finishcut")
    Observable<BaseData<BargainDailogInfoBean>> bargainClipData(@Field("cutInfo") String cutInfo);

    /**
     * Both ids go as query parameters. A null addressUid is left out of the URL entirely rather
     * than sent with an empty value.
     */
    @GET("/livenet/bargain/begincut")
    Observable<BaseData<BeginCutBean>> begincut(@Query("addressUid") String addressUid, @Query("wareId") String wareId);

    /**
     * bidPrice is a String form field, so the amount is sent exactly as the caller writes it. The
     * same auctionId and wareId pair is also passed to bidPricesList, status, alipaymarginsign and
     * weixinmargin.
     */
    @FormUrlEncoded
    @POST("/livenet/auction/bidPrice")
    Observable<BaseData<BidPriceBean>> bidPrice(@Field("auctionId") String auctionId,
                                                @Field("wareId") String wareId,
                                                @Field("bidPrice") String bidPrice);

    /**
     * Pages by an explicit pageNow but without PAGE_SIZE, so this request sends no pageSize
     * parameter at all.
     */
    @GET("/livenet/auction/bidPricesList")
    Observable<BaseData<BidPricesListBean>> bidPricesList(@Query("auctionId") String auctionId,
                                                          @Query("wareId") String wareId,
                                                          @Query("pageNow") int pageNow);

    /**
     * The form key is invite_code with an underscore, unlike the camel-case keys elsewhere. It is
     * sent exactly as written, so renaming the Java parameter is harmless but changing the key is
     * not.
     */
    @FormUrlEncoded
    @POST("livenet/user/bindInviteCode")
    Observable<BaseData<Object>> bindInviteCode(@Field("invite_code") String inviteCode);

    /**
     * cancelType and number are ints and are always sent. orderNO and orderUid are both posted,
     * and whichever is null is dropped from the form.
     */
    @FormUrlEncoded
    @POST("livenet/order/cancelorder")
    Observable<BaseData<String>> cancelOrder(@Field("orderNO") String orderNO,
                                             @Field("orderUid") String orderUid,
                                             @Field("cancelType") int cancelType,
                                             @Field("cancelReason") String cancelReason,
                                             @Field("number") int number);

    /**
     * Posts orderUid, reason and afterSaleNo to the v2 after-sale prefix. returngoods and shipping
     * share that prefix and also return untyped data.
     */
    @FormUrlEncoded
    @POST("/livenet/v2/aftersale/cancelshipping")
    Observable<BaseData<Object>> cancelshipping(@Field("orderUid") String orderUid,
                                                @Field("reason") String reason,
                                                @Field("afterSaleNo") String afterSaleNo);

    /**
     * Takes no arguments and decodes into SiginInSuccedBean. getcheckindata reads the separate
     * SignInBean from a neighbouring path.
     */
    @GET("/livenet/user/checkin")
    Observable<BaseData<SiginInSuccedBean>> checkin();

    /**
     * One of four commission lists paged by pageNow under PAGE_SIZE, with salecommission,
     * teamcommission and invitecommission. goodscommission also takes a state filter.
     */
    @GET("/livenet/shop/culturecommission" + PAGE_SIZE)
    Observable<BaseData<CultureCommissionBean>> culturecommission(@Query("pageNow") int pageNow);

    /**
     * Fetches one bargain by cutId as a query value. helpcutlist pages through entries for the
     * same cutId.
     */
    @GET("/livenet/bargain/cutdetails")
    Observable<BaseData<BargainDetailsBean>> cutdetails(@Query("cutId") String cutId);

    /**
     * Posts the uid together with a type value and reads back a String payload.
     */
    @FormUrlEncoded
    @POST("/livenet/videocomment/delcomment")
    Observable<BaseData<String>> delcomment(@Field("uid") String uid, @Field("type") String type);

    /**
     * The generic name hides that this posts only wareId to livenet/wareresale/delete. shelf and
     * list use the same prefix without a leading slash.
     */
    @FormUrlEncoded
    @POST("livenet/wareresale/delete")
    Observable<BaseData<Object>> delete(@Field("wareId") String wareId);

    /**
     * The key is uId with a capital I, matching setDefault and updateAddressInfo. A parameter
     * spelled uid would not reach the same form field.
     */
    @FormUrlEncoded
    @POST("livenet/shipaddress/delshipaddress.do")
    Observable<BaseData<String>> deleteAddressInfo(@Field("uId") String uId);

    /**
     * status is sent as a String form field beside the video uid. The reply is parsed into
     * DeleteVideoBean rather than a plain String.
     */
    @FormUrlEncoded
    @POST("livenet/videoview/deletevideoview.do")
    Observable<BaseData<DeleteVideoBean>> deletevideoview(@Field("uid") String uid, @Field("status") String status);

    /**
     * All seven values are strings posted unchanged. Keys such as kplx, gmfNsrsbh, gmfMc and
     * interfaceCode must keep their exact spelling. emailsend and queryinvoicepdfurl take the same
     * orderDetailUid and kplx pair.
     */
    @FormUrlEncoded
    @POST("livenet/invoice/doJsonservice")
    Observable<BaseData<String>> doJsonservice(@Field("kplx") String kplx,
                                               @Field("orderDetailUid") String orderDetailUid,
                                               @Field("gmfNsrsbh") String gmfNsrsbh,
                                               @Field("interfaceCode") String interfaceCode,
                                               @Field("gmfMc") String gmfMc,
                                               @Field("flag") String flag,
                                               @Field("phone") String phone);

    /**
     * pointNumber is an int, so it is always posted, even when it is zero.
     */
    @FormUrlEncoded
    @POST("livenet/follow/clickfllowlike.do")
    Observable<BaseData<String>> doLike(@Field("chatRoomId") String chatRoomId, @Field("pointNumber") int pointNumber);

    /**
     * Posts emailInfo together with the orderDetailUid and kplx pair that doJsonservice also uses.
     */
    @FormUrlEncoded
    @POST("livenet/invoice/emailsend")
    Observable<BaseData<String>> emailsend(@Field("orderDetailUid") String orderDetailUid,
                                           @Field("kplx") String kplx,
                                           @Field("emailInfo") String emailInfo);

    /**
     * All three values are Strings passed by position, so swapping followType and type at a call
     * site silently swaps their values in the query string.
     */
    @GET("livenet/ware/followware.do")
    Observable<BaseData<CollectResultBean>> followware(@Query("followType") String followType,
                                                       @Query("zsuid") String zsuid,
                                                       @Query("type") String type);

    /**
     * Returns the whole address list in one reply with no paging parameters, decoded as
     * List<AddressBean>.
     */
    @GET("livenet/shipaddress/queryshipaddresslist.do")
    Observable<BaseData<List<AddressBean>>> getAddressInfo();

    /**
     * Decodes a list of LogisticBean. getreturnwareexpressinfo takes the same orderId key and
     * returns the same list type from another path.
     */
    @GET("livenet/express/getexpressinfo.do")
    Observable<BaseData<List<LogisticBean>>> getExpressInfo(@Query("orderId") String orderId);

    /**
     * Every argument is an optional String query value, and Retrofit omits any that is null, so a
     * missing usercouponId can be passed as null. saveLiveOrderInfo calls this same path with four
     * of these values.
     */
    @GET("livenet/liveorder/payorder")
    Observable<BaseData<PayCommitOrderResult>> getLivePayorder(@Query("discounts") String discounts,
                                                               @Query("usercouponId") String usercouponId,
                                                               @Query("buyerLeavingMessage") String buyerLeavingMessage,
                                                               @Query("addressUid") String addressUid,
                                                               @Query("orderUid") String orderUid);

    /**
     * Query values are appended after the page size. For example, pageNow 1 and orderState s
     * request getmyorderlist?pageSize=16&pageNow=1&orderState=s.
     */
    @GET("livenet/order/getmyorderlist" + PAGE_SIZE)
    Observable<BaseData<OrderPageBean>> getMyOrderList(@Query("pageNow") int pageNow, @Query("orderState") String orderState);

    /**
     * Fetches one order by orderUid. getreturngoodsorderinfo decodes into the same OrderDetailBean
     * from an after-sale path.
     */
    @GET("livenet/order/getorderdetails")
    Observable<BaseData<OrderDetailBean>> getOrderDetails(@Query("orderUid") String orderUid);

    /**
     * The Java parameter codeType is sent under the form key phoneValiType. Match the key, not the
     * Java name, when checking what the server receives.
     */
    @FormUrlEncoded
    @POST("livenet/user/getmscode.do")
    Observable<BaseData<Object>> getPhoneCode(@Field("phoneNo") String phoneNo, @Field("phoneValiType") int codeType);

    /**
     * The path already carries the inviter and username keys, so Retrofit joins livecreat with &,
     * giving enterliveroom?inviter=&username=&livecreat=v for the value v.
     */
    @GET("livenet/chatroom/enterliveroom?inviter=&username=")
    Observable<BaseData<LiveRoomInfoBean>> getPlayerData(@Query("livecreat") String livecreat);

    /**
     * Takes no parameters and decodes the reply into AdvertisementBean.
     */
    @GET("/livenet/home/getactivphoto")
    Observable<BaseData<AdvertisementBean>> getactivphoto();

    /**
     * Pages bargains by pageNow with the shared page size of 16.
     */
    @GET("/livenet/bargain/getbargainlist" + PAGE_SIZE)
    Observable<BaseData<BargainListBean>> getbargainlist(@Query("pageNow") int pageNow);

    /**
     * Not paged: the whole list of BargainRollingBean arrives in one reply.
     */
    @GET("/livenet/bargain/getbargainmsg")
    Observable<BaseData<List<BargainRollingBean>>> getbargainmsg();

    /**
     * Takes no arguments. The result is SignInBean, which is separate from the SiginInSuccedBean
     * that checkin returns.
     */
    @GET("/livenet/user/getcheckindata")
    Observable<BaseData<SignInBean>> getcheckindata();

    /**
     * Looks up one comment by orderWareId, passed as a query value.
     */
    @GET("/livenet/comment/getcommentdetail")
    Observable<BaseData<ShopCommentDetails>> getcommentdetail(@Query("orderWareId") String orderWareId);

    @GET("/livenet/offlinepay/getcompanybankinfo")
    Observable<BaseData<BankBean>> getcompanybankinfo();

    /**
     * Sends no parameters and reads the getcurrenttime reply into ServiceTimeBean.
     */
    @GET("/livenet/home/getcurrenttime")
    Observable<BaseData<ServiceTimeBean>> getcurrenttime();

    /**
     * type=1 is fixed in the path, so callers cannot request another type through this method.
     */
    @GET("/livenet/user/getcustser?type=1")
    Observable<BaseData<CustserBean>> getcustser();

    /**
     * Takes four String query values, with num as text. reckcoupons posts a similar set, with
     * amount in place of num.
     */
    @GET("/livenet/order/getdiscount")
    Observable<BaseData<DiscountBean>> getdiscount(@Query("wareId") String wareId,
                                                   @Query("orderUid") String orderUid,
                                                   @Query("num") String num,
                                                   @Query("type") String type);

    /**
     * The payload is a bare list of strings rather than beans.
     */
    @GET("/livenet/order/getexpresslist")
    Observable<BaseData<List<String>>> getexpresslist(@Query("orderUid") String orderUid);

    /**
     * Decodes only the nested HomeExcellentStoreBean.ListBean. getushoplist and searchshoplist
     * return the same type, so one handler fits all three.
     */
    @GET("/livenet/follow/getfollowshoplist" + PAGE_SIZE)
    Observable<BaseData<HomeExcellentStoreBean.ListBean>> getfollowshoplist(@Query("pageNow") int pageNow);

    /**
     * Reads from the getbanner path despite the method name, with type as its only query value.
     */
    @GET("/livenet/livenet/getbanner")
    Observable<BaseData<List<BannerBean>>> gethomepopup(@Query("type") String type);

    /**
     * Sends type as the only query value and decodes the reply into RearchHotKeyBean.
     */
    @GET("livenet/search/gethotkeywords")
    Observable<BaseData<RearchHotKeyBean>> gethotkeywords(@Query("type") String type);

    /**
     * Takes no parameters and returns the LlegalKeyWords bean whole.
     */
    @GET("/livenet/illegal/getillegalkeywords")
    Observable<BaseData<LlegalKeyWords>> getillegalkeywords();

    /**
     * Sends shopId in a POST form rather than a query string. getshopbaseinfo does the same with
     * the same key.
     */
    @FormUrlEncoded
    @POST("/livenet/follow/getintroduction")
    Observable<BaseData<StoreIntroductionBean>> getintroduction(@Field("shopId") String shopId);

    /**
     * Takes no arguments and decodes into InvitcodeBean.
     */
    @GET("/livenet/user/getinvitcode")
    Observable<BaseData<InvitcodeBean>> getinvitcode();

    /**
     * Pages invite details by pageNow under PAGE_SIZE.
     */
    @GET("/livenet/usermo/getinvitedetail" + PAGE_SIZE)
    Observable<BaseData<InviteDetailBean>> getinvitedetail(@Query("pageNow") int pageNow);

    /**
     * The id goes as a query value. vieredpacket and openredpackarrive take an id under the same
     * key on neighbouring paths.
     */
    @GET("/livenet/redpacket/getisred")
    Observable<BaseData<BabyRedPacketListBean>> getisred(@Query("id") String id);

    /**
     * queryDate is passed as text beside the page, in whatever format the caller supplies.
     */
    @GET("/livenet/point/getmoneydetail" + PAGE_SIZE)
    Observable<BaseData<WalletDetailsListBean>> getmoneydetail(@Query("pageNow") int pageNow, @Query("queryDate") String queryDate);

    /**
     * Not paged: returns a list of ShopBean, as incatlist and getsimiwarelist also do.
     */
    @GET("/livenet/bargain/getmybargaindata")
    Observable<BaseData<List<ShopBean>>> getmybargaindata();

    /**
     * Takes no arguments and decodes into OrderStateCountBean.
     */
    @GET("/livenet/chatroom/getnopaycount")
    Observable<BaseData<OrderStateCountBean>> getnopaycount();

    /**
     * Pages rebate details by pageNow under the shared page size.
     */
    @GET("/livenet/usermo/getrebatedetail" + PAGE_SIZE)
    Observable<BaseData<RebateDetailBean>> getrebatedetail(@Query("pageNow") int pageNow);

    /**
     * pageSize=50 is written literally, so this ranking pages in fifties and ignores PAGE_SIZE.
     * For example, pageNow 2 requests getrebaterankinglist?pageSize=50&pageNow=2.
     */
    @GET("/livenet/usermo/getrebaterankinglist?pageSize=50")
    Observable<BaseData<RebateRankingListBean>> getrebaterankinglist(@Query("pageNow") int pageNow);

    /**
     * Takes no arguments and decodes into RebateSumBaen.
     */
    @GET("/livenet/usermo/getrebatesum")
    Observable<BaseData<RebateSumBaen>> getrebatesum();

    /**
     * type=2 is fixed in the path, and orderUid is appended after it with &.
     */
    @GET("/livenet/order/getreceiveinfo?type=2")
    Observable<BaseData<ReciveInfoBean>> getreceiveinfo(@Query("orderUid") String orderUid);

    /**
     * Takes no arguments and returns WithdrawListBean.
     */
    @GET("/livenet/redpacket/getredpacktype")
    Observable<BaseData<WithdrawListBean>> getredpacktype();

    /**
     * Reads return-shipment data for an orderUid from the v2 after-sale prefix into
     * ExpressDeliveryBean.
     */
    @GET("/livenet/v2/aftersale/getreturngoodsexpressinfo")
    Observable<BaseData<ExpressDeliveryBean>> getreturngoodsexpressinfo(@Query("orderUid") String orderUid);

    /**
     * Uses the same orderUid key as getOrderDetails and decodes into the same OrderDetailBean.
     */
    @GET("/livenet/v2/aftersale/getreturngoodsorderinfo")
    Observable<BaseData<OrderDetailBean>> getreturngoodsorderinfo(@Query("orderUid") String orderUid);

    /**
     * Has no leading slash, unlike its after-sale neighbours, so it resolves under any path the
     * base URL carries.
     */
    @GET("livenet/express/getreturnwareexpressinfo")
    Observable<BaseData<List<LogisticBean>>> getreturnwareexpressinfo(@Query("orderId") String orderId);

    /**
     * Takes no arguments and decodes into LiveGradeListBean.
     */
    @GET("/livenet/usermo/getscoretaskinfo")
    Observable<BaseData<LiveGradeListBean>> getscoretaskinfo();

    /**
     * Takes no arguments and decodes into IniteShareBean.
     */
    @GET("/livenet/apphome/getsharepng")
    Observable<BaseData<IniteShareBean>> getsharepng();

    /**
     * Posts shopId as a form field and decodes the reply into StoreBean.
     */
    @FormUrlEncoded
    @POST("/livenet/follow/getshopbaseinfo")
    Observable<BaseData<StoreBean>> getshopbaseinfo(@Field("shopId") String shopId);

    /**
     * The invite code is posted under the all-lowercase key invitecode, unlike invite_code in
     * bindInviteCode.
     */
    @FormUrlEncoded
    @POST("/livenet/shop/getshopkeeper")
    Observable<BaseData<Object>> getshopkeeper(@Field("invitecode") String invitecode);

    /**
     * Not paged: returns the full list of StoreTabEntity.
     */
    @GET("/livenet/shopview/getshoptype")
    Observable<BaseData<List<StoreTabEntity>>> getshoptype();

    /**
     * Has no leading slash, so it resolves under the base URL's path. pageNow follows the shared
     * pageSize.
     */
    @GET("livenet/point/getsignpointinfo" + PAGE_SIZE)
    Observable<BaseData<SignPointInfoBean>> getsignpointinfo(@Query("pageNow") int pageNow);

    /**
     * A null resaleUserId is dropped, leaving only wareId in the query. queryWareDetails uses the
     * same resaleUserId key.
     */
    @GET("livenet/v2/ware/getsimiwarelist")
    Observable<BaseData<List<ShopBean>>> getsimiwarelist(@Query("wareId") String wareId, @Query("resaleUserId") String resaleUserId);

    /**
     * param is forwarded as a single query value, and the reply is decoded into
     * UploadVideoTokenBean.
     */
    @GET("livenet/video/getuptoken")
    Observable<BaseData<UploadVideoTokenBean>> getuptoken(@Query("param") String param);

    /**
     * Takes the same pageNow, tabId and tabType trio as getuserdefineware and getuserdefinelive,
     * but decodes into HomeExcellentStoreBean.
     */
    @GET("/livenet/apphome/getuserdefineshop" + PAGE_SIZE)
    Observable<BaseData<HomeExcellentStoreBean>> getuserdefineshop(@Query("pageNow") int pageNow,
                                                                   @Query("tabId") String tabId,
                                                                   @Query("tabType") String tabType);

    /**
     * Takes no arguments and decodes into WalletBean.
     */
    @GET("/livenet/point/getusermoneyinfo")
    Observable<BaseData<WalletBean>> getusermoneyinfo();

    /**
     * pageNow and typeUid travel in the form body while pageSize=16 stays in the URL, so page size
     * and page number arrive in different parts of the request.
     */
    @FormUrlEncoded
    @POST("/livenet/shopview/getushoplist" + PAGE_SIZE)
    Observable<BaseData<HomeExcellentStoreBean.ListBean>> getushoplist(@Field("pageNow") int pageNow,
                                                                       @Field("typeUid") String typeUid);

    /**
     * Returns one comment as the nested ContentBean, the same type savecomment returns, so a
     * fetched comment and a newly saved one can be handled alike.
     */
    @GET("/livenet/videocomment/getvideocommentinfobyuid")
    Observable<BaseData<VideoCommentBean.PageBean.ContentBean>> getvideocommentinfobyuid(@Query("commentUid") String commentUid);

    /**
     * Has no leading slash. Pages comments for one videoUid under PAGE_SIZE.
     */
    @GET("livenet/videocomment/getvideocommentlist" + PAGE_SIZE)
    Observable<BaseData<VideoCommentBean>> getvideocommentlist(@Query("pageNow") int pageNow, @Query("videoUid") String videoUid);

    /**
     * Takes pageSize as an argument instead of using PAGE_SIZE, so each caller sets its own page
     * length. notReplyUid is sent as one more query value.
     */
    @GET("/livenet/videocomment/getvideocommentreplylist")
    Observable<BaseData<VideoReplyBean>> getvideocommentreplylist(@Query("pageNow") int pageNow,
                                                                  @Query("pageSize") int pageSize,
                                                                  @Query("commentUid") String commentUid,
                                                                  @Query("notReplyUid") String notReplyUid);

    /**
     * shopUid and type follow pageNow in the query, all after the fixed page size.
     */
    @GET("livenet/comment/getwarecommentlist" + PAGE_SIZE)
    Observable<BaseData<ShopCommentLIstBean>> getwarecommentlist(@Query("pageNow") int pageNow,
                                                                 @Query("shopUid") String shopUid,
                                                                 @Query("type") String type);

    /**
     * Not paged: returns the full list of CategoryBean.
     */
    @GET("/livenet/apphome/getwaretype")
    Observable<BaseData<List<CategoryBean>>> getwaretype();

    /**
     * state comes before pageNow here, unlike most paged calls, so callers must pass the arguments
     * in this order.
     */
    @GET("/livenet/shop/goodscommission" + PAGE_SIZE)
    Observable<BaseData<GoodsCommission>> goodscommission(@Query("state") String state, @Query("pageNow") int pageNow);

    /**
     * Pages the entries for one cutId. The same cutId key is used by cutdetails.
     */
    @GET("/livenet/bargain/helpcutlist" + PAGE_SIZE)
    Observable<BaseData<BargainFriendListBean>> helpcutlist(@Query("pageNow") int pageNow, @Query("cutId") String cutId);

    /**
     * Takes no arguments and decodes the whole reply into HomeRecommendBean.
     */
    @GET("/livenet/apphome/homepage")
    Observable<BaseData<HomeRecommendBean>> homepage();

    /**
     * Sends orderId as a query value and reads back only a String payload.
     */
    @GET("/livenet/weixinpay/iffinish")
    Observable<BaseData<String>> iffinish(@Query("orderId") String orderId);

    /**
     * Not paged: returns a list of ShopBean.
     */
    @GET("/livenet/bargain/incatlist")
    Observable<BaseData<List<ShopBean>>> incatlist();

    /**
     * Pages invite commissions by pageNow under PAGE_SIZE.
     */
    @GET("/livenet/shop/invitecommission" + PAGE_SIZE)
    Observable<BaseData<InviteCommissionBean>> invitecommission(@Query("pageNow") int pageNow);

    /**
     * Posts shelfType in the form with pageSize=16 in the URL. No page number is sent by this
     * method.
     */
    @FormUrlEncoded
    @POST("livenet/wareresale/list" + PAGE_SIZE)
    Observable<BaseData<ResaleShopListBean>> list(@Field("shelfType") String shelfType);

    /**
     * The method name differs from the path: it calls livenet/order/selectpoint with orderUid and
     * type as query values.
     */
    @GET("livenet/order/selectpoint")
    Observable<BaseData<SelectPoint>> liveSelectpoint(@Query("orderUid") String orderUid, @Query("type") String type);

    /**
     * Posts phone and content as form fields, and the payload is untyped.
     */
    @FormUrlEncoded
    @POST("livenet/videoview/loginerrorinfo")
    Observable<BaseData<Object>> loginerrorinfo(@Field("phone") String phone, @Field("content") String content);

    /**
     * Three query values follow the page size. type and issend are both Strings, so their order at
     * a call site must match this signature.
     */
    @GET("/livenet/shop/myinviteList" + PAGE_SIZE)
    Observable<BaseData<MyinviteListBean>> myinvite(@Query("pageNow") int pageNow,
                                                    @Query("type") String type,
                                                    @Query("issend") String issend);

    /**
     * Takes no arguments and decodes into MyinviteCountBean.
     */
    @GET("/livenet/shop/myinviteCount")
    Observable<BaseData<MyinviteCountBean>> myinviteCount();

    /**
     * pageNow comes last here. For example, myinviteDetail(t, b, 1) requests
     * myinviteDetail?pageSize=16&type=t&buyerId=b&pageNow=1.
     */
    @GET("/livenet/shop/myinviteDetail" + PAGE_SIZE)
    Observable<BaseData<MyinviteDetailBean>> myinviteDetail(@Query("type") String type,
                                                            @Query("buyerId") String buyerId,
                                                            @Query("pageNow") int pageNow);

    /**
     * Uses the same issend and type keys as myinvite, but takes them in the opposite order.
     */
    @GET("/livenet/shop/myinviteSendMsg")
    Observable<BaseData<MyinviteSendMsgBean>> myinviteSendMsg(@Query("issend") String issend, @Query("type") String type);

    /**
     * Takes no parameters and decodes into the same MyinviteSendMsgBean as myinviteSendMsg.
     */
    @GET("/livenet/shop/myinviteSendStatus")
    Observable<BaseData<MyinviteSendMsgBean>> myinviteSendStatus();

    /**
     * Pages under the v2 red-packet prefix with the shared page size.
     */
    @GET("/livenet/v2/redpacket/myredpacket" + PAGE_SIZE)
    Observable<BaseData<RedPacketDetailsBean>> myredpacket(@Query("pageNow") int pageNow);

    /**
     * Sends id as a query value and decodes the reply into LiveTypeMsgBean.
     */
    @GET("/livenet/redpacket/openredpackarrive")
    Observable<BaseData<LiveTypeMsgBean>> openredpackarrive(@Query("id") String id);

    /**
     * Sends orderId as a query value and decodes into PartPayListBean.
     */
    @GET("/livenet/order/paybatchlist")
    Observable<BaseData<PartPayListBean>> paybatchlist(@Query("orderId") String orderId);

    /**
     * amount and type go in the query string of a GET. The reply is a WXPayEntity, the bean the
     * three weixin calls also return.
     */
    @GET("/livenet/common/weixinpay/payment")
    Observable<BaseData<WXPayEntity>> payment(@Query("amount") String amount, @Query("type") String type);

    @POST("/livenet/user/percenter")
    Observable<BaseData<PercenterBean>> percenter();

    /**
     * A GET with no parameters that decodes into PercenterBannerBean.
     */
    @GET("/livenet/user/percenterbana")
    Observable<BaseData<PercenterBannerBean>> percenterbana();

    /**
     * Decodes into NewUserColumnBean, as querynewcomerlist also does.
     */
    @GET("/livenet/auction/queryAuctionSpecialList" + PAGE_SIZE)
    Observable<BaseData<NewUserColumnBean>> queryAuctionSpecialList(@Query("pageNow") int pageNow);

    /**
     * Sends customerUid as a query value and decodes a single AddressBean, not a list.
     */
    @GET("livenet/shipaddress/querydefaultshipaddress.do")
    Observable<BaseData<AddressBean>> queryDefaultShipAddress(@Query("customerUid") String customerUid);

    /**
     * pageNow and videoTitle go in the form body, while pageSize stays in the URL.
     */
    @FormUrlEncoded
    @POST("/livenet/videoview/queryvideolist" + PAGE_SIZE)
    Observable<BaseData<BabyBean>> querySearchVideolist(@Field("pageNow") int pageNow, @Field("videoTitle") String videoTitle);

    /**
     * Posts pageNow and realname as form fields, with the page size fixed in the URL.
     */
    @FormUrlEncoded
    @POST("/livenet/videoview/querycustomerlist" + PAGE_SIZE)
    Observable<BaseData<SearchUserListBean>> querycustomerlist(@Field("pageNow") int pageNow, @Field("realname") String realname);

    /**
     * Another POST with no body parameters, like percenter. It returns SearchVideoListBean.
     */
    @POST("livenet/videoview/querycustomertopiclist")
    Observable<BaseData<SearchVideoListBean>> querycustomertopiclist();

    /**
     * Has no leading slash. Pages fans by pageNow under the shared page size.
     */
    @GET("livenet/follow/queryfansinfo" + PAGE_SIZE)
    Observable<BaseData<FansBean>> queryfansinfo(@Query("pageNow") int pageNow);

    /**
     * The .do suffix sits before the page size, so the URL ends
     * queryfllowcustomerlist.do?pageSize=16, while the form carries pageNow and customeruid.
     */
    @FormUrlEncoded
    @POST("/livenet/v2/follow/queryfllowcustomerlist.do" + PAGE_SIZE)
    Observable<BaseData<ListShopBean>> queryfllowcustomerlist(@Field("pageNow") int pageNow, @Field("customeruid") String customeruid);

    /**
     * Posts the orderDetailUid and kplx pair and decodes the reply into BillBean.
     */
    @FormUrlEncoded
    @POST("livenet/invoice/queryinvoicepdfurl")
    Observable<BaseData<BillBean>> queryinvoicepdfurl(@Field("orderDetailUid") String orderDetailUid, @Field("kplx") String kplx);

    /**
     * Same path and fields as queryvoicelist, but decodes into SelectMusicListBean instead of
     * SearchMusicListBean. Pick the method whose bean the caller expects.
     */
    @FormUrlEncoded
    @POST("/livenet/videoview/queryvoicelist" + PAGE_SIZE)
    Observable<BaseData<SelectMusicListBean>> querymusiclist(@Field("pageNow") int pageNow, @Field("voiceTitle") String voiceTitle);

    /**
     * Pages by pageNow under PAGE_SIZE and decodes into NewUserColumnBean.
     */
    @GET("/livenet/waremanage/querynewcomerlist" + PAGE_SIZE)
    Observable<BaseData<NewUserColumnBean>> querynewcomerlist(@Query("pageNow") int pageNow);

    /**
     * type follows pageNow in the query, and the reply decodes into BuyingBean.
     */
    @GET("/livenet/waremanage/queryseckilllist" + PAGE_SIZE)
    Observable<BaseData<BuyingBean>> queryseckilllist(@Query("pageNow") int pageNow, @Query("type") String type);

    /**
     * Does not use PAGE_SIZE: both pageNow and pageSize are form fields chosen by the caller.
     */
    @FormUrlEncoded
    @POST("/livenet/v2/follow/queryshoppagelist.do")
    Observable<BaseData<StoreCommodityBean>> queryshoppagelist(@Field("pageNow") int pageNow,
                                                               @Field("pageSize") int pageSize,
                                                               @Field("shopId") String shopId,
                                                               @Field("type") String type);

    /**
     * pageNow and videoTopname are posted with pageSize in the URL.
     */
    @FormUrlEncoded
    @POST("/livenet/videoview/querytopiclist" + PAGE_SIZE)
    Observable<BaseData<SearchTopicListBean>> querytopiclist(@Field("pageNow") int pageNow, @Field("videoTopname") String videoTopname);

    /**
     * topicuid and type follow pageNow in the form. Like queryvoicevideolist, it returns BabyBean.
     */
    @FormUrlEncoded
    @POST("/livenet/videoview/querytopicvideolist" + PAGE_SIZE)
    Observable<BaseData<BabyBean>> querytopicvideolist(@Field("pageNow") int pageNow,
                                                       @Field("topicuid") String topicuid,
                                                       @Field("type") String type);

    /**
     * Has no leading slash. Pages by pageNow and decodes into AttentionBean.
     */
    @GET("livenet/follow/queryusershoplist" + PAGE_SIZE)
    Observable<BaseData<AttentionBean>> queryusershoplist(@Query("pageNow") int pageNow);

    /**
     * The .do path takes the page size in the URL and pageNow with customeruid in the form.
     */
    @FormUrlEncoded
    @POST("/livenet/follow/queryvideolist.do" + PAGE_SIZE)
    Observable<BaseData<CollectVideoBean>> queryvideolist(@Field("pageNow") int pageNow, @Field("customeruid") String customeruid);

    /**
     * Follows the same form-and-URL split as queryvideolist, keyed by shopId, and decodes into
     * StoreVideoBean.
     */
    @FormUrlEncoded
    @POST("/livenet/follow/queryvideopagelist.do" + PAGE_SIZE)
    Observable<BaseData<StoreVideoBean>> queryvideopagelist(@Field("pageNow") int pageNow, @Field("shopId") String shopId);

    /**
     * Only pageNow is posted, and the result is VideoBean. queryvideoviewinfo takes the same input
     * but returns BabyBean.
     */
    @FormUrlEncoded
    @POST("livenet/videoview/queryvideoview.do" + PAGE_SIZE)
    Observable<BaseData<VideoBean>> queryvideoview(@Field("pageNow") int pageNow);

    /**
     * Same single pageNow field as queryvideoview, but decoded into BabyBean.
     */
    @FormUrlEncoded
    @POST("livenet/videoview/queryvideoviewinfo" + PAGE_SIZE)
    Observable<BaseData<BabyBean>> queryvideoviewinfo(@Field("pageNow") int pageNow);

    /**
     * Posts pageNow and voicetypeId, and decodes into SelectMusicListBean.
     */
    @FormUrlEncoded
    @POST("/livenet/videoview/queryvideovoiceinfolist" + PAGE_SIZE)
    Observable<BaseData<SelectMusicListBean>> queryvideovoiceinfolist(@Field("pageNow") int pageNow,
                                                                      @Field("voicetypeId") String voicetypeId);

    /**
     * Pages in fixed blocks of 50 written into the path, with pageNow as the only form field.
     */
    @FormUrlEncoded
    @POST(" /livenet/videoview/queryvideovoicetypelist?pageSize=50")
    Observable<BaseData<MusicTypeBean>> queryvideovoicetypelist(@Field("pageNow") int pageNow);

    /**
     * Posts pageNow and type, and decodes into SelectMusicListBean.
     */
    @FormUrlEncoded
    @POST("/livenet/videoview/queryvoice" + PAGE_SIZE)
    Observable<BaseData<SelectMusicListBean>> queryvoice(@Field("pageNow") int pageNow, @Field("type") String type);

    /**
     * Same path and fields as querymusiclist, decoded instead into SearchMusicListBean.
     */
    @FormUrlEncoded
    @POST("/livenet/videoview/queryvoicelist" + PAGE_SIZE)
    Observable<BaseData<SearchMusicListBean>> queryvoicelist(@Field("pageNow") int pageNow, @Field("voiceTitle") String voiceTitle);

    /**
     * voiceid and type follow pageNow in the form, and the reply decodes into BabyBean.
     */
    @FormUrlEncoded
    @POST("/livenet/videoview/queryvoicevideolist" + PAGE_SIZE)
    Observable<BaseData<BabyBean>> queryvoicevideolist(@Field("pageNow") int pageNow,
                                                       @Field("voiceid") String voiceid,
                                                       @Field("type") String type);

    /**
     * Sends msgId as a GET query value. The untyped payload is not read into a bean.
     */
    @GET("/livenet/messagecenter/readmsg")
    Observable<BaseData<Object>> readmsg(@Query("msgId") String msgId);

    /**
     * amount is a String form field and is sent as the caller formats it. The reply is the same
     * DiscountBean that getdiscount returns.
     */
    @FormUrlEncoded
    @POST("/livenet/order/reckcoupons")
    Observable<BaseData<DiscountBean>> reckcoupons(@Field("amount") String amount,
                                                   @Field("wareId") String wareId,
                                                   @Field("orderUid") String orderUid,
                                                   @Field("type") String type);

    /**
     * Sends redId as a query value and decodes into LuckyBagDetailsInfo.
     */
    @GET("/livenet/redPacketActivity/redPacketDetail")
    Observable<BaseData<LuckyBagDetailsInfo>> redPacketDetail(@Query("redId") String redId);

    /**
     * resType=3 is fixed in the path here, as it is for redPacketList, sendRedPacket and the
     * one-argument snatchRedPacketList. redenvelope takes resType from the caller instead.
     */
    @GET("/livenet/redPacketActivity/redPacketInfo?resType=3")
    Observable<BaseData<LuckyBagAccountInfo>> redPacketInfo();

    /**
     * pageSize=16 and resType=3 are both literal, so this list stays at 16 per page even if
     * PAGE_SIZE changes.
     */
    @GET("/livenet/redPacketActivity/redPacketList?pageSize=16&resType=3")
    Observable<BaseData<SendLuckyBagRecordBean>> redPacketList(@Query("pageNow") int pageNow);

    /**
     * Sends orderId and decodes into LuckyBagOrder, the same bean that sendRedPacket returns.
     */
    @GET("/livenet/redPacketActivity/redPacketOrder")
    Observable<BaseData<LuckyBagOrder>> redPacketOrder(@Query("orderId") String orderId);

    /**
     * resType is a caller-supplied form field here, unlike the redPacketActivity calls that fix it
     * in the path. A null resType is simply omitted.
     */
    @FormUrlEncoded
    @POST("/livenet/redpacket/redenvelope")
    Observable<BaseData<Object>> redenvelope(@Field("id") String id,
                                             @Field("resType") String resType,
                                             @Field("resRelation") String resRelation,
                                             @Field("redMsg") String redMsg);

    /**
     * Has no leading slash. Sends orderId and reads back a String payload.
     */
    @GET("livenet/order/remindshipment")
    Observable<BaseData<String>> remindshipment(@Query("orderId") String orderId);

    /**
     * The form key is comPanyName with a capital P, while shipping uses companyName, so field maps
     * for the two calls are not interchangeable.
     */
    @FormUrlEncoded
    @POST("/livenet/v2/aftersale/returngoods")
    Observable<BaseData<Object>> returngoods(@Field("orderUid") String orderUid,
                                             @Field("comPanyName") String comPanyName,
                                             @Field("courierNumber") String courierNumber,
                                             @Field("sendPhone") String sendPhone);

    /**
     * Pages sale commissions by pageNow under PAGE_SIZE.
     */
    @GET("/livenet/shop/salecommission" + PAGE_SIZE)
    Observable<BaseData<SaleCommissionBean>> salecommission(@Query("pageNow") int pageNow);

    /**
     * This uses the same path as getLivePayorder but sends only four of its parameters and does
     * not parse the response data. Keep the two in step if the endpoint's parameters change.
     */
    @GET("livenet/liveorder/payorder")
    Observable<BaseData<Object>> saveLiveOrderInfo(@Query("orderUid") String orderUid,
                                                   @Query("buyerLeavingMessage") String buyerLeavingMessage,
                                                   @Query("addressUid") String addressUid,
                                                   @Query("discounts") String discounts);

    /**
     * wareUids and wareAllNum are single Strings. Several ids or counts must already be joined by
     * the caller before the call.
     */
    @FormUrlEncoded
    @POST("/livenet/order/saveorder")
    Observable<BaseData<ShopOrderBean>> saveShopOrder(@Field("addressId") String addressId,
                                                      @Field("wareAllNum") String wareAllNum,
                                                      @Field("discounts") String discounts,
                                                      @Field("buyerLeavingMessage") String buyerLeavingMessage,
                                                      @Field("shopUid") String shopUid,
                                                      @Field("wareUids") String wareUids,
                                                      @Field("usercouponId") String usercouponId);

    /**
     * The reply data is the saved comment as the nested ContentBean, the same type
     * getvideocommentinfobyuid reads.
     */
    @FormUrlEncoded
    @POST("/livenet/videocomment/savecomment")
    Observable<BaseData<VideoCommentBean.PageBean.ContentBean>> savecomment(@Field("videoUid") String videoUid,
                                                                            @Field("videoType") String videoType,
                                                                            @Field("content") String content,
                                                                            @Field("liveUid") String liveUid);

    /**
     * Returns ReplyInfoBean, the type nested inside ContentBean, so a new reply matches the shape
     * of fetched ones.
     */
    @FormUrlEncoded
    @POST("/livenet/videocomment/savecommentreply")
    Observable<BaseData<VideoCommentBean.PageBean.ContentBean.ReplyInfoBean>> savecommentreply(@Field("commentUid") String commentUid,
                                                                                               @Field("replyCusId") String replyCusId,
                                                                                               @Field("content") String content);

    /**
     * The only method here whose Observable carries ComResult directly instead of BaseData.
     * Generic BaseData handling does not apply to its result.
     */
    @FormUrlEncoded
    @POST("livenet/videoview/savevideoview.do")
    Observable<ComResult> savevideoview(@Field("videoUrl") String videoUrl,
                                        @Field("videoPic") String videoPic,
                                        @Field("videoTitle") String videoTitle,
                                        @Field("videoDetails") String videoDetails,
                                        @Field("voiceid") String voiceid,
                                        @Field("topicid") String topicid);

    /**
     * Posts pageNow and searchname with the page size in the URL, and decodes into LiveListBean.
     */
    @FormUrlEncoded
    @POST("/livenet/videoview/searchlivelist" + PAGE_SIZE)
    Observable<BaseData<LiveListBean>> searchlivelist(@Field("pageNow") int pageNow, @Field("searchname") String searchname);

    /**
     * Takes the same searchname form key as searchlivelist, but decodes into
     * HomeExcellentStoreBean.ListBean.
     */
    @FormUrlEncoded
    @POST("/livenet/videoview/searchshoplist" + PAGE_SIZE)
    Observable<BaseData<HomeExcellentStoreBean.ListBean>> searchshoplist(@Field("pageNow") int pageNow,
                                                                         @Field("searchname") String searchname);

    /**
     * Sends four form fields plus pageSize in the URL. orderType and searchType are both Strings,
     * so their positional order matters.
     */
    @FormUrlEncoded
    @POST("/livenet/v2/videoview/searchwarelist" + PAGE_SIZE)
    Observable<BaseData<ListShopBean>> searchwarelist(@Field("pageNow") int pageNow,
                                                      @Field("waretitle") String waretitle,
                                                      @Field("orderType") String orderType,
                                                      @Field("searchType") String searchType);

    /**
     * Amount and count are String query values on a GET, with resType=3 fixed in the path.
     */
    @GET("/livenet/redPacketActivity/sendRedPacket?resType=3")
    Observable<BaseData<LuckyBagOrder>> sendRedPacket(@Query("sendAmount") String sendAmount, @Query("count") String count);

    /**
     * Posts only uId to set the default address.
     */
    @FormUrlEncoded
    @POST("livenet/shipaddress/setupdefaultshipaddress.do")
    Observable<BaseData<String>> setDefault(@Field("uId") String uId);

    /**
     * Uses the wxshare path with the keys uid and type. sharecnt reaches another path with the
     * keys zsuid and shareType.
     */
    @GET("/livenet/wxshare/sharecount")
    Observable<BaseData<Object>> sharecount(@Query("uid") String uid, @Query("type") String type);

    /**
     * Posts wareId and shelfType under livenet/wareresale, the same keys that list and delete use.
     */
    @FormUrlEncoded
    @POST("livenet/wareresale/shelf")
    Observable<BaseData<Object>> shelf(@Field("wareId") String wareId, @Field("shelfType") String shelfType);

    /**
     * companyName and the two address ids are posted as form fields under the v2 after-sale
     * prefix.
     */
    @FormUrlEncoded
    @POST("/livenet/v2/aftersale/shipping")
    Observable<BaseData<Object>> shipping(@Field("orderUid") String orderUid,
                                          @Field("companyName") String companyName,
                                          @Field("senderAddressId") String senderAddressId,
                                          @Field("receiverAddressId") String receiverAddressId);

    /**
     * Not paged: returns the full list of ShopUtilBean.
     */
    @GET("/livenet/shop/shopUtilList")
    Observable<BaseData<List<ShopUtilBean>>> shopUtilList();

    /**
     * Takes no arguments and decodes into ShopKeeperBean.
     */
    @GET("/livenet/shop/shopkeeper")
    Observable<BaseData<ShopKeeperBean>> shopkeeper();

    /**
     * The one-argument overload of snatchRedPacketList actually reads the redPacketShareInfo path.
     * Java chooses between the overloads by argument list, so a call with only redId lands here.
     */
    @GET("/livenet/redPacketActivity/redPacketShareInfo?resType=3")
    Observable<BaseData<LuckyBagShare>> snatchRedPacketList(@Query("redId") String redId);

    /**
     * The five-argument overload returns the paged list. A null startTime, endTime or status is
     * left out of the query.
     */
    @GET("/livenet/redPacketActivity/snatchRedPacketList" + PAGE_SIZE)
    Observable<BaseData<LuckyBagDetailsListInfo>> snatchRedPacketList(@Query("redId") String redId,
                                                                      @Query("pageNow") int pageNow,
                                                                      @Query("startTime") String startTime,
                                                                      @Query("endTime") String endTime,
                                                                      @Query("status") String status);

    /**
     * userType=2 is fixed in the path, and auctionId and wareId are appended after it.
     */
    @GET("/livenet/auction/ware/status?userType=2")
    Observable<BaseData<ShopStatusBean>> status(@Query("auctionId") String auctionId, @Query("wareId") String wareId);

    /**
     * Has no leading slash, unlike the v2 after-sale calls. Sends oId and refundType as query
     * values.
     */
    @GET("livenet/aftersale/submitapply")
    Observable<BaseData<String>> submitApply(@Query("oId") String oId, @Query("refundType") String refundType);

    /**
     * Returns one message as the ContentBean nested in SystemMsgBean, keyed by msgId.
     */
    @GET("/livenet/messagecenter/getmsgdetail")
    Observable<BaseData<SystemMsgBean.PageBean.ContentBean>> systemMsgDetails(@Query("msgId") String msgId);

    /**
     * Pages team commissions by pageNow under PAGE_SIZE.
     */
    @GET("/livenet/shop/teamcommission" + PAGE_SIZE)
    Observable<BaseData<TeamCommissionBean>> teamcommission(@Query("pageNow") int pageNow);

    /**
     * sex is an int and is always sent. trades and birthday are strings passed as given, and a
     * null one is dropped.
     */
    @FormUrlEncoded
    @POST("livenet/user/completeinfo.do")
    Observable<BaseData<String>> upLoadAccountInfo(@Field("uId") String uId,
                                                   @Field("nickName") String nickName,
                                                   @Field("sex") int sex,
                                                   @Field("trades") String trades,
                                                   @Field("birthday") String birthday);

    /**
     * Takes the same form keys as addAddressInfo, plus uId and customerUid, which pick the record
     * to change.
     */
    @FormUrlEncoded
    @POST("livenet/shipaddress/updateshipaddress.do")
    Observable<BaseData<String>> updateAddressInfo(@Field("uId") String uId,
                                                   @Field("customerUid") String customerUid,
                                                   @Field("address") String address,
                                                   @Field("consignee") String consignee,
                                                   @Field("consigneePhone") String consigneePhone,
                                                   @Field("province") String province,
                                                   @Field("city") String city,
                                                   @Field("county") String county,
                                                   @Field("ifCheck") int ifCheck,
                                                   @Field("userAgent") String userAgent);

    /**
     * Sends id as a query value and decodes into RedPacketMsgBean.
     */
    @GET("/livenet/redpacket/vieredpacket")
    Observable<BaseData<RedPacketMsgBean>> vieredpacket(@Query("id") String id);

    /**
     * Pages auction wares by pageNow and decodes into ListShopPageBean.
     */
    @GET("/livenet/auction/user/wareList" + PAGE_SIZE)
    Observable<BaseData<ListShopPageBean>> wareList(@Query("pageNow") int pageNow);

    /**
     * clientIp is whatever the caller supplies. The reply is decoded into WXPayEntity.
     */
    @FormUrlEncoded
    @POST("livenet/weixinpay/weixinprepayforapp.do")
    Observable<BaseData<WXPayEntity>> weixinPrepayForApp(@Field("orderId") String orderId,
                                                         @Field("subject") String subject,
                                                         @Field("clientIp") String clientIp);

    /**
     * Sends the same three values as alipaymarginsign, but as GET query parameters, and returns
     * WXPayEntity.
     */
    @GET("/livenet/weixinmargin/weixinmargin")
    Observable<BaseData<WXPayEntity>> weixinmargin(@Query("subject") String subject,
                                                   @Query("auctionId") String auctionId,
                                                   @Query("wareId") String wareId);

    /**
     * Posts the fields of weixinPrepayForApp plus amount, all as strings.
     */
    @FormUrlEncoded
    @POST("/livenet/weixinpay/weixinprepaybatch")
    Observable<BaseData<WXPayEntity>> weixinprepaybatch(@Field("orderId") String orderId,
                                                        @Field("subject") String subject,
                                                        @Field("clientIp") String clientIp,
                                                        @Field("amount") String amount);
}
