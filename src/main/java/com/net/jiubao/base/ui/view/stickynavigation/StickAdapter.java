package com.net.jiubao.base.ui.view.stickynavigation;

import android.widget.BaseAdapter;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 吸顶tab下的列表适配器（带分组头）
 */
public abstract class StickAdapter extends BaseAdapter implements StickyListHeadersAdapter {
}
