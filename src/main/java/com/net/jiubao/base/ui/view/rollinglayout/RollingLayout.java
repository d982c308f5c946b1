/*
 * Vertical ticker that shows one adapter item at a time. Once startRolling is called, every 3 s it
 * slides the next item in from below over 500 ms while the current one slides up and out. showItem
 * rebuilds the single child from currentIndex, and rollToNext moves currentIndex and currentView
 * to the incoming view. The repeating task is cancelled by stopRolling and on detach, and posted
 * again on attach while rolling is still true.
 */
package com.net.jiubao.base.ui.view.rollinglayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

/**
 * 竖直轮播：每隔一段时间把下一条从下方滚入
 */
public class RollingLayout extends FrameLayout {

    private static final long INTERVAL = 3000;
    private static final long DURATION = 500;

    private BaseAdapter adapter;
    private int currentIndex = 0;
    private View currentView;
    private boolean rolling = false;
    private AnimatorSet animatorSet;
    /**
     * Any data change re-renders the current index without animation, wrapping the index if the
     * list shrank.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            showItem(currentIndex);
        }
    };

    private final Runnable rollTask = new Runnable() {
        @Override
        public void run() {
            rollToNext();
            // Re-posts itself only while rolling is true, so clearing the flag ends the loop.
            if (rolling) {
                postDelayed(this, INTERVAL);
            }
        }
    };

    public RollingLayout(Context context) {
        this(context, null);
    }

    public RollingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            // unregisterDataSetObserver throws IllegalStateException when the observer is not
            // registered, and that exception is ignored.
            try {
                this.adapter.unregisterDataSetObserver(observer);
            } catch (IllegalStateException ignored) {
            }
        }
        this.adapter = adapter;
        currentIndex = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Also runs for a null adapter, which just clears the views.
        showItem(0);
    }

    private void showItem(int index) {
        removeAllViews();
        currentView = null;
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        // Modulo keeps the index in range after the list shrinks. For example, index 5 with 3
        // items shows item 2.
        currentIndex = index % adapter.getCount();
        // Views are created fresh with no convertView, so none are recycled.
        currentView = adapter.getView(currentIndex, null, this);
        addView(currentView);
    }

    private void rollToNext() {
        // With one item or none there is nothing to roll to.
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        final int next = (currentIndex + 1) % adapter.getCount();
        final View out = currentView;
        final View in = adapter.getView(next, null, this);
        addView(in);
        int h = getHeight();
        // The incoming view starts one full height below, so it does not flash at the top before
        // the animator runs.
        in.setTranslationY(h);
        animatorSet = new AnimatorSet();
        if (out != null) {
            animatorSet.playTogether(ObjectAnimator.ofFloat(out, View.TRANSLATION_Y, 0, -h),
                    ObjectAnimator.ofFloat(in, View.TRANSLATION_Y, h, 0));
        } else {
            animatorSet.play(ObjectAnimator.ofFloat(in, View.TRANSLATION_Y, h, 0));
        }
        animatorSet.setDuration(DURATION);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The outgoing view is removed only after the animation, so both views are visible
                // during the slide.
                if (out != null) {
                    removeView(out);
                }
            }
        });
        // State moves to the new view immediately. A data change during the slide therefore
        // re-renders the new index.
        currentIndex = next;
        currentView = in;
        animatorSet.start();
    }

    public void startRolling() {
        // This guard prevents posting a second chain of the task.
        if (rolling) {
            return;
        }
        rolling = true;
        postDelayed(rollTask, INTERVAL);
    }

    public void stopRolling() {
        rolling = false;
        removeCallbacks(rollTask);
        if (animatorSet != null) {
            // end() jumps a running slide to its final frame and fires onAnimationEnd, so the
            // outgoing view is removed instead of being left halfway.
            animatorSet.end();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The queued task is dropped on detach, but rolling stays true, so onAttachedToWindow
        // resumes it.
        removeCallbacks(rollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rolling) {
            removeCallbacks(rollTask);
            postDelayed(rollTask, INTERVAL);
        }
    }
}
