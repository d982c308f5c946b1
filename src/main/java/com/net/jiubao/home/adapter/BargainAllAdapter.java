/*
 * Binds each bargain item to an item_bargain_all row: cover image, title, price, a count, an
 * estimated number of helpers, price colouring, a commission label, and a play icon when the item
 * has a video. Clicks on the row and on its opt button are registered on the holder, so the owning
 * screen handles them through the adapter's child-click callback.
 */
package com.net.jiubao.home.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.shop.adapter.CountDownTimerViewHolder;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.utils.CommissionUtils;
import com.net.jiubao.shop.utils.ShopUtils;

import java.util.List;

public class BargainAllAdapter extends BaseQuickAdapter<ShopBean, CountDownTimerViewHolder> {

    public BargainAllAdapter(@Nullable List<ShopBean> data) {
        super(R.layout.item_bargain_all, data);
    }

    @Override
    protected void convert(CountDownTimerViewHolder helper, ShopBean item) {
        GlideUtils.shopCover(mContext, item.getMainPictureUrl(), helper.getView(R.id.cover));
        // Concatenating with "" means a null title shows as the text "null" rather than passing
        // null to setText.
        helper.setText(R.id.title, "" + item.getWaretitle());
        helper.setText(R.id.price, "" + item.getPrice());
        helper.setText(R.id.count, "" + item.getSendOutCnt());
        // Example: a cut number of 5 shows "预计需5人助力".
        helper.setText(R.id.help, "预计需" + item.getCutNum() + "人助力");

        TextView priceView = helper.getView(R.id.price);
        TextView priceSymbolView = helper.getView(R.id.price_symbol_icon);
        ShopUtils.shopRolePriceColor(priceSymbolView, priceView);

        CommissionUtils.showBargainCommissionRate(helper.getView(R.id.commission_rate), item.getCommissionRate(), item.getBargainType());

        helper.addOnClickListener(R.id.item);
        helper.addOnClickListener(R.id.opt);

        displayPlay(helper, item);
    }

    //有视频时显示播放图标
    public void displayPlay(CountDownTimerViewHolder helper, ShopBean item){
        ImageView playView = helper.getView(R.id.play);
        // The icon shows if either video field is non-empty. When both are null or empty it is set
        // to GONE, so the row lays out as if the icon were absent.
        if (!TextUtils.isEmpty(item.getVideoUrl()) || !TextUtils.isEmpty(item.getVideo_url()))
            playView.setVisibility(View.VISIBLE);
        else
            playView.setVisibility(View.GONE);
    }

}
