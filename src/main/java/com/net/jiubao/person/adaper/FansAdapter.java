/*
 * Binds each fan to an item_person_fans row with nickname, trade text and avatar, and makes the
 * whole row a child-click target.
 */
package com.net.jiubao.person.adaper;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.person.bean.FansBean;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter<FansBean.PageBean.ContentBean, BaseViewHolder> {
    public FansAdapter(@Nullable List<FansBean.PageBean.ContentBean> data) {
        super(R.layout.item_person_fans, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansBean.PageBean.ContentBean item) {
        // The "" prefixes turn the values into strings, so setText always receives text and a null
        // shows as "null".
        helper.setText(R.id.name, "" + item.getNickname());
        helper.setText(R.id.desc,""+item.getTrades());
        GlideUtils.avatar(mContext,item.getArchivepath(), (ImageView) helper.getView(R.id.user_head));
        helper.addOnClickListener(R.id.item);
    }

}
