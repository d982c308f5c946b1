/*
 * Serializable entry for one recorded replay of a broadcast: its uid, start time, room name,
 * replay URL, recording device type, cover photo, view count and duration, all stored as Strings
 * with plain accessors. LiveMap keeps a list of these in livePlayBack. No toString is defined, so
 * printing an entry shows only its class name and hash code.
 */
package com.net.jiubao.live.bean;

import java.io.Serializable;

public class PlayBackBean implements Serializable {

    private String uid;
    /**
     * A String here, while LiveMap and LiveRoomInfoBean store seedingstarttime as a long, so
     * values must be converted when moving between them.
     */
    private String seedingstarttime;    //回看开始时间
    private String seedingroomname;
    private String livePlayBackUrl;
    private String playBackEquipmentType;
    private String playBackPhoto;
    /**
     * Kept as text and null until set, so using it as a number needs a parse and a null check. The
     * same applies to playBackTimes.
     */
    private String playBackWacth;  //回看观看次数
    private String playBackTimes; //回看录播时长

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSeedingstarttime() {
        return seedingstarttime;
    }

    public void setSeedingstarttime(String seedingstarttime) {
        this.seedingstarttime = seedingstarttime;
    }

    public String getSeedingroomname() {
        return seedingroomname;
    }

    public void setSeedingroomname(String seedingroomname) {
        this.seedingroomname = seedingroomname;
    }

    public String getLivePlayBackUrl() {
        return livePlayBackUrl;
    }

    public void setLivePlayBackUrl(String livePlayBackUrl) {
        this.livePlayBackUrl = livePlayBackUrl;
    }

    public String getPlayBackEquipmentType() {
        return playBackEquipmentType;
    }

    public void setPlayBackEquipmentType(String playBackEquipmentType) {
        this.playBackEquipmentType = playBackEquipmentType;
    }

    public String getPlayBackPhoto() {
        return playBackPhoto;
    }

    public void setPlayBackPhoto(String playBackPhoto) {
        this.playBackPhoto = playBackPhoto;
    }

    public String getPlayBackWacth() {
        return playBackWacth;
    }

    public void setPlayBackWacth(String playBackWacth) {
        this.playBackWacth = playBackWacth;
    }

    public String getPlayBackTimes() {
        return playBackTimes;
    }

    public void setPlayBackTimes(String playBackTimes) {
        this.playBackTimes = playBackTimes;
    }
}
