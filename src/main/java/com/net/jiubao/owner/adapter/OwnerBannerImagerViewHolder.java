/*
 * Supplies pages for a banner. createView builds one full-size RoundedImageView that stretches its
 * image to fit. onBind loads the given BannerBean's archive path into that view, using an error
 * drawable if loading fails.
 */
package com.net.jiubao.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ms.banner.holder.BannerViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.main.bean.BannerBean;

public class OwnerBannerImagerViewHolder implements BannerViewHolder<Object> {
    /**
     * Holds the view from the latest createView. onBind draws into this field, so each holder
     * instance serves one page.
     */
    private RoundedImageView mImageView;
    @Override
    public View createView(Context context) {
        mImageView = new RoundedImageView(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        mImageView.setLayoutParams(lp);
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, Object o) {
        // Any item that is not a BannerBean throws ClassCastException here.
        BannerBean data = (BannerBean) o;
        GlideUtils.loadOriginalImg(context, data.getArchivePath(), R.drawable.com_img_error_banner, mImageView);

    }
}
