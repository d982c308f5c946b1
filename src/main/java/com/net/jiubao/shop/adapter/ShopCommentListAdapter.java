/*
 * Binds RecyclerView comment rows: the user's avatar, the product picture, text, time, star rating
 * and a nested five-column grid of comment images. Row clicks reach the child-click listener only
 * when itemClick was enabled before binding.
 */
package com.net.jiubao.shop.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.shop.bean.CommentInfoBean;

import java.util.List;

public class ShopCommentListAdapter extends BaseQuickAdapter<CommentInfoBean.CommentListBean, BaseViewHolder> {
    public ShopCommentListAdapter(@Nullable List<CommentInfoBean.CommentListBean> data) {
        super(R.layout.item_shop_comment, data);
    }

    /**
     * Read during convert, so only rows bound after setItemClick(true) register the R.id.item
     * click.
     */
    public boolean itemClick = false;

    public void setItemClick(boolean itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentInfoBean.CommentListBean item) {
        GlideUtils.avatar(mContext, item.getArchivePath(), helper.getView(R.id.user_head));
        GlideUtils.avatar(mContext, item.getWare_mainpicture_url(), helper.getView(R.id.main_img));

        helper.setText(R.id.name, item.getNickname());
        helper.setText(R.id.desc, item.getComment_content());
        helper.setText(R.id.time, item.getComment_time());
        helper.setText(R.id.img_desc, item.getWare_name());
        RatingBar ratingBar = helper.getView(R.id.ratingbar);
        ratingBar.setStar(item.getComment_star_level());

        RecyclerView recyclerView = helper.getView(R.id.img_recycler);
        // A new image adapter is created on every bind because each comment has its own image
        // list. The grid layout manager is also replaced each time.
        ShopCommentImgAdapter shopCommentImgAdapter = new ShopCommentImgAdapter(item.getImageList());
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        recyclerView.setAdapter(shopCommentImgAdapter);

        // The margin is always shown here, unlike the ListView version, which can hide it on the
        // last row.
        helper.getView(R.id.margin_layout).setVisibility(View.VISIBLE);
        if (itemClick) {
            helper.addOnClickListener(R.id.item);
        }
    }
}
