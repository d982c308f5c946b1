/*
 * Holder for footer rows of the right-hand list; it adds nothing to the cached view lookup.
 */
package com.net.jiubao.base.library.linkage.adapter.viewholder;

import android.view.View;

public class LinkageSecondaryFooterViewHolder extends BaseViewHolder {

    public LinkageSecondaryFooterViewHolder(View itemView) {
        super(itemView);
    }
}
