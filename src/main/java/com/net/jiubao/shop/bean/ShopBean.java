/*
 * Carries one record of a list feed as a plain field-and-accessor object that Gson fills from
 * JSON, with many fields accepting two JSON key spellings through SerializedName alternates.
 * Almost every method reads or writes a single field; the few exceptions derive a value.
 * getItemType turns the type string and activityType into a layout code, stores it in layout_type
 * and returns it, which is how the multi-item list adapter learns which row layout to use.
 * getCutNum, getIntervalEnd and getFreight replace a null or empty string with "0", and getBargain
 * parses two price strings. Two nested Serializable holders carry per-option rows and stream-room
 * data.
 */
package com.net.jiubao.shop.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.net.jiubao.base.enumstate.ShopTypeEnum;

import java.io.Serializable;
import java.util.List;

/**
 * Implements MultiItemEntity so the multi-item adapter can ask each item for its view type, and
 * Serializable so an instance can be written out whole; any non-null object it references must
 * itself be Serializable at that moment, or Java serialization fails with
 * NotSerializableException.
 */
public class ShopBean implements MultiItemEntity, Serializable {

    /**
     * Plain int with no initialiser, so it reads 0 until JSON or the setter supplies another
     * value; nothing in this class interprets it.
     */
    private int resale;

    public int getResale() {
        return resale;
    }

    public void setResale(int resale) {
        this.resale = resale;
    }

    public String getResaleUserId() {
        return resaleUserId;
    }

    public void setResaleUserId(String resaleUserId) {
        this.resaleUserId = resaleUserId;
    }

    /**
     * Initialised to an empty string, so a freshly built instance returns "" instead of null here,
     * while the neighbouring resaleSellerId and resaleShopUid have no initialiser and start as
     * null.
     */
    private String resaleUserId = "";

    public String getResaleSellerId() {
        return resaleSellerId;
    }

    public void setResaleSellerId(String resaleSellerId) {
        this.resaleSellerId = resaleSellerId;
    }

    public String getResaleShopUid() {
        return resaleShopUid;
    }

    public void setResaleShopUid(String resaleShopUid) {
        this.resaleShopUid = resaleShopUid;
    }

    public StoreBean getResaleShopInfo() {
        return resaleShopInfo;
    }

    public void setResaleShopInfo(StoreBean resaleShopInfo) {
        this.resaleShopInfo = resaleShopInfo;
    }

    private String resaleSellerId;
    private String resaleShopUid;
    /**
     * A second StoreBean reference kept apart from shopInfo; the two are independent and neither
     * getter substitutes anything for null.
     */
    private StoreBean resaleShopInfo;

    //货架商品创建时间
    private long publishtime;

    //货架商品数量
    private int num;

    //货架售卖商品标记 0 普通商品, 1 货架售卖商品， 2 货架商品购买者 查看转售功能
    private int resaleState = 0;

    //转售标记 0 不可转售标记， 1 可转售标记
    private int shelfFlag = 0;

    //分佣比例
    private String commissionRate = "0";

    public int getShelfFlag() {
        return shelfFlag;
    }

    public void setShelfFlag(int shelfFlag) {
        this.shelfFlag = shelfFlag;
    }

    public long getPublishtime() {
        return publishtime;
    }

    public void setPublishtime(long publishtime) {
        this.publishtime = publishtime;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getResaleState() {
        return resaleState;
    }

    public void setResaleState(int resaleState) {
        this.resaleState = resaleState;
    }

    //分享出价方式 0 界面分享， 1 分享直接出价
    private int bargainShareType = 0;

    public int getBargainShareType() {
        return bargainShareType;
    }

    public void setBargainShareType(int bargainShareType) {
        this.bargainShareType = bargainShareType;
    }

    /**
     * Prices such as this one, canCutprice and the act* prices are kept as strings exactly as
     * received; only unitprice and marketPrice are ever parsed in this class, and only inside
     * getBargain.
     */
    private String actFixedPrice;

    public String getCanCutprice() {
        return canCutprice;
    }

    public void setCanCutprice(String canCutprice) {
        this.canCutprice = canCutprice;
    }

    private String canCutprice;

    public String getActFixedPrice() {
        return actFixedPrice;
    }

    public void setActFixedPrice(String actFixedPrice) {
        this.actFixedPrice = actFixedPrice;
    }

    public String getActStatus() {
        return actStatus;
    }

    public void setActStatus(String actStatus) {
        this.actStatus = actStatus;
    }

    public int getActCurrentStatus() {
        return actCurrentStatus;
    }

    public void setActCurrentStatus(int actCurrentStatus) {
        this.actCurrentStatus = actCurrentStatus;
    }

    public String getActDepositPrice() {
        return actDepositPrice;
    }

    public void setActDepositPrice(String actDepositPrice) {
        this.actDepositPrice = actDepositPrice;
    }

    public String getActTopPrice() {
        return actTopPrice;
    }

    public void setActTopPrice(String actTopPrice) {
        this.actTopPrice = actTopPrice;
    }

    public String getActStartTime() {
        return actStartTime;
    }

    public void setActStartTime(String actStartTime) {
        this.actStartTime = actStartTime;
    }

    public String getActEndTime() {
        return actEndTime;
    }

    public void setActEndTime(String actEndTime) {
        this.actEndTime = actEndTime;
    }

    public String getActRaisePriceRange() {
        return actRaisePriceRange;
    }

    public void setActRaisePriceRange(String actRaisePriceRange) {
        this.actRaisePriceRange = actRaisePriceRange;
    }

    public String getActStartPrice() {
        return actStartPrice;
    }

    public void setActStartPrice(String actStartPrice) {
        this.actStartPrice = actStartPrice;
    }

    public String getActRemainingTime() {
        return actRemainingTime;
    }

    public void setActRemainingTime(String actRemainingTime) {
        this.actRemainingTime = actRemainingTime;
    }

    public String getActWareId() {
        return actWareId;
    }

    public void setActWareId(String actWareId) {
        this.actWareId = actWareId;
    }

    public String getActAuctionId() {
        return actAuctionId;
    }

    public void setActAuctionId(String actAuctionId) {
        this.actAuctionId = actAuctionId;
    }

    public int getActBidNum() {
        return actBidNum;
    }

    public void setActBidNum(int actBidNum) {
        this.actBidNum = actBidNum;
    }

    public String getActBidPersonNum() {
        return actBidPersonNum;
    }

    public void setActBidPersonNum(String actBidPersonNum) {
        this.actBidPersonNum = actBidPersonNum;
    }

    //拍卖活动
    private String actStatus;
    //0.未开始,1.报名中,2.竞拍中,3.公示中,4已结束
    private int actCurrentStatus;
    private String actDepositPrice;
    /**
     * Gson writes this field under "topPrice" and reads either "topPrice" or "actTopPrice", so one
     * field fills from two payload shapes; if both keys appear in one object, the value processed
     * last is the one kept.
     */
    @SerializedName(alternate = {"actTopPrice"},
            value = "topPrice")
    private String actTopPrice;
    /**
     * The auction start and end times are strings, unlike startTime and endTime further down,
     * which are longs; no method here converts between them.
     */
    private String actStartTime;
    private String actEndTime;
    private String actRaisePriceRange;
    private String actStartPrice;
    private String actRemainingTime;
    private String actWareId;
    private String actAuctionId;
    private String actBidPersonNum;
    /**
     * Here the primary JSON name matches the field name and "bidNum" is the alternate; being a
     * primitive initialised to 0, it stays 0 when neither key is present.
     */
    @SerializedName(alternate = {"bidNum"},
            value = "actBidNum")
    private int actBidNum = 0;

    //--------拍卖活动结束---------

    //我的出价
    private int currentStatus;

    public int getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    //店铺信息
    private StoreBean shopInfo;

    public StoreBean getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(StoreBean shopInfo) {
        this.shopInfo = shopInfo;
    }

    //----------直播-------
    private String seedroomname;
    private String watchNumber;
    private String archivePath;
    private String roomid;
    private String seedingstate;
    /**
     * Defaults to "1" rather than null, so an item whose JSON omits this key reports "1"; every
     * other field in this block starts as null.
     */
    private String livestate = "1";
    private String anchoruid;
    /**
     * Read by getItemType to pick the layout: the codes "2" and "3" and the words "live", "advert"
     * and "auction" are recognised, and any other value, including null, falls through to
     * activityType.
     */
    private String type;
    private String linkData;
    private String linkType;

    public String getSeedroomname() {
        return seedroomname;
    }

    public void setSeedroomname(String seedroomname) {
        this.seedroomname = seedroomname;
    }

    public String getWatchNumber() {
        return watchNumber;
    }

    public void setWatchNumber(String watchNumber) {
        this.watchNumber = watchNumber;
    }

    public String getArchivePath() {
        return archivePath;
    }

    public void setArchivePath(String archivePath) {
        this.archivePath = archivePath;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getSeedingstate() {
        return seedingstate;
    }

    public void setSeedingstate(String seedingstate) {
        this.seedingstate = seedingstate;
    }

    public String getLivestate() {
        return livestate;
    }

    public void setLivestate(String livestate) {
        this.livestate = livestate;
    }

    public String getAnchoruid() {
        return anchoruid;
    }

    public void setAnchoruid(String anchoruid) {
        this.anchoruid = anchoruid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLinkData() {
        return linkData;
    }

    public void setLinkData(String linkData) {
        this.linkData = linkData;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    //--------end------------
    private String cutNum = "0";

    public String getCutNum() {
        // TextUtils.isEmpty is true for both null and "", so this never returns null or empty: a
        // stored "" yields "0", while "5" comes back unchanged. The text is not checked to be
        // numeric.
        return TextUtils.isEmpty(cutNum) ? "0" : cutNum;
    }

    public void setCutNum(String cutNum) {
        this.cutNum = cutNum;
    }

    /**
     * Holds the last code computed by getItemType; the setter lets other code preset it, but the
     * next getItemType call overwrites it whenever one of its branches matches.
     */
    private int layout_type = 0;

    public int getLayout_type() {
        return layout_type;
    }

    public void setLayout_type(int layout_type) {
        this.layout_type = layout_type;
    }

    /**
     * Checks type first and consults activityType only when type matches none of the live, advert
     * or auction strings, so type "2" gives the live layout even when activityType is 3.
     * TextUtils.equals tolerates null, so a null type simply takes the activity branch. Trace:
     * type null with activityType 1 gives SHOP_LIMITEDTIME; type "auction" and activityType 4 both
     * lead to SHOP_AUCTION. For an activityType outside 0 to 4 no branch assigns anything, and the
     * method returns whatever layout_type already held, which is 0 on a fresh instance.
     */
    @Override
    public int getItemType() {
        // Going through setLayout_type rather than returning the code directly also makes the
        // chosen code visible through getLayout_type once this method has run.
        if (TextUtils.equals(type, "2") || TextUtils.equals(type, "live")) {//直播
            setLayout_type(ShopTypeEnum.LIVE.value());
        } else if (TextUtils.equals(type, "3") || TextUtils.equals(type, "advert")) {//广告
            setLayout_type(ShopTypeEnum.AD.value());
        } else if (TextUtils.equals(type, "auction")) {//拍卖
            setLayout_type(ShopTypeEnum.SHOP_AUCTION.value());
        } else {
            // Reached only for a type outside the recognised strings; activityType is matched
            // exactly, and an unlisted value such as 5 or -1 leaves layout_type untouched.
            if (activityType == 0) {//普通
                setLayout_type(ShopTypeEnum.SHOP_COMMON.value());
            } else if (activityType == 1) {//限时秒杀
                setLayout_type(ShopTypeEnum.SHOP_LIMITEDTIME.value());
            } else if (activityType == 2) {//新人专享
                setLayout_type(ShopTypeEnum.SHOP_NEW_USER.value());
            } else if (activityType == 3) {//砍价
                setLayout_type(ShopTypeEnum.SHOP_BARGAIN.value());
            } else if (activityType == 4) {//拍卖活动
                setLayout_type(ShopTypeEnum.SHOP_AUCTION.value());
            }
        }
        // Returns the stored field, so for an unmatched item the result depends on earlier calls
        // or on setLayout_type, not only on the current type and activityType.
        return layout_type;
    }

    /**
     * Stored as a long; nothing in this class compares it with a clock or converts it.
     */
    private long outTime;

    public long getOutTime() {
        return outTime;
    }

    public void setOutTime(long outTime) {
        this.outTime = outTime;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    private int isShare;

    public String getLeftPrice() {
        return leftPrice;
    }

    public void setLeftPrice(String leftPrice) {
        this.leftPrice = leftPrice;
    }

    private String leftPrice;


    public String getCutCode() {
        return cutCode;
    }

    public void setCutCode(String cutCode) {
        this.cutCode = cutCode;
    }

    private String cutCode;

    public int getCutState() {
        return cutState;
    }

    public void setCutState(int cutState) {
        this.cutState = cutState;
    }

    private int cutState;

    public int getBargainType() {
        return bargainType;
    }

    public void setBargainType(int bargainType) {
        this.bargainType = bargainType;
    }

    private int bargainType;

    public String getSumBargainPrice() {
        return sumBargainPrice;
    }

    public void setSumBargainPrice(String sumBargainPrice) {
        this.sumBargainPrice = sumBargainPrice;
    }

    public int getBargainState() {
        return bargainState;
    }

    public void setBargainState(int bargainState) {
        this.bargainState = bargainState;
    }

    private String sumBargainPrice;
    private int bargainState;

    public String getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(String cutPrice) {
        this.cutPrice = cutPrice;
    }

    private String cutPrice;

    /**
     * Gson also fills this from a plain "id" key, so a payload that names its identifier "id"
     * lands here; serializing writes it back as "cutId".
     */
    @SerializedName(alternate = {"id"},
            value = "cutId")
    private String cutId;

    public String getCutId() {
        return cutId;
    }

    public void setCutId(String cutId) {
        this.cutId = cutId;
    }

    private int paystate;
    private int isvideo;

    /**
     * Reads either "wareUid" or "wareId" from JSON and writes "wareUid", letting one getter serve
     * both key spellings.
     */
    @SerializedName(alternate = {"wareId"},
            value = "wareUid")
    private String wareUid;
    private String warephoto;

    private String salesvolume;

    public String getSalesvolume() {
        return salesvolume;
    }

    public void setSalesvolume(String salesvolume) {
        this.salesvolume = salesvolume;
    }

    private String tag;
    private int sendOutCnt;

    public int getSendOutCnt() {
        return sendOutCnt;
    }

    public void setSendOutCnt(int sendOutCnt) {
        this.sendOutCnt = sendOutCnt;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Fills from "price" or "warePrice"; it is separate from unitprice and marketPrice, which are
     * what getBargain reads, so changing price does not change getBargain.
     */
    @SerializedName(alternate = {"warePrice"},
            value = "price")
    private String price;

    public int getHasBuy() {
        return hasBuy;
    }

    public void setHasBuy(int hasBuy) {
        this.hasBuy = hasBuy;
    }

    /**
     * hasBuy, isBuy and isBuyNew are three independent ints; no method here derives one from
     * another or keeps them in step.
     */
    private int hasBuy;

    private int isBuy;

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    private String mainpictureid;
    private String video_pic;
    private String video_url;
    /**
     * Declared int while most identifiers here are strings; it is also read from the "isfo" key,
     * and Gson fails to parse the whole item if either key holds a value that cannot be read as an
     * int.
     */
    @SerializedName(alternate = {"isfo"},
            value = "customeruid")
    private int customeruid;

    public String getWareUid() {
        return wareUid;
    }

    public void setWareUid(String wareUid) {
        this.wareUid = wareUid;
    }

    public String getMainpictureid() {
        return mainpictureid;
    }

    public void setMainpictureid(String mainpictureid) {
        this.mainpictureid = mainpictureid;
    }

    public String getVideo_pic() {
        return video_pic;
    }

    public void setVideo_pic(String video_pic) {
        this.video_pic = video_pic;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getCustomeruid() {
        return customeruid;
    }

    public void setCustomeruid(int customeruid) {
        this.customeruid = customeruid;
    }

    /**
     * Accepts "shopName" as well as "shopname" when reading.
     */
    @SerializedName(alternate = {"shopName"},
            value = "shopname")
    private String shopname;
    private String orderUid;

    private int seckillState;
    /**
     * Longs, unlike the string actStartTime and actEndTime; this class fixes no unit for them and
     * does no arithmetic on them.
     */
    private long startTime;
    private long endTime;

    public int getAttentionId() {
        return attentionId;
    }

    public void setAttentionId(int attentionId) {
        this.attentionId = attentionId;
    }

    private int attentionId;

    public int getIsBuyNew() {
        return isBuyNew;
    }

    public void setIsBuyNew(int isBuyNew) {
        this.isBuyNew = isBuyNew;
    }

    private int isBuyNew;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getSeckillState() {
        return seckillState;
    }

    public void setSeckillState(int seckillState) {
        this.seckillState = seckillState;
    }

    /**
     * Reads "activityType" or "activitytype"; as a primitive it stays 0 when both keys are absent,
     * which getItemType maps to the ordinary item layout.
     */
    @SerializedName(alternate = {"activitytype"},
            value = "activityType")
    private int activityType;

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getIntervalStart() {
        return intervalStart;
    }

    public void setIntervalStart(String intervalStart) {
        this.intervalStart = intervalStart;
    }

    public String getIntervalEnd() {
        // Null or empty becomes "0", so an item whose JSON has neither intervalEnd nor
        // bargainEndTime returns "0"; intervalStart has no such fallback and can return null.
        return TextUtils.isEmpty(intervalEnd) ? "0" : intervalEnd;
    }

    public void setIntervalEnd(String intervalEnd) {
        this.intervalEnd = intervalEnd;
    }

    private String intervalStart;
    /**
     * Also read from "bargainEndTime", so both payload shapes end up behind the same getter.
     */
    @SerializedName(alternate = {"bargainEndTime"},
            value = "intervalEnd")
    private String intervalEnd;

    public String getOrderUid() {
        return orderUid;
    }

    public void setOrderUid(String orderUid) {
        this.orderUid = orderUid;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public CommentInfoBean getCommentInfo() {
        return commentInfo;
    }

    public void setCommentInfo(CommentInfoBean commentInfo) {
        this.commentInfo = commentInfo;
    }

    private CommentInfoBean commentInfo;

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    private String property;

    public String getCustomerServiceAccid() {
        return customerServiceAccid;
    }

    public void setCustomerServiceAccid(String customerServiceAccid) {
        this.customerServiceAccid = customerServiceAccid;
    }

    public String getLiveUid() {
        return liveUid;
    }

    public void setLiveUid(String liveUid) {
        this.liveUid = liveUid;
    }

    private String customerServiceAccid;
    private String liveUid;

    public String getMarketPrice() {
        return marketPrice;
    }

    /**
     * True only when both unitprice and marketPrice parse to zero or less: "0" with "0.00" gives
     * true, while unitprice "12.5" gives false whatever marketPrice holds. Both default to "0", so
     * a new instance reports true. Double.parseDouble throws NullPointerException for null and
     * NumberFormatException for text such as "", and nothing here catches either.
     */
    public boolean getBargain() {
        return Double.parseDouble(getUnitprice()) <= 0 && Double.parseDouble(getMarketPrice()) <= 0;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    /**
     * Initialised to "0" so getBargain has a parseable value when the key is missing from the
     * JSON.
     */
    private String marketPrice = "0";

    public String getIdent() {
        return ident;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }

    private String ident;

    public String getFreight() {
        // Returns "0" for null or empty, otherwise the stored string unchanged, for example
        // "8.00".
        return TextUtils.isEmpty(freight) ? "0" : freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    private String freight;

    public String getWarephoto() {
        return warephoto;
    }

    public void setWarephoto(String warephoto) {
        this.warephoto = warephoto;
    }

    public int getIsvideo() {
        return isvideo;
    }

    public void setIsvideo(int isvideo) {
        this.isvideo = isvideo;
    }

    public int getFreightset() {
        return freightset;
    }

    public void setFreightset(int freightset) {
        this.freightset = freightset;
    }

    private int freightset;

    public LivemapBean getLivemap() {
        return livemap;
    }

    public void setLivemap(LivemapBean livemap) {
        this.livemap = livemap;
    }

    /**
     * Nested stream-room record; it is null when the payload carries no livemap object, and the
     * getter returns it as is.
     */
    private LivemapBean livemap;

    public String getUnitprice() {
        return unitprice;
    }

    public void setUnitprice(String unitprice) {
        this.unitprice = unitprice;
    }

    /**
     * Reads "unitprice" or "unitPrice" and starts as "0", so getBargain has a number to parse when
     * neither key is present.
     */
    @SerializedName(alternate = {"unitPrice"},
            value = "unitprice")
    private String unitprice = "0";

    public int getCommodityAttention() {
        return commodityAttention;
    }

    public void setCommodityAttention(int commodityAttention) {
        this.commodityAttention = commodityAttention;
    }

    private int commodityAttention;//0表示商家未关注 用户未关注, 1表示商家关注 用户未关注 2表示商家未关注 用户关注 3表示商家关注 用户关注

    public double getOrdertotalprice() {
        return ordertotalprice;
    }

    public void setOrdertotalprice(double ordertotalprice) {
        this.ordertotalprice = ordertotalprice;
    }

    /**
     * The only price held as a double; every other price in this class is a string.
     */
    private double ordertotalprice;

    public String getStandardname() {
        return standardname;
    }

    public void setStandardname(String standardname) {
        this.standardname = standardname;
    }

    private String standardname;//规格名称

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    private String uid;//视频草稿id

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    private String videoUrl;//视频url

    public String getMainPictureUrl() {
        return mainPictureUrl;
    }

    public void setMainPictureUrl(String mainPictureUrl) {
        this.mainPictureUrl = mainPictureUrl;
    }

    /**
     * Accepts "mainpictureurl" as well; it is kept apart from mainpictureid above and neither is
     * derived from the other.
     */
    @SerializedName(alternate = {"mainpictureurl"},
            value = "mainPictureUrl")
    private String mainPictureUrl;

    public int getIfticksize() {
        return ifticksize;
    }

    public void setIfticksize(int ifticksize) {
        this.ifticksize = ifticksize;
    }

    private int ifticksize;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    private String attribute;

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    private int stock;

    public String getWareabstract() {
        return wareabstract;
    }

    public void setWareabstract(String wareabstract) {
        this.wareabstract = wareabstract;
    }

    private String wareabstract;

    public String getWaredescribe() {
        return waredescribe;
    }

    public void setWaredescribe(String waredescribe) {
        this.waredescribe = waredescribe;
    }

    private String waredescribe;//商品描述
    private String discounttype;

    public String getDiscounttype() {
        return discounttype;
    }

    public void setDiscounttype(String discounttype) {
        this.discounttype = discounttype;
    }

    public int getPaystate() {
        return paystate;
    }

    public void setPaystate(int paystate) {
        this.paystate = paystate;
    }

    public List<StandarArrayMapListBean> getStandarArrayMapList() {
        return standarArrayMapList;
    }

    public void setStandarArrayMapList(List<StandarArrayMapListBean> standarArrayMapList) {
        this.standarArrayMapList = standarArrayMapList;
    }

    /**
     * Per-option rows for this item; the getter hands back this same list object, so changes made
     * through it affect the item, and it is null when the payload omits it.
     */
    private List<StandarArrayMapListBean> standarArrayMapList;

    public String getWaretypeid() {
        return waretypeid;
    }

    public void setWaretypeid(String waretypeid) {
        this.waretypeid = waretypeid;
    }

    private String waretypeid;

    public String getWaretitle() {
        return waretitle;
    }

    public void setWaretitle(String waretitle) {
        this.waretitle = waretitle;
    }

    /**
     * Accepts "wareTitle" as well as "waretitle".
     */
    @SerializedName(alternate = {"wareTitle"},
            value = "waretitle")
    private String waretitle;

    public String getShopuid() {
        return shopuid;
    }

    public void setShopuid(String shopuid) {
        this.shopuid = shopuid;
    }

    /**
     * Reads "shopuid" or "shopId"; it is stored separately from resaleShopUid and from the
     * StoreBean in shopInfo.
     */
    @SerializedName(alternate = {"shopId"},
            value = "shopuid")
    private String shopuid;

    public String getVideoPic() {
        return videoPic;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }

    private String videoPic;//视频封面

    public String getSellerid() {
        return sellerid;
    }

    public void setSellerid(String sellerid) {
        this.sellerid = sellerid;
    }

    private String sellerid;

    /**
     * Returns the stored list directly, possibly null; warephoto keeps a separate single string
     * that this getter does not consult.
     */
    public List<String> getWarephotoArrayList() {
        return warephotoArrayList;
    }

    public String getType_pic() {
        return type_pic;
    }

    public void setType_pic(String type_pic) {
        this.type_pic = type_pic;
    }

    public void setWarephotoArrayList(List<String> warephotoArrayList) {
        this.warephotoArrayList = warephotoArrayList;
    }

    private List<String> warephotoArrayList;
    private String type_pic;//商品类型封面

    public int getFileno() {
        return fileno;
    }

    public void setFileno(int fileno) {
        this.fileno = fileno;
    }

    private int fileno;//商品可售份数

    public int getWarestate() {
        return warestate;
    }

    public void setWarestate(int warestate) {
        this.warestate = warestate;
    }

    private int warestate;//商品状态
    private String userstandarddetailname;

    public String getUserstandarddetailname() {
        return userstandarddetailname;
    }

    public void setUserstandarddetailname(String userstandarddetailname) {
        this.userstandarddetailname = userstandarddetailname;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    private String typename;

    /**
     * One option row of standarArrayMapList; every field, including price and stock, is a string,
     * unlike the outer int stock, so callers must parse before doing arithmetic. It is
     * Serializable so the list can be serialized along with the item.
     */
    public static class StandarArrayMapListBean implements Serializable {

        private String wareattributedesid;
        /**
         * A string here while the outer ifticksize is an int; the two are set independently and
         * never synchronised.
         */
        private String ifTickSize;
        private String price;
        private String attributeName;
        private String stock;

        public String getWareattributedesid() {
            return wareattributedesid;
        }

        public void setWareattributedesid(String wareattributedesid) {
            this.wareattributedesid = wareattributedesid;
        }

        public String getIfTickSize() {
            return ifTickSize;
        }

        public void setIfTickSize(String ifTickSize) {
            this.ifTickSize = ifTickSize;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAttributeName() {
            return attributeName;
        }

        public void setAttributeName(String attributeName) {
            this.attributeName = attributeName;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }
    }

    /**
     * Stream-room data nested under livemap; several fields share names with outer fields such as
     * roomid, anchoruid, archivePath and seedingstate, but they are separate copies, so the two
     * sets can hold different values.
     */
    public static class LivemapBean implements Serializable {

        /**
         * Shares only its name with the outer customerServiceAccid; each is set on its own and
         * neither getter falls back to the other.
         */
        private String customerServiceAccid;

        public String getCustomerServiceAccid() {
            return customerServiceAccid;
        }

        public void setCustomerServiceAccid(String customerServiceAccid) {
            this.customerServiceAccid = customerServiceAccid;
        }


        private String uid;
        private String archivePath;
        private String roomid;
        private String seedingstate;
        private String anchoruid;
        private String customuid;
        /**
         * Play addresses are kept exactly as received; nothing in this class chooses between
         * hlsPlayUrl and rtmpPlayUrl or checks their form.
         */
        private String hlsPlayUrl;
        private String hub;
        private String nickname;
        private String rtmpPlayUrl;
        /**
         * A string sitting beside roomid; neither value is derived from the other in this class.
         */
        private String roomNum;

        public String getCustomuid() {
            return customuid;
        }

        public void setCustomuid(String customuid) {
            this.customuid = customuid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getSeedingstate() {
            return seedingstate;
        }

        public void setSeedingstate(String seedingstate) {
            this.seedingstate = seedingstate;
        }

        public String getHub() {
            return hub;
        }

        public void setHub(String hub) {
            this.hub = hub;
        }

        public String getRtmpPlayUrl() {
            return rtmpPlayUrl;
        }

        public void setRtmpPlayUrl(String rtmpPlayUrl) {
            this.rtmpPlayUrl = rtmpPlayUrl;
        }

        public String getRoomNum() {
            return roomNum;
        }

        public void setRoomNum(String roomNum) {
            this.roomNum = roomNum;
        }

        public String getHlsPlayUrl() {
            return hlsPlayUrl;
        }

        public void setHlsPlayUrl(String hlsPlayUrl) {
            this.hlsPlayUrl = hlsPlayUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAnchoruid() {
            return anchoruid;
        }

        public void setAnchoruid(String anchoruid) {
            this.anchoruid = anchoruid;
        }

        public String getArchivePath() {
            return archivePath;
        }

        public void setArchivePath(String archivePath) {
            this.archivePath = archivePath;
        }

        public String getRoomid() {
            return roomid;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }
    }
}
