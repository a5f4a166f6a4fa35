/*
 * Lets a screen fill a WheelView with a list of strings, wrapped in an ArrayWheelAdapter, and read
 * or set the row index through WheelView's current item.
 */
package com.tordadex.ambientavto.ui.customView;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Vertical picker of strings, a WheelView that is not cyclic. The selected position follows
 * every settled drag; setSelectedPosition moves it without any callback.
 */
public class StringScrollPicker extends WheelView {

    public StringScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The list is shown as given, not copied. The selected position is kept, clamped to the new
     * list.
     */
    public void setData(List<String> data) {
        // A fresh adapter is built on every call.
        setAdapter(new ArrayWheelAdapter<>(data));
    }

    /**
     * Selects a position without a callback. A position outside the data is clamped to the first
     * or last entry, e.g. -1 selects 0.
     */
    public void setSelectedPosition(int position) {
        setCurrentItem(position);
    }

    public int getSelectedPosition() {
        // The index counts into the list last passed to setData.
        return getCurrentItem();
    }
}
