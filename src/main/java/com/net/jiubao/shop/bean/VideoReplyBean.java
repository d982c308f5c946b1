/*
 * Holds one page of replies to a video comment, reusing the reply item type nested in
 * VideoCommentBean so replies loaded page by page have the same shape as those embedded in a
 * comment.
 */
package com.net.jiubao.shop.bean;

import java.util.List;

/**
 * 评论回复分页
 */
public class VideoReplyBean {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class PageBean {
        private List<VideoCommentBean.PageBean.ContentBean.ReplyInfoBean> content;

        public List<VideoCommentBean.PageBean.ContentBean.ReplyInfoBean> getContent() {
            return content;
        }

        public void setContent(List<VideoCommentBean.PageBean.ContentBean.ReplyInfoBean> content) {
            this.content = content;
        }
    }
}
