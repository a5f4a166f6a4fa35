// Replacement for the Android-PickerView library's ArrayWheelAdapter, written for this project:
// a WheelAdapter over a List.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * Wheel items backed by a list; the list is used as given, not copied.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        // An index outside the list throws here, while the library's adapter returns an empty
        // string.
        return items.get(index);
    }
}
