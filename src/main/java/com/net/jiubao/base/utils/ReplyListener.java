/*
 * Callback for taps and long presses on a reply, given its group and child positions and the reply
 * data.
 */
package com.net.jiubao.base.utils;

import com.net.jiubao.shop.bean.VideoCommentBean;

public interface ReplyListener {
    void conetntClick(int groupPosition, int childPosition, VideoCommentBean.PageBean.ContentBean.ReplyInfoBean replyInfoBean);

    void conetntLongClick(int groupPosition, int childPosition, VideoCommentBean.PageBean.ContentBean.ReplyInfoBean replyInfoBean);
}
