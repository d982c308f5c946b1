/*
 * Holds a page of video comments and, for each comment, the reply data that builds up as its
 * replies are expanded. Server fields such as ids, names, text, time, counts and flags sit beside
 * three reply holders and two local paging fields, pageNum and more, which track how far one
 * comment's replies have been loaded. Only ContentBean and ReplyInfoBean are Serializable, so a
 * single comment with its replies can be serialized while the page wrapper cannot.
 */
package com.net.jiubao.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 视频评论分页
 */
public class VideoCommentBean {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class PageBean {
        private List<ContentBean> content;
        /**
         * totalElements is a separate int, not content.size(), and it defaults to 0 when never
         * set.
         */
        private int totalElements;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        /**
         * Serializing a comment also serializes its replyInfo, footerInfo and replyInfoList. This
         * works because ReplyInfoBean is Serializable, and it holds only as long as the list
         * objects are serializable implementations.
         */
        public static class ContentBean implements Serializable {
            private String uid;
            private String commentUserUid;
            private String commentUserName;
            private String content;
            private String commentTime;
            private String photoUrl;
            /**
             * isAuthorComment and isAttention are int flags that default to 0 when never set; the
             * code here gives no meaning to their values.
             */
            private int isAuthorComment;
            private int isAttention;
            /**
             * paraseCount and replyCnt are plain ints. replyCnt is not derived from the reply
             * lists and may be larger than their combined size.
             */
            private int paraseCount;
            private int replyCnt;
            /**
             * 第一条回复
             */
            private List<ReplyInfoBean> replyInfo;
            /**
             * 自己刚发出的回复
             */
            private ReplyInfoBean footerInfo;
            /**
             * 展开加载的回复
             */
            private List<ReplyInfoBean> replyInfoList;
            /**
             * 回复分页页码（本地）
             */
            private int pageNum = 1;
            /**
             * 是否还有更多回复（本地）
             */
            private boolean more = true;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getCommentUserUid() {
                return commentUserUid;
            }

            public void setCommentUserUid(String commentUserUid) {
                this.commentUserUid = commentUserUid;
            }

            public String getCommentUserName() {
                return commentUserName;
            }

            public void setCommentUserName(String commentUserName) {
                this.commentUserName = commentUserName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public void setCommentTime(String commentTime) {
                this.commentTime = commentTime;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public void setPhotoUrl(String photoUrl) {
                this.photoUrl = photoUrl;
            }

            public int getIsAuthorComment() {
                return isAuthorComment;
            }

            public void setIsAuthorComment(int isAuthorComment) {
                this.isAuthorComment = isAuthorComment;
            }

            public int getIsAttention() {
                return isAttention;
            }

            public void setIsAttention(int isAttention) {
                this.isAttention = isAttention;
            }

            public int getParaseCount() {
                return paraseCount;
            }

            public void setParaseCount(int paraseCount) {
                this.paraseCount = paraseCount;
            }

            public int getReplyCnt() {
                return replyCnt;
            }

            public void setReplyCnt(int replyCnt) {
                this.replyCnt = replyCnt;
            }

            /**
             * replyInfo, footerInfo and replyInfoList are three separate holders, so showing a
             * comment's replies means combining them in some order; nothing here merges or
             * de-duplicates them.
             */
            public List<ReplyInfoBean> getReplyInfo() {
                return replyInfo;
            }

            public void setReplyInfo(List<ReplyInfoBean> replyInfo) {
                this.replyInfo = replyInfo;
            }

            public ReplyInfoBean getFooterInfo() {
                return footerInfo;
            }

            /**
             * Setting footerInfo replaces any earlier one, so only the latest own reply is held.
             */
            public void setFooterInfo(ReplyInfoBean footerInfo) {
                this.footerInfo = footerInfo;
            }

            public List<ReplyInfoBean> getReplyInfoList() {
                return replyInfoList;
            }

            /**
             * Replaces the whole list. To append another page, get the list and add to it, then
             * either set it again or keep the same reference.
             */
            public void setReplyInfoList(List<ReplyInfoBean> replyInfoList) {
                this.replyInfoList = replyInfoList;
            }

            /**
             * pageNum starts at 1 for every newly constructed comment because of its field
             * initializer. Raise it after each loaded reply page, for example from 1 to 2 once the
             * first page of replies has arrived.
             */
            public int getPageNum() {
                return pageNum;
            }

            public void setPageNum(int pageNum) {
                this.pageNum = pageNum;
            }

            /**
             * more starts as true, so a new comment is treated as having replies left to load
             * until setMore(false) is called.
             */
            public boolean isMore() {
                return more;
            }

            public void setMore(boolean more) {
                this.more = more;
            }

            /**
             * 评论回复
             */
            public static class ReplyInfoBean implements Serializable {
                /**
                 * replyUid and customerUid are kept as the strings given; nothing ties customerUid
                 * to the parent comment's commentUserUid.
                 */
                private String replyUid;
                private String customerUid;
                private String nickName;
                /**
                 * isAuthor and isAuthorReply are int flags that default to 0; isShowReplyUser is
                 * the only one with a documented value.
                 */
                private int isAuthor;
                /**
                 * 1 不显示被回复人
                 */
                private int isShowReplyUser;
                private String replyNickName;
                private int isAuthorReply;
                private String replyContent;

                public String getReplyUid() {
                    return replyUid;
                }

                public void setReplyUid(String replyUid) {
                    this.replyUid = replyUid;
                }

                public String getCustomerUid() {
                    return customerUid;
                }

                public void setCustomerUid(String customerUid) {
                    this.customerUid = customerUid;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public int getIsAuthor() {
                    return isAuthor;
                }

                public void setIsAuthor(int isAuthor) {
                    this.isAuthor = isAuthor;
                }

                /**
                 * When isShowReplyUser is 1 the replied-to user is not shown, per its note, so
                 * replyNickName may go unused even when it is set.
                 */
                public int getIsShowReplyUser() {
                    return isShowReplyUser;
                }

                public void setIsShowReplyUser(int isShowReplyUser) {
                    this.isShowReplyUser = isShowReplyUser;
                }

                public String getReplyNickName() {
                    return replyNickName;
                }

                public void setReplyNickName(String replyNickName) {
                    this.replyNickName = replyNickName;
                }

                public int getIsAuthorReply() {
                    return isAuthorReply;
                }

                public void setIsAuthorReply(int isAuthorReply) {
                    this.isAuthorReply = isAuthorReply;
                }

                public String getReplyContent() {
                    return replyContent;
                }

                /**
                 * replyContent is the reply text, returned as stored; it is null until set.
                 */
                public void setReplyContent(String replyContent) {
                    this.replyContent = replyContent;
                }
            }
        }
    }
}
