/*
 * Wraps a single CommentInfoBean.CommentListBean in one field, null until setGoodComment runs; it
 * is not Serializable.
 */
package com.net.jiubao.shop.bean;

public class ShopCommentDetails {
    private CommentInfoBean.CommentListBean goodComment; // 商品评论

    public CommentInfoBean.CommentListBean getGoodComment() {
        return goodComment;
    }

    public void setGoodComment(CommentInfoBean.CommentListBean goodComment) {
        this.goodComment = goodComment;
    }
}
