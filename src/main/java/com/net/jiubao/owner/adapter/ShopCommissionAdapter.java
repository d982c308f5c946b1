/*
 * Binds goods-commission records into item_shop_commission rows: product cover, buyer avatar and
 * name, quantity, order price, commission, time and a settlement state. The constructor flag
 * decides whether the buyer columns show. State codes are mapped to a label and colour on each
 * bind.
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
import com.net.jiubao.owner.bean.GoodsCommission;
import com.net.jiubao.shop.adapter.CountDownTimerViewHolder;

import java.util.List;

/**
 * @describe 联盟商销售佣金
 */
public class ShopCommissionAdapter extends BaseQuickAdapter<GoodsCommission.PageBean.ContentBean, CountDownTimerViewHolder> {

    /**
     * 是否显示 用户信息
     */
    boolean showUserInfo = true;

    /**
     * showUserInfo is fixed for the adapter's lifetime and applies to every row alike.
     */
    public ShopCommissionAdapter( @Nullable List<GoodsCommission.PageBean.ContentBean> data, boolean showUserInfo) {
        super(R.layout.item_shop_commission, data);
        this.showUserInfo = showUserInfo;
    }


    @Override
    protected void convert(CountDownTimerViewHolder holder, GoodsCommission.PageBean.ContentBean item) {

        View splitTop = holder.getView(R.id.split_top);
        // The divider shows only above the first row. It is reset on every bind because holders
        // are recycled.
        splitTop.setVisibility(holder.getAdapterPosition()==0 ? View.VISIBLE : View.GONE);

        ImageView cover = holder.getView(R.id.cover);
        GlideUtils.avatar(mContext, item.getWareMainPictureUrl(), cover);

        ImageView userAvatar = holder.getView(R.id.user_avatar);
        GlideUtils.avatar(mContext, item.getBuyerPic(), userAvatar);

        holder.setText(R.id.title, "" + item.getWareName());
        holder.setText(R.id.count, "数量:" + item.getWareNum());
        holder.setText(R.id.name, "" + item.getBuyerName());
        holder.setText(R.id.shop_price, "" + item.getOrderPrice());
        // Only the commission gets the "¥" prefix. The order price is shown as a bare number.
        holder.setText(R.id.earn, "¥" + item.getGoodsCommission());
        holder.setText(R.id.time, "" + item.getCreateTimeVo());

        // INVISIBLE is used rather than GONE, so the hidden avatar and name still take up their
        // space and the other columns keep their positions.
        holder.getView(R.id.user_avatar).setVisibility(showUserInfo ? View.VISIBLE : View.INVISIBLE);
        holder.getView(R.id.name).setVisibility(!showUserInfo ? View.INVISIBLE : View.VISIBLE);

        TextView stateTxt = holder.getView(R.id.state);
        // State 1 is completed (grey) and -1 is refunded (red). Any other value, 0 and unknown
        // codes included, is shown as pending in blue.
        if (item.getState() == 1) {
            stateTxt.setText("已完成");
            stateTxt.setTextColor(ResUtils.getColor(R.color.line_gap_c3c3c3));
        } else if (item.getState() == -1) {
            stateTxt.setText("已退款");
            stateTxt.setTextColor(ResUtils.getColor(R.color.red_color));
        } else {
            stateTxt.setText("待入帐");
            stateTxt.setTextColor(ResUtils.getColor(R.color.blue));
        }
    }

}
