/*
 * Fills each invite-commission entry into an item_invite_commission row: the invited keeper's
 * avatar loads through GlideUtils, and the name, commission and phone-with-gear text are set on
 * the row's views.
 */
package com.net.jiubao.owner.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.owner.bean.InviteCommissionBean;
import com.net.jiubao.shop.adapter.CountDownTimerViewHolder;

import java.util.List;

public class InviteCommissionAdapter extends BaseQuickAdapter<InviteCommissionBean.PageBean.ContentBean, CountDownTimerViewHolder> {
    public InviteCommissionAdapter(@Nullable List<InviteCommissionBean.PageBean.ContentBean> data) {
        super(R.layout.item_invite_commission, data);
    }

    @Override
    protected void convert(CountDownTimerViewHolder helper, InviteCommissionBean.PageBean.ContentBean item) {
        GlideUtils.avatar(mContext, item.getInviteKeeperPic(), (ImageView) helper.getView(R.id.user_avatar));
        // Concatenating with "" makes a null name show as the text "null".
        helper.setText(R.id.title, "" + item.getInviteKeeperName());
        helper.setText(R.id.earn, "" + item.getInviteCommission());
        // A phone of "123" and a gear name of "A" display as "123(A)".
        helper.setText(R.id.phone, item.getInviteKeeperPhone() + "(" +item.getGearName()+")");

    }


}
