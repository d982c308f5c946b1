/*
 * Shows each quick-chat phrase as one tappable text row. Taps on the name view reach the host
 * through the item-child click callback, and the phrase is the string at the tapped position.
 */
package com.net.jiubao.live.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;

import java.util.List;

public class LiveHotChatAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LiveHotChatAdapter(@Nullable List<String> data) {
        super(R.layout.item_live_hot_chat, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView name = helper.getView(R.id.name);
        name.setText(item);
        helper.addOnClickListener(R.id.name);
    }
}
