/*
 * Bottom answer sheet for a running exam: each question becomes a cell in a wrapping grid, and
 * tapping a cell asks the hosting ExaminationActivity to show that question and then closes the
 * sheet. The bottom button is set up once in onCreate from the host's unanswered index. With
 * nothing left it becomes the submit button, wired to the caller's listener; otherwise it
 * continues the exam by closing the sheet.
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
import com.quavoro.injuryplatform.entity.ExaminationInfoEntity;
import com.quavoro.injuryplatform.view.activity.ExaminationActivity;
import com.quavoro.injuryplatform.view.adapter.ExamCardFlexboxAdapter;

import java.util.List;

public class BottomExamPopuWindown extends BottomPopupView {


    /**
     * Click handler for submitting, attached to the button only when no question is left
     * unanswered.
     */
    private final View.OnClickListener listener;
    private final List<ExaminationInfoEntity.ExamQuestionsBean> questions;
    private ExamCardFlexboxAdapter adapter;

    public BottomExamPopuWindown(@NonNull Context context, List<ExaminationInfoEntity.ExamQuestionsBean> questions, View.OnClickListener listener) {
        super(context);
        this.listener = listener;
        this.questions = questions;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rcv_question = findViewById(R.id.rcv_question);
        TextView btn_submit = findViewById(R.id.btn_submit);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        //设置主轴排列方式
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //设置是否换行
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        //设置子项的对齐方式
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rcv_question.setLayoutManager(layoutManager);
        adapter = new ExamCardFlexboxAdapter(questions);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Jumping needs an ExaminationActivity host; under any other context the tap does
                // nothing and the sheet stays open.
                if (getContext() != null && getContext() instanceof ExaminationActivity) {
                    ((ExaminationActivity) getContext()).changeItem(position);
                    dismiss();
                }
            }
        });
        rcv_question.setAdapter(adapter);
        // If the host is not an ExaminationActivity, the button keeps its layout text and gets no
        // click handler here.
        if (getContext() != null && getContext() instanceof ExaminationActivity) {
            int unansweredIndex = ((ExaminationActivity) getContext()).getUnAnwserIndex();
            // The code treats -1 as no unanswered question left and shows the submit label; any
            // other index keeps the user answering.
            if (unansweredIndex == -1) {
                btn_submit.setText("确定完成并提交答案");
                // The sheet does not dismiss itself here; closing after submit is left to the
                // listener.
                btn_submit.setOnClickListener(listener);
            } else {
                btn_submit.setText("继续答题");
                btn_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
            }
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_exam_card;
    }
}
