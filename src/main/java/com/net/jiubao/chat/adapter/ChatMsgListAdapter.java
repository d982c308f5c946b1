/*
 * Binds each ChatContactBean of the message centre to item_chat_msg_list, a layout that holds both
 * a contact row and a footer row, and shows exactly one of them per item. Clicks on the visible
 * row are registered as child clicks, so the screen that owns the adapter handles them by view id.
 */
package com.net.jiubao.chat.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.chat.bean.ChatContactBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 聊天联系人: a contact row (all_layout) or, for type 1, the footer row (more_layout) whose
 * content "1" offers to show every contact and "2" to collapse the list.
 */
public class ChatMsgListAdapter extends BaseQuickAdapter<ChatContactBean, BaseViewHolder> {

    public ChatMsgListAdapter(@Nullable List<ChatContactBean> data) {
        super(R.layout.item_chat_msg_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatContactBean item) {
        View allLayout = helper.getView(R.id.all_layout);
        View moreLayout = helper.getView(R.id.more_layout);
        // Footer rows return early, so none of the contact fields below are bound. Content "2"
        // means the list is expanded, so the label offers to collapse; any other content offers to
        // show all.
        if (item.getType() == 1) {
            allLayout.setVisibility(View.GONE);
            moreLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.more_text, "2".equals(item.getContent()) ? "收起" : "查看全部");
            helper.addOnClickListener(R.id.more_layout);
            return;
        }
        // Both layouts are set on every bind because a recycled holder may last have shown the
        // other kind of row.
        allLayout.setVisibility(View.VISIBLE);
        moreLayout.setVisibility(View.GONE);
        GlideUtils.avatar(mContext, item.getHeader(), helper.getView(R.id.user_header));
        helper.setText(R.id.name, item.getUser_name() == null ? "" : item.getUser_name());
        helper.setText(R.id.content, item.getContent() == null ? "" : item.getContent());
        // The time is epoch millis formatted as month-day hour:minute in the device locale; 0 or a
        // negative value leaves it blank.
        helper.setText(R.id.time, item.getTime() > 0
                ? TimeUtils.millis2String(item.getTime(), new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())) : "");
        TextView unread = helper.getView(R.id.unread_count);
        if (item.getUnreadCount() > 0) {
            unread.setVisibility(View.VISIBLE);
            // Counts above 99 are capped in the text: 150 shows "99+".
            unread.setText(item.getUnreadCount() > 99 ? "99+" : String.valueOf(item.getUnreadCount()));
        } else {
            unread.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.all_layout);
    }
}
