/*
 * Shows each commission order from MyinviteDetailBean in an item_shop_commission row. The row
 * holds the product picture, name, quantity, order price, commission with the yuan sign and the
 * formatted creation time. A state label is coloured by order state, and the avatar and name views
 * are kept invisible while they still hold their space.
 */
package com.net.jiubao.owner.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.owner.bean.MyinviteDetailBean;
import com.net.jiubao.shop.adapter.CountDownTimerViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyinviteDetailAdapter extends BaseQuickAdapter<MyinviteDetailBean.PageBean.ContentBean, CountDownTimerViewHolder> {
    public MyinviteDetailAdapter(@Nullable List<MyinviteDetailBean.PageBean.ContentBean> data) {
        super(R.layout.item_shop_commission, data);
    }

    @Override
    protected void convert(CountDownTimerViewHolder helper, MyinviteDetailBean.PageBean.ContentBean item) {
        // Only adapter position 0 shows the top spacer. Setting it on every bind also clears it
        // from recycled rows.
        helper.getView(R.id.split_top).setVisibility(helper.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
        GlideUtils.avatar(mContext, item.getWareMainPictureUrl(), (ImageView) helper.getView(R.id.cover));
        helper.setText(R.id.title, "" + item.getWareName());
        helper.setText(R.id.count, "数量:" + item.getWareNum());
        helper.setText(R.id.name, "" + item.getWareName());
        helper.setText(R.id.shop_price, "" + item.getOrderPrice());
        helper.setText(R.id.earn, "¥" + item.getGoodsCommission());
        helper.setText(R.id.time, "" + topare(item.getCreateTime()));
        // INVISIBLE rather than GONE keeps these views' space, so the rest of the shared row
        // layout stays aligned.
        helper.getView(R.id.user_avatar).setVisibility(View.INVISIBLE);
        helper.getView(R.id.name).setVisibility(View.INVISIBLE);
        TextView state = helper.getView(R.id.state);
        // State 1 reads as completed in grey, and state -1 as refunded in red. Any other value,
        // including 0, reads as pending credit in blue.
        if (item.getState() == 1) {
            state.setText("已完成");
            state.setTextColor(ResUtils.getColor(R.color.line_gap_c3c3c3));
        } else if (item.getState() == -1) {
            state.setText("已退款");
            state.setTextColor(ResUtils.getColor(R.color.red_color));
        } else {
            state.setText("待入帐");
            state.setTextColor(ResUtils.getColor(R.color.blue));
        }
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss in the default time zone.
     */
    public String topare(long l) {
        Date date = new Date(l);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timedata = sdf.format(date);
        return timedata;

    }
}
