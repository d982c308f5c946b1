/*
 * Binds each bid record to a row: avatar, nickname, price, time and a leading or out status
 * coloured by state.
 */
package com.net.jiubao.shop.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.shop.bean.BidPricesBean;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 拍卖出价记录：出价人、出价、时间，领先/出局。
 */
public class ShopRecodingAdapter extends BaseQuickAdapter<BidPricesBean, BaseViewHolder> {

    public ShopRecodingAdapter(@Nullable List<BidPricesBean> data) {
        super(R.layout.item_shop_recoding, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BidPricesBean item) {
        ImageView userHead = helper.getView(R.id.user_head);
        GlideUtils.avatar(mContext, item.getPhotoUrl(), userHead);
        // A null nickname shows as empty text rather than as "null".
        helper.setText(R.id.name, "" + (item.getNickname() == null ? "" : item.getNickname()));
        helper.setText(R.id.price, "¥" + item.getBidPrice());
        // A time of 0 or less counts as unset and leaves the field empty; otherwise the epoch
        // millis are shown as month, day and time, without the year.
        helper.setText(R.id.time, item.getBidTime() > 0
                ? TimeUtils.millis2String(item.getBidTime(), new SimpleDateFormat("MM-dd HH:mm:ss"))
                : "");
        TextView status = helper.getView(R.id.status);
        // Only status 1 counts as leading and gets the theme colour; any other value, 0 included,
        // shows as out in grey.
        if (item.getBidStatus() == 1) {
            status.setText("领先");
            status.setTextColor(ResUtils.getColor(R.color.theme_color));
        } else {
            status.setText("出局");
            status.setTextColor(ResUtils.getColor(R.color.text_color_999999));
        }
    }
}
