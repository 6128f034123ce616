/*
 * A drop-down filter panel on XPopup's PartShadowPopupView that lists teachers as wrapping chips,
 * using the same custom_attach_popup layout as the resource filter. The caller supplies the
 * teacher list, an item-tap listener and an ensure listener. onCreate wires the buttons and then
 * builds the flexbox grid. Reset clears each teacher's selected flag in place and redraws, while
 * selecting and confirming go to the caller's listeners.
 */
package com.quavoro.injuryplatform.customview.popuwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.TeacherBean;
import com.quavoro.injuryplatform.view.adapter.FlexboxTeacherAdapter;

import java.util.List;

/**
 * Description: 筛选讲师内容
 */
@SuppressLint("ViewConstructor")
public class TeacherPartShadowPopupView extends PartShadowPopupView {


    /**
     * These are the caller's teachers. Their selected flags are the panel's selection state, so
     * the caller reads the result from them.
     */
    private final List<TeacherBean> list;
    private OnItemClickListener listener;
    private View.OnClickListener ensurelistener;

    private FlexboxTeacherAdapter adapter;



    public TeacherPartShadowPopupView(Context context,
                                     final List<TeacherBean> list,
                                     OnItemClickListener listener,
                                     View.OnClickListener ensurelistener) {
        super(context);

        this.list = list;

        this.listener = listener;
        this.ensurelistener = ensurelistener;

    }


    /**
     * Chips flow along rows from the start edge and wrap onto a new line when a row is full.
     */
    private void initRecyclerView(RecyclerView rcv, Context context, List<TeacherBean> mData, OnItemClickListener listener) {

        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        manager.setFlexDirection(FlexDirection.ROW);

        manager.setFlexWrap(FlexWrap.WRAP);//wrap,自动换行

        manager.setJustifyContent(JustifyContent.FLEX_START);

        rcv.setLayoutManager(manager);

        adapter = new FlexboxTeacherAdapter(mData);

        // Chip taps go to the caller's listener; this class does not toggle flags on tap itself.
        adapter.setOnItemClickListener(listener);

        rcv.setAdapter(adapter);


    }

    @Override
    protected int getImplLayoutId() {

        return R.layout.custom_attach_popup;

    }


    @Override
    protected void onCreate() {
        super.onCreate();


        RecyclerView rcvSelect = findViewById(R.id.rcv_select);

        TextView tvReset = findViewById(R.id.tv_reset);
        TextView tvEnsure = findViewById(R.id.tv_ensure);

        // The ensure button gets the caller's listener unchanged, so confirming does not dismiss
        // the panel here.
        tvEnsure.setOnClickListener(ensurelistener);



        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears every flag, then a single adapter refresh redraws all the chips.
                for (int i = 0; i < list.size(); i++) {

                    TeacherBean teacher = list.get(i);

                    teacher.setSelect(false);

                }

                adapter.notifyDataSetChanged();

            }
        });

        // This runs after the button wiring, so adapter is set before any reset tap can reach it.
        initRecyclerView(rcvSelect, getContext(), list, listener);


    }


}
