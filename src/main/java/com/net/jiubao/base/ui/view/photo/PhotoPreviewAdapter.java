/*
 * Builds one pager page for each URL in the shared list. Each page holds a zoomable PhotoView
 * filled by Glide and a save button whose enabled state tracks the image load. A save tap passes
 * the page position to the listener. A tap on the image finishes the hosting context, which must
 * therefore be an Activity. Pages are keyed by their own root view, so destroyItem simply removes
 * that view.
 */
package com.net.jiubao.base.ui.view.photo;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.utils.ResUtils;
import com.ruffian.library.widget.RTextView;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.List;

public class PhotoPreviewAdapter extends PagerAdapter {
    private Context context;
    private ComListener.LeftClickListener listener;
    private List<String> list;

    public PhotoPreviewAdapter(Context context, ComListener.LeftClickListener listener, List<String> list) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }


    @Override
    public int getCount() {
        // The list must not be null; the activity substitutes an empty list before constructing
        // the adapter.
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.item_photo_preview, null);
        PhotoView photoView = (PhotoView) view.findViewById(R.id.photoView);
        RTextView tvSave = (RTextView) view.findViewById(R.id.save);
        // The button starts enabled, but onLoadStarted disables it again until the image has
        // arrived.
        tvSave.setEnabled(true);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(position);
            }
        });
        String url = list.get(position);
        SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                //成功
                photoView.setImageDrawable(resource);
                // Save is enabled only once a drawable is ready. A failed load leaves it disabled,
                // so nothing can be saved from an error page.
                tvSave.setEnabled(true);
            }

            @Override
            public void onLoadFailed(@android.support.annotation.Nullable Drawable errorDrawable) {
                // The square error drawable is substituted for whatever Glide passes in.
                super.onLoadFailed(ResUtils.setDrawable(R.drawable.com_img_error_square));
                tvSave.setEnabled(false);
            }

            @Override
            public void onLoadStarted(@android.support.annotation.Nullable Drawable placeholder) {
                super.onLoadStarted(ResUtils.setDrawable(R.drawable.com_img_error_square));
                tvSave.setEnabled(false);
            }
        };
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.com_img_error_square)
                        .error(R.drawable.com_img_error_square) //加载失败的图片
                )
                .into(simpleTarget);
        // The page fills the pager in both dimensions.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This cast requires the context to be an Activity; PhotoPreviewActivity passes
                // itself.
                ActivityUtils.finishActivity((Activity) context);
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,  Object object) {
        // The object here is the view returned by instantiateItem for this position.
        container.removeView((View)object);
    }
}
