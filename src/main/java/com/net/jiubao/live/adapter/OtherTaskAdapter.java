/*
 * Lists extra tasks as numbered rows, each with a description and an action button whose taps
 * reach the host through the item-child click callback.
 */
package com.net.jiubao.live.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.live.bean.LiveGradeListBean;

import java.util.List;

public class OtherTaskAdapter extends BaseQuickAdapter<LiveGradeListBean.ExtraTaskListBean, BaseViewHolder> {
    public OtherTaskAdapter(@Nullable List<LiveGradeListBean.ExtraTaskListBean> data) {
        super(R.layout.item_other_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveGradeListBean.ExtraTaskListBean item) {
        // The number is the holder's adapter position plus one, so the first row reads "1."
        // followed by the task name.
        helper.setText(R.id.title, (helper.getAdapterPosition() + 1) + "." + item.getTaskName());
        helper.setText(R.id.desc, item.getTaskDesc() + "");
        helper.addOnClickListener(R.id.btn);
    }
}
