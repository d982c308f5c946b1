/*
 * Serializable result for entering a live room. It holds chat credentials and room ids, the
 * viewer's score, level and nickname, counters, notice and heat text, a nested LiveMap with the
 * room's details, a YkMap, and a list of red packets of the inner RedPacket type. Nothing is
 * computed; each field has its own getter and setter. RedPacket is a non-static inner class, so
 * each instance is tied to an enclosing LiveRoomInfoBean, and serializing a packet also serializes
 * that enclosing object.
 */
package com.net.jiubao.live.bean;

import java.io.Serializable;
import java.util.List;

public class LiveRoomInfoBean implements Serializable {
    private String token;
    private String accid;
    private String chatroomid;
    private String jiubaoScore;
    private LiveMap livemap;
    private String usernickname;
    //倒计时结束时间，null则金币不可用
    private String livecreat;
    /**
     * A plain int that defaults to 0 and has no floor. ChatInfo, by contrast, reports any level
     * below 1 as 1 from its getter.
     */
    private int vipLevel;
    //分享赚后是否加入成功的消息内容，默认空
    private String pointNumber;
    private String isOutWatcherMaxNum;
    private int rateCount;
    /**
     * The field has the same name as its type. Inside this class, a bare YkMap in an expression
     * refers to the field; outside, it is reached through getYkMap and setYkMap.
     */
    private YkMap YkMap;
    private int iscoupon;
    private String liveNotice;
    private String heatValue;  //热力值
    private long seedingstarttime;
    /**
     * Null until setRedList runs, and the getter returns the stored list itself. Callers must
     * handle null as well as an empty list.
     */
    private List<RedPacket> redList;  //红包信息
    /**
     * A primitive int, so an unset count reads 0.
     */
    private int liveOrderCount;  //直播订单数量

    public List<RedPacket> getRedList() {
        return redList;
    }

    public void setRedList(List<RedPacket> redList) {
        this.redList = redList;
    }


    public int getLiveOrderCount() {
        return liveOrderCount;
    }

    public void setLiveOrderCount(int liveOrderCount) {
        this.liveOrderCount = liveOrderCount;
    }

    public String getLiveNotice() {
        return liveNotice;
    }

    public void setLiveNotice(String liveNotice) {
        this.liveNotice = liveNotice;
    }

    public long getSeedingstarttime() {
        return seedingstarttime;
    }

    public void setSeedingstarttime(long seedingstarttime) {
        this.seedingstarttime = seedingstarttime;
    }

    public String getHeatValue() {
        return heatValue;
    }

    public void setHeatValue(String heatValue) {
        this.heatValue = heatValue;
    }

    public String getIsOutWatcherMaxNum() {
        return isOutWatcherMaxNum;
    }

    public void setIsOutWatcherMaxNum(String isOutWatcherMaxNum) {
        this.isOutWatcherMaxNum = isOutWatcherMaxNum;
    }

    public String getJiubaoScore() {
        return jiubaoScore;
    }

    public void setJiubaoScore(String jiubaoScore) {
        this.jiubaoScore = jiubaoScore;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getIscoupon() {
        return iscoupon;
    }

    public void setIscoupon(int iscoupon) {
        this.iscoupon = iscoupon;
    }

    public int getRateCount() {
        return rateCount;
    }

    public void setRateCount(int rateCount) {
        this.rateCount = rateCount;
    }

    public String getPointNumber() {
        return pointNumber;
    }

    public void setPointNumber(String pointNumber) {
        this.pointNumber = pointNumber;
    }

    /**
     * Declared among the methods instead of with the other fields. Its position has no effect; it
     * is an ordinary private field like the rest.
     */
    private String watchNum; //进房间的人数量
    public String getWatchNum() {
        return watchNum;
    }

    public void setWatchNum(String watchNum) {
        this.watchNum = watchNum;
    }

    public YkMap getYkMap() {
        return YkMap;
    }

    public void setYkMap(YkMap ykMap) {
        this.YkMap = ykMap;
    }

    public LiveMap getLivemap() {
        return livemap;
    }

    public void setLivemap(LiveMap livemap) {
        this.livemap = livemap;
    }

    public String getLivecreat() {
        return livecreat;
    }

    public void setLivecreat(String livecreat) {
        this.livecreat = livecreat;
    }

    public String getUsernickname() {
        return usernickname;
    }

    public void setUsernickname(String usernickname) {
        this.usernickname = usernickname;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getChatroomid() {
        return chatroomid;
    }

    public void setChatroomid(String chatroomid) {
        this.chatroomid = chatroomid;
    }

    /**
     * Because it is non-static, a packet can only be created through an enclosing instance, as in
     * bean.new RedPacket(), and it keeps a hidden reference to that bean.
     */
    public class RedPacket implements Serializable{
         private String id;  //红包id
         private String redMsg;
         private String creationTime;    //创建时间
         private String updateTime;
         private String shopUid;
         /**
          * Kept as text, while remainAmount is an int, so comparing the total with the remainder
          * needs a parse first. copies is also text.
          */
         private String amount;
         private int remainAmount;  //剩余金额
         private String copies;
         private String resRelation;
         /**
          * Defaults to 0 when unset, which is not the shop value 4.
          */
         private int resType;  // 4 店铺红包
         /**
          * A separate field from redMsg, with its own accessors. Neither is filled from the other.
          */
         private String msg;
         public String getMsg() {
             return msg;
         }

         public void setMsg(String msg) {
             this.msg = msg;
         }

         public String getId() {
             return id;
         }

         public void setId(String id) {
             this.id = id;
         }

         public String getShopUid() {
             return shopUid;
         }

         public void setShopUid(String shopUid) {
             this.shopUid = shopUid;
         }

         public String getAmount() {
             return amount;
         }

         public void setAmount(String amount) {
             this.amount = amount;
         }

         public String getCopies() {
             return copies;
         }

         public void setCopies(String copies) {
             this.copies = copies;
         }

         public int getRemainAmount() {
             return remainAmount;
         }

         public void setRemainAmount(int remainAmount) {
             this.remainAmount = remainAmount;
         }

         public String getCreationTime() {
             return creationTime;
         }

         public void setCreationTime(String creationTime) {
             this.creationTime = creationTime;
         }

         public String getUpdateTime() {
             return updateTime;
         }

         public void setUpdateTime(String updateTime) {
             this.updateTime = updateTime;
         }

         public String getResRelation() {
             return resRelation;
         }

         public void setResRelation(String resRelation) {
             this.resRelation = resRelation;
         }

         public int getResType() {
             return resType;
         }

         public void setResType(int resType) {
             this.resType = resType;
         }

         public String getRedMsg() {
             return redMsg;
         }

         public void setRedMsg(String redMsg) {
             this.redMsg = redMsg;
         }
     }

}
