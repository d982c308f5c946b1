/*
 * Renders a horizontal row of ShopBean products in 113dp-wide cells. Each cell shows the cover,
 * the sale price in a role-based colour, the struck-through market price and the title. It also
 * shows the commission, a play badge when the item has a video, and a new-user tag. Taps on the
 * cell go to the adapter's child-click listener.
 */
package com.net.jiubao.home.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.MoneyUtils;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.utils.CommissionUtils;
import com.net.jiubao.shop.utils.ShopUtils;

import java.util.List;

public class HomeNewUserAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {

    public HomeNewUserAdapter(@Nullable List<ShopBean> data) {
        super(R.layout.item_home_new_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
        LinearLayout new_user_tag = helper.getView(R.id.new_user_tag);
        LinearLayout item_layout = helper.getView(R.id.item);
        // 设置间距
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(113), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The first cell gets a 5dp left margin and every later cell 2dp, so the row opens with a
        // wider gap than the gaps between cells.
        if (0 == helper.getAdapterPosition()) {
            linearParams.setMargins(ConvertUtils.dp2px(5), 0, 0, 0);
        }else{
            linearParams.setMargins(ConvertUtils.dp2px(2), 0, 0, 0);
        }
        item_layout.setLayoutParams(linearParams);

        GlideUtils.shopCover(mContext, item.getMainPictureUrl(), helper.getView(R.id.cover));
        helper.setText(R.id.price, item.getUnitprice() + "");
        TextView price = helper.getView(R.id.com_price);
        TextView price_view = helper.getView(R.id.price);
        price.setText("¥" + item.getMarketPrice());
        MoneyUtils.deleteLine(price);
        helper.setText(R.id.name, item.getWaretitle());
        ShopUtils.shopRolePriceColor(helper.getView(R.id.price_symbol_icon), price_view);
        displayPlay(helper, item);
        // Unit price must parse as a number or parseDouble throws. The tag shows only when the
        // price equals exactly 1: "1" or "1.00" shows it, while "1.5" hides it.
        new_user_tag.setVisibility(Double.parseDouble(item.getUnitprice()) == 1 ? View.VISIBLE : View.GONE);
        CommissionUtils.showCommission(helper.getView(R.id.commission_rate), item.getUnitprice(), item.getCommissionRate());
        helper.addOnClickListener(R.id.item);
    }

    /**
     * Shows the play icon only for a non-empty video URL; null and empty both hide it.
     */
    public void displayPlay(BaseViewHolder helper, ShopBean item) {
        ImageView play = helper.getView(R.id.play);
        if (!TextUtils.isEmpty(item.getVideoUrl())) {
            play.setVisibility(View.VISIBLE);
        } else {
            play.setVisibility(View.GONE);
        }
    }
}
