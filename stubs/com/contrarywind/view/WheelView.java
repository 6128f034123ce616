// Stand-in for Android-PickerView's WheelView (com.contrarywind), which no registry serves: a
// scrolling column of items; a tap on one selects it, shows it in the centre colour and reports
// its index. The column does not wrap around (the app only asks for a non-cyclic wheel).
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Lays its items out as a plain scrolling list, where the library's wheel draws a curved column
 * and selects the item scrolling stops on.
 */
public class WheelView extends ScrollView {

    private final LinearLayout column;
    private OnItemSelectedListener listener;
    private int currentItem;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private float textSize = 18;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCyclic(boolean cyclic) {
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        column.removeAllViews();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(String.valueOf(adapter.getItem(i)));
            item.setGravity(Gravity.CENTER);
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> {
                setCurrentItem(index);
                if (listener != null) {
                    listener.onItemSelected(index);
                }
            });
            column.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        setCurrentItem(0);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Only recolours the items and does not scroll, so an item chosen here can sit off screen,
     * whereas the library's wheel brings the chosen item to its centre.
     */
    public void setCurrentItem(int index) {
        currentItem = index;
        for (int i = 0; i < column.getChildCount(); i++) {
            TextView item = (TextView) column.getChildAt(i);
            item.setTextColor(i == index ? textColorCenter : textColorOut);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        setCurrentItem(currentItem);
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        setCurrentItem(currentItem);
    }

    public void setTextSize(float size) {
        textSize = size;
        setCurrentItem(currentItem);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
