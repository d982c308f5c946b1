/*
 * Groups one ware summary, an AddressBean, coupons split into enable and disenable lists, a double
 * total, and the deductionCost and enablePoint text into one Serializable object. The nested
 * WareMainMapBean and ConponMapBean are Serializable too, so the whole graph can be serialized as
 * long as the AddressBean and coupon objects placed in it are Serializable as well. Every accessor
 * stores or returns the reference it is given, with no copying or checks.
 */
package com.net.jiubao.shop.bean;

import com.net.jiubao.person.bean.AddressBean;
import com.net.jiubao.person.bean.CouponListBean;

import java.io.Serializable;
import java.util.List;

public class DiscountBean implements Serializable{
    private WareMainMapBean wareMainMap;
    private AddressBean address;
    /**
     * deductionCost and enablePoint are text, not numbers, so callers parse them before any
     * arithmetic with totalPriceBigDec.
     */
    private String deductionCost;
    /**
     * A primitive double, so it starts at 0.0 and carries binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004, so it needs formatting before display.
     */
    private double totalPriceBigDec;
    private ConponMapBean conponMap;
    private String enablePoint;

    /**
     * Null until setWareMainMap runs; no default object is created.
     */
    public WareMainMapBean getWareMainMap() {
        return wareMainMap;
    }

    public void setWareMainMap(WareMainMapBean wareMainMap) {
        this.wareMainMap = wareMainMap;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public String getDeductionCost() {
        return deductionCost;
    }

    public void setDeductionCost(String deductionCost) {
        this.deductionCost = deductionCost;
    }

    public double getTotalPriceBigDec() {
        return totalPriceBigDec;
    }

    public void setTotalPriceBigDec(double totalPriceBigDec) {
        this.totalPriceBigDec = totalPriceBigDec;
    }

    public ConponMapBean getConponMap() {
        return conponMap;
    }

    public void setConponMap(ConponMapBean conponMap) {
        this.conponMap = conponMap;
    }

    public String getEnablePoint() {
        return enablePoint;
    }

    public void setEnablePoint(String enablePoint) {
        this.enablePoint = enablePoint;
    }

    /**
     * Holds one ware and shop summary; the five attr fields and type are ints that read 0 when
     * never set.
     */
    public static class WareMainMapBean implements Serializable {
        private int attrBtbh;
        private int attrXngq;
        private int attrDakn;
        private String shopName;
        private String shopId;
        private int attrShiw;
        private String wareUrl;
        private int attrXiac;
        private String wareTitle;
        private int type;
        /**
         * totalPrice is a double while freight is text, so adding them needs freight parsed first;
         * a null or non-numeric freight makes Double.parseDouble throw.
         */
        private double totalPrice;
        private String freight;

        public int getAttrShiw() {
            return attrShiw;
        }

        public void setAttrShiw(int attrShiw) {
            this.attrShiw = attrShiw;
        }

        public String getWareUrl() {
            return wareUrl;
        }

        public void setWareUrl(String wareUrl) {
            this.wareUrl = wareUrl;
        }

        public int getAttrXiac() {
            return attrXiac;
        }

        public void setAttrXiac(int attrXiac) {
            this.attrXiac = attrXiac;
        }

        public int getAttrBtbh() {
            return attrBtbh;
        }

        public void setAttrBtbh(int attrBtbh) {
            this.attrBtbh = attrBtbh;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public int getAttrXngq() {
            return attrXngq;
        }

        public void setAttrXngq(int attrXngq) {
            this.attrXngq = attrXngq;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getWareTitle() {
            return wareTitle;
        }

        public void setWareTitle(String wareTitle) {
            this.wareTitle = wareTitle;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public int getAttrDakn() {
            return attrDakn;
        }

        public void setAttrDakn(int attrDakn) {
            this.attrDakn = attrDakn;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Either list stays null until its setter runs, and each getter returns the stored list
     * itself, so a caller's changes to it show up here.
     */
    public static class ConponMapBean  implements Serializable{
        private List<CouponListBean.PageBean.CouponBean> disenable;
        private List<CouponListBean.PageBean.CouponBean> enable;

        public List<CouponListBean.PageBean.CouponBean> getEnable() {
            return enable;
        }

        public void setEnable(List<CouponListBean.PageBean.CouponBean> enable) {
            this.enable = enable;
        }

        public List<CouponListBean.PageBean.CouponBean> getDisenable() {
            return disenable;
        }

        public void setDisenable(List<CouponListBean.PageBean.CouponBean> disenable) {
            this.disenable = disenable;
        }


    }
}
