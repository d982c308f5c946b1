/*
 * Shows thumbnails of images picked for a comment upload. An entry with a non-zero resource id
 * loads from a drawable and has no delete control. Any other entry loads from its file path and
 * can be deleted. Taps on the image and on delete go to the child-click listener.
 */
package com.net.jiubao.shop.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.net.jiubao.R;

import java.util.List;

public class ShopCommentUploadImgAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    public ShopCommentUploadImgAdapter(@Nullable List<LocalMedia> data) {
        super(R.layout.item_shop_comment_upload_img, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LocalMedia s) {
        // A non-zero resource id separates a built-in drawable entry from a picked file. The
        // delete control is hidden for these entries, so the host cannot remove them by that tap.
        if (s.getResId() != 0) {
            Glide.with(mContext).load(s.getResId()).into((ImageView) holder.getView(R.id.user_head));
            holder.getView(R.id.delete).setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(s.getPath()).into((ImageView) holder.getView(R.id.user_head));
            holder.getView(R.id.delete).setVisibility(View.VISIBLE);
        }
        // Both ids are registered on every row. The host reads the clicked view id to choose
        // between opening the image and removing it.
        holder.addOnClickListener(R.id.user_head);
        holder.addOnClickListener(R.id.delete);
    }
}
