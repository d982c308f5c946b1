/*
 * Holds the views of one left-hand group row. The title and root views are found by ids from the
 * primary adapter config, and a selection-marker view is found by a fixed id.
 */
package com.net.jiubao.base.library.linkage.adapter.viewholder;

import android.view.View;

import com.net.jiubao.R;
import com.net.jiubao.base.library.linkage.contract.ILinkagePrimaryAdapterConfig;

/**
 * 左侧分组项：mGroupTitle为标题，mGroupLine为选中标记（id group_line）
 */
public class LinkagePrimaryViewHolder extends BaseViewHolder {

    public View mGroupTitle;
    public View mGroupLine;
    public View mLayout;

    public LinkagePrimaryViewHolder(View itemView, ILinkagePrimaryAdapterConfig config) {
        super(itemView);
        // mGroupTitle is not checked, so it is null when the layout lacks the configured title id.
        mGroupTitle = itemView.findViewById(config.getGroupTitleViewId());
        mLayout = itemView.findViewById(config.getRootViewId());
        // Falls back to the whole item view when the layout has no view with the configured root
        // id.
        if (mLayout == null) {
            mLayout = itemView;
        }
        mGroupLine = itemView.findViewById(R.id.view_line);
        // When the layout has no view_line, a detached View is created so mGroupLine is never
        // null; changes to that view show nothing on screen.
        if (mGroupLine == null) {
            mGroupLine = new View(itemView.getContext());
        }
    }
}
