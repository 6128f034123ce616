/*
 * Bottom wheel picker offering two search fields, course title and lecturer. Scrolling the wheel
 * stores the chosen label, and the caller's listener on the confirm view reads it back through
 * getSelectText; cancel just closes the popup.
 */
package com.quavoro.injuryplatform.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.quavoro.injuryplatform.R;

import java.util.ArrayList;

public class BottomPopuWindown extends BottomPopupView {


    private ArrayList<String> items;
    /**
     * Defaults to the wheel's first item, so confirming without scrolling still yields a valid
     * label.
     */
    private String selectText = "课程标题";
    private final View.OnClickListener listener;

    public BottomPopuWindown(@NonNull Context context, View.OnClickListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setSelectText(String selectText) {
        this.selectText = selectText;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        WheelView wheelView = findViewById(R.id.wheelview);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        TextView tvEnsure = findViewById(R.id.tv_ensure);
        // The popup does not close itself on confirm; the caller's listener must dismiss it if
        // needed.
        tvEnsure.setOnClickListener(listener);
        // Non-cyclic, so scrolling stops at either end instead of wrapping around.
        wheelView.setCyclic(false);
        items = new ArrayList<>();
        items.add("课程标题");
        items.add("授课讲师");
        wheelView.setAdapter(new ArrayWheelAdapter<>(items));
        wheelView.setTextColorCenter(getResources().getColor(R.color.colorPrimary));//设置选中项的颜色
        wheelView.setTextColorOut(getResources().getColor(R.color.colorAccent));//设置非选中项的颜色
        wheelView.setTextSize(20);//设置字体大小
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // index is the wheel position, for example 1 selects the lecturer label; it
                // indexes the same list given to the adapter.
                setSelectText(items.get(index));
            }
        });
    }

    public String getSelectText() {
        return selectText;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_list;
    }
}
