/*
 * Bottom sheet that lays out wrong-answer exam results as a wrapping grid of cells, one for each
 * entry in the list given to the constructor. Tapping a cell asks the hosting
 * ExaminationErrorShowActivity to switch to that position and then closes the sheet; the bottom
 * button only closes it.
 */
package com.quavoro.injuryplatform.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lxj.xpopup.core.BottomPopupView;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.ExamErrorResultEntity;
import com.quavoro.injuryplatform.view.activity.ExaminationErrorShowActivity;
import com.quavoro.injuryplatform.view.adapter.ExamCardErrorFlexboxAdapter;

import java.util.List;

public class BottomExamErrorPopuWindown extends BottomPopupView {


    private final View.OnClickListener listener;
    /**
     * Passed to the adapter in onCreate; a tapped cell's position indexes into this list.
     */
    private final List<ExamErrorResultEntity.ExamResultListBean> questions;
    private ExamCardErrorFlexboxAdapter adapter;

    public BottomExamErrorPopuWindown(@NonNull Context context, List<ExamErrorResultEntity.ExamResultListBean> questions, View.OnClickListener listener) {
        super(context);
        this.listener = listener;
        this.questions = questions;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rcv_question = findViewById(R.id.rcv_question);
        TextView btn_submit = findViewById(R.id.btn_submit);
        // Row direction with wrapping and start alignment makes the cells flow left to right and
        // break onto new lines, giving a card-like grid whose rows fill from the start.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        //设置主轴排列方式
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //设置是否换行
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        //设置子项的对齐方式
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rcv_question.setLayoutManager(layoutManager);
        adapter = new ExamCardErrorFlexboxAdapter(questions);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only a host of type ExaminationErrorShowActivity can jump to the question; under
                // any other context the tap is ignored and the sheet stays open.
                if (getContext() != null && getContext() instanceof ExaminationErrorShowActivity) {
                    ((ExaminationErrorShowActivity) getContext()).changeItem(position);
                    dismiss();
                }
            }
        });
        rcv_question.setAdapter(adapter);
        // The button here never submits; it just closes the sheet.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_exam_error_card;
    }
}
