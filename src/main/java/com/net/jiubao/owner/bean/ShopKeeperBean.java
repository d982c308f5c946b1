/*
 * Serializable data holder for a shopkeeper's dashboard: role, gear name and level, invite code,
 * commission and pending amounts, counts of sub-shopkeepers and fans, remaining balance and a
 * banner list. The comment block below shows a sample of these fields with zero or empty values.
 * Nothing is derived here.
 */
package com.net.jiubao.owner.bean;

import com.net.jiubao.main.bean.BannerBean;

import java.io.Serializable;
import java.util.List;

public class ShopKeeperBean implements Serializable {

    /**
     * role : 0
     * gearName :
     * inviteCode :
     * gearLevel : 0
     * goodsCommission : 0
     * subShopkeeper : 0
     * fans : 0
     * remaining : 0
     */
    private String promote = "0";
    /**
     * These three amounts start as "0", so a screen reading them before any value is set gets "0"
     * rather than null. role, gearName and the other String fields have no default and stay null
     * until set.
     */
    private String waitRecorded = "0";
    private String goodsCommission ="0";
    private String role;
    private String gearName;
    private String inviteCode;
    /**
     * Kept as an int, while counts such as fans and subShopkeeper are Strings; callers must read
     * each field in its own type.
     */
    private int gearLevel;
    private String subShopkeeper;
    private String fans;
    private String remaining;
    /**
     * Banner entries reuse the main module's BannerBean; the list is stored and returned as is,
     * with no copy.
     */
    private List<BannerBean> banaList;
    /**
     * A separate int from gearLevel, with its own accessors and a default of 0.
     */
    private int shopGear;


    public int getShopGear() {
        return shopGear;
    }

    public void setShopGear(int shopGear) {
        this.shopGear = shopGear;
    }

    public String getPromote() {
        return promote;
    }

    public void setPromote(String promote) {
        this.promote = promote;
    }

    public String getWaitRecorded() {
        return waitRecorded;
    }

    public void setWaitRecorded(String waitRecorded) {
        this.waitRecorded = waitRecorded;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getGearName() {
        return gearName;
    }

    public void setGearName(String gearName) {
        this.gearName = gearName;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getGearLevel() {
        return gearLevel;
    }

    public void setGearLevel(int gearLevel) {
        this.gearLevel = gearLevel;
    }

    public String getGoodsCommission() {
        return goodsCommission;
    }

    public void setGoodsCommission(String goodsCommission) {
        this.goodsCommission = goodsCommission;
    }

    public String getSubShopkeeper() {
        return subShopkeeper;
    }

    public void setSubShopkeeper(String subShopkeeper) {
        this.subShopkeeper = subShopkeeper;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getRemaining() {
        return remaining;
    }

    public void setRemaining(String remaining) {
        this.remaining = remaining;
    }

    public List<BannerBean> getBanaList() {
        return banaList;
    }

    public void setBanaList(List<BannerBean> banaList) {
        this.banaList = banaList;
    }
}
