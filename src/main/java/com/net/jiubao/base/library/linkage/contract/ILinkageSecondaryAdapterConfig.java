/*
 * Callbacks that let the right-hand list choose separate layouts for grid item rows, linear item
 * rows, group headers and a footer. They also set the grid column count and bind each kind of
 * holder to its BaseGroupedItem. Every binding is typed by the same ItemInfo subtype T.
 */
package com.net.jiubao.base.library.linkage.contract;

import android.content.Context;

import com.net.jiubao.base.library.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.net.jiubao.base.library.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.net.jiubao.base.library.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.net.jiubao.base.library.linkage.bean.BaseGroupedItem;

/**
 * 右侧列表的配置
 */
public interface ILinkageSecondaryAdapterConfig<T extends BaseGroupedItem.ItemInfo> {

    void setContext(Context context);

    int getGridLayoutId();

    int getLinearLayoutId();

    int getHeaderLayoutId();

    int getFooterLayoutId();

    int getHeaderTextViewId();

    int getSpanCountOfGridMode();

    void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<T> item);

    void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<T> item);

    void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<T> item);
}
