/*
 * A drop-down filter panel on XPopup's PartShadowPopupView that shows resource groups as wrapping
 * chips in a flexbox grid. It is inflated from custom_attach_popup and has reset and ensure
 * buttons. The caller supplies the entity list, an item-tap listener and an ensure listener.
 * onCreate wires the buttons and then builds the grid. Reset clears the selected flag on each
 * entity in place and redraws, while taps on chips and confirming go to the caller's listeners.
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
import com.quavoro.injuryplatform.entity.ResourceGroupEntity;
import com.quavoro.injuryplatform.view.adapter.FlexboxAdapter;

import java.util.List;

/**
 * Description: 自定义美团筛选，自己定义内容，内容就是简单的条目展示，选择，重置等
 */
@SuppressLint("ViewConstructor")
public class CustomPartShadowPopupView extends PartShadowPopupView {


    /**
     * These are the caller's entities. Reset writes into them directly, so their selected flags
     * are the panel's state.
     */
    private final List<ResourceGroupEntity.EntitiesDTO> list;
    private OnItemClickListener listener;
    private View.OnClickListener ensurelistener;

    private FlexboxAdapter adapter;



    public CustomPartShadowPopupView(Context context,
                                     final List<ResourceGroupEntity.EntitiesDTO> list,
                                     OnItemClickListener listener,
                                     View.OnClickListener ensurelistener) {
        super(context);

        this.list = list;

        this.listener = listener;
        this.ensurelistener = ensurelistener;

    }


    /**
     * Row direction with wrapping and start alignment makes chips fill a line from the start edge
     * and move to the next line when the width runs out.
     */
    private void initRecyclerView(RecyclerView rcv, Context context, List<ResourceGroupEntity.EntitiesDTO> mData, OnItemClickListener listener) {

        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        manager.setFlexDirection(FlexDirection.ROW);

        manager.setFlexWrap(FlexWrap.WRAP);//wrap,自动换行

        manager.setJustifyContent(JustifyContent.FLEX_START);

        rcv.setLayoutManager(manager);

        adapter = new FlexboxAdapter(mData);

        // Taps on chips go to the caller's listener; this class does not toggle any flag on tap
        // itself.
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

                // Clears every entity's flag. With an empty list there is nothing to clear, and
                // the adapter is simply redrawn.
                for (int i = 0; i < list.size(); i++) {

                    ResourceGroupEntity.EntitiesDTO entitiesDTO = list.get(i);

                    entitiesDTO.setSelect(false);

                }

                adapter.notifyDataSetChanged();

            }
        });

        // The grid is built after the button wiring. The reset handler reads adapter only when
        // tapped, and by then it is set.
        initRecyclerView(rcvSelect, getContext(), list, listener);


    }


}
