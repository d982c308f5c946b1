/*
 * Binds sales-commission records into item_sales_reward rows, showing the keeper's avatar, the
 * name with the gear name in parentheses, the cumulative sales and the commission. No click
 * targets are registered, so rows respond only to whatever the host sets on the adapter.
 */
package com.net.jiubao.owner.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.owner.bean.SaleCommissionBean;
import com.net.jiubao.shop.adapter.CountDownTimerViewHolder;

import java.util.List;

/**
 * @describe 销售奖励
 */
public class SalesRewardAdapter extends BaseQuickAdapter<SaleCommissionBean.PageBean.ContentBean, CountDownTimerViewHolder> {

    public SalesRewardAdapter( @Nullable List<SaleCommissionBean.PageBean.ContentBean> data) {
        super(R.layout.item_sales_reward, data);
    }


    @Override
    protected void convert(CountDownTimerViewHolder holder, SaleCommissionBean.PageBean.ContentBean item) {

        ImageView userAvatar = holder.getView(R.id.user_avatar);
        GlideUtils.avatar(mContext, item.getTeamKeeperPic(), userAvatar);

        // The parentheses are added even when the gear name is missing. A null gear name appears
        // as "(null)", since string concatenation prints null as text.
        holder.setText(R.id.title, item.getTeamKeeperName() + "(" + item.getGearName() + ")");
        holder.setText(R.id.total, "累计销售额：" + item.getTeamSale());
        holder.setText(R.id.commission, "" + item.getTeamCommission());
    }

}
