/*
 * Shows one reviewed exam question: a numbered title with its score, the user's answer coloured by
 * correctness, the correct answer, any analysis text and the first analysis image. The question
 * entity and its index come through the constructor, are stored in the arguments and are read back
 * in onCreate. loadData then renders everything through initView. Types 0 and 1 list the options
 * in a recycler view, and type 1 joins several letters with commas. Type 2 shows the free-text
 * answer in an edit field and takes the first option's keyword as the right answer.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lamplet.library.base.XDBaseFragment;

import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.ExamErrorResultEntity;
import com.quavoro.injuryplatform.utils.CommonUtils;
import com.quavoro.injuryplatform.utils.GlideUtils;
import com.quavoro.injuryplatform.view.adapter.ExamResultQuestionsAdapter;

import java.util.List;

public class ExaminationErrorResultFragment extends XDBaseFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcv)
    RecyclerView recyclerView;
    @BindView(R.id.edt_question)
    EditText edtQuestion;
    @BindView(R.id.user_anwser)
    TextView tvUserAnwser;
    @BindView(R.id.tv_right_anwser)
    TextView tvRightAnwser;
    @BindView(R.id.tv_exam_parse)
    TextView tvExamParse;
    @BindView(R.id.img_parse)
    ImageView imgParse;

    /**
     * Both values come from the constructor, which also keeps them in the arguments for onCreate to
     * read back when the framework re-creates the fragment. initView reads examResult and its
     * questions without null checks.
     */
    private ExamErrorResultEntity.ExamResultListBean examResult;
    /**
     * Position number printed before the question text in the title.
     */
    private int index;
    /**
     * Question type, set in initView from the question; it picks which answer views are shown.
     */
    public int type;
    /**
     * Built only for question types 0 and 1.
     */
    private ExamResultQuestionsAdapter adapter;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public void initViewsAndEvents() {
    }

    private void initView() {
        // type selects one of three branches. Any other value keeps title as "(" alone, leaves
        // both views' visibility unchanged and builds no option list.
        type = examResult.getExamQuestions().getType();
        String title = "(";
        List<ExamErrorResultEntity.ExamResultListBean.ExamResultOptionsListBean> examResultOptionsList = examResult.getExamResultOptionsList();
        boolean isTrue = examResult.isIsTrue();
        if (type == 0) {
            title = "(单选题";
            recyclerView.setVisibility(View.VISIBLE);
            edtQuestion.setVisibility(View.GONE);
            if (examResultOptionsList != null && examResultOptionsList.size() > 0) {
                ExamErrorResultEntity.ExamResultListBean.ExamResultOptionsListBean examResultOptionsListBean = examResultOptionsList.get(0);
                // The stored result is parsed with Integer.valueOf, so a non-numeric value throws
                // NumberFormatException, and the number is turned into a letter by
                // CommonUtils.toUpperCaseLetter.
                tvUserAnwser.setText(CommonUtils.toUpperCaseLetter(Integer.valueOf(examResultOptionsListBean.getOptions_results())));

            }
            // Only the first option marked true is shown, because the loop breaks on it.
            for (int i = 0; i < examResult.getExamQuestions().getExamQuestionsOptions().size(); i++) {
                ExamErrorResultEntity.ExamResultListBean.ExamQuestionsBeanX.ExamQuestionsOptionsBeanX examQuestionsOptionsBean = examResult.getExamQuestions().getExamQuestionsOptions().get(i);
                if (examQuestionsOptionsBean.isIsTrue()) {
                    tvRightAnwser.setText(CommonUtils.toUpperCaseLetter(Integer.valueOf(examQuestionsOptionsBean.getNumber())));
                    break;
                }
            }
            initRecyclerView();
        } else if (type == 1) {
            title = "(多选题";
            recyclerView.setVisibility(View.VISIBLE);
            edtQuestion.setVisibility(View.GONE);

            if (examResultOptionsList != null && examResultOptionsList.size() > 0) {
                String charAnwser="";
                // Each chosen option adds its letter plus a comma, and the ",$" regex then removes
                // only the final comma. For example, two choices build "a,b," and the view shows
                // "a,b".
                for (int i = 0; i < examResultOptionsList.size(); i++) {
                    ExamErrorResultEntity.ExamResultListBean.ExamResultOptionsListBean examResultOptionsListBean = examResultOptionsList.get(i);
                    charAnwser = charAnwser + CommonUtils.toUpperCaseLetter(Integer.valueOf(examResultOptionsListBean.getOptions_results()))+",";
                }
                tvUserAnwser.setText(charAnwser.replaceAll(",$", ""));
            }
            String rightAnwser="";
            // Unlike type 0, every option marked true is collected, in option order.
            for (int i = 0; i < examResult.getExamQuestions().getExamQuestionsOptions().size(); i++) {
                ExamErrorResultEntity.ExamResultListBean.ExamQuestionsBeanX.ExamQuestionsOptionsBeanX examQuestionsOptionsBean = examResult.getExamQuestions().getExamQuestionsOptions().get(i);
                if (examQuestionsOptionsBean.isIsTrue()) {
                    rightAnwser+=CommonUtils.toUpperCaseLetter(Integer.valueOf(examQuestionsOptionsBean.getNumber()))+",";
                }
            }
            tvRightAnwser.setText(rightAnwser.replaceAll(",$",""));
            initRecyclerView();
        } else if (type == 2) {
            title = "(简答题";
            edtQuestion.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // The free-text result is shown as is, both in the answer line and in the edit field.
            if (examResultOptionsList != null && examResultOptionsList.size() > 0) {
                ExamErrorResultEntity.ExamResultListBean.ExamResultOptionsListBean examResultOptionsListBean = examResultOptionsList.get(0);
                tvUserAnwser.setText(examResultOptionsListBean.getOptions_results());
                edtQuestion.setText(examResultOptionsListBean.getOptions_results());
            }
            // The right answer is the keyword of the first option, and only when options exist.
            if (examResult.getExamQuestions().getExamQuestionsOptions() != null && examResult.getExamQuestions().getExamQuestionsOptions().size() > 0) {
                tvRightAnwser.setText(examResult.getExamQuestions().getExamQuestionsOptions().get(0).getKeyword());
            }
        }
        if (isTrue) {
            //回答正确
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
        } else {
            //错误
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
        }

        // The analysis view is made visible whenever the question object exists, even if the
        // analysis text is null or empty.
        if(examResult.getExamQuestions()!=null){
            String analysis = examResult.getExamQuestions().getAnalysis();
          tvExamParse.setVisibility(View.VISIBLE);
          tvExamParse.setText(analysis);
        }
        // Only the first analysis image is loaded, with ic_placeholder passed to GlideUtils.
        if (examResult.getExamQuestions().getQuestionBankListAnalysisImgs() != null && examResult.getExamQuestions().getQuestionBankListAnalysisImgs().size() > 0) {
            imgParse.setVisibility(View.VISIBLE);
            GlideUtils.with(getContext(), examResult.getExamQuestions().getQuestionBankListAnalysisImgs().get(0).getImgUrl(), R.mipmap.ic_placeholder, imgParse);
        }


        // Example: index 3 with a score of 5 gives "3、" plus the question text inside the dark
        // font tag, followed by "(", the type label, "5" and "分)". Only the question part is
        // coloured.
        title = title + examResult.getQuestionScore() + "分)";
        String questionText = "<font color='#031938'>" + index + "、" + examResult.getExamQuestions().getQuestionsList() +
                "</font>" + title;
        tvTitle.setText(Html.fromHtml(questionText));
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives the correctness flag, all options of the question and the options
        // the user chose.
        adapter = new ExamResultQuestionsAdapter(examResult.isIsTrue(),examResult.getExamQuestions().getExamQuestionsOptions(),examResult.getExamResultOptionsList());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        initView();
    }

    /**
     * The entity goes into the arguments as a Serializable, so a re-created fragment gets it back
     * in onCreate.
     */
    public ExaminationErrorResultFragment(ExamErrorResultEntity.ExamResultListBean examResult, int index) {
        this.examResult = examResult;
        this.index = index;
        Bundle args = new Bundle();
        args.putSerializable("examResult", examResult);
        args.putInt("index", index);
        setArguments(args);
    }

    public ExaminationErrorResultFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the field values with the argument copies; this requires arguments to be set,
        // as the two-argument constructor does.
        examResult = (ExamErrorResultEntity.ExamResultListBean) getArguments().getSerializable("examResult");
        index = getArguments().getInt("index");
    }


    public static Fragment newInstance(ExamErrorResultEntity.ExamResultListBean examResult, int index) {
        return new ExaminationErrorResultFragment(examResult, index);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_examination_error;
    }

    /**
     * No presenter is used: this returns null, and the class extends XDBaseFragment without type
     * arguments.
     */
    @Override
    public Object initPresenter() {
        return null;
    }
}
