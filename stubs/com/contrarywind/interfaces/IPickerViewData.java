// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), written from this app's calls.
package com.contrarywind.interfaces;

/** An option that supplies its own text for a picker wheel. */
public interface IPickerViewData {
    String getPickerViewText();
}
