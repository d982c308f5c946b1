/*
 * Holds one page of coupons plus totals per state. CouponListBean wraps a PageBean and a
 * TotalBean; the PageBean holds the rows, the overall row count and the last-page flag. Each
 * CouponBean is one coupon with its amounts, validity window, shop and flags. All classes are
 * Serializable with only getters and setters, so a page or a single coupon can be passed in an
 * Intent or Bundle. Amounts are Strings and times are long numbers, and nothing here formats or
 * checks them.
 */
package com.net.jiubao.person.bean;

import java.io.Serializable;
import java.util.List;

/**
 * My coupons (mycoupon): a page plus counts per state (v1 unused, v2 used, v3 expired).
 * CouponBean.type: 1 store coupon, 2 platform coupon; select is a local flag at checkout.
 */
public class CouponListBean implements Serializable {
    private PageBean page;
    /**
     * Null until set, so reading the state counts means checking getTotal() first.
     */
    private TotalBean total;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public TotalBean getTotal() {
        return total;
    }

    public void setTotal(TotalBean total) {
        this.total = total;
    }


    public static class PageBean implements Serializable {
        private List<CouponBean> content;
        /**
         * The count of rows over all pages, separate from the size of content, which holds only
         * this page.
         */
        private int totalElements;
        /**
         * Defaults to false, so an unset flag reads as more pages to come.
         */
        private boolean last;

        public List<CouponBean> getContent() {
            return content;
        }

        public void setContent(List<CouponBean> content) {
            this.content = content;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }


        public static class CouponBean implements Serializable {
            private String id;
            private int type;
            /**
             * Kept as text, so comparing the discount against amountLimit means parsing both first
             * and handling a null or non-numeric value.
             */
            private String amountDiscount;
            private String amountLimit;
            private String couponName;
            /**
             * A long, so an unset time reads as 0. This class does not fix the unit.
             */
            private long createTime;
            /**
             * Pairs with expiryDateEnd, and nothing here makes sure the start is not after the
             * end.
             */
            private long expiryDateStart;
            private long expiryDateEnd;
            private String shopId;
            private String shopName;
            private String usableRange;
            /**
             * An int flag that reads 0 until set. This class does not interpret its codes.
             */
            private int isget;
            /**
             * Starts false, and the class never resets it, so a reused coupon object keeps
             * whatever state was last set.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getAmountDiscount() {
                return amountDiscount;
            }

            public void setAmountDiscount(String amountDiscount) {
                this.amountDiscount = amountDiscount;
            }

            public String getAmountLimit() {
                return amountLimit;
            }

            public void setAmountLimit(String amountLimit) {
                this.amountLimit = amountLimit;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public long getExpiryDateStart() {
                return expiryDateStart;
            }

            public void setExpiryDateStart(long expiryDateStart) {
                this.expiryDateStart = expiryDateStart;
            }

            public long getExpiryDateEnd() {
                return expiryDateEnd;
            }

            public void setExpiryDateEnd(long expiryDateEnd) {
                this.expiryDateEnd = expiryDateEnd;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getUsableRange() {
                return usableRange;
            }

            public void setUsableRange(String usableRange) {
                this.usableRange = usableRange;
            }

            public int getIsget() {
                return isget;
            }

            public void setIsget(int isget) {
                this.isget = isget;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }

    public static class TotalBean implements Serializable {
        /**
         * These counts are int and default to 0 when not set, so a missing total shows as zero
         * rather than null.
         */
        private int v1;
        private int v2;
        private int v3;

        public int getV1() {
            return v1;
        }

        public void setV1(int v1) {
            this.v1 = v1;
        }

        public int getV2() {
            return v2;
        }

        public void setV2(int v2) {
            this.v2 = v2;
        }

        public int getV3() {
            return v3;
        }

        public void setV3(int v3) {
            this.v3 = v3;
        }
    }
}
