/*
 * Renders the rows of a cancel-reason picker, where each row shows a name and a checkbox taken
 * from its bean. Row clicks are passed to the adapter's child-click listener.
 */
package com.net.jiubao.shop.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.shop.bean.CancleOrderBean;

import java.util.List;

public class CancleSelectAdapter extends BaseQuickAdapter<CancleOrderBean, BaseViewHolder> {
    public CancleSelectAdapter(@Nullable List<CancleOrderBean> data) {
        super(R.layout.item_shop_select_cancle_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CancleOrderBean item) {
        helper.setText(R.id.name, item.getName());
        CheckBox checkBox = helper.getView(R.id.check);
        // The checkbox only shows item.isCheck(). A change in selection must go into the bean and
        // then be rebound, because clicks are reported for the whole R.id.item row.
        checkBox.setChecked(item.isCheck());
        helper.addOnClickListener(R.id.item);
    }
}
