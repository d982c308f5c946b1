/*
 * Serializable description of one live room as seen by the current viewer. It groups anchor
 * identity, several play addresses (plain, RTMP, HLS and archive), shop and customer-service
 * details, the viewer's follow state, display text and a list of PlayBackBean replay entries.
 * LiveRoomInfoBean holds one instance in its livemap field. Except for the defaults on gearLevel
 * and gearName, every field starts at Java's zero value (null, 0 or 0L). Each private field
 * changes only through its own setter.
 */
package com.net.jiubao.live.bean;

import java.io.Serializable;
import java.util.List;

public class LiveMap implements Serializable {
    private String trades;//行业
    private String coverPath; //封面

    private String customuid;
    private String hub;//直播公告
    private String roomid;
    /**
     * One of three live addresses stored side by side, with rtmpPlayUrl and hlsPlayUrl. Nothing
     * here chooses between them or fills one from another, so the caller decides which to play.
     */
    private String playUrl;
    private String anchoruid;
    private String shopuid;
    //当前用户有没有关注主播 1：关注；2：未关注
    private int follow;
    private String archivePath;  //直播回看地址

    private String seedroomname;
    private String equipmentType;//主播端设备类型  ios/Android
    private String rtmpPlayUrl;   //pc 拉流
    private String roomNum;
    private String uid;
    private String accid;
    private String nickname;
    /**
     * A primitive long, so a value the source never sets reads as 0, not null.
     */
    private long entertime;
    //回看列表
    private List<PlayBackBean> livePlayBack;
    /**
     * Stored as an int here, while LiveBean keeps seedingstate as a String. Code that moves the
     * state between the two beans must convert it.
     */
    private int seedingstate;//该主播是否正在直播中
    private List<String> mainpictureurlarray;
    private String customerServiceAccid;
    private String customerServiceToken;
    private String liveIntro;//房间简介
    private String vest_desc;
    private String vest_city;
    private String realName;
    private String advert_content;
    /**
     * Uses the same 1/2 coding as follow, but it is a separate field with its own accessors.
     * Setting one never updates the other. An unset value reads 0, which matches neither code.
     */
    private int isfollow;// 1: 关注；  2：未关注
    private String vest_headimg;
    private String vest_name;
    private String aboutStore;
    private String vest_province;
    private String hlsPlayUrl;  //HLS拉流地址
    /**
     * Starts at 1, and gearName starts at a fixed default label. A room whose data never sets
     * these shows level 1 with that label. Calling setGearName(null) removes the label.
     */
    private int gearLevel=1;  //档位
    private String gearName="行家店主";
    /**
     * LiveBean defaults its rate to "0", but this field starts null, so callers need a null check
     * before parsing or showing it.
     */
    private String commissionRate; // 佣金比例
    private String shareContent;//分享内容
    /**
     * A long here but a String in PlayBackBean, so the two start times can't be compared without
     * conversion.
     */
    private long seedingstarttime;//直播开始时间
    private List<String> hotKeyData;
    private String shopName;
    private String liveTitle;
    private String semContent;

    public String getSemContent() {
        return semContent;
    }

    public void setSemContent(String semContent) {
        this.semContent = semContent;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getGearName() {
        return gearName;
    }

    public void setGearName(String gearName) {
        this.gearName = gearName;
    }

    public int getGearLevel() {
        return gearLevel;
    }

    public void setGearLevel(int gearLevel) {
        this.gearLevel = gearLevel;
    }

    public List<String> getMainpictureurlarray() {
        return mainpictureurlarray;
    }

    public void setMainpictureurlarray(List<String> mainpictureurlarray) {
        this.mainpictureurlarray = mainpictureurlarray;
    }

    public String getAboutStore() {
        return aboutStore;
    }

    public void setAboutStore(String aboutStore) {
        this.aboutStore = aboutStore;
    }

    public List<String> getHotKeyData() {
        return hotKeyData;
    }

    public void setHotKeyData(List<String> hotKeyData) {
        this.hotKeyData = hotKeyData;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public long getSeedingstarttime() {
        return seedingstarttime;
    }

    public void setSeedingstarttime(long seedingstarttime) {
        this.seedingstarttime = seedingstarttime;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getLiveIntro() {
        return liveIntro;
    }

    public void setLiveIntro(String liveIntro) {
        this.liveIntro = liveIntro;
    }

    public String getVest_desc() {
        return vest_desc;
    }

    public void setVest_desc(String vest_desc) {
        this.vest_desc = vest_desc;
    }

    public String getVest_city() {
        return vest_city;
    }

    public void setVest_city(String vest_city) {
        this.vest_city = vest_city;
    }

    public String getAdvert_content() {
        return advert_content;
    }

    public void setAdvert_content(String advert_content) {
        this.advert_content = advert_content;
    }

    public String getVest_headimg() {
        return vest_headimg;
    }

    public void setVest_headimg(String vest_headimg) {
        this.vest_headimg = vest_headimg;
    }

    public String getVest_name() {
        return vest_name;
    }

    public void setVest_name(String vest_name) {
        this.vest_name = vest_name;
    }

    public String getVest_province() {
        return vest_province;
    }

    public void setVest_province(String vest_province) {
        this.vest_province = vest_province;
    }

    public String getCustomerServiceAccid() {
        return customerServiceAccid;
    }

    public void setCustomerServiceAccid(String customerServiceAccid) {
        this.customerServiceAccid = customerServiceAccid;
    }

    public String getCustomerServiceToken() {
        return customerServiceToken;
    }

    public void setCustomerServiceToken(String customerServiceToken) {
        this.customerServiceToken = customerServiceToken;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getSeedroomname() {
        return seedroomname;
    }

    public void setSeedroomname(String seedroomname) {
        this.seedroomname = seedroomname;
    }

    public String getTrades() {
        return trades;
    }


    public void setTrades(String trades) {
        this.trades = trades;
    }

    public List<PlayBackBean> getLivePlayBack() {
        return livePlayBack;
    }

    public int getSeedingstate() {
        return seedingstate;
    }

    public void setSeedingstate(int seedingstate) {
        this.seedingstate = seedingstate;
    }

    public void setLivePlayBack(List<PlayBackBean> livePlayBack) {
        this.livePlayBack = livePlayBack;
    }

    public String getHlsPlayUrl() {
        return hlsPlayUrl;
    }

    public void setHlsPlayUrl(String hlsPlayUrl) {
        this.hlsPlayUrl = hlsPlayUrl;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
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

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getEntertime() {
        return entertime;
    }

    public void setEntertime(long entertime) {
        this.entertime = entertime;
    }

    public String getCustomuid() {
        return customuid;
    }

    public void setCustomuid(String customuid) {
        this.customuid = customuid;
    }

    public String getHub() {
        return hub;
    }

    public void setHub(String hub) {
        this.hub = hub;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getAnchoruid() {
        return anchoruid;
    }

    public void setAnchoruid(String anchoruid) {
        this.anchoruid = anchoruid;
    }

    public String getShopuid() {
        return shopuid;
    }

    public void setShopuid(String shopuid) {
        this.shopuid = shopuid;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public String getArchivePath() {
        return archivePath;
    }

    public void setArchivePath(String archivePath) {
        this.archivePath = archivePath;
    }

    @Override
    public String toString() {
        // Debug text built from the identity, address, state, customer-service and vest fields. It
        // leaves out mainpictureurlarray, realName, isfollow, aboutStore, gearLevel, gearName,
        // commissionRate, shareContent, seedingstarttime, hotKeyData, shopName, liveTitle and
        // semContent. livePlayBack prints through the list's own toString. PlayBackBean defines no
        // toString, so its entries appear as a class name and hash code.
        return "LiveMap{" +
                "seedroomname='" + seedroomname + '\'' +
                ", equipmentType='" + equipmentType + '\'' +
                ", rtmpPlayUrl='" + rtmpPlayUrl + '\'' +
                ", roomNum='" + roomNum + '\'' +
                ", uid='" + uid + '\'' +
                ", accid='" + accid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", entertime=" + entertime +
                ", customuid='" + customuid + '\'' +
                ", hub='" + hub + '\'' +
                ", roomid='" + roomid + '\'' +
                ", playUrl='" + playUrl + '\'' +
                ", anchoruid='" + anchoruid + '\'' +
                ", hlsPlayUrl='" + hlsPlayUrl + '\'' +
                ", seedingstate=" + seedingstate +
                ", trades='" + trades + '\'' +
                ", coverPath='" + coverPath + '\'' +
                ", shopuid='" + shopuid + '\'' +
                ", follow=" + follow +
                ", archivePath='" + archivePath + '\'' +
                ", livePlayBack=" + livePlayBack +
                ", customerServiceAccid='" + customerServiceAccid + '\'' +
                ", customerServiceToken='" + customerServiceToken + '\'' +
                ", liveIntro='" + liveIntro + '\'' +
                ", vest_desc='" + vest_desc + '\'' +
                ", vest_city='" + vest_city + '\'' +
                ", advert_content='" + advert_content + '\'' +
                ", vest_headimg='" + vest_headimg + '\'' +
                ", vest_name='" + vest_name + '\'' +
                ", vest_province='" + vest_province + '\'' +
                '}';
    }
}
