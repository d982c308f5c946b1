/*
 * Shows each saved video search key in a history row, and registers the name and delete views so
 * the list's item-child click listener receives taps on them.
 */
package com.net.jiubao.sunbaby.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.sunbaby.bean.SearchVideoHistoryBean;

import java.util.List;

public class SearchVideoHistoryAdapter extends BaseQuickAdapter<SearchVideoHistoryBean, BaseViewHolder> {
    public SearchVideoHistoryAdapter(@Nullable List<SearchVideoHistoryBean> data) {
        super(R.layout.item_shop_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchVideoHistoryBean item) {
        // A null key shows as the text "null" because of the concatenation.
        helper.setText(R.id.name, item.getSearch_key() + "");
        helper.addOnClickListener(R.id.name);
        helper.addOnClickListener(R.id.delete);
    }
}
