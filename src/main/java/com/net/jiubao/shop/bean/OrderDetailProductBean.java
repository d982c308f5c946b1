/*
 * Holds one product line of an order as plain mutable fields, each with a getter and setter and no
 * validation, plus a toString that prints every field for logging. Prices and freight are kept as
 * strings, so any arithmetic needs the caller to parse them. Numeric counts and ids use int, and
 * the creation stamp uses long. The class is Serializable with no declared serialVersionUID, so
 * the default UID is computed from its shape. Adding or renaming a field therefore makes earlier
 * serialized copies unreadable.
 */
package com.net.jiubao.shop.bean;

import java.io.Serializable;

public class OrderDetailProductBean implements Serializable {
    private int id;
    /**
     * Accessors for this field are named getuId and setuId with a lowercase u, so JavaBeans-style
     * introspection reports the property as uId, unlike the getUId/setUId pair in
     * ReturngoodsorderinfoBean.WarelistBean.
     */
    private String uId;
    private String orderDetailsId;
    private String wareId;
    private String price;
    private int wareNum;
    private String wareAttributeId;
    private String wareName;
    private String wareMainPictureId;
    private String wareMainPictureUrl;
    private String shopId;
    /**
     * A long, so values beyond the int range are kept intact; nothing here fixes its unit.
     */
    private long createTime;
    private String warePrice;
    private String wareFreight;
    private int ifTickSize;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getOrderDetailsId() {
        return orderDetailsId;
    }

    public void setOrderDetailsId(String orderDetailsId) {
        this.orderDetailsId = orderDetailsId;
    }

    public String getWareId() {
        return wareId;
    }

    public void setWareId(String wareId) {
        this.wareId = wareId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getWareNum() {
        return wareNum;
    }

    public void setWareNum(int wareNum) {
        this.wareNum = wareNum;
    }

    public String getWareAttributeId() {
        return wareAttributeId;
    }

    public void setWareAttributeId(String wareAttributeId) {
        this.wareAttributeId = wareAttributeId;
    }

    public String getWareName() {
        return wareName;
    }

    public void setWareName(String wareName) {
        this.wareName = wareName;
    }

    public String getWareMainPictureId() {
        return wareMainPictureId;
    }

    public void setWareMainPictureId(String wareMainPictureId) {
        this.wareMainPictureId = wareMainPictureId;
    }

    public String getWareMainPictureUrl() {
        return wareMainPictureUrl;
    }

    public void setWareMainPictureUrl(String wareMainPictureUrl) {
        this.wareMainPictureUrl = wareMainPictureUrl;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getWarePrice() {
        return warePrice;
    }

    public void setWarePrice(String warePrice) {
        this.warePrice = warePrice;
    }

    public String getWareFreight() {
        return wareFreight;
    }

    public void setWareFreight(String wareFreight) {
        this.wareFreight = wareFreight;
    }

    public int getIfTickSize() {
        return ifTickSize;
    }

    public void setIfTickSize(int ifTickSize) {
        this.ifTickSize = ifTickSize;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes except price, warePrice and wareFreight,
        // which print bare; for example a null wareName shows as wareName='null' but a null price
        // shows as price=null.
        return "OrderDetailProductBean{" +
                "id=" + id +
                ", uId='" + uId + '\'' +
                ", orderDetailsId='" + orderDetailsId + '\'' +
                ", wareId='" + wareId + '\'' +
                ", price=" + price +
                ", wareNum=" + wareNum +
                ", wareAttributeId='" + wareAttributeId + '\'' +
                ", wareName='" + wareName + '\'' +
                ", wareMainPictureId='" + wareMainPictureId + '\'' +
                ", wareMainPictureUrl='" + wareMainPictureUrl + '\'' +
                ", shopId='" + shopId + '\'' +
                ", createTime=" + createTime +
                ", warePrice=" + warePrice +
                ", wareFreight=" + wareFreight +
                ", ifTickSize=" + ifTickSize +
                '}';
    }
}
