/*
 * Lists permissions, showing granted ones in grey with a check icon and missing ones in a
 * highlight colour. Only rows not yet granted pass taps on the item view to the host.
 */
package com.net.jiubao.live.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.bean.PermissionBean;
import com.net.jiubao.base.utils.ResUtils;

import java.util.List;

public class PermissionAdapter extends BaseQuickAdapter<PermissionBean, BaseViewHolder> {


    public PermissionAdapter(@Nullable List<PermissionBean> data) {
        super(R.layout.item_permisson, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PermissionBean item) {
        TextView name = helper.getView(R.id.name);
        ImageView permission_icon = helper.getView(R.id.permission_icon);
        name.setText(item.getName());
        if (item.isGranted()) {
            name.setTextColor(ResUtils.getColor(R.color.text_color_999999));
            permission_icon.setVisibility(View.VISIBLE);
            // Holders are reused, so a row that earlier had the child click registered must clear
            // the listener here, or a granted permission would still react to taps.
            helper.getView(R.id.item).setOnClickListener(null);
        } else {
            name.setTextColor(ResUtils.getColor(R.color.permission_color));
            permission_icon.setVisibility(View.GONE);
            helper.addOnClickListener(R.id.item);
        }
    }
}
