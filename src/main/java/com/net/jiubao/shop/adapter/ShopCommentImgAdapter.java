/*
 * Shows comment images as thumbnails. Tapping one opens a full-screen preview of every image in
 * the list, starting at the tapped one.
 */
package com.net.jiubao.shop.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.photo.PhotoPreviewActivity;
import com.net.jiubao.base.utils.GlideUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopCommentImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShopCommentImgAdapter(@Nullable List<String> data) {
        super(R.layout.item_shop_comment_img, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        GlideUtils.orderCover(mContext, s, (ImageView) holder.getView(R.id.user_head));
        // The URL list is built from mData at click time, which makes it reflect the adapter's
        // current contents.
        holder.getView(R.id.user_head).setOnClickListener(v -> {
            List<String> list = new ArrayList<>();
            for (String url : mData) {
                // Each stored path is relative, so a fixed host prefix is added before the preview
                // loads it.
                list.add("https://img.shop.example:8442/" + url);
            }
            Intent intent = new Intent(mContext, PhotoPreviewActivity.class);
            intent.putExtra("list", (Serializable) list);
            // The adapter position selects the starting page. For example, tapping the third
            // thumbnail passes 2.
            intent.putExtra("position", holder.getAdapterPosition());
            ActivityUtils.startActivity(intent);
        });
    }
}
