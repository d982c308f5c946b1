/*
 * Like-animation overlay. Each addHeart call adds a colored heart TextView at the bottom center
 * and pops it in over 300 ms. It then flies the heart upward for 2.5 s, swaying along a quadratic
 * Bézier in x and fading out, and removes the view when the sequence ends. The layout size from
 * onSizeChanged sets how far hearts drift sideways and rise. Calls may overlap, since each heart
 * owns its own animators.
 */
package com.net.jiubao.base.ui.view.periscrope;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * 点赞飘心：每次addHeart从底部中间飘出一颗心，沿曲线上升并渐隐
 */
public class FlutteringLayout extends RelativeLayout {

    /**
     * Each heart picks one of these ARGB colors at random.
     */
    private static final int[] COLORS = {0xFFFF5A5F, 0xFFFF9A3C, 0xFFFFD23C, 0xFF6FD36F, 0xFF3D8BFF, 0xFFB06FFF};
    private final Random random = new Random();
    private int mWidth;
    private int mHeight;

    public FlutteringLayout(Context context) {
        this(context, null);
    }

    public FlutteringLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlutteringLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    /**
     * 飘一颗心
     */
    public void addHeart() {
        final TextView heart = new TextView(getContext());
        heart.setText("\u2665");
        heart.setTextColor(COLORS[random.nextInt(COLORS.length)]);
        heart.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        heart.setShadowLayer(2, 0, 0, Color.WHITE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(heart, lp);
        // Falls back to the current size when onSizeChanged has not run yet. Before the first
        // layout both values may still be 0.
        if (mWidth <= 0 || mHeight <= 0) {
            mWidth = getWidth();
            mHeight = getHeight();
        }
        AnimatorSet enter = new AnimatorSet();
        enter.playTogether(ObjectAnimator.ofFloat(heart, View.ALPHA, 0.2f, 1f),
                ObjectAnimator.ofFloat(heart, View.SCALE_X, 0.2f, 1f),
                ObjectAnimator.ofFloat(heart, View.SCALE_Y, 0.2f, 1f));
        enter.setDuration(300);

        // Translations are measured from the bottom-center start position, so the curve begins at
        // 0.
        final float startX = 0;
        // End and control x lie in [-width/2, width/2). For example, width 400 and nextFloat 0.75
        // give 100 px to the right.
        final float endX = (random.nextFloat() - 0.5f) * mWidth;
        final float ctrlX = (random.nextFloat() - 0.5f) * mWidth;
        // Clamped to at least 1 px, so even a zero-height layout still moves the heart.
        final float height = Math.max(mHeight, 1);
        ValueAnimator fly = ValueAnimator.ofFloat(0f, 1f);
        fly.setDuration(2500);
        fly.setInterpolator(new AccelerateDecelerateInterpolator());
        fly.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            PointF p = bezier(t, startX, ctrlX, endX);
            heart.setTranslationX(p.x);
            // The heart rises linearly with t, by the full layout height at t = 1, while alpha
            // drops from 1 to 0.
            heart.setTranslationY(-t * height);
            heart.setAlpha(1 - t);
        });
        AnimatorSet all = new AnimatorSet();
        // Playing the two sets in sequence means the fly animator only starts writing alpha after
        // the pop-in has finished.
        all.playSequentially(enter, fly);
        all.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing each heart at the end keeps finished hearts from piling up as children.
                removeView(heart);
            }
        });
        all.start();
    }

    /**
     * Quadratic Bézier on x only, (1-t)²x0 + 2(1-t)t·x1 + t²x2, with y fixed at 0. For t=0.5,
     * x0=0, x1=100 and x2=40 it gives 0+50+10=60.
     */
    private PointF bezier(float t, float x0, float x1, float x2) {
        float u = 1 - t;
        return new PointF(u * u * x0 + 2 * u * t * x1 + t * t * x2, 0);
    }
}
