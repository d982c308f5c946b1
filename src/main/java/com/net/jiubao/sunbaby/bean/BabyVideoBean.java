/*
 * Carries one video or shop-item entry: shop and seller details, video URL and title, prices,
 * counters, several int flags and an optional list of red packets. Apart from two members it is
 * plain getters and setters: livestate starts at 1 rather than 0, and getRedList never returns
 * null. Prices are kept as strings, so any arithmetic or comparison needs parsing first. It is
 * Serializable, so instances can travel in an Intent or Bundle, and the red-packet entries must
 * themselves be serializable for that to succeed.
 */
package com.net.jiubao.sunbaby.bean;

import com.net.jiubao.live.bean.LiveRoomInfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BabyVideoBean implements Serializable {
    private String photoUrl;
    private String shopname;
    private String shopvideo;
    private String customerServiceAccid;
    /**
     * Starts at 1, so an instance built with new and never given a livestate reads 1, while every
     * other int field starts at 0.
     */
    private int livestate = 1;
    private String attentionId;
    private String videoTitle;
    private String shopPic;
    private int type;
    private String shopuid;
    /**
     * unitprice and marketPrice are strings, so compare them numerically only after parsing: as
     * text, "10.0" sorts before "9.0".
     */
    private String unitprice;
    private String customeruid;
    private String marketPrice;
    private int istoday;
    /**
     * liveUid, shopuid, customeruid and uid are separate fields, and nothing here keeps them in
     * step.
     */
    private String liveUid;
    private String realname;
    private int attentionShop;
    /**
     * Counters are plain ints with no bounds, and the setters store negative values as given.
     */
    private int commentCount;
    private int shareCount;
    private String uid;
    private String waretitle;
    private String waredescribe;
    private String wareabstract;
    private String attribute;
    /**
     * Stays null until setRedList is called, and getRedList hides that from callers.
     */
    private List<LiveRoomInfoBean.RedPacket> redList;
    private int status;
    private int commodityAttention;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * While redList is null this returns a new empty list on each call, so items added to that
     * list are not kept; call setRedList to store a list.
     */
    public List<LiveRoomInfoBean.RedPacket> getRedList() {
        return redList == null ? new ArrayList<LiveRoomInfoBean.RedPacket>() : redList;
    }

    /**
     * Stores the reference as given, so later changes to the caller's list show through
     * getRedList, and passing null brings back the empty-list fallback.
     */
    public void setRedList(List<LiveRoomInfoBean.RedPacket> redList) {
        this.redList = redList;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public int getAttentionShop() {
        return attentionShop;
    }

    public void setAttentionShop(int attentionShop) {
        this.attentionShop = attentionShop;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getWaretitle() {
        return waretitle;
    }

    public void setWaretitle(String waretitle) {
        this.waretitle = waretitle;
    }

    public String getWaredescribe() {
        return waredescribe;
    }

    public void setWaredescribe(String waredescribe) {
        this.waredescribe = waredescribe;
    }

    public String getWareabstract() {
        return wareabstract;
    }

    public void setWareabstract(String wareabstract) {
        this.wareabstract = wareabstract;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getShopvideo() {
        return shopvideo;
    }

    public void setShopvideo(String shopvideo) {
        this.shopvideo = shopvideo;
    }

    public String getCustomerServiceAccid() {
        return customerServiceAccid;
    }

    public void setCustomerServiceAccid(String customerServiceAccid) {
        this.customerServiceAccid = customerServiceAccid;
    }

    public int getLivestate() {
        return livestate;
    }

    public void setLivestate(int livestate) {
        this.livestate = livestate;
    }

    public String getAttentionId() {
        return attentionId;
    }

    public void setAttentionId(String attentionId) {
        this.attentionId = attentionId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getShopPic() {
        return shopPic;
    }

    public void setShopPic(String shopPic) {
        this.shopPic = shopPic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShopuid() {
        return shopuid;
    }

    public void setShopuid(String shopuid) {
        this.shopuid = shopuid;
    }

    public String getUnitprice() {
        return unitprice;
    }

    public void setUnitprice(String unitprice) {
        this.unitprice = unitprice;
    }

    public String getCustomeruid() {
        return customeruid;
    }

    public void setCustomeruid(String customeruid) {
        this.customeruid = customeruid;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    /**
     * istoday, attentionShop and commodityAttention are stored as ints, and this class gives no
     * meaning to their values.
     */
    public int getIstoday() {
        return istoday;
    }

    public void setIstoday(int istoday) {
        this.istoday = istoday;
    }

    public String getLiveUid() {
        return liveUid;
    }

    public void setLiveUid(String liveUid) {
        this.liveUid = liveUid;
    }

    public int getCommodityAttention() {
        return commodityAttention;
    }

    public void setCommodityAttention(int commodityAttention) {
        this.commodityAttention = commodityAttention;
    }
}
