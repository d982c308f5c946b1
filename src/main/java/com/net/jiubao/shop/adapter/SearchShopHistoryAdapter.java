/*
 * Shows search-history entries. Taps on the keyword and on its delete control are sent separately
 * to the child-click listener.
 */
package com.net.jiubao.shop.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.shop.bean.SearchShopHistoryBean;

import java.util.List;

public class SearchShopHistoryAdapter extends BaseQuickAdapter<SearchShopHistoryBean, BaseViewHolder> {
    public SearchShopHistoryAdapter(@Nullable List<SearchShopHistoryBean> data) {
        super(R.layout.item_shop_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchShopHistoryBean item) {
        // "" + makes a null key show as "null".
        helper.setText(R.id.name, "" + item.getSearch_key());
        // Two child ids are registered so the host can tell a tap that searches again from a tap
        // that removes the entry.
        helper.addOnClickListener(R.id.name);
        helper.addOnClickListener(R.id.delete);
    }
}
