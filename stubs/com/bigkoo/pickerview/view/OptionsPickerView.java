// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview), which no registry
// serves: a sheet along the bottom of the activity with a title bar (取消, title, 确定) and three
// linked wheels. Choosing in one wheel refills the wheels right of it; 确定 reports the three
// chosen positions to the listener and closes the sheet.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Lays its dimmed layer and sheet straight over the activity's content view and removes them at
 * once, with none of the library picker's slide animation; a choice still needs a tap, since the
 * stub wheels select nothing by scrolling.
 */
public class OptionsPickerView<T> {

    private final OptionsPickerBuilder options;
    private final FrameLayout root;
    private final WheelView[] wheels = new WheelView[3];
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
        Context context = options.context;
        float dp = context.getResources().getDisplayMetrics().density;
        root = new FrameLayout(context);
        root.setBackgroundColor(0x80000000);
        root.setClickable(true);
        root.setOnClickListener(v -> {
            if (options.outSideCancelable) {
                dismiss();
            }
        });
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        sheet.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(button(context, "取消", v -> dismiss()));
        TextView title = new TextView(context);
        title.setText(options.titleText);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(button(context, "确定", v -> {
            options.listener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), v);
            dismiss();
        }));
        sheet.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * dp)));
        View divider = new View(context);
        divider.setBackgroundColor(options.dividerColor);
        sheet.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            wheels[i] = new WheelView(context);
            wheels[i].setTextColorCenter(options.textColorCenter);
            wheels[i].setTextSize(options.contentTextSize);
            // Fires only on a tap, as scrolling a stub wheel selects nothing; tapping row 2 of the
            // first wheel refills the second with options2.get(2) and the third with
            // options3.get(2).get(0).
            wheels[i].setOnItemSelectedListener(index -> refill(column + 1));
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, (int) (220 * dp), 1));
        }
        sheet.addView(row);
        root.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static TextView button(Context context, String text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(40, 0, 40, 0);
        button.setOnClickListener(listener);
        return button;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options2 = options2;
        this.options3 = options3;
        wheels[0].setAdapter(new ArrayWheelAdapter<>(options1));
        refill(1);
    }

    /** Fills the wheels from this column on with the items under the choices left of them. */
    private void refill(int column) {
        int first = wheels[0].getCurrentItem();
        if (column <= 1) {
            wheels[1].setAdapter(new ArrayWheelAdapter<>(options2 == null || options2.isEmpty() ? List.of() : options2.get(first)));
        }
        if (column <= 2) {
            boolean none = options3 == null || options3.isEmpty() || options3.get(first).isEmpty();
            wheels[2].setAdapter(new ArrayWheelAdapter<>(none ? List.of() : options3.get(first).get(wheels[1].getCurrentItem())));
        }
    }

    public void show() {
        Context context = options.context;
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        if (root.getParent() == null) {
            content.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }
}
