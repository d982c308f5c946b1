/*
 * A RecyclerView whose height can be capped by a dimension attribute from the
 * MaxHeightRecyclerView styleable. The attribute is read once in the XML constructors; onMeasure
 * then replaces the parent's height spec with AT_MOST the cap, so the list grows with its content
 * up to that height.
 */
package com.net.jiubao.live.ui.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.net.jiubao.R;

public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * 0 means no cap; the one-argument constructor leaves it at 0.
     */
    private int mMaxHeight = 0;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs){
/*取出自定义View的属性值*/
        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.MaxHeightRecyclerView);
        // Index 0 is the first attribute of the styleable; when it is absent the current 0 is
        // kept.
        mMaxHeight = ta.getLayoutDimension(0,mMaxHeight);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a cap of 300 px the parent's spec is replaced outright; negative values such as
        // match_parent (-1) fail the > 0 test and leave the spec unchanged.
        heightMeasureSpec = mMaxHeight > 0 ?
                MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST):
                heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
