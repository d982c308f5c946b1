/*
 * Holds one order's details in a shape meant for Gson, whose SerializedName annotation it uses:
 * amounts, shop and buyer ids, delivery and time text, a ware list, and sender and receiver
 * contacts. Most fields map to JSON keys spelled exactly as the field, so snake_case and camelCase
 * pairs such as trade_no and tradeNo are separate keys kept in separate fields. Beyond plain
 * accessors, the logic is limited to the -1 start of shipmentState, the "0" fallback in
 * getOrdertotalprice, the alternate key on number, and the boolean view of inlay_state. The class
 * and its nested SenderBean are Serializable.
 */
package com.net.jiubao.shop.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailBean implements Serializable {

    /**
     * Starts at -1, not 0, so a shipmentState the JSON never supplies reads -1 and stays distinct
     * from a real state of 0; Gson keeps this value when it builds the object through the implicit
     * no-argument constructor.
     */
    private int shipmentState=-1;
    /**
     * Money amounts such as this one, actual_pay_price, total_price and the discount fields are
     * kept as text, so callers parse them; nothing here checks their format.
     */
    private String orderAllFreight;
    /**
     * With Gson's default naming, each field reads the JSON key spelled exactly like it, so
     * renaming a field such as buyer_uid changes which key fills it.
     */
    private String buyer_uid;
    /**
     * trade_no and tradeNo are two independent fields fed by two different keys; setting one
     * leaves the other unchanged.
     */
    private String trade_no;
    /**
     * deliver_type is an int while deliverType is text; they are separate fields with separate
     * keys.
     */
    private int deliver_type;
    private int ispay;
    private String orderLeft;
    private String stopTime;
    private String orderUid;
    private String orderTimeLeft;
    private String orderNo;
    private String shopId;
    private String shopName;
    private String shopTelphone;
    private String ware_name;
    /**
     * Gson reads either the "number" or the "quantity" key into this field and writes it back as
     * "number"; if a payload holds both, the one processed last wins, so {"number":2,"quantity":5}
     * gives 5.
     */
    @SerializedName(value = "number", alternate = "quantity")
    private int number;
    /**
     * num is a separate int with no alternate key, and setting it does not touch number.
     */
    private int num;
    private String shopAccid;
    /**
     * The field name starts with a capital, so with default naming Gson matches the key
     * "Receaddress" exactly, not "receaddress".
     */
    private String Receaddress;
    private String actual_pay_price;
    /**
     * sender and receiver share the SenderBean type; each stays null when the payload lacks it.
     */
    private SenderBean sender;
    private SenderBean receiver;
    private String consigneePhone;
    private String companyName;
    private String courierNumber;
    private String transportNo;
    /**
     * Times here and below are stored as text in whatever format they arrive; nothing in this
     * class parses or compares them.
     */
    private String pay_time;
    private String user_delivery_time;
    private String evaluation_time;
    private String sys_ship_time;
    /**
     * Stored as an int; the boolean accessors treat exactly 1 as true.
     */
    private int inlay_state;
    /**
     * Serializing this object writes the ware list too, which succeeds only when the list and its
     * OrderDetailProductBean items are Serializable.
     */
    private List<OrderDetailProductBean> warelist;
    private String buyerLeavingMessage;
    /**
     * orderstate, ispay, fbstatus and the other int codes read 0 when absent, so 0 cannot be told
     * apart from a missing value in them.
     */
    private int orderstate;
    private String ordertotalprice;
    private String orderTime;
    private String cancel_reason;
    private int equipment_type;
    private String total_price;
    private String deliverType;
    private String transportType;
    private String deliverWareTime;
    private String consignee;
    private String platReceiptTime;
    private String platShipingTime;
    /**
     * Held as plain text and written into any serialized form of this object, since no field here
     * is transient.
     */
    private String customerServiceToken;
    private String customerServiceAccid;
    private int orderType;
    private int attrXiac;
    private int attrShiw;
    private int attrBtbh;
    private int attrDakn;
    private int attrXngq;
    private String discountPrice;
    private String refundPrice;
    private int commetType;
    private int fbstatus;
    private int supportTax;
    private int discounts;
    private String seller_id;
    private String tradeNo;
    /**
     * With the is prefix on the field, the accessors are isBeginCountDown() and
     * setBeginCountDown(), while Gson still uses the key "isBeginCountDown"; it starts false.
     */
    private boolean isBeginCountDown;
    private String leftAmount;
    /**
     * couponDiscount, jiubaoDiscount and cutDiscount are held apart as text; this class never sums
     * them or checks them against actual_pay_price.
     */
    private String couponDiscount;
    private String jiubaoDiscount;
    private String cutDiscount;
    private int bargainType;
    private String afterSaleType;
    private String afterSaleNo;
    private String refundTime;
    private String applyRefundTime;

    /**
     * Returns the nested object itself, so edits made through it change this order's sender.
     */
    public SenderBean getSender() {
        return sender;
    }

    public void setSender(SenderBean sender) {
        this.sender = sender;
    }

    public SenderBean getReceiver() {
        return receiver;
    }

    public void setReceiver(SenderBean receiver) {
        this.receiver = receiver;
    }

    public String getAfterSaleType() {
        return afterSaleType;
    }

    public void setAfterSaleType(String afterSaleType) {
        this.afterSaleType = afterSaleType;
    }

    public String getAfterSaleNo() {
        return afterSaleNo;
    }

    public void setAfterSaleNo(String afterSaleNo) {
        this.afterSaleNo = afterSaleNo;
    }

    public int getShipmentState() {
        return shipmentState;
    }

    /**
     * Accepts any int, including -1, so the unset marker can be written back.
     */
    public void setShipmentState(int shipmentState) {
        this.shipmentState = shipmentState;
    }

    public int getBargainType() {
        return bargainType;
    }

    public void setBargainType(int bargainType) {
        this.bargainType = bargainType;
    }

    public String getCutDiscount() {
        return cutDiscount;
    }

    public void setCutDiscount(String cutDiscount) {
        this.cutDiscount = cutDiscount;
    }

    public String getJiubaoDiscount() {
        return jiubaoDiscount;
    }

    public void setJiubaoDiscount(String jiubaoDiscount) {
        this.jiubaoDiscount = jiubaoDiscount;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public String getLeftAmount() {
        return leftAmount;
    }

    public void setLeftAmount(String leftAmount) {
        this.leftAmount = leftAmount;
    }

    /**
     * Returns num, not number; the count read through the "number" or "quantity" key sits in
     * number.
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isBeginCountDown() {
        return isBeginCountDown;
    }

    /**
     * Assigning without this. works because the parameter name differs from the field name.
     */
    public void setBeginCountDown(boolean beginCountDown) {
        isBeginCountDown = beginCountDown;
    }

    /**
     * Returns true only for the value 1; 0, 2 or -1 all give false.
     */
    public boolean isInlay_state() {
        return inlay_state==1;
    }

    /**
     * Stores 1 for true and 0 for false; it overloads setInlay_state(int), so a boolean and an int
     * argument pick different versions. After setInlay_state(2), calling
     * setInlay_state(isInlay_state()) stores 0.
     */
    public void setInlay_state(boolean inlay_state) {
        this.inlay_state = inlay_state?1:0;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public int getDiscounts() {
        return discounts;
    }

    public void setDiscounts(int discounts) {
        this.discounts = discounts;
    }

    public int getSupportTax() {
        return supportTax;
    }

    public void setSupportTax(int supportTax) {
        this.supportTax = supportTax;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getFbstatus() {
        return fbstatus;
    }

    public void setFbstatus(int fbstatus) {
        this.fbstatus = fbstatus;
    }

    public int getCommetType() {
        return commetType;
    }

    public void setCommetType(int commetType) {
        this.commetType = commetType;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getAttrXngq() {
        return attrXngq;
    }

    public void setAttrXngq(int attrXngq) {
        this.attrXngq = attrXngq;
    }

    public int getAttrDakn() {
        return attrDakn;
    }

    public void setAttrDakn(int attrDakn) {
        this.attrDakn = attrDakn;
    }

    public int getAttrBtbh() {
        return attrBtbh;
    }

    public void setAttrBtbh(int attrBtbh) {
        this.attrBtbh = attrBtbh;
    }

    public int getAttrShiw() {
        return attrShiw;
    }

    public void setAttrShiw(int attrShiw) {
        this.attrShiw = attrShiw;
    }

    public int getAttrXiac() {
        return attrXiac;
    }

    public void setAttrXiac(int attrXiac) {
        this.attrXiac = attrXiac;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getCustomerServiceToken() {
        return customerServiceToken;
    }

    public void setCustomerServiceToken(String customerServiceToken) {
        this.customerServiceToken = customerServiceToken;
    }

    public String getCustomerServiceAccid() {
        return customerServiceAccid;
    }

    public void setCustomerServiceAccid(String customerServiceAccid) {
        this.customerServiceAccid = customerServiceAccid;
    }

    public String getPlatReceiptTime() {
        return platReceiptTime;
    }

    public void setPlatReceiptTime(String platReceiptTime) {
        this.platReceiptTime = platReceiptTime;
    }

    public String getPlatShipingTime() {
        return platShipingTime;
    }

    public void setPlatShipingTime(String platShipingTime) {
        this.platShipingTime = platShipingTime;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getDeliverType() {
        return deliverType;
    }

    public void setDeliverType(String deliverType) {
        this.deliverType = deliverType;
    }

    public int getEquipment_type() {
        return equipment_type;
    }

    public void setEquipment_type(int equipment_type) {
        this.equipment_type = equipment_type;
    }

    public String getActual_pay_price() {
        return actual_pay_price;
    }

    public void setActual_pay_price(String actual_pay_price) {
        this.actual_pay_price = actual_pay_price;
    }

    public String getWare_name() {
        return ware_name;
    }

    public void setWare_name(String ware_name) {
        this.ware_name = ware_name;
    }

    /**
     * Returns the value filled from either the "number" or the "quantity" key.
     */
    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getBuyer_uid() {
        return buyer_uid;
    }

    public void setBuyer_uid(String buyer_uid) {
        this.buyer_uid = buyer_uid;
    }

    public String getOrderLeft() {
        return orderLeft;
    }

    public void setOrderLeft(String orderLeft) {
        this.orderLeft = orderLeft;
    }

    public String getOrderAllFreight() {
        return orderAllFreight;
    }

    public void setOrderAllFreight(String orderAllFreight) {
        this.orderAllFreight = orderAllFreight;
    }

    public String getOrderTimeLeft() {
        return orderTimeLeft;
    }

    public void setOrderTimeLeft(String orderTimeLeft) {
        this.orderTimeLeft = orderTimeLeft;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderUid() {
        return orderUid;
    }

    public void setOrderUid(String orderUid) {
        this.orderUid = orderUid;
    }

    public int getOrderstate() {
        return orderstate;
    }

    public void setOrderstate(int orderstate) {
        this.orderstate = orderstate;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * TextUtils.isEmpty treats null and "" as empty, so both return "0"; a value such as " " is
     * not empty and comes back unchanged. The field itself stays null, so serialized forms do not
     * see this default.
     */
    public String getOrdertotalprice() {
        return TextUtils.isEmpty(ordertotalprice) ? "0" : ordertotalprice;
    }

    public void setOrdertotalprice(String ordertotalprice) {
        this.ordertotalprice = ordertotalprice;
    }

    public String getShopTelphone() {
        return shopTelphone;
    }

    public void setShopTelphone(String shopTelphone) {
        this.shopTelphone = shopTelphone;
    }

    public String getShopAccid() {
        return shopAccid;
    }

    public void setShopAccid(String shopAccid) {
        this.shopAccid = shopAccid;
    }

    public String getBuyerLeavingMessage() {
        return buyerLeavingMessage;
    }

    public void setBuyerLeavingMessage(String buyerLeavingMessage) {
        this.buyerLeavingMessage = buyerLeavingMessage;
    }

    public String getReceaddress() {
        return Receaddress;
    }

    /**
     * Assigning without this. works because the parameter name differs in case from the field
     * Receaddress.
     */
    public void setReceaddress(String receaddress) {
        Receaddress = receaddress;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCourierNumber() {
        return courierNumber;
    }

    public void setCourierNumber(String courierNumber) {
        this.courierNumber = courierNumber;
    }

    public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public int getDeliver_type() {
        return deliver_type;
    }

    public void setDeliver_type(int deliver_type) {
        this.deliver_type = deliver_type;
    }

    public String getTransportNo() {
        return transportNo;
    }

    public void setTransportNo(String transportNo) {
        this.transportNo = transportNo;
    }

    public String getDeliverWareTime() {
        return deliverWareTime;
    }

    public void setDeliverWareTime(String deliverWareTime) {
        this.deliverWareTime = deliverWareTime;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getUser_delivery_time() {
        return user_delivery_time;
    }

    public void setUser_delivery_time(String user_delivery_time) {
        this.user_delivery_time = user_delivery_time;
    }

    public String getEvaluation_time() {
        return evaluation_time;
    }

    public void setEvaluation_time(String evaluation_time) {
        this.evaluation_time = evaluation_time;
    }

    public String getSys_ship_time() {
        return sys_ship_time;
    }

    public void setSys_ship_time(String sys_ship_time) {
        this.sys_ship_time = sys_ship_time;
    }

    /**
     * Returns the stored list itself, or null when none was set.
     */
    public List<OrderDetailProductBean> getWarelist() {
        return warelist;
    }

    public void setWarelist(List<OrderDetailProductBean> warelist) {
        this.warelist = warelist;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    /**
     * Raw int form of inlay_state, so it returns values such as 2 that isInlay_state() reports as
     * false.
     */
    public int getInlay_state() {
        return inlay_state;
    }

    /**
     * Stores any int as given, with no mapping to 0 or 1.
     */
    public void setInlay_state(int inlay_state) {
        this.inlay_state = inlay_state;
    }

    public int getIspay() {
        return ispay;
    }

    public void setIspay(int ispay) {
        this.ispay = ispay;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    /**
     * refundTime and applyRefundTime are separate text fields; nothing here orders or checks them.
     */
    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getApplyRefundTime() {
        return applyRefundTime;
    }

    public void setApplyRefundTime(String applyRefundTime) {
        this.applyRefundTime = applyRefundTime;
    }

    /**
     * Name, mobile, address and addressId of one contact, used for both sender and receiver; all
     * are text and null until set.
     */
    public static class SenderBean implements Serializable{
        private String name;
        private String mobile;
        private String address;
        private String addressId;

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
