/*
 * Renders a paged list of video comments. Each row has the author's name, text, time, avatar,
 * author badge, like state and count, plus a nested reply list, an optional header reply, a
 * load-more or collapse bar and an optional footer reply. Taps and long presses on the comment's
 * own views are reported through the base adapter's child listeners by view id. Taps on nested
 * replies go to the ReplyListener given at construction, together with the outer and inner
 * positions. Names and texts pass through emoji so emoji codes in them are rendered.
 */
package com.net.jiubao.shop.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.library.emoji.EmojiUtil;
import com.net.jiubao.base.utils.CountUtil;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ReplyListener;
import com.net.jiubao.shop.bean.VideoCommentBean;

import java.io.IOException;
import java.util.List;

public class VideoCommentAdapter extends BaseQuickAdapter<VideoCommentBean.PageBean.ContentBean, BaseViewHolder> {
    /**
     * Receives clicks and long clicks from the nested reply lists; it is called without a null
     * check, so it must not be null.
     */
    private ReplyListener replyListener;

    public VideoCommentAdapter(@Nullable List<VideoCommentBean.PageBean.ContentBean> data, ReplyListener replyListener) {
        super(R.layout.item_shop_video_comment, data);
        this.replyListener = replyListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCommentBean.PageBean.ContentBean item) {
        TextView tv_name = helper.getView(R.id.name);
        // Plain text is set first, and emoji then rebuilds it with emoji handling. Concatenating
        // with an empty string turns a null name into the text null instead of throwing.
        tv_name.setText("" + item.getCommentUserName());
        emoji(tv_name, item.getCommentUserName());

        TextView tv_content = helper.getView(R.id.content);
        tv_content.setText("" + item.getContent());
        emoji(tv_content, item.getContent());


        helper.setText(R.id.time, item.getCommentTime());
        //head图片
        ImageView user_head = helper.getView(R.id.user_head);
        GlideUtils.avatar(mContext, item.getPhotoUrl(), user_head);


        // isAuthorComment 1 shows the author badge; any other value hides it.
        helper.getView(R.id.author).setVisibility(item.getIsAuthorComment()==1?View.VISIBLE:View.GONE);


        ImageView collect_icon = helper.getView(R.id.collect_icon);
        Glide.with(mContext).load(R.mipmap.shop_icon_collect_nomal).into(collect_icon);

        // isAttention 1 selects the pressed icon, replacing the normal icon loaded just above; the
        // count shown comes from getParaseCount.
        int b = item.getIsAttention() == 1 ? R.mipmap.shop_icon_collect_pressed : R.mipmap.shop_icon_collect_nomal;
        Glide.with(mContext).load(b).into((ImageView) helper.getView(R.id.collect_icon));
        TextView collect_ = helper.getView(R.id.collect_count);
        collect_.setText(CountUtil.formatCollect("" + item.getParaseCount()));

        helper.addOnLongClickListener(R.id.content);
        helper.addOnLongClickListener(R.id.head_item);
        helper.addOnLongClickListener(R.id.footer_item);

        helper.addOnClickListener(R.id.collect_icon);
        helper.addOnClickListener(R.id.content);
        helper.addOnClickListener(R.id.head_item);
        helper.addOnClickListener(R.id.footer_item);




        RecyclerView replyRecycler = helper.getView(R.id.reply_recycler);
        // A new reply adapter and layout manager are built on every bind, so the nested list
        // always shows this item's getReplyInfoList even when the row view is recycled.
        VideoReplyAdapter videoReplyAdapter = new VideoReplyAdapter(item.getReplyInfoList());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        replyRecycler.setLayoutManager(linearLayoutManager);
        replyRecycler.setAdapter(videoReplyAdapter);


        videoReplyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // helper.getAdapterPosition is read at click time, giving the comment's current
                // row, while position indexes the same reply list handed to the nested adapter;
                // for example, tapping the second reply of the third comment reports 2 and 1.
                replyListener.conetntClick(helper.getAdapterPosition(),position, item.getReplyInfoList().get(position));
            }
        });

        videoReplyAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                replyListener.conetntLongClick(helper.getAdapterPosition(),position, item.getReplyInfoList().get(position));
                return false;
            }
        });



        LinearLayout head_item = helper.getView(R.id.head_item);
        // Only the first entry of getReplyInfo is shown in the header; a null or empty list hides
        // the header.
        if (item.getReplyInfo()!=null&&item.getReplyInfo().size()>0) {
            head_item.setVisibility(View.VISIBLE);
            displayHeader(helper,item.getReplyInfo().get(0));
        }else {
            head_item.setVisibility(View.GONE);
        }

        LinearLayout load_layout = helper.getView(R.id.load_layout);
        TextView load_txt = helper.getView(R.id.load_txt);
        ImageView load_arrow = helper.getView(R.id.load_arrow);
        // The bar appears only when getReplyCnt is above zero. isMore chooses either a down arrow
        // with the load label or an up arrow with the collapse label. On page 1 the load label
        // also carries the count, so a count of 5 gives the label followed by (5).
        if(item.getReplyCnt()>0){
            load_layout.setVisibility(View.VISIBLE);

            if(item.getPageNum()==1){
                if(item.isMore()){
                    load_txt.setText("加载更多"+"("+item.getReplyCnt()+")");
                    load_arrow.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_arrow_down));
                }else {
                    load_txt.setText("收起");
                    load_arrow.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_arrow_up));
                }
            }else {
                if(item.isMore()){
                    load_txt.setText("加载更多");
                    load_arrow.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_arrow_down));
                }else {
                    load_txt.setText("收起");
                    load_arrow.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_arrow_up));
                }
            }


        }else {
            load_layout.setVisibility(View.GONE);
        }
        // The listener is registered even while the bar is gone, so clicks arrive only when it is
        // visible.
        helper.addOnClickListener(R.id.load_layout);



        LinearLayout footer_item = helper.getView(R.id.footer_item);
        // Unlike the header, the footer is shown whenever getFooterInfo is non-null.
        if(item.getFooterInfo()!=null){
            footer_item.setVisibility(View.VISIBLE);
            displayFooter(helper,item.getFooterInfo());
        }else {
            footer_item.setVisibility(View.GONE);
        }


    }


    /**
     * Fills the header reply views from one reply: the replier's name and author tag, then, unless
     * isShowReplyUser is 1, the reply-to label, the replied-to name and its author tag, and
     * finally the reply text. It writes into the views of the row held by helper, so convert calls
     * it for the item being bound.
     */
    public void displayHeader(BaseViewHolder helper,VideoCommentBean.PageBean.ContentBean.ReplyInfoBean item){

        TextView head_reply_name=helper.getView(R.id.head_reply_name);
        TextView head_reply_name_tag=helper.getView(R.id.head_reply_name_tag);
        head_reply_name.setText(""+item.getNickName());
        emoji(head_reply_name,item.getNickName());
        head_reply_name_tag.setVisibility(item.getIsAuthor()==1?View.VISIBLE:View.GONE);


        TextView head_reply_tag=helper.getView(R.id.head_reply_tag);
        TextView head_author_name=helper.getView(R.id.head_author_name);
        TextView head_author_name_tag=helper.getView(R.id.head_author_name_tag);

        if(item.getIsShowReplyUser()==1){
            //没有回复标签
            head_reply_tag.setVisibility(View.GONE);
            head_author_name.setVisibility(View.GONE);
            head_author_name_tag.setVisibility(View.GONE);
        }else {
            head_reply_tag.setVisibility(View.VISIBLE);
            head_author_name.setVisibility(View.VISIBLE);
            head_author_name.setText(""+item.getReplyNickName());
            emoji(head_author_name,item.getReplyNickName());

            head_author_name_tag.setVisibility(item.getIsAuthorReply()==1?View.VISIBLE:View.GONE);
        }


        TextView head_content=helper.getView(R.id.head_content);
        head_content.setText(""+item.getReplyContent());
        emoji(head_content,item.getReplyContent());


    }

    /**
     * Same field mapping as displayHeader, but into the footer_ views of the row.
     */
    public void displayFooter(BaseViewHolder helper,VideoCommentBean.PageBean.ContentBean.ReplyInfoBean item){

        TextView reply_name=helper.getView(R.id.footer_reply_name);
        TextView reply_name_tag=helper.getView(R.id.footer_reply_name_tag);
        reply_name.setText(""+item.getNickName());
        emoji(reply_name,item.getNickName());
        reply_name_tag.setVisibility(item.getIsAuthor()==1?View.VISIBLE:View.GONE);


        TextView reply_tag=helper.getView(R.id.footer_reply_tag);
        TextView author_name=helper.getView(R.id.footer_author_name);
        TextView author_name_tag=helper.getView(R.id.footer_author_name_tag);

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


        TextView reply_content=helper.getView(R.id.footer_content);
        reply_content.setText(""+item.getReplyContent());
        emoji(reply_content,item.getReplyContent());


    }




    /**
     * Copies the text into a fresh SpannableStringBuilder and passes it, together with the
     * TextView, to EmojiUtil.handlerEmojiText. An IOException from that call is printed and not
     * rethrown, so binding continues.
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
