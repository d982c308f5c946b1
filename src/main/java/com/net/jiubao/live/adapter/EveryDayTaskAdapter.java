/*
 * Lists daily tasks with a numbered title, a description and an action button whose look and
 * enabled state follow the task's finish flag; button taps go to the adapter's child-click
 * listener.
 */
package com.net.jiubao.live.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.live.bean.LiveGradeListBean;
import com.ruffian.library.widget.RTextView;

import java.util.List;

public class EveryDayTaskAdapter extends BaseQuickAdapter<LiveGradeListBean.PerDayTaskListBean, BaseViewHolder> {
    public EveryDayTaskAdapter(@Nullable List<LiveGradeListBean.PerDayTaskListBean> data) {
        super(R.layout.item_every_day, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveGradeListBean.PerDayTaskListBean item) {
        // Numbers tasks from one, so position 0 with name "Sign in" shows "1.Sign in".
        holder.setText(R.id.title, (holder.getAdapterPosition() + 1) + "." + item.getTaskName());
        holder.setText(R.id.desc, item.getTaskDesc() + "");
        RTextView rTextView = holder.getView(R.id.btn);
        rTextView.setText(item.getOperaDesc() + "");

        // A finish flag of 0 means the task is open, so the button is themed and clickable; any
        // other value greys it out and disables it.
        if (item.getIsFinish() == 0) {//未完成
            rTextView.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.theme_color));
            rTextView.setTextColor(ResUtils.getColor(R.color.white));
            rTextView.setEnabled(true);
        } else {//完成
            rTextView.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.color_DDDDDD));
            rTextView.setTextColor(ResUtils.getColor(R.color.live_grade_enabled_color));
            rTextView.setEnabled(false);
            // Replaces the operation text set above, so finished tasks always read "已完成".
            rTextView.setText("已完成");
        }

        holder.addOnClickListener(R.id.btn);
    }
}
