// Replacement for the Android-PickerView library's WheelAdapter, written for this project: the
// item source of com.contrarywind.view.WheelView.
package com.contrarywind.adapter;

/**
 * Items shown by a {@link com.contrarywind.view.WheelView}; the wheel draws each item's
 * String.valueOf.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    /**
     * Unlike the library's interface, this one declares no indexOf method.
     */
    T getItem(int index);
}
