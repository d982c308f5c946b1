/*
 * Serializable list item for one live broadcast, holding room, anchor, stream, replay, shop and
 * display fields, mostly as Strings. It implements MultiItemEntity, so a multi-type list adapter
 * can choose a layout for each item. getItemType returns has_header, so that int also serves as
 * the view-type key. Apart from getItemType and toString, every method is a plain getter or
 * setter, and no field is derived from another.
 */
package com.net.jiubao.live.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class LiveBean implements MultiItemEntity, Serializable {
    /**
     * Starts at 0 and is changed only through setLastRowCount. toString prints it.
     */
    private int lastRowCount = 0;
    /**
     * This field is public, so it can be written directly as well as through setExpirationTime.
     * Both paths change the same value.
     */
    public long expirationTime;  //直播过期时间段    单位秒

    /**
     * Kept as text, so any numeric display, sorting or comparison must parse it first. The same
     * applies to heatvalue.
     */
    private String watchNumber; //观看人数
    private String uid;
    private String roomuid;
    private String nickname;
    private String anchoruid;


    /**
     * The state is a String, so checks must compare the text values "1" and "2" with equals, not
     * the ints.
     */
    private String seedingstate;    //直播状态      1直播已开始   2直播已结束，其余可另添加

    private String livephoto;      //直播头像
    private String seedroomname;    //直播名称或标题
    private String rtmpPlayUrl;   //拉流地址  ,直播地址
    private String streamkey;
    private String seedinglivetype;
    private String archivePath; //回看地址
    private String shopid; //店铺id
    private String heatvalue;//热力值
    private String liveTitle;  //直播标题
    private String hub;  //店铺简介
    private String liveActivity;  // null:无活动 其他：XX优惠券 XX:满减（几件减多少元） XX:折扣(几件打几折)
    /**
     * Defaults to 0. getItemType hands this value to the adapter, so changing it changes which
     * view type the item is shown as.
     */
    private int has_header = 0;
    /**
     * Defaults to the text "0" instead of null. An item whose data never sets a rate still returns
     * a non-null string, unless setCommissionRate is called with null.
     */
    private String commissionRate = "0";// 佣金比例


    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public int getHas_header() {
        return has_header;
    }

    public void setHas_header(int has_header) {
        this.has_header = has_header;
    }

    public String getLiveActivity() {
        return liveActivity;
    }

    public void setLiveActivity(String liveActivity) {
        this.liveActivity = liveActivity;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getHub() {
        return hub;
    }

    public void setHub(String hub) {
        this.hub = hub;
    }

    public String getHeatvalue() {
        return heatvalue;
    }

    public void setHeatvalue(String heatvalue) {
        this.heatvalue = heatvalue;
    }

    public String getWatchNumber() {
        return watchNumber;
    }

    public void setWatchNumber(String watchNumber) {
        this.watchNumber = watchNumber;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRoomuid() {
        return roomuid;
    }

    public void setRoomuid(String roomuid) {
        this.roomuid = roomuid;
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

    public String getSeedingstate() {
        return seedingstate;
    }

    public void setSeedingstate(String seedingstate) {
        this.seedingstate = seedingstate;
    }

    public String getLivephoto() {
        return livephoto;
    }

    public void setLivephoto(String livephoto) {
        this.livephoto = livephoto;
    }

    public String getSeedroomname() {
        return seedroomname;
    }

    public void setSeedroomname(String seedroomname) {
        this.seedroomname = seedroomname;
    }

    public String getRtmpPlayUrl() {
        return rtmpPlayUrl;
    }

    public void setRtmpPlayUrl(String rtmpPlayUrl) {
        this.rtmpPlayUrl = rtmpPlayUrl;
    }

    public String getStreamkey() {
        return streamkey;
    }

    public void setStreamkey(String streamkey) {
        this.streamkey = streamkey;
    }

    public String getSeedinglivetype() {
        return seedinglivetype;
    }

    public void setSeedinglivetype(String seedinglivetype) {
        this.seedinglivetype = seedinglivetype;
    }

    public String getArchivePath() {
        return archivePath;
    }

    public void setArchivePath(String archivePath) {
        this.archivePath = archivePath;
    }

    public long getExpirationTime() {
        return expirationTime;
    }


    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    @Override
    public String toString() {
        // Debug text only. It leaves out expirationTime, liveTitle, hub, liveActivity, has_header
        // and commissionRate.
        return "LiveBean{" +
                "watchNumber='" + watchNumber + '\'' +
                ", uid='" + uid + '\'' +
                ", roomuid='" + roomuid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", anchoruid='" + anchoruid + '\'' +
                ", seedingstate='" + seedingstate + '\'' +
                ", livephoto='" + livephoto + '\'' +
                ", seedroomname='" + seedroomname + '\'' +
                ", rtmpPlayUrl='" + rtmpPlayUrl + '\'' +
                ", streamkey='" + streamkey + '\'' +
                ", seedinglivetype='" + seedinglivetype + '\'' +
                ", archivePath='" + archivePath + '\'' +
                ", shopid='" + shopid + '\'' +
                ", heatvalue='" + heatvalue + '\'' +
                ", laseRowCount=" + lastRowCount +
                '}';
    }

    public int getLastRowCount() {
        return lastRowCount;
    }

    public void setLastRowCount(int lastRowCount) {
        this.lastRowCount = lastRowCount;
    }

    @Override
    public int getItemType() {
        return getHas_header();
    }
}
