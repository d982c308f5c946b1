/*
 * Shows every album image in a grid; a tap builds full image URLs for the whole list and opens the
 * preview at the tapped index.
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
import com.net.jiubao.base.utils.GlideLoadUtils;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ImgUrlSizeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商家相册：全部图片网格，点击打开大图预览（从点击的那张开始）。
 */
public class StoreDescAllImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StoreDescAllImgAdapter(@Nullable List<String> data) {
        super(R.layout.item_store_desc_all_img, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView img = holder.getView(R.id.img);
        GlideUtils.orderCover(mContext, item, img);
        // Set again on every bind, replacing the listener for the row's previous item.
        img.setOnClickListener(v -> {
            List<String> list = new ArrayList<>();
            // Built from mData at click time, so the list matches the adapter's data then, not at
            // bind time; each entry gets the host prefix and a size suffix from ImgUrlSizeUtils.
            for (String s : mData) {
                list.add("https://img.example:8442/" + s + ImgUrlSizeUtils.shopCover(GlideLoadUtils.isPopUrl(s)));
            }
            Intent intent = new Intent(mContext, PhotoPreviewActivity.class);
            // The cast holds because the list is an ArrayList, which is Serializable.
            intent.putExtra("list", (Serializable) list);
            // Read at click time, so it stays right after items move; it can be NO_POSITION (-1)
            // while the list is being updated.
            intent.putExtra("position", holder.getAdapterPosition());
            ActivityUtils.startActivity(intent);
        });
    }
}
