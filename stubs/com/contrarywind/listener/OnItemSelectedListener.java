// Replacement for the Android-PickerView library's OnItemSelectedListener, written for this
// project: the callback of com.contrarywind.view.WheelView.
package com.contrarywind.listener;

/**
 * Told the index a {@link com.contrarywind.view.WheelView} settled on after a drag.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
