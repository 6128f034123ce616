// Stand-in for Android-PickerView's ArrayWheelAdapter (com.bigkoo.pickerview), which no registry
// serves: the items of a wheel, shown by their text.
package com.bigkoo.pickerview.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public Object getItem(int index) {
        return items.get(index);
    }
}
