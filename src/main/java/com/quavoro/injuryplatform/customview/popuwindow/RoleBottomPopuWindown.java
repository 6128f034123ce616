/*
 * A bottom sheet from bottom_list with a single non-cyclic wheel picker over a list of strings,
 * plus cancel and ensure buttons. Each time the wheel's selection changes, the new index is passed
 * to the caller's OnSelect, so the caller tracks the current choice. The ensure button goes
 * straight to the caller's listener, and cancel only dismisses.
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

import java.util.List;

public class RoleBottomPopuWindown extends BottomPopupView{

    private final List<String> items;
    private final View.OnClickListener ensureListener;

    /**
     * Must be non-null, because the wheel's selection callback calls it without a check.
     */
    OnSelect selectListener;

    public RoleBottomPopuWindown(@NonNull Context context, View.OnClickListener ensureListener, List<String> items, OnSelect selectListener) {
        super(context);

        this.ensureListener = ensureListener;
        this.items = items;

        this.selectListener = selectListener;

    }

    @Override
    protected void onCreate() {
        super.onCreate();

        WheelView wheelView = findViewById(R.id.wheelview);

        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvEnsure = findViewById(R.id.tv_ensure);

        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The caller's listener receives the ensure tap unchanged, so the sheet is not dismissed
        // here on ensure.
        tvEnsure.setOnClickListener(ensureListener);


        // Non-cyclic, so scrolling stops at the first and last entries instead of wrapping round.
        wheelView.setCyclic(false);

        wheelView.setAdapter(new ArrayWheelAdapter<>(items));

        wheelView.setTextColorCenter(getResources().getColor(R.color.colorPrimary));
        wheelView.setTextColorOut(getResources().getColor(R.color.colorAccent));

        wheelView.setTextSize(20);

        // Reports the position in items of the entry that is now selected.
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectListener.onItemSelecte(index);
            }
        });


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_list;
    }

    /**
     * Callback for the wheel's current position. The index counts from 0 into the items list.
     */
    public interface OnSelect{

        void onItemSelecte(int index);

    }

}
