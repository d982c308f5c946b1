// Stand-in for IndicatorSeekBar (com.warkiz.widget), written from this app's calls.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * A progress bar with float max/progress (shown through an android SeekBar in 1000 steps) and an
 * optional indicator view kept above the thumb.
 */
public class IndicatorSeekBar extends LinearLayout {
    private static final int STEPS = 1000;
    private final FrameLayout indicatorBox;
    private final SeekBar bar;
    private final Indicator indicator = new Indicator(this);
    private View topContent;
    private float max = 100;
    private float progress = 0;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        indicatorBox = new FrameLayout(context);
        addView(indicatorBox, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar = new SeekBar(context);
        bar.setMax(STEPS);
        // The inner SeekBar is disabled, so this bar moves only through setProgress and setMax;
        // the library's IndicatorSeekBar lets the user drag the thumb.
        bar.setEnabled(false);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public Indicator getIndicator() {
        return indicator;
    }

    void setTopContent(View view) {
        indicatorBox.removeAllViews();
        topContent = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            indicatorBox.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        update();
    }

    public synchronized void setMax(float max) {
        this.max = max;
        update();
    }

    public synchronized void setProgress(float progress) {
        this.progress = progress;
        update();
    }

    public float getMax() {
        return max;
    }

    public float getProgressFloat() {
        return progress;
    }

    private float fraction() {
        if (max <= 0) return 0;
        return Math.max(0, Math.min(1, progress / max));
    }

    private void update() {
        bar.setProgress(Math.round(fraction() * STEPS));
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (topContent != null) {
            int track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
            float x = bar.getLeft() + bar.getPaddingLeft() + track * fraction() - topContent.getWidth() / 2f;
            topContent.setTranslationX(Math.max(0, Math.min(x, getWidth() - topContent.getWidth())));
        }
    }
}
