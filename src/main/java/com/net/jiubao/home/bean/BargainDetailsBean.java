/*
 * Holds the data for one bargain details page: a shop header, the ware being bargained for, and
 * the list of help-cut records. The getters and setters store and return references as given, with
 * no checks, so every field stays null until its setter runs. The nested records also implement
 * Serializable, so a whole instance can be written through Java serialization. For that to work,
 * every field value at run time must itself be serializable, including the ware and the Object
 * fields of each record. CutlistBean implements MultiItemEntity so that a multi-type adapter can
 * pick a row layout from its item type.
 */
package com.net.jiubao.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.net.jiubao.shop.bean.ShopBean;

import java.io.Serializable;
import java.util.List;

public class BargainDetailsBean implements Serializable {

    private ShopInfoBean shopInfo;
    private ShopBean ware;
    /**
     * Null until setCutlist is called, so readers must check it before iterating.
     */
    private List<CutlistBean> cutlist;

    public ShopInfoBean getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ShopInfoBean shopInfo) {
        this.shopInfo = shopInfo;
    }

    public ShopBean getWare() {
        return ware;
    }

    public void setWare(ShopBean ware) {
        this.ware = ware;
    }

    public List<CutlistBean> getCutlist() {
        return cutlist;
    }

    public void setCutlist(List<CutlistBean> cutlist) {
        this.cutlist = cutlist;
    }


    /**
     * One help-cut record. getItemType returns the settable type field, so the adapter's layout
     * choice is driven by setType rather than by any of the record's data fields.
     */
    public static class CutlistBean implements MultiItemEntity, Serializable {

        private String helpCutPhoto;
        private String helpCutNickname;
        private String helpCutPrice;
        /**
         * These Object-typed fields accept any assigned value, such as a number, a string or null,
         * and return it unconverted, so callers must check the runtime type before casting.
         */
        private Object cutId;
        private Object id;
        private Object helpCutUid;
        private Object sellerId;
        private Object shopuid;
        private Object cutTime;
        private Object helpCutType;
        /**
         * Defaults to 0, which is the item type reported until setType is called.
         */
        private int type = 0;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getCutId() {
            return cutId;
        }

        public void setCutId(Object cutId) {
            this.cutId = cutId;
        }

        public Object getHelpCutUid() {
            return helpCutUid;
        }

        public void setHelpCutUid(Object helpCutUid) {
            this.helpCutUid = helpCutUid;
        }

        public String getHelpCutPhoto() {
            return helpCutPhoto;
        }

        public void setHelpCutPhoto(String helpCutPhoto) {
            this.helpCutPhoto = helpCutPhoto;
        }

        public String getHelpCutNickname() {
            return helpCutNickname;
        }

        public void setHelpCutNickname(String helpCutNickname) {
            this.helpCutNickname = helpCutNickname;
        }

        public String getHelpCutPrice() {
            return helpCutPrice;
        }

        public void setHelpCutPrice(String helpCutPrice) {
            this.helpCutPrice = helpCutPrice;
        }

        public Object getSellerId() {
            return sellerId;
        }

        public void setSellerId(Object sellerId) {
            this.sellerId = sellerId;
        }

        public Object getShopuid() {
            return shopuid;
        }

        public void setShopuid(Object shopuid) {
            this.shopuid = shopuid;
        }

        public Object getCutTime() {
            return cutTime;
        }

        public void setCutTime(Object cutTime) {
            this.cutTime = cutTime;
        }

        public Object getHelpCutType() {
            return helpCutType;
        }

        public void setHelpCutType(Object helpCutType) {
            this.helpCutType = helpCutType;
        }

        /**
         * Returns the same value as getType; the two stay in step because both read type.
         */
        @Override
        public int getItemType() {
            return type;
        }
    }

    /**
     * Shop header data for the bargain page. Like its enclosing class, this nested class
     * implements Serializable.
     */
    public static class ShopInfoBean implements Serializable {

        /**
         * companyState and shopLevel are ints, so they read 0 when never set.
         */
        private int companyState;
        private String uid;
        private String photoUrl;
        private int shopLevel;
        private String shopName;
        private String bussinessUrl;
        /**
         * gearLevel starts at 1 and gearName at a fixed label, so their getters return these
         * defaults until a setter overrides them.
         */
        private int gearLevel = 1;
        private String gearName = "行家店主";

        public int getCompanyState() {
            return companyState;
        }

        public void setCompanyState(int companyState) {
            this.companyState = companyState;
        }

        public int getGearLevel() {
            return gearLevel;
        }

        public void setGearLevel(int gearLevel) {
            this.gearLevel = gearLevel;
        }

        public String getGearName() {
            return gearName;
        }

        public void setGearName(String gearName) {
            this.gearName = gearName;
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

        public int getShopLevel() {
            return shopLevel;
        }

        public void setShopLevel(int shopLevel) {
            this.shopLevel = shopLevel;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getBussinessUrl() {
            return bussinessUrl;
        }

        public void setBussinessUrl(String bussinessUrl) {
            this.bussinessUrl = bussinessUrl;
        }
    }
}
