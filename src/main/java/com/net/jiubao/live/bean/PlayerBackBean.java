/*
 * Holds the data for one playback view as two nested records. LivebackBean carries the fields for
 * a playback recording, and LivemapBean carries the fields for a room and its streams.
 * PlayerBackBean only stores references to the two nested beans. Each nested bean only stores
 * values through plain getters and setters, with no validation, conversion or copying. Every field
 * is a String, an int, a long or one of these Serializable nested types, so an instance can go
 * through standard Java serialization as a whole.
 */
package com.net.jiubao.live.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from each class's structure.
 * Adding, removing or retyping a field here or in either nested class changes that value, and
 * bytes written before the change then fail to deserialize with InvalidClassException.
 */
public class PlayerBackBean implements Serializable {

    /**
     * Null until setLiveback is called, because nothing here creates a default instance. Code
     * reading through getLiveback must handle null.
     */
    private LivebackBean liveback;
    /**
     * Set independently of liveback, so either nested part may be present without the other.
     */
    private LivemapBean livemap;

    /**
     * Returns the stored reference itself, so changes made to the returned bean also change what
     * this holder contains.
     */
    public LivebackBean getLiveback() {
        return liveback;
    }

    /**
     * Replaces the reference with no copy and no null check, so passing null clears the nested
     * part.
     */
    public void setLiveback(LivebackBean liveback) {
        this.liveback = liveback;
    }

    public LivemapBean getLivemap() {
        return livemap;
    }

    public void setLivemap(LivemapBean livemap) {
        this.livemap = livemap;
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing PlayerBackBean.
     * equals and hashCode are not overridden, so two instances compare equal only when they are
     * the same object.
     */
    public static class LivebackBean implements Serializable {

        private String uid;
        private String shopuid;
        private String playBackEquipmentType;
        /**
         * playBackTimes, seedingstarttime and playtimes are raw Strings that are never parsed, so
         * any number or date format is up to the callers. seedingstarttime is a long in
         * LivemapBean, so copying it between the two beans needs an explicit conversion.
         */
        private String playBackTimes;
        private String seedingstarttime;
        private String seedingroomname;
        private String playBackPhoto;
        private String playBackWacth;
        private String playtimes;
        /**
         * A primitive int, so a value that was never set reads as 0 rather than null and cannot be
         * told apart from an explicit 0.
         */
        private int playbacktime;
        private String livePlayBackUrl;
        private String photoUrl;
        private String nickname;
        private String anchoruid;
        /**
         * Defaults to 0 when never set, and no setter limits it to particular values.
         */
        private int isfollow;

        public String getPlayBackTimes() {
            return playBackTimes;
        }

        public void setPlayBackTimes(String playBackTimes) {
            this.playBackTimes = playBackTimes;
        }

        /**
         * The getter and setter keep the field's own spelling, so callers must use
         * getPlayBackWacth and setPlayBackWacth exactly as written.
         */
        public String getPlayBackWacth() {
            return playBackWacth;
        }

        public void setPlayBackWacth(String playBackWacth) {
            this.playBackWacth = playBackWacth;
        }

        public String getPlayBackPhoto() {
            return playBackPhoto;
        }

        public void setPlayBackPhoto(String playBackPhoto) {
            this.playBackPhoto = playBackPhoto;
        }

        public String getSeedingstarttime() {
            return seedingstarttime;
        }

        public void setSeedingstarttime(String seedingstarttime) {
            this.seedingstarttime = seedingstarttime;
        }

        public String getPlaytimes() {
            return playtimes;
        }

        public void setPlaytimes(String playtimes) {
            this.playtimes = playtimes;
        }

        public String getShopuid() {
            return shopuid;
        }

        public void setShopuid(String shopuid) {
            this.shopuid = shopuid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        /**
         * Returns the stored int unchanged. A bean that was never filled in returns 0 here.
         */
        public int getPlaybacktime() {
            return playbacktime;
        }

        public void setPlaybacktime(int playbacktime) {
            this.playbacktime = playbacktime;
        }

        public String getLivePlayBackUrl() {
            return livePlayBackUrl;
        }

        public void setLivePlayBackUrl(String livePlayBackUrl) {
            this.livePlayBackUrl = livePlayBackUrl;
        }

        public String getSeedingroomname() {
            return seedingroomname;
        }

        public void setSeedingroomname(String seedingroomname) {
            this.seedingroomname = seedingroomname;
        }

        public String getPlayBackEquipmentType() {
            return playBackEquipmentType;
        }

        public void setPlayBackEquipmentType(String playBackEquipmentType) {
            this.playBackEquipmentType = playBackEquipmentType;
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

        public int getIsfollow() {
            return isfollow;
        }

        public void setIsfollow(int isfollow) {
            this.isfollow = isfollow;
        }
    }

    /**
     * Static nested record holding a wider set of room fields. Several names also appear in
     * LivebackBean: uid, nickname, shopuid, anchoruid, isfollow, playBackEquipmentType and
     * seedingstarttime. Nothing links the two copies, so each must be set on its own and they may
     * hold different values.
     */
    public static class LivemapBean implements Serializable {

        /**
         * Default Java serialization records fields by name and type. Renaming any field here
         * breaks reading of instances serialized earlier, even if the getters keep their names.
         */
        private String remark;
        /**
         * Underscore names such as vest_desc and advert_content carry over unchanged into their
         * accessors, for example getVest_desc and setAdvert_content.
         */
        private String vest_desc;
        private String coverPath;
        private String hlsPlayUrl;
        private String vest_headimg;
        /**
         * follow and isfollow are two separate int fields that both default to 0. Setting one
         * never changes the other.
         */
        private int follow;
        private String seedingType;
        private String nickname;
        private String equipmentType;
        private String uid;
        private String vest_city;
        private String accid;
        private String shareContent;
        private String advert_content;
        private String rtmpPlayUrl;
        /**
         * roomNum, roomuid and roomid are three independent Strings, with no check that they agree
         * with one another.
         */
        private String roomNum;
        private String playBackEquipmentType;
        private String hub;
        private String seedroomname;
        private String vest_name;
        private String livePicWx;
        private String customuid;
        private String phoneno;
        /**
         * Defaults to 0 when never set, and the setter accepts any int.
         */
        private int seedingstate;
        private String streamkey;
        private String trades;
        /**
         * Stored as a long, unlike the String of the same name in LivebackBean. It reads as 0 when
         * never set, and this code fixes no unit for it.
         */
        private long seedingstarttime;
        private String customerServiceAccid;
        private String roomuid;
        private String hotkey;
        private String livePlayBack;
        private String shopuid;
        private String blacklist;
        private String roomid;
        private String liveIntro;
        private String vest_province;
        private String archivePath;
        private String anchoruid;
        private int isfollow;

        public String getCoverPath() {
            return coverPath;
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }

        public String getHlsPlayUrl() {
            return hlsPlayUrl;
        }

        public void setHlsPlayUrl(String hlsPlayUrl) {
            this.hlsPlayUrl = hlsPlayUrl;
        }

        public String getSeedingType() {
            return seedingType;
        }

        public void setSeedingType(String seedingType) {
            this.seedingType = seedingType;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getVest_desc() {
            return vest_desc;
        }

        public void setVest_desc(String vest_desc) {
            this.vest_desc = vest_desc;
        }

        public String getLiveIntro() {
            return liveIntro;
        }

        public void setLiveIntro(String liveIntro) {
            this.liveIntro = liveIntro;
        }

        public String getArchivePath() {
            return archivePath;
        }

        public void setArchivePath(String archivePath) {
            this.archivePath = archivePath;
        }

        public String getEquipmentType() {
            return equipmentType;
        }

        public void setEquipmentType(String equipmentType) {
            this.equipmentType = equipmentType;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getVest_city() {
            return vest_city;
        }

        public void setVest_city(String vest_city) {
            this.vest_city = vest_city;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public String getRoomNum() {
            return roomNum;
        }

        public void setRoomNum(String roomNum) {
            this.roomNum = roomNum;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAccid() {
            return accid;
        }

        public void setAccid(String accid) {
            this.accid = accid;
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

        public String getLivePlayBack() {
            return livePlayBack;
        }

        public void setLivePlayBack(String livePlayBack) {
            this.livePlayBack = livePlayBack;
        }

        public String getRtmpPlayUrl() {
            return rtmpPlayUrl;
        }

        public void setRtmpPlayUrl(String rtmpPlayUrl) {
            this.rtmpPlayUrl = rtmpPlayUrl;
        }

        public String getSeedroomname() {
            return seedroomname;
        }

        public void setSeedroomname(String seedroomname) {
            this.seedroomname = seedroomname;
        }

        /**
         * Returns the primitive as stored. Callers that format it as a time should treat 0 as
         * unset, since that is the default.
         */
        public long getSeedingstarttime() {
            return seedingstarttime;
        }

        /**
         * Accepts any long, including negative values, without checking.
         */
        public void setSeedingstarttime(long seedingstarttime) {
            this.seedingstarttime = seedingstarttime;
        }

        public String getCustomerServiceAccid() {
            return customerServiceAccid;
        }

        public void setCustomerServiceAccid(String customerServiceAccid) {
            this.customerServiceAccid = customerServiceAccid;
        }

        public String getTrades() {
            return trades;
        }

        public void setTrades(String trades) {
            this.trades = trades;
        }

        public String getBlacklist() {
            return blacklist;
        }

        public void setBlacklist(String blacklist) {
            this.blacklist = blacklist;
        }

        public String getRoomuid() {
            return roomuid;
        }

        public void setRoomuid(String roomuid) {
            this.roomuid = roomuid;
        }

        /**
         * Reads only the follow field. getIsfollow reads a different field, so the two getters can
         * return different values for the same bean.
         */
        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public String getPhoneno() {
            return phoneno;
        }

        public void setPhoneno(String phoneno) {
            this.phoneno = phoneno;
        }

        public String getRoomid() {
            return roomid;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }

        public String getShopuid() {
            return shopuid;
        }

        public void setShopuid(String shopuid) {
            this.shopuid = shopuid;
        }

        public String getStreamkey() {
            return streamkey;
        }

        public void setStreamkey(String streamkey) {
            this.streamkey = streamkey;
        }

        public String getCustomuid() {
            return customuid;
        }

        public void setCustomuid(String customuid) {
            this.customuid = customuid;
        }

        /**
         * Returns the last int set, or 0. The meaning of particular values is left to the callers.
         */
        public int getSeedingstate() {
            return seedingstate;
        }

        public void setSeedingstate(int seedingstate) {
            this.seedingstate = seedingstate;
        }

        public String getHub() {
            return hub;
        }

        public void setHub(String hub) {
            this.hub = hub;
        }

        public String getVest_name() {
            return vest_name;
        }

        public void setVest_name(String vest_name) {
            this.vest_name = vest_name;
        }

        public String getLivePicWx() {
            return livePicWx;
        }

        public void setLivePicWx(String livePicWx) {
            this.livePicWx = livePicWx;
        }

        public String getPlayBackEquipmentType() {
            return playBackEquipmentType;
        }

        public void setPlayBackEquipmentType(String playBackEquipmentType) {
            this.playBackEquipmentType = playBackEquipmentType;
        }

        public String getVest_province() {
            return vest_province;
        }

        public void setVest_province(String vest_province) {
            this.vest_province = vest_province;
        }

        public String getHotkey() {
            return hotkey;
        }

        public void setHotkey(String hotkey) {
            this.hotkey = hotkey;
        }

        /**
         * Independent of anchoruid in LivebackBean. Setting one bean never updates the other.
         */
        public String getAnchoruid() {
            return anchoruid;
        }

        public void setAnchoruid(String anchoruid) {
            this.anchoruid = anchoruid;
        }

        /**
         * Returns isfollow, not follow. As an int it reads 0 when the bean was never filled in, so
         * that case cannot be told apart from an explicit 0.
         */
        public int getIsfollow() {
            return isfollow;
        }

        public void setIsfollow(int isfollow) {
            this.isfollow = isfollow;
        }
    }
}
