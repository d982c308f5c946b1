/*
 * Supplies the banner widget with image pages. createView builds a full-size RoundedImageView with
 * 5dp corners that stretches its image to fill, and onBind loads the banner's archive path into
 * that same view.
 */
package com.net.jiubao.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ms.banner.holder.BannerViewHolder;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.main.bean.BannerBean;

public class HomeBannerImagerViewHolder implements BannerViewHolder<Object> {
    /**
     * Holds the view from the latest createView, so onBind must follow createView on the same
     * holder.
     */
    private RoundedImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new RoundedImageView(context);
        mImageView.setCornerRadius(ConvertUtils.dp2px(5));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mImageView.setLayoutParams(layoutParams);
        mImageView.setScaleType
                (ImageView.ScaleType.FIT_XY);
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, Object bannerBean) {
        // Items arrive as Object, so each must be a BannerBean or the cast throws
        // ClassCastException.
        BannerBean banner = (BannerBean) bannerBean;
        GlideUtils.homeBanner(context,banner.getArchivePath(),mImageView);
    }
}
