/*
 * Describes one audio track: playback and saved URLs, duration, title, subtitle, cover picture,
 * type id, owner uid and counters, with plain getters and setters. SelectMusicAdapter reads
 * voicePic, voiceTitle and voiceVicetitle to draw a row. It compares voiceUrl with
 * MusicService.musicBean to decide which row shows the playing indicator.
 */
package com.net.jiubao.sunbaby.bean;

import java.io.Serializable;

public class MusicBean implements Serializable {
    /**
     * Separate from voiceUrl, and the adapter never compares it, so setting only saveVoiceUrl does
     * not affect the playing indicator.
     */
    private String saveVoiceUrl;
    private int voicetime;
    /**
     * Acts as the track's identity in SelectMusicAdapter, so two beans with equal voiceUrl both
     * show as playing. TextUtils.equals treats two nulls as equal, so a current track with a null
     * voiceUrl marks every row whose voiceUrl is also null.
     */
    private String voiceUrl;

    private int clickcount;

    private String voiceVicetitle;

    private String uid;

    private String voiceTitle;

    private String voicePic;

    private int collectcount;

    private String voicetypeId;

    private int recomstatus;

    public String getSaveVoiceUrl() {
        return saveVoiceUrl;
    }

    public void setSaveVoiceUrl(String saveVoiceUrl) {
        this.saveVoiceUrl = saveVoiceUrl;
    }

    public int getVoicetime() {
        return voicetime;
    }

    public void setVoicetime(int voicetime) {
        this.voicetime = voicetime;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public int getClickcount() {
        return clickcount;
    }

    public void setClickcount(int clickcount) {
        this.clickcount = clickcount;
    }

    public String getVoiceVicetitle() {
        return voiceVicetitle;
    }

    public void setVoiceVicetitle(String voiceVicetitle) {
        this.voiceVicetitle = voiceVicetitle;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getVoiceTitle() {
        return voiceTitle;
    }

    public void setVoiceTitle(String voiceTitle) {
        this.voiceTitle = voiceTitle;
    }

    public String getVoicePic() {
        return voicePic;
    }

    public void setVoicePic(String voicePic) {
        this.voicePic = voicePic;
    }

    public int getCollectcount() {
        return collectcount;
    }

    public void setCollectcount(int collectcount) {
        this.collectcount = collectcount;
    }

    public String getVoicetypeId() {
        return voicetypeId;
    }

    public void setVoicetypeId(String voicetypeId) {
        this.voicetypeId = voicetypeId;
    }

    public int getRecomstatus() {
        return recomstatus;
    }

    public void setRecomstatus(int recomstatus) {
        this.recomstatus = recomstatus;
    }
}
