/*
 * Resizes a chat picture's ImageView to the loaded bitmap's shape before Glide shows it, with the
 * longer side a third of the screen width.
 */
package com.net.jiubao.live.ui.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Glide target for chat pictures: the ImageView takes the bitmap's aspect ratio, with its longer
 * side at most a third of the screen width.
 */
public class MsgImageTarget extends BitmapImageViewTarget {

    public MsgImageTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Bitmap resource) {
        // A null or zero-sized bitmap skips the resize, which also avoids dividing by zero; it
        // still reaches the superclass.
        if (resource != null && resource.getWidth() > 0 && resource.getHeight() > 0) {
            int max = ScreenUtils.getScreenWidth() / 3;
            int width = resource.getWidth();
            int height = resource.getHeight();
            // Example: a 1080 px screen gives max 360; an 800x400 bitmap becomes 360x180, a
            // 400x800 one 180x360. A square counts as wide.
            if (width >= height) {
                height = (int) (max * (height / (float) width));
                width = max;
            } else {
                width = (int) (max * (width / (float) height));
                height = max;
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                params.width = width;
                params.height = height;
                view.setLayoutParams(params);
            }
        }
        super.setResource(resource);
    }
}
