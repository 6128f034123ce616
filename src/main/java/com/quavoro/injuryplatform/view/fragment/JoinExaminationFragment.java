/*
 * Shows one exam question on a page and records the answer as the user gives it. onCreate reads
 * the question bean and its number back from the arguments. loadData then builds the title and
 * shows either the option list for types 0 and 1 or the text box for type 2. Option taps set
 * selection flags on the options, and typed text is stored through setAnswerContent on every
 * change.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lamplet.library.base.XDBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.ExaminationInfoEntity;
import com.quavoro.injuryplatform.view.adapter.ExamQuestionsAdapter;

import java.util.List;

//参加考试
public class JoinExaminationFragment extends XDBaseFragment implements OnItemClickListener {


    private int index;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcv)
    RecyclerView recyclerView;
    @BindView(R.id.edt_question)
    EditText edtQuestion;
    /**
     * Answers are written into this bean itself: selected flags on the options, or answer text for
     * short answers. Whoever holds the bean reads the results from it. It is also kept in the
     * arguments, with index, so that a page the framework re-creates can show its question.
     */
    private ExaminationInfoEntity.ExamQuestionsBean examQuestionsBean;
    public int type;//题目类型 ：0单选，1多选，2：简答
    private ExamQuestionsAdapter adapter;

    public JoinExaminationFragment(ExaminationInfoEntity.ExamQuestionsBean bean, int index) {
        this.examQuestionsBean = bean;
        this.index = index;//第几题
        Bundle args = new Bundle();
        args.putSerializable("examQuestionsBean", bean);
        args.putInt("index", index);
        setArguments(args);
    }

    public JoinExaminationFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the fields from the arguments, so arguments must be set before onCreate runs;
        // getArguments would return null otherwise.
        examQuestionsBean = (ExaminationInfoEntity.ExamQuestionsBean) getArguments().getSerializable("examQuestionsBean");
        index = getArguments().getInt("index");
    }

    /**
     * Left empty: the views are filled in loadData through initView.
     */
    @Override
    public void initViewsAndEvents() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public void loadData() {
        initView();
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    public static Fragment newInstance(ExaminationInfoEntity.ExamQuestionsBean bean, int index) {
        return new JoinExaminationFragment(bean, index);
    }

    private void initView() {
        // Example: index 3, type 0 and score 5 give the question text coloured #031938 with the
        // prefix 3、, followed by (单选题5分).
        String title = "(";
        type = examQuestionsBean.getType();
        // A type other than 0, 1 or 2 gets no label and leaves the visibility of both views
        // unchanged.
        if (type == 0) {
            recyclerView.setVisibility(View.VISIBLE);
            edtQuestion.setVisibility(View.GONE);
            initRecyclerView();
            title = title + "单选题";
        } else if (type == 1) {
            recyclerView.setVisibility(View.VISIBLE);
            edtQuestion.setVisibility(View.GONE);
            initRecyclerView();
            title = title + "多选题";
        } else if (type == 2) {
            edtQuestion.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // Each change stores the full current text, so the bean holds whatever the box shows;
            // a cleared box stores an empty string.
            edtQuestion.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    examQuestionsBean.setAnswerContent(s.toString());
                }
            });
            title = title + "简答题";
        }
        title = title + examQuestionsBean.getScore() + "分" + ")";
        // Html.fromHtml also interprets any markup inside the question text itself.
        title = "<font color='#031938'>" + index + "、" + examQuestionsBean.getQuestionsList() + "</font>" + title;
        tvTitle.setText(Html.fromHtml(title));
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        // Options come from the bean, and this fragment is the click listener, so taps reach
        // onItemClick.
        adapter = new ExamQuestionsAdapter(examQuestionsBean.getExamQuestionsOptions());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_join_examination;
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Raw list from the clicked adapter; each element is cast to the option bean type as it is
        // used.
        List options = adapter.getData();
        // Type 0 clears every option and then sets the tapped one, so exactly one stays selected:
        // with B selected, tapping D leaves only D. Type 1 toggles only the tapped option, so a
        // second tap restores it. Type 2 taps change nothing.
        if (type == 0) {
            for (int i = 0; i < options.size(); i++) {
                ((ExaminationInfoEntity.ExamQuestionsBean.ExamQuestionsOptionsBean) options.get(i)).setSelected(false);
            }
            ((ExaminationInfoEntity.ExamQuestionsBean.ExamQuestionsOptionsBean) options.get(position)).setSelected(true);
            adapter.notifyDataSetChanged();
        } else if (type == 1) {
            ((ExaminationInfoEntity.ExamQuestionsBean.ExamQuestionsOptionsBean) options.get(position)).setSelected(!((ExaminationInfoEntity.ExamQuestionsBean.ExamQuestionsOptionsBean) options.get(position)).isSelected());
            adapter.notifyDataSetChanged();
        }
    }
}
