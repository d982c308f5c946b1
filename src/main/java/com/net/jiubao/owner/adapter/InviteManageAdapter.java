/*
 * Binds each invited buyer's entry from MyinviteListBean into an item_invite_manage row. The row
 * shows the avatar, the name, the creation time formatted by topare, and the goods commission
 * prefixed with the yuan sign.
 */
package com.net.jiubao.owner.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.owner.bean.MyinviteListBean;
import com.net.jiubao.shop.adapter.CountDownTimerViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class InviteManageAdapter extends BaseQuickAdapter<MyinviteListBean.PageBean.ContentBean, CountDownTimerViewHolder> {
    public InviteManageAdapter(@Nullable List<MyinviteListBean.PageBean.ContentBean> data) {
        super(R.layout.item_invite_manage, data);
    }

    @Override
    protected void convert(CountDownTimerViewHolder helper, MyinviteListBean.PageBean.ContentBean item) {
        GlideUtils.avatar(mContext, item.getBuyerPic(), (ImageView) helper.getView(R.id.user_avatar));
        helper.setText(R.id.title, "" + item.getBuyerName());
        helper.setText(R.id.time, "" + topare(item.getCreateTime()));
        helper.setText(R.id.earn, "¥" + item.getGoodsCommission());
        // Registers the row root as a child-click target, so taps reach the adapter's
        // item-child-click listener.
        helper.addOnClickListener(R.id.item);

    }

    /**
     * Formats epoch milliseconds in the default time zone as yyyy-MM-dd HH:mm:ss, building a new
     * formatter on each call; 0 gives "1970-01-01 00:00:00" under UTC.
     */
    public String topare(long l) {
        Date date = new Date(l);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timedata = sdf.format(date);
        return timedata;

    }
}
