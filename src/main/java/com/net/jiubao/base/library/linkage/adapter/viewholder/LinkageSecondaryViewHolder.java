/*
 * Holder for ordinary item rows of the right-hand list; it only inherits the cached lookup.
 */
package com.net.jiubao.base.library.linkage.adapter.viewholder;

import android.view.View;

public class LinkageSecondaryViewHolder extends BaseViewHolder {

    public LinkageSecondaryViewHolder(View itemView) {
        super(itemView);
    }
}
