/*
 * Serializable holder for a pushed coupon notification: an int notification type plus a nested
 * content object describing the coupon. The content object holds the limit amount, discount
 * amount, validity start and end, usable range and an int type. The classes only get and set these
 * values and do no checks or conversions.
 */
package com.net.jiubao.person.bean;

import java.io.Serializable;

public class CouponPushBean implements Serializable {


    private int notificationType;
    private ContentBean content;

    public int getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * This nested class must also be Serializable, because the outer content field is not
     * transient; otherwise writing a CouponPushBean with content set would throw
     * NotSerializableException.
     */
    public static class ContentBean implements Serializable {

        /**
         * Amounts and dates are kept as String, so no numeric or date parsing happens here, and
         * any arithmetic or formatting is left to callers.
         */
        private String amountLimit;
        private String expiryEnd;
        private String amountDiscount;
        private String usableRange;
        private String expiryStart;
        /**
         * Unlike the other content fields, type is an int, so it reads as 0 when never set rather
         * than null.
         */
        private int type;

        public String getAmountLimit() {
            return amountLimit;
        }

        public void setAmountLimit(String amountLimit) {
            this.amountLimit = amountLimit;
        }

        public String getExpiryStart() {
            return expiryStart;
        }

        public void setExpiryStart(String expiryStart) {
            this.expiryStart = expiryStart;
        }

        public String getUsableRange() {
            return usableRange;
        }

        public void setUsableRange(String usableRange) {
            this.usableRange = usableRange;
        }

        public String getAmountDiscount() {
            return amountDiscount;
        }

        public void setAmountDiscount(String amountDiscount) {
            this.amountDiscount = amountDiscount;
        }

        public String getExpiryEnd() {
            return expiryEnd;
        }

        public void setExpiryEnd(String expiryEnd) {
            this.expiryEnd = expiryEnd;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
