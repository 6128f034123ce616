/*
 * A drop-down filter panel built on XPopup's PartShadowPopupView. It shows a vertical list of
 * course categories, each holding child entries with a selected flag, plus reset, select-all and
 * ensure buttons. The caller passes the category list and both listeners to the constructor.
 * onCreate wires the buttons first and then builds the list and its adapter. The reset and
 * select-all handlers change the selected flags on the caller's beans in place and then ask the
 * adapter to redraw. Item taps and the ensure tap go straight to the caller's listeners.
 */
package com.quavoro.injuryplatform.customview.popuwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.CourseCategoryBean;
import com.quavoro.injuryplatform.view.adapter.CourseCategoryAdapter;

import java.util.List;

/**
 * Description: 自定义美团筛选，自己定义内容，内容就是简单的条目展示，选择，重置等
 */
@SuppressLint("ViewConstructor")
public class CourseCategoryPartShadowPopupView extends PartShadowPopupView {


    /**
     * These are the caller's categories. The buttons write selection state directly into their
     * child entries, so the caller can read the result from the same beans.
     */
    private final List<CourseCategoryBean> list;
    private OnItemClickListener listener;
    private View.OnClickListener ensurelistener;

    /**
     * Assigned only in initRecyclerView, which onCreate calls after wiring the buttons. The
     * handlers use it at tap time, after onCreate has finished.
     */
    private CourseCategoryAdapter adapter;


    public CourseCategoryPartShadowPopupView(Context context,
                                             final List<CourseCategoryBean> list,
                                             OnItemClickListener listener,
                   View.OnClickListener ensurelistener

                                             ) {
        super(context);

        this.list = list;

        this.listener = listener;
        this.ensurelistener = ensurelistener;

    }


    /**
     * Lays the categories out top to bottom and hands taps on rows to the caller's item listener.
     */
    private void initRecyclerView(RecyclerView rcv, List<CourseCategoryBean> mData) {

        rcv.setLayoutManager(new LinearLayoutManager(getContext()));

        rcv.setAdapter(adapter = new CourseCategoryAdapter(mData));
        adapter.setOnItemClickListener(listener);


    }

    @Override
    protected int getImplLayoutId() {

        return R.layout.custom_course_category_attach_popup;

    }


    @Override
    protected void onCreate() {
        super.onCreate();


        RecyclerView rcvSelect = findViewById(R.id.rcv_select);

        TextView tvReset = findViewById(R.id.tv_reset);
        TextView tvAll = findViewById(R.id.tv_all);
        TextView tvEnsure = findViewById(R.id.tv_ensure);


        // The ensure button gets the caller's listener unchanged, so confirming does not dismiss
        // the panel here.
        tvEnsure.setOnClickListener(ensurelistener);

        // A one-element array, so the anonymous listeners can flip it. It starts false, so the
        // first tap selects all.
        boolean[] allStatue = {false};

        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Walks every category and clears each child's flag. Each category's child list
                // must be non-null, since size() is called on it.
                for (int i = 0; i < list.size(); i++) {

                    List<CourseCategoryBean.ChildsDTO> childs = list.get(i).getChilds();

                    for (int j = 0; j < childs.size(); j++) {
                        CourseCategoryBean.ChildsDTO childsDTO = childs.get(j);

                        childsDTO.setSelect(false);


                    }


                }


                // Nothing is selected now, so the select-all button goes back to its first state.
                allStatue[0] = false;
                tvAll.setTextColor(getContext().getResources().getColor(R.color.tab_color));
                tvAll.setBackgroundResource(R.drawable.shape_rec_4_layout_gray);

                // A single full refresh after the whole loop redraws every row, rather than one
                // refresh per child.
                adapter.notifyDataSetChanged();

            }
        });

        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The shared flag is toggled first so that the styling and the data below both use
                // the new state. Starting from false, the first tap gives true, shows white text
                // on blue and selects every child. A second tap gives false, restores the gray
                // styling and clears them all.
                allStatue[0] = !allStatue[0];

                //改变状态
                if (allStatue[0]) {

                    tvAll.setTextColor(getContext().getResources().getColor(R.color.white));

                    tvAll.setBackgroundResource(R.drawable.shape_rec_4_layout_blue);

                } else {

                    tvAll.setTextColor(getContext().getResources().getColor(R.color.tab_color));

                    tvAll.setBackgroundResource(R.drawable.shape_rec_4_layout_gray);

                }


                //更改数据
                for (int i = 0; i < list.size(); i++) {

                    List<CourseCategoryBean.ChildsDTO> childs = list.get(i).getChilds();

                    for (int j = 0; j < childs.size(); j++) {
                        CourseCategoryBean.ChildsDTO childsDTO = childs.get(j);

                        // Every child gets the same value, so any mix of earlier per-item picks is
                        // overwritten.
                        childsDTO.setSelect(allStatue[0]);


                    }


                }


                adapter.notifyDataSetChanged();

            }
        });


        // This runs last, so the adapter exists before any button can be tapped.
        initRecyclerView(rcvSelect, list);


    }


}
