// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), written from this app's calls.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/** A scrolling picker (a NumberPicker) over an adapter's items; reports the index the user picks. */
public class WheelView extends NumberPicker {
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private boolean cyclic;
    private int dividerColor;
    private int visibleCount = 7;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            currentItem = newVal;
            if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(newVal);
        });
    }

    static String label(Object item) {
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        return String.valueOf(item);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int n = adapter == null ? 0 : adapter.getItemsCount();
        String[] labels = new String[Math.max(1, n)];
        labels[0] = "";
        for (int i = 0; i < n; i++) labels[i] = label(adapter.getItem(i));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, n - 1));
        setDisplayedValues(labels);
        currentItem = Math.max(0, Math.min(currentItem, n - 1));
        setValue(currentItem);
        setWrapSelectorWheel(cyclic);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int index) {
        currentItem = index;
        if (index >= getMinValue() && index <= getMaxValue()) setValue(index);
    }

    public int getCurrentItem() {
        return adapter == null ? currentItem : getValue();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    /**
     * Only stored here: the picker keeps NumberPicker's own row count, while the library's wheel
     * shows this many items.
     */
    public void setItemsVisibleCount(int count) {
        visibleCount = count;
    }

    /**
     * Only stored here; the library draws its divider lines in this colour.
     */
    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }
}
