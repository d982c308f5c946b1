/*
 * Holder for group header rows of the right-hand list; it adds nothing to the cached view lookup.
 */
package com.net.jiubao.base.library.linkage.adapter.viewholder;

import android.view.View;

public class LinkageSecondaryHeaderViewHolder extends BaseViewHolder {

    public LinkageSecondaryHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
