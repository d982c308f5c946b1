/*
 * Binds each PromotionRewardBean to an item_promotion_reward row. The icon is set through
 * ResUtils, the title and description are set as text, and the row root is registered as a
 * child-click target.
 */
package com.net.jiubao.owner.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.owner.bean.PromotionRewardBean;
import com.net.jiubao.shop.adapter.CountDownTimerViewHolder;

import java.util.List;

public class PromotionRewardAdapter extends BaseQuickAdapter<PromotionRewardBean, CountDownTimerViewHolder> {
    public PromotionRewardAdapter(@Nullable List<PromotionRewardBean> data) {
        super(R.layout.item_promotion_reward, data);
    }

    @Override
    protected void convert(CountDownTimerViewHolder helper, PromotionRewardBean item) {
        // The icon goes through ResUtils.setImageDrawable rather than GlideUtils.
        ResUtils.setImageDrawable((ImageView) helper.getView(R.id.user_avatar), item.getIcon());
        helper.setText(R.id.title, ""+item.getTitle());
        helper.setText(R.id.desc, ""+item.getDesc());
        // Taps reach the adapter's item-child-click listener.
        helper.addOnClickListener(R.id.item);
    }
}
