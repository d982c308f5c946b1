/*
 * Binds each system message of a page to item_system_msg, showing null text fields as blanks and
 * the unread dot only for readStatus 0.
 */
package com.net.jiubao.chat.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.chat.bean.SystemMsgBean;

import java.util.List;

/**
 * 系统消息: title, summary and time, with a dot while unread. The whole row (item) is clickable.
 */
public class SystemMsgAdapter extends BaseQuickAdapter<SystemMsgBean.PageBean.ContentBean, BaseViewHolder> {

    public SystemMsgAdapter(@Nullable List<SystemMsgBean.PageBean.ContentBean> data) {
        super(R.layout.item_system_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgBean.PageBean.ContentBean item) {
        helper.setText(R.id.title, item.getTitle() == null ? "" : item.getTitle());
        helper.setText(R.id.content, item.getContent() == null ? "" : item.getContent());
        helper.setText(R.id.time, item.getCreateTime() == null ? "" : item.getCreateTime());
        // Only 0 counts as unread; 1 and any other value hide the dot.
        helper.getView(R.id.unread_dot).setVisibility(item.getReadStatus() == 0 ? View.VISIBLE : View.GONE);
        // Registered as a child click, so the host reacts through its item-child-click listener
        // with the view id R.id.item.
        helper.addOnClickListener(R.id.item);
    }
}
