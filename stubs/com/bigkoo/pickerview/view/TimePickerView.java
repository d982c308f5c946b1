// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), written from this app's calls.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Date/time picker: one wheel per shown field (year, month, day, hour, minute, second). The chosen
 * time is kept inside the range and handed to the OnTimeSelectListener on confirm.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheelViews = new WheelView[6];
    private final int startYear;
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.date != null) selected.setTimeInMillis(options.date.getTimeInMillis());
        // Only the year wheel follows the range: month, hour, minute and second wheels always list
        // their full spans, while Android-PickerView narrows the month and day wheels in the first
        // and last year of the range.
        startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        for (int i = 0; i < 6; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) continue;
            WheelView wheel = addWheel(options.labels[i]);
            wheelViews[i] = wheel;
            final int field = i;
            wheel.setOnItemSelectedListener(index -> onWheel(field, index));
        }
        if (wheelViews[0] != null) wheelViews[0].setAdapter(new ArrayWheelAdapter<>(numbers(startYear, endYear)));
        if (wheelViews[1] != null) wheelViews[1].setAdapter(new ArrayWheelAdapter<>(numbers(1, 12)));
        if (wheelViews[3] != null) wheelViews[3].setAdapter(new ArrayWheelAdapter<>(numbers(0, 23)));
        if (wheelViews[4] != null) wheelViews[4].setAdapter(new ArrayWheelAdapter<>(numbers(0, 59)));
        if (wheelViews[5] != null) wheelViews[5].setAdapter(new ArrayWheelAdapter<>(numbers(0, 59)));
        refreshDays();
        for (int i = 0; i < 6; i++) {
            if (wheelViews[i] != null) wheelViews[i].setCurrentItem(indexOf(i));
        }
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i < 10 ? "0" + i : String.valueOf(i));
        return list;
    }

    /** Wheel index of the selected value of field i. */
    private int indexOf(int i) {
        int value = selected.get(FIELDS[i]);
        if (i == 0) return value - startYear;
        if (i == 2) return value - 1;
        return value;
    }

    private void onWheel(int i, int index) {
        int value = i == 0 ? startYear + index : i == 2 ? index + 1 : index;
        if (i == 0 || i == 1) {
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(FIELDS[i], value);
            refreshDays();
            int day = wheelViews[2] != null ? wheelViews[2].getCurrentItem() + 1 : 1;
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            selected.set(FIELDS[i], value);
        }
    }

    private void refreshDays() {
        if (wheelViews[2] == null) return;
        int current = wheelViews[2].getCurrentItem();
        wheelViews[2].setAdapter(new ArrayWheelAdapter<>(numbers(1, selected.getActualMaximum(Calendar.DAY_OF_MONTH))));
        wheelViews[2].setCurrentItem(Math.min(current, selected.getActualMaximum(Calendar.DAY_OF_MONTH) - 1));
    }

    @Override
    protected void returnData() {
        Calendar result = (Calendar) selected.clone();
        // Because the wheels are not narrowed to the range, a time before startDate or after
        // endDate can be chosen, and it is replaced by the nearer bound only here on confirm.
        if (mPickerOptions.startDate != null && result.before(mPickerOptions.startDate)) {
            result.setTimeInMillis(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null && result.after(mPickerOptions.endDate)) {
            result.setTimeInMillis(mPickerOptions.endDate.getTimeInMillis());
        }
        if (mPickerOptions.timeSelectListener != null) {
            // The View argument is always null here, whereas Android-PickerView passes the clicked
            // confirm view.
            mPickerOptions.timeSelectListener.onTimeSelect(result.getTime(), null);
        }
    }
}
