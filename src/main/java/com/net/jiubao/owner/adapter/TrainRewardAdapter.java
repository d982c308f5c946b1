/*
 * Binds culture-commission records into item_train_reward rows, showing an avatar, the keeper's
 * name with the gear name in parentheses, and the creation time. There are no click targets and no
 * state beyond the data list.
 */
package com.net.jiubao.owner.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.owner.bean.CultureCommissionBean;
import com.net.jiubao.shop.adapter.CountDownTimerViewHolder;

import java.util.List;

/**
 * @describe 文化入帐列表
 */
public class TrainRewardAdapter extends BaseQuickAdapter<CultureCommissionBean.PageBean.ContentBean, CountDownTimerViewHolder> {

    public TrainRewardAdapter(@Nullable List<CultureCommissionBean.PageBean.ContentBean> data) {
        super(R.layout.item_train_reward, data);
    }


    @Override
    protected void convert(CountDownTimerViewHolder holder, CultureCommissionBean.PageBean.ContentBean item) {

        View splitTop = holder.getView(R.id.split_top);
        // The top divider shows only for adapter position 0. It is set on every bind so recycled
        // rows don't keep it.
        splitTop.setVisibility(holder.getAdapterPosition()==0 ? View.VISIBLE : View.GONE);

        ImageView userAvatar = holder.getView(R.id.user_avatar);
        GlideUtils.avatar(mContext, item.getCultureKeeperPic(), userAvatar);

        // The gear name is put in parentheses without any check, so a null value appears as
        // "(null)".
        holder.setText(R.id.title, item.getCultureKeeperName() + "(" + item.getGearName() + ")");
        holder.setText(R.id.time, "" + item.getCreateTimeVo());
    }

}
