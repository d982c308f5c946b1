/*
 * Coupon states, each carrying the int the backend uses, running from 1 to 5 in declaration order.
 */
package com.net.jiubao.base.enumstate;

/**
 * 优惠券状态，value为后台状态值，tab下标为value-1
 */
public enum CouponIndexEnum {
    UNUSED(1),//未使用
    USED(2),//已使用
    PERIODIC(3),//已过期
    AVAILABLE_COUPON(4),//可用
    UNAVAILABLE_COUPON(5);//不可用

    private final int value;

    CouponIndexEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
