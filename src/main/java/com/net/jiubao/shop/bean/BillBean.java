/*
 * Wraps one InvoiceBean that holds order and trade numbers, the gmfMc and gmfNsrsbh fields, a paid
 * amount, a reason, a PDF address and a status. Both classes are Serializable, so a BillBean
 * passes through Java serialization together with its invoice.
 */
package com.net.jiubao.shop.bean;

import java.io.Serializable;

public class BillBean implements Serializable{

    /**
     * Null until setInvoice runs, so getInvoice() must be checked before its fields are read.
     */
    private InvoiceBean invoice;

    public InvoiceBean getInvoice() {
        return invoice;
    }

    public void setInvoice(InvoiceBean invoice) {
        this.invoice = invoice;
    }

    /**
     * Field initializers give each new InvoiceBean the category text and a flag of "0", so a
     * caller that fills only the order fields still carries both; setCategory and setFlag replace
     * them and accept null.
     */
    public static class InvoiceBean implements Serializable{
        /**
         * category : 电子普通发票
         * flag : 0
         */

        private String category = "电子普通发票";
        /**
         * flag is the string "0", not an int, so it is compared with equals against text values.
         */
        private String flag = "0";
        private String orderDetailUid;
        private String tradeNo;
        private String gmfMc;
        private String gmfNsrsbh;
        private String reason;
        //发票地址
        private String pdfUrl;
        private String actualPayPrice;
        private String orderNo;
        /**
         * A primitive int, so an unset status reads 0 and cannot be told apart from a real status
         * of 0.
         */
        private int status;

        public String getOrderDetailUid() {
            return orderDetailUid;
        }

        public void setOrderDetailUid(String orderDetailUid) {
            this.orderDetailUid = orderDetailUid;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }


        public String getGmfNsrsbh() {
            return gmfNsrsbh;
        }

        public void setGmfNsrsbh(String gmfNsrsbh) {
            this.gmfNsrsbh = gmfNsrsbh;
        }

        public String getReason() {
            return reason;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getPdfUrl() {
            return pdfUrl;
        }

        public void setPdfUrl(String pdfUrl) {
            this.pdfUrl = pdfUrl;
        }

        public String getActualPayPrice() {
            return actualPayPrice;
        }

        public void setActualPayPrice(String actualPayPrice) {
            this.actualPayPrice = actualPayPrice;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public String getGmfMc() {
            return gmfMc;
        }

        public void setGmfMc(String gmfMc) {
            this.gmfMc = gmfMc;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
