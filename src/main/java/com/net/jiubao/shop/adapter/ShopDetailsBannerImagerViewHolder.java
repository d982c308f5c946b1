/*
 * Supplies the pages of the product detail banner from a list of image URLs. createView overwrites
 * the three view fields, so each onBind works on the views of the most recent createView. onBind
 * stores each page's index label at its position in indexViews, and both onBind and
 * onPageChangeListener go through showIndex to write "position/total" into the label found at that
 * position.
 */
package com.net.jiubao.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ms.banner.holder.BannerViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.shop.bean.ShopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情轮播图的一页。Banner 对每一页先调 createView 再调 onBind，所以 onBind 绑定的是刚创建的那一页。
 * 商品有视频时第 0 页是视频封面，显示播放按钮。每页右下角显示页码（如 "2/5"），页面切换时更新。
 */
public class ShopDetailsBannerImagerViewHolder implements BannerViewHolder<String> {
    private ShopBean shopBean;
    /**
     * These hold only the views of the most recently created page.
     */
    private ImageView mImageView;
    private ImageView mPlayView;
    private TextView mIndexView;
    /**
     * 每页的页码标签，按页下标保存
     */
    private List<TextView> indexViews = new ArrayList<>();
    private int currentPosition = 0;

    public ShopDetailsBannerImagerViewHolder(ShopBean shopBean) {
        this.shopBean = shopBean;
    }

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_details_banner_img, null);
        mImageView = view.findViewById(R.id.img);
        mPlayView = view.findViewById(R.id.play);
        mIndexView = view.findViewById(R.id.index);
        return view;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        GlideUtils.shopCover(context, data, mImageView);
        mPlayView.setVisibility(position == 0 && shopBean != null && shopBean.getIsvideo() == 1 ? View.VISIBLE : View.GONE);
        // Pads with nulls so set(position) is valid even when pages are bound out of order; e.g.
        // binding position 3 into an empty list adds four entries.
        while (indexViews.size() <= position) {
            indexViews.add(null);
        }
        indexViews.set(position, mIndexView);
        showIndex(position);
    }

    /**
     * 页面切换：更新页码
     */
    public void onPageChangeListener(int position) {
        // Stored so getCurrentPosition reports the page the banner last switched to.
        currentPosition = position;
        showIndex(position);
    }

    private void showIndex(int position) {
        // Positions whose page has not been bound yet are skipped without error.
        if (position < 0 || position >= indexViews.size() || indexViews.get(position) == null) {
            return;
        }
        // The total is the photo list size when that list exists, else the number of slots; e.g.
        // position 2 with 4 photos shows "3/4".
        int total = (shopBean != null && shopBean.getWarephotoArrayList() != null) ? shopBean.getWarephotoArrayList().size() : indexViews.size();
        indexViews.get(position).setText((position + 1) + "/" + total);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
