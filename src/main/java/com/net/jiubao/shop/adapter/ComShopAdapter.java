/*
 * Binds product cards with a cover image, a title, a price label and a play icon. The price label
 * depends on the type mode given at construction: type 0 is the default and honours each item's
 * bargain flag. The play icon appears when either video URL field is set. Card clicks go to the
 * child-click listener on R.id.item.
 */
package com.net.jiubao.shop.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.shop.bean.ShopBean;

import java.util.List;

public class ComShopAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {
    /**
     * 1：只显示价格，不显示议价
     */
    int type = 0;

    public ComShopAdapter(@Nullable List<ShopBean> data) {
        super(R.layout.item_shop_com, data);
    }

    public ComShopAdapter(@Nullable List<ShopBean> data, int type) {
        super(R.layout.item_shop_com, data);
        this.type = type;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
        GlideUtils.shopCover(mContext, item.getMainPictureUrl(), helper.getView(R.id.cover));
        helper.setText(R.id.name, item.getWaretitle());

        TextView bargainTv = helper.getView(R.id.price);
        if (type == 1) {
            bargainTv.setText("" + item.getUnitprice());
        } else {
            // For example, a bargain item with unitprice 99 shows the label, while a non-bargain
            // item shows "99".
            bargainTv.setText(item.getBargain() ? "议价" : "" + item.getUnitprice());
        }
        displayPlay(helper, item);
        helper.addOnClickListener(R.id.item);
    }

    /**
     * Two video fields are checked because either one may carry the URL. GONE is set on purpose so
     * that a recycled row does not keep an icon from an earlier item.
     */
    public void displayPlay(BaseViewHolder helper, ShopBean item) {
        ImageView playIv = helper.getView(R.id.play);
        if (!TextUtils.isEmpty(item.getVideoUrl()) || !TextUtils.isEmpty(item.getVideo_url())) {
            playIv.setVisibility(View.VISIBLE);
        } else {
            playIv.setVisibility(View.GONE);
        }
    }
}
