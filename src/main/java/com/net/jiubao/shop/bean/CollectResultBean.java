/*
 * Carries the outcome of a follow or like action: the updated count, the follow flag and a message
 * to show.
 */
package com.net.jiubao.shop.bean;

/**
 * 关注/收藏结果
 */
public class CollectResultBean {
    /**
     * 最新关注/点赞数
     */
    private int count;
    /**
     * 1 已关注, 0 未关注
     */
    private String isfollow;
    /**
     * 提示语
     */
    private String msg;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * isfollow is text, so compare it with "1" as a string rather than as a number.
     */
    public String getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(String isfollow) {
        this.isfollow = isfollow;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
