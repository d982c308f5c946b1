// Stand-in for RatingBar (com.hedgehog.ratingbar), written from this app's calls.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Five star images; a tap on star n sets n stars and reports n to the listener. */
public class RatingBar extends LinearLayout {
    /**
     * Fixed at five; the library takes the count from XML attributes.
     */
    private static final int STARS = 5;
    private OnRatingChangeListener onRatingChangeListener;
    private float star;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            ImageView iv = new ImageView(context);
            final int count = i + 1;
            iv.setOnClickListener(v -> {
                setStar(count);
                if (onRatingChangeListener != null) onRatingChangeListener.onRatingChange(count);
            });
            addView(iv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        setStar(0);
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    public void setStar(float starCount) {
        star = Math.max(0, Math.min(STARS, starCount));
        // 2.5 lights three full stars here; the library draws a half star.
        for (int i = 0; i < STARS; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < Math.ceil(star)
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
