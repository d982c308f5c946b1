/*
 * Shows each string as one row rendered as HTML, so tags in the text become styling. The "" prefix
 * turns a null entry into the text "null".
 */
package com.net.jiubao.person.adaper;

import android.support.annotation.Nullable;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;

import java.util.List;

public class InviteContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public InviteContentAdapter(@Nullable List<String> data) {
        super(R.layout.item_person_invite_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.content, Html.fromHtml("" + item));
    }

}
