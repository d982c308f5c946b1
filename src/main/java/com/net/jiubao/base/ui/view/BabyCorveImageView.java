/*
 * Image view that takes its width from the parent and derives its height from the drawable's
 * aspect ratio. Tall results are capped at the screen height.
 */
package com.net.jiubao.base.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * 宝贝详情使用的图片显示控件
 */

public class BabyCorveImageView extends ImageView {
    public BabyCorveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BabyCorveImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null) {
            // 宽度由父容器指定, 高度按比例自适应
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Example: width 1080 and a 1080x4000 drawable give ceil(1080*4000/1080) = 4000.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() /(float) d.getIntrinsicWidth());
            // With 4000 over 1900, height becomes the screen height; only if that exceeds 1920
            // does the width grow by 200.
            if(height>1900){
                height=ScreenUtils.getScreenHeight();
                if(height>1920){
                    width+=200;
                }
            }
            setMeasuredDimension(width, height);
        } else {
            // Without a drawable there is no ratio, so normal ImageView measuring applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
