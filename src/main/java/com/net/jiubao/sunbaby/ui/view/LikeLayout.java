/*
 * Routes every touch on the layout into a GestureDetector. Its confirmed single tap and its double
 * tap are forwarded to the registered LikeListener. A double tap first adds an 80 dp heart image
 * as a child, animates it for 700 ms and then removes it. The listener may be null; taps then
 * still produce hearts, but nothing is called back.
 */
package com.net.jiubao.sunbaby.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.net.jiubao.R;

/**
 * Layer over a short video that tells a single tap from a double tap. A double tap also shows a
 * heart where the finger was, which grows, floats up and fades out.
 */
public class LikeLayout extends FrameLayout {

    private LikeListener likeListener;
    private final GestureDetector gestureDetector;

    public LikeLayout(Context context) {
        this(context, null);
    }

    public LikeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clickable, so the layout still receives the whole touch sequence when no child consumes
        // it.
        setClickable(true);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down claims the gesture. Without it, the detector never sees
                // the later events it needs to recognise taps.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the double-tap timeout passes with no second tap, so a double
                // tap never also sends a single click.
                if (likeListener != null) {
                    likeListener.singleClick();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                addHeart(e.getX(), e.getY());
                if (likeListener != null) {
                    likeListener.doubleClick();
                }
                return true;
            }
        });
    }

    public void setOnLikeListener(LikeListener likeListener) {
        this.likeListener = likeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Heart centred on the tap point; removed again when its animation ends.
     */
    private void addHeart(float x, float y) {
        // An 80 dp square; for example, at density 2 this is 160 px.
        int size = ConvertUtils.dp2px(80);
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.mipmap.shop_icon_collect_pressed);
        LayoutParams params = new LayoutParams(size, size);
        // Example: a tap at (300, 500) with size 160 gives a left margin of 220 and a top margin
        // of 340. The heart is centred horizontally and its bottom edge sits at the touch point.
        params.leftMargin = (int) x - size / 2;
        params.topMargin = (int) y - size;
        addView(heart, params);

        AnimatorSet set = new AnimatorSet();
        // All four run together: the heart grows from 0.6 to 1.2 times its size, rises 60 dp and
        // fades to transparent.
        set.playTogether(
                ObjectAnimator.ofFloat(heart, "scaleX", 0.6f, 1.2f),
                ObjectAnimator.ofFloat(heart, "scaleY", 0.6f, 1.2f),
                ObjectAnimator.ofFloat(heart, "translationY", 0f, -ConvertUtils.dp2px(60)),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f));
        set.setDuration(700);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the heart in the end callback keeps repeated double taps from piling up
                // invisible views.
                removeView(heart);
            }
        });
        set.start();
    }
}
