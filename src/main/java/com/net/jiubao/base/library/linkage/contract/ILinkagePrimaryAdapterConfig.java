/*
 * Callbacks that a left-hand group list uses to inflate its rows and locate their title and root
 * views. They also bind a row, or react to a click on it, given its group title and selection
 * state.
 */
package com.net.jiubao.base.library.linkage.contract;

import android.content.Context;
import android.view.View;

import com.net.jiubao.base.library.linkage.adapter.viewholder.LinkagePrimaryViewHolder;

/**
 * 左侧分组列表的配置
 */
public interface ILinkagePrimaryAdapterConfig {

    void setContext(Context context);

    int getLayoutId();

    int getGroupTitleViewId();

    int getRootViewId();

    void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean selected, String title);

    void onItemClick(LinkagePrimaryViewHolder holder, View view, String title);
}
