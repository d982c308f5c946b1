/*
 * Describes a shop as Gson-mapped fields with plain getters and setters and no logic. Gson fills
 * fields by name, so JSON keys must match the field names exactly, except aboutStore, which also
 * accepts an alternate key. Three fields start with non-zero defaults that survive when the JSON
 * omits their keys, because the implicit no-argument constructor runs the initializers. The class
 * is Serializable without a declared serialVersionUID, so its default UID changes whenever fields
 * are added or renamed.
 */
package com.net.jiubao.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StoreBean implements Serializable {

    /**
     * Gson reads either the aboutStore or the about_store key into this field, and writes it back
     * out as aboutStore.
     */
    @SerializedName(value = "aboutStore", alternate = {"about_store"})
    private String aboutStore;
    private int follow;
    private String bussinessUrl;
    private int shopLevel;
    private String bannerPic;
    private String uid;
    private String score;
    /**
     * shopName and shopname are two separate fields with their own accessors, getShopName and
     * getShopname; a JSON key fills only the one whose name it matches exactly, so the other stays
     * null.
     */
    private String shopName;
    private int followNum;
    private String anchorUid;
    private String totalSalePrice;
    private String payMoney;
    private String shopname;
    private String photoUrl;
    /**
     * mainpictureurllist is a single string and mainpictureurlarray a list; nothing here derives
     * either from the other.
     */
    private String mainpictureurllist;
    private List<String> mainpictureurlarray;
    /**
     * iscoupon is a string, so flag-like values arrive as text and need comparison with equals.
     */
    private String iscoupon;
    private String customerServiceAccid;
    private int shopState;
    /**
     * Its snake-case name is also the JSON key Gson expects, and the accessors keep the
     * underscore.
     */
    private int data_sort;
    /**
     * Starts at 1, so a store read from JSON that lacks this key reports 1 rather than 0.
     */
    private int liveState = 1;//0没直播 1 直播中 2回放
    private int gearLevel = 1;
    /**
     * Defaults to a fixed display string; a JSON null for this key replaces it with null, while a
     * missing key leaves the default in place.
     */
    private String gearName = "行家店主";
    private int companyState;

    public int getCompanyState() {
        return companyState;
    }

    public void setCompanyState(int companyState) {
        this.companyState = companyState;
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

    public int getData_sort() {
        return data_sort;
    }

    public void setData_sort(int data_sort) {
        this.data_sort = data_sort;
    }

    public String getBannerPic() {
        return bannerPic;
    }

    public void setBannerPic(String bannerPic) {
        this.bannerPic = bannerPic;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getMainpictureurllist() {
        return mainpictureurllist;
    }

    public void setMainpictureurllist(String mainpictureurllist) {
        this.mainpictureurllist = mainpictureurllist;
    }

    public List<String> getMainpictureurlarray() {
        return mainpictureurlarray;
    }

    public void setMainpictureurlarray(List<String> mainpictureurlarray) {
        this.mainpictureurlarray = mainpictureurlarray;
    }

    public String getIscoupon() {
        return iscoupon;
    }

    public void setIscoupon(String iscoupon) {
        this.iscoupon = iscoupon;
    }

    public String getAnchorUid() {
        return anchorUid;
    }

    public void setAnchorUid(String anchorUid) {
        this.anchorUid = anchorUid;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getShopLevel() {
        return shopLevel;
    }

    public void setShopLevel(int shopLevel) {
        this.shopLevel = shopLevel;
    }

    public String getAboutStore() {
        return aboutStore;
    }

    public void setAboutStore(String aboutStore) {
        this.aboutStore = aboutStore;
    }

    public String getCustomerServiceAccid() {
        return customerServiceAccid;
    }

    public void setCustomerServiceAccid(String customerServiceAccid) {
        this.customerServiceAccid = customerServiceAccid;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getShopState() {
        return shopState;
    }

    public void setShopState(int shopState) {
        this.shopState = shopState;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public String getBussinessUrl() {
        return bussinessUrl;
    }

    public void setBussinessUrl(String bussinessUrl) {
        this.bussinessUrl = bussinessUrl;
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

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getTotalSalePrice() {
        return totalSalePrice;
    }

    public void setTotalSalePrice(String totalSalePrice) {
        this.totalSalePrice = totalSalePrice;
    }

    public int getLiveState() {
        return liveState;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }
}
