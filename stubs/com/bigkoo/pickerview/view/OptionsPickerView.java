// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), written from this app's calls.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * One to three linked wheels of options (the second and third lists follow the first wheel's
 * choice); the chosen indexes go to the OnOptionsSelectListener on confirm.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private WheelView wheel1, wheel2, wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        wheels.removeAllViews();
        wheel1 = addWheel(null);
        wheel1.setCyclic(mPickerOptions.cyclic1);
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1));
        wheel1.setCurrentItem(mPickerOptions.option1);
        wheel1.setOnItemSelectedListener(index -> linkSecond(0));
        wheel2 = options2 == null ? null : addWheel(null);
        wheel3 = options3 == null ? null : addWheel(null);
        if (wheel2 != null) {
            wheel2.setCyclic(mPickerOptions.cyclic2);
            wheel2.setOnItemSelectedListener(index -> linkThird(0));
        }
        if (wheel3 != null) wheel3.setCyclic(mPickerOptions.cyclic3);
        linkSecond(mPickerOptions.option2);
        if (wheel3 != null) wheel3.setCurrentItem(mPickerOptions.option3);
    }

    private static <E> E at(List<E> list, int i) {
        return list != null && i >= 0 && i < list.size() ? list.get(i) : null;
    }

    private void linkSecond(int select2) {
        if (wheel2 == null) return;
        wheel2.setCurrentItem(0);
        wheel2.setAdapter(new ArrayWheelAdapter<>(at(options2, wheel1.getCurrentItem())));
        wheel2.setCurrentItem(select2);
        linkThird(0);
    }

    private void linkThird(int select3) {
        if (wheel3 == null) return;
        wheel3.setCurrentItem(0);
        wheel3.setAdapter(new ArrayWheelAdapter<>(at(at(options3, wheel1.getCurrentItem()), wheel2 == null ? 0 : wheel2.getCurrentItem())));
        wheel3.setCurrentItem(select3);
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener == null) return;
        // The View argument is always null here, whereas Android-PickerView passes the clicked
        // confirm view.
        mPickerOptions.optionsSelectListener.onOptionsSelect(
                wheel1 == null ? 0 : wheel1.getCurrentItem(),
                wheel2 == null ? 0 : wheel2.getCurrentItem(),
                wheel3 == null ? 0 : wheel3.getCurrentItem(), null);
    }
}
