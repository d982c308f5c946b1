/*
 * Renders one row per reply under a video comment. Each row shows the replier's name with an
 * author tag, an optional reply-to label with the target's name and author tag, and the reply
 * text, with every name and text passed through emoji rendering. The reply text and the whole row
 * register long clicks and the text registers a click; VideoCommentAdapter forwards these to its
 * ReplyListener with both positions.
 */
package com.net.jiubao.shop.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.library.emoji.EmojiUtil;
import com.net.jiubao.shop.bean.VideoCommentBean;

import java.io.IOException;
import java.util.List;

public class VideoReplyAdapter extends BaseQuickAdapter<VideoCommentBean.PageBean.ContentBean.ReplyInfoBean, BaseViewHolder> {
    public VideoReplyAdapter(@Nullable List<VideoCommentBean.PageBean.ContentBean.ReplyInfoBean> data) {
        super(R.layout.item_shop_video_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCommentBean.PageBean.ContentBean.ReplyInfoBean item) {

        TextView reply_name=helper.getView(R.id.reply_name);
        TextView reply_name_tag=helper.getView(R.id.reply_name_tag);
        reply_name.setText(""+item.getNickName());
        emoji(reply_name,item.getNickName());
        // isAuthor 1 shows the tag next to the replier's name.
        reply_name_tag.setVisibility(item.getIsAuthor()==1?View.VISIBLE:View.GONE);


        TextView reply_tag=helper.getView(R.id.reply_tag);
        TextView author_name=helper.getView(R.id.author_name);
        TextView author_name_tag=helper.getView(R.id.author_name_tag);

        // isShowReplyUser 1 hides the whole reply-to group; any other value shows it with
        // getReplyNickName and the isAuthorReply tag.
        if(item.getIsShowReplyUser()==1){
            //没有回复标签
            reply_tag.setVisibility(View.GONE);
            author_name.setVisibility(View.GONE);
            author_name_tag.setVisibility(View.GONE);
        }else {
            reply_tag.setVisibility(View.VISIBLE);
            author_name.setVisibility(View.VISIBLE);
            author_name.setText(""+item.getReplyNickName());
            emoji(author_name,item.getReplyNickName());

            author_name_tag.setVisibility(item.getIsAuthorReply()==1?View.VISIBLE:View.GONE);
        }


        TextView reply_content=helper.getView(R.id.reply_content);
        reply_content.setText(""+item.getReplyContent());
        emoji(reply_content,item.getReplyContent());


        helper.addOnLongClickListener(R.id.reply_content);
        helper.addOnLongClickListener(R.id.item);
        helper.addOnClickListener(R.id.reply_content);
    }



    /**
     * Same as VideoCommentAdapter.emoji: wraps the text in a new SpannableStringBuilder and hands
     * it with the view to EmojiUtil, and an IOException is only printed.
     */
    public  void emoji(TextView tv_content,String text) {
        SpannableStringBuilder ssContent = new SpannableStringBuilder();
        ssContent.append("" + text);
        try {
            EmojiUtil.handlerEmojiText(tv_content, ssContent, mContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
