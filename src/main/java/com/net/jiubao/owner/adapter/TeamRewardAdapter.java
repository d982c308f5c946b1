/*
 * Binds team-commission records into item_team_reward rows: avatar, name with an optional gear
 * name, phone, order count, sales and commission. Each row also gets a copy button that puts the
 * keeper's phone number on the clipboard and shows a success toast.
 */
package com.net.jiubao.owner.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.owner.bean.TeamCommissionBean;
import com.net.jiubao.shop.adapter.CountDownTimerViewHolder;

import java.util.List;

/**
 * @describe 团队入帐记录
 */
public class TeamRewardAdapter extends BaseQuickAdapter<TeamCommissionBean.PageBean.ContentBean, CountDownTimerViewHolder> {

    public TeamRewardAdapter( @Nullable List<TeamCommissionBean.PageBean.ContentBean> data) {
        super(R.layout.item_team_reward, data);
    }


    @Override
    protected void convert(CountDownTimerViewHolder holder, final TeamCommissionBean.PageBean.ContentBean item) {

        ImageView userAvatar = holder.getView(R.id.user_avatar);
        GlideUtils.avatar(mContext, item.getTeamKeeperPic(), userAvatar);

        // The gear name is wrapped in parentheses only when it is non-empty, so a missing gear
        // name adds nothing to the title.
        String gearName = ObjectUtils.isNotEmpty(item.getGearName()) ? "(" + item.getGearName() + ")" : "";
        holder.setText(R.id.title, item.getTeamKeeperName() + gearName);
        holder.setText(R.id.phone, "" + item.getTeamKeeperPhone());
        holder.setText(R.id.order_count, "" + item.getTeamKeeperOrder());
        holder.setText(R.id.total_price, "" + item.getTeamSale());
        holder.setText(R.id.commission_price, "" + item.getTeamCommission());

        // A new listener is set on every bind. It replaces the one from the recycled row and
        // captures the current item, which is final for that reason, so the right phone number is
        // copied.
        holder.getView(R.id.copyBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copying happens only when the clipboard service exists and the current user's
                // invite code string is non-empty. Otherwise the tap does nothing and shows no
                // toast.
                if (cmb != null && !TextUtils.isEmpty("" + UserUtils.getUserInfo().getInviteCode())) {
                    cmb.setText("" + item.getTeamKeeperPhone());
                    MyToast.success("复制成功");
                }
            }
        });
    }

}
