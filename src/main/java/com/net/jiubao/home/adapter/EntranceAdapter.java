/*
 * Binds entrance icons into item_entrance cells, loading each icon and name and reporting taps on
 * logo, title or cell to the adapter's child-click listener. While binding, it finds the entry
 * named "拍卖" and hands that cell's view to the Click callback from the constructor.
 */
package com.net.jiubao.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.utils.GlideLoadUtils;
import com.net.jiubao.base.utils.ListUtils;
import com.net.jiubao.home.bean.EntranceBean;

import java.util.List;

public class EntranceAdapter extends BaseQuickAdapter<EntranceBean, BaseViewHolder> {
    /**
     * Index of the last entry named "拍卖"; it stays 0 when none matches, so the first cell goes to
     * the callback instead.
     */
    int guidePos = 0;
    BaseListener.Click click;

    public EntranceAdapter(@Nullable List<EntranceBean> data, BaseListener.Click click) {
        super(R.layout.item_entrance, data);
        this.click = click;
    }

    public void setGuidePos(){
        if (ListUtils.isNotEmpty(mData)) {
            for (int i = 0; i < mData.size(); i++) {
                if ("拍卖".equals(mData.get(i).getIconName())) {
                    guidePos = i;
                }
            }
        }
    }

    public int getGuidePos() {
        return guidePos;
    }


    @Override
    protected void convert(BaseViewHolder helper, EntranceBean item) {
        GlideLoadUtils.entrance(mContext,item.getIconUrl(), helper.getView(R.id.logo));
        helper.setText(R.id.title, item.getIconName()+"");
        helper.addOnClickListener(R.id.logo);
        helper.addOnClickListener(R.id.title);
        helper.addOnClickListener(R.id.item);
        // Recomputed each time position 0 binds; cells bound before that compare against the
        // earlier value.
        if (helper.getAdapterPosition() == 0) {
           setGuidePos();
        }
        if (helper.getAdapterPosition() == guidePos) {
            click.onClick(helper.getView(R.id.item));
        }
    }
}
