/*
 * Describes one order as a nested structure: top-level order and shop fields, a sender and a
 * receiver contact, and a list of product lines in warelist. Every member is a plain field with a
 * getter and setter, and no method computes or checks anything. Fields such as total_price,
 * ordertotalprice and orderAllFreight are therefore stored side by side and never derived from the
 * warelist entries. Unlike OrderDetailProductBean, neither the outer class nor its nested classes
 * implement Serializable, so Java serialization of an instance fails with
 * NotSerializableException.
 */
package com.net.jiubao.shop.bean;

import java.util.List;

public class ReturngoodsorderinfoBean {
    /**
     * Snake-case names such as seller_id, buyer_uid, total_price and pay_time sit beside
     * camel-case ones, and their accessors keep the underscores, for example getSeller_id.
     */
    private String seller_id;
    private String shopName;
    private SenderBean sender;
    /**
     * sender and receiver start as null, so code reading getReceiver().getName() must check for
     * null first.
     */
    private ReceiverBean receiver;
    private String buyer_uid;
    private String number;
    private String orderNo;
    /**
     * orderUid and orderNo are separate strings; nothing here derives one from the other.
     */
    private String orderUid;
    private String shopAccid;
    /**
     * Amounts here are strings, not numbers, so a caller must parse them before adding or
     * comparing; an empty or malformed value reaches the caller unchanged.
     */
    private String total_price;
    private String orderAllFreight;
    private String ordertotalprice;
    /**
     * orderTime and pay_time are strings, while WarelistBean.createTime is a long, so the two
     * kinds of time cannot be compared without conversion.
     */
    private String orderTime;
    private String pay_time;
    /**
     * Both orderstate and orderType are plain ints that read 0 when never set; this class defines
     * no meaning for their values.
     */
    private int orderstate;
    /**
     * The five attr fields and extAttr are stored as given; nothing here reads or combines them.
     */
    private int attrBtbh;
    private int attrDakn;
    private int attrShiw;
    private int attrXiac;
    private int attrXngq;
    private String extAttr;


    private int orderType;

    /**
     * Null until setWarelist is called; getWarelist returns the same list object, so edits through
     * it change this bean's contents.
     */
    private List<WarelistBean> warelist;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getAttrDakn() {
        return attrDakn;
    }

    public void setAttrDakn(int attrDakn) {
        this.attrDakn = attrDakn;
    }

    public int getAttrShiw() {
        return attrShiw;
    }

    public void setAttrShiw(int attrShiw) {
        this.attrShiw = attrShiw;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderAllFreight() {
        return orderAllFreight;
    }

    public void setOrderAllFreight(String orderAllFreight) {
        this.orderAllFreight = orderAllFreight;
    }

    public int getAttrBtbh() {
        return attrBtbh;
    }

    public void setAttrBtbh(int attrBtbh) {
        this.attrBtbh = attrBtbh;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getAttrXiac() {
        return attrXiac;
    }

    public void setAttrXiac(int attrXiac) {
        this.attrXiac = attrXiac;
    }

    public ReceiverBean getReceiver() {
        return receiver;
    }

    public void setReceiver(ReceiverBean receiver) {
        this.receiver = receiver;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getShopAccid() {
        return shopAccid;
    }

    public void setShopAccid(String shopAccid) {
        this.shopAccid = shopAccid;
    }

    public int getOrderstate() {
        return orderstate;
    }

    public void setOrderstate(int orderstate) {
        this.orderstate = orderstate;
    }

    public String getExtAttr() {
        return extAttr;
    }

    public void setExtAttr(String extAttr) {
        this.extAttr = extAttr;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getOrderUid() {
        return orderUid;
    }

    public void setOrderUid(String orderUid) {
        this.orderUid = orderUid;
    }

    public String getOrdertotalprice() {
        return ordertotalprice;
    }

    public void setOrdertotalprice(String ordertotalprice) {
        this.ordertotalprice = ordertotalprice;
    }

    public SenderBean getSender() {
        return sender;
    }

    public void setSender(SenderBean sender) {
        this.sender = sender;
    }

    public int getAttrXngq() {
        return attrXngq;
    }

    public void setAttrXngq(int attrXngq) {
        this.attrXngq = attrXngq;
    }

    public String getBuyer_uid() {
        return buyer_uid;
    }

    public void setBuyer_uid(String buyer_uid) {
        this.buyer_uid = buyer_uid;
    }

    public List<WarelistBean> getWarelist() {
        return warelist;
    }

    public void setWarelist(List<WarelistBean> warelist) {
        this.warelist = warelist;
    }

    /**
     * Has the same three string fields as SenderBean but is a separate type, so a receiver cannot
     * be passed where a sender is expected, and moving data between them means copying each field.
     * Being static, it holds no link to an outer ReturngoodsorderinfoBean and can be created
     * alone.
     */
    public static class ReceiverBean {
        private String address;
        private String name;
        private String mobile;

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

    /**
     * Holds every field of OrderDetailProductBean plus orderNo, wareAttribute and wareTypeId, and
     * types several ids as Object. It is not related to that class by type, so values must be
     * copied across field by field.
     */
    public static class WarelistBean {
        private int id;
        private String uId;
        private String orderDetailsId;
        private String orderNo;
        private String wareId;
        /**
         * price and warePrice are both kept as strings, and nothing here computes one from the
         * other or multiplies by wareNum.
         */
        private String price;
        private int wareNum;
        /**
         * wareAttributeId, wareAttribute, wareMainPictureId and wareTypeId are typed Object, so
         * they accept any value; a caller must check the runtime type with instanceof before
         * casting, or a ClassCastException follows.
         */
        private Object wareAttributeId;
        private Object wareAttribute;
        private String wareName;
        private Object wareMainPictureId;
        private String wareMainPictureUrl;
        private String shopId;
        private Object wareTypeId;
        /**
         * A long like OrderDetailProductBean.createTime; nothing here fixes its unit.
         */
        private long createTime;
        private String warePrice;
        private String wareFreight;
        /**
         * An int like the other flags; this class gives no meaning to its values, and it reads 0
         * until set.
         */
        private int ifTickSize;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUId() {
            return uId;
        }

        public void setUId(String uId) {
            this.uId = uId;
        }

        public String getOrderDetailsId() {
            return orderDetailsId;
        }

        public void setOrderDetailsId(String orderDetailsId) {
            this.orderDetailsId = orderDetailsId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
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

        public Object getWareAttributeId() {
            return wareAttributeId;
        }

        public void setWareAttributeId(Object wareAttributeId) {
            this.wareAttributeId = wareAttributeId;
        }

        public Object getWareAttribute() {
            return wareAttribute;
        }

        public void setWareAttribute(Object wareAttribute) {
            this.wareAttribute = wareAttribute;
        }

        public String getWareName() {
            return wareName;
        }

        public void setWareName(String wareName) {
            this.wareName = wareName;
        }

        public Object getWareMainPictureId() {
            return wareMainPictureId;
        }

        public void setWareMainPictureId(Object wareMainPictureId) {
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

        public Object getWareTypeId() {
            return wareTypeId;
        }

        public void setWareTypeId(Object wareTypeId) {
            this.wareTypeId = wareTypeId;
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
    }

    /**
     * Holds the sending side's contact as three strings with no format check on mobile or address;
     * each starts as null.
     */
    public static class SenderBean {
        private String address;
        private String name;
        private String mobile;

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
