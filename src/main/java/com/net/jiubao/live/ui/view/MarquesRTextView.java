package com.net.jiubao.live.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.ruffian.library.widget.RTextView;

public class MarquesRTextView extends RTextView {
    public MarquesRTextView(Context context) {
        super(context);
    }

    public MarquesRTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The parent's width spec is ignored. Integer.MAX_VALUE >> 2 is 536,870,911, which fits the
     * 30-bit size field, so getSize returns it unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure against a very large width so the full text is laid out for scrolling
        int w = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(Integer.MAX_VALUE >> 2), MeasureSpec.AT_MOST);
        super.onMeasure(w, heightMeasureSpec);
    }
}
