/*
 * Lists the friends who helped cut a bargain price, with two row kinds chosen by each
 * CutlistBean's type. Type 0 is a helper row showing nickname, amount cut and avatar. Type 1 is a
 * footer toggle that reuses the nickname field as its label and picks an up or down arrow from
 * that label.
 */
package com.net.jiubao.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.home.bean.BargainDetailsBean;

import java.util.List;

public class BargainFriendAdapter extends BaseMultiItemQuickAdapter<BargainDetailsBean.CutlistBean, BaseViewHolder> {

    public static final int INTERVAL = 60000;

    public BargainFriendAdapter(@Nullable List<BargainDetailsBean.CutlistBean> data) {
        super(data);
        // getType on each item selects both the layout registered here and the matching case in
        // convert.
        addItemType(0, R.layout.item_bargain_details_friend);
        addItemType(1, R.layout.item_bargain_details_friend_footer);
    }

    @Override
    protected void convert(BaseViewHolder helper, BargainDetailsBean.CutlistBean item) {
        switch (item.getType()) {
            case 0:

                helper.setText(R.id.title, "" + item.getHelpCutNickname());
                // Example: a cut price of 2.5 shows "砍掉2.5元".
                helper.setText(R.id.price, "砍掉" + item.getHelpCutPrice() + "元");
                GlideUtils.avatar(mContext, item.getHelpCutPhoto(), helper.getView(R.id.user_head));

                break;
            case 1:
                TextView titleView = helper.getView(R.id.title);
                ImageView arrowView = helper.getView(R.id.arrow);
                titleView.setText(item.getHelpCutNickname());

                // The footer label doubles as its state: exactly "收起" shows the up arrow, and any
                // other text, including null, shows the down arrow.
                if ("收起".equals(item.getHelpCutNickname()))
                    arrowView.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_arrow_up));
                else
                    arrowView.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_arrow_down));

                // Registering all three ids lets a tap on the whole footer, its label or its arrow
                // reach the adapter's child-click listener, where the owner can expand or collapse
                // the list.
                helper.addOnClickListener(R.id.itme);
                helper.addOnClickListener(R.id.title);
                helper.addOnClickListener(R.id.arrow);
                break;
        }
    }

}
