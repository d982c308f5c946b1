/*
 * Renders live-room chat lines in a single TextView: LiveChatStyleUtils builds the styled text and
 * EmojiUtil then processes it into the chat_name view.
 */
package com.net.jiubao.live.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.library.emoji.EmojiUtil;
import com.net.jiubao.live.bean.ChatInfo;
import com.net.jiubao.live.ui.utils.LiveChatStyleUtils;

import java.util.List;

public class LiveChatAdapter extends BaseQuickAdapter<ChatInfo, BaseViewHolder> {
    public LiveChatAdapter(@Nullable List<ChatInfo> data) {
        super(R.layout.item_chat, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatInfo chatBean) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        TextView chatName = helper.getView(R.id.chat_name);//消息显示位置
        try {
            // Messages with a sender use the chat style, which also receives the holder; messages
            // without one use the share/system style.
            if (chatBean != null) {
                if (chatBean.getFrom() != null) {
                    LiveChatStyleUtils.chatContetStyle(mContext, helper, spannableStringBuilder, chatBean);//聊天样式
                } else {
                    LiveChatStyleUtils.chatShareStyle(mContext, spannableStringBuilder, chatBean);// 是否系统消息
                }
                // An empty result is skipped, so the view is not passed to EmojiUtil for messages
                // that produced no text.
                if (!TextUtils.isEmpty(spannableStringBuilder.toString())) {
                    EmojiUtil.handlerEmojiText(chatName, spannableStringBuilder, mContext);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
