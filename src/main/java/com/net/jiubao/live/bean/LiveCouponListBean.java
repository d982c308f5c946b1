/*
 * Holds one page of coupons handed out in a live room, reusing the coupon item type of the person
 * package's coupon list; last tells whether this page is the final one.
 */
package com.net.jiubao.live.bean;

import com.net.jiubao.person.bean.CouponListBean;

import java.util.List;

/**
 * One page of the coupons a live room hands out (getlivecouponlist).
 */
public class LiveCouponListBean {
    private List<CouponListBean.PageBean.CouponBean> content;
    private boolean last;

    public List<CouponListBean.PageBean.CouponBean> getContent() {
        return content;
    }

    public void setContent(List<CouponListBean.PageBean.CouponBean> content) {
        this.content = content;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
