/*
 * Shows a list of feature entry points, each with an icon loaded through GlideLoadUtils and a
 * name. The logo, the title and the whole item are all registered as child-click targets. The
 * host's child-click listener therefore gets the same item from any of the three ids and must
 * treat them alike.
 */
package com.net.jiubao.owner.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideLoadUtils;
import com.net.jiubao.owner.bean.ShopUtilBean;

import java.util.List;

/**
 * @describe 达人各种功能入口
 */
public class ShopUtilAdapter extends BaseQuickAdapter<ShopUtilBean, BaseViewHolder> {

    public ShopUtilAdapter( @Nullable List<ShopUtilBean> data) {
        super(R.layout.item_shop_util, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopUtilBean item) {
        ImageView itemLogo = holder.getView(R.id.logo);
        GlideLoadUtils.entrance(mContext, item.getImgUrl(), itemLogo);

        // Concatenating with "" keeps setText from getting null; a missing name appears as "null".
        holder.setText(R.id.title, "" + item.getName());

        holder.addOnClickListener(R.id.logo);
        holder.addOnClickListener(R.id.title);
        holder.addOnClickListener(R.id.item);

    }


}
