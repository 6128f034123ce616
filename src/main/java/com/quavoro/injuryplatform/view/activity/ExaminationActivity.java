/*
 * Runs a timed exam: the question id from the launching intent goes to the presenter, which calls
 * back showMyExamination with the paper. That callback builds one answering page per question in a
 * pager, wires the previous, next and answer-card controls, and starts a countdown when the paper
 * has a time limit. getUnAnwserIndex and submitExam read the answers from the question objects in
 * questions, the same objects handed to the pages. The paper is submitted once every question is
 * answered, or when the timer runs out; the presenter's examSuccess then opens the result screen
 * and closes this one.
 */
package com.quavoro.injuryplatform.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lamplet.library.base.XDBaseActivity;
import cn.lamplet.library.widegts.CustomViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.contract.IMyExaminationContract;
import com.quavoro.injuryplatform.customview.popuwindow.BottomExamPopuWindown;
import com.quavoro.injuryplatform.entity.ExamErrorResultEntity;
import com.quavoro.injuryplatform.entity.ExaminationInfoEntity;
import com.quavoro.injuryplatform.entity.ExaminationResultInfoEntity;
import com.quavoro.injuryplatform.entity.SubmitExaminatinContent;
import com.quavoro.injuryplatform.presenter.MyExaminationPresenter;
import com.quavoro.injuryplatform.utils.CommonUtils;
import com.quavoro.injuryplatform.utils.UserManager;
import com.quavoro.injuryplatform.view.adapter.MainPagerAdapter;
import com.quavoro.injuryplatform.view.fragment.JoinExaminationFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Describe 考试界面
 */
public class ExaminationActivity extends XDBaseActivity<IMyExaminationContract.View, MyExaminationPresenter> implements IMyExaminationContract.View {
    @BindView(R.id.tv_current)
    TextView tvCurrentIndex;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_pre)
    TextView tvPre;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.examintion_vp)
    CustomViewPager viewPager;


    @BindView(R.id.img_exam_card)
    ImageView imgCard;

    /**
     * One answering page per question, in the same order as questions; filled when the paper
     * arrives.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ExaminationInfoEntity exam;
    /**
     * Exam id from the intent extra questId; 0 when the extra is absent.
     */
    private int questId;
    /**
     * Null until a paper with a positive time limit arrives.
     */
    private CountDownTimer countDownTimer;
    /**
     * Null until the paper arrives; onClick relies on that null to ignore taps made before then.
     */
    List<ExaminationInfoEntity.ExamQuestionsBean> questions;
    /**
     * Kept so the answer card's own button can dismiss the popup that holds it.
     */
    BottomExamPopuWindown confirm;

    /**
     * Time the paper was requested, sent later as the submission's start time.
     */
    String startDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.tab_select_color)
                .flymeOSStatusBarFontColor(R.color.tab_select_color)
                .navigationBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .transparentStatusBar()
                .init();
    }

    @Override
    public void initViewsAndEvents() {


        String title = getIntent().getStringExtra("title");
        questId = getIntent().getIntExtra("questId", 0);
        setBackView();
        setTitleName(title);
        mPresenter.getExamById(questId);
        // startDate is taken when the request is sent, not when the paper arrives, so loading time
        // counts toward the answer time.
        startDate = CommonUtils.getDate(new Date(), "yyyy-MM-dd HH:mm:ss");

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_examination;
    }

    @Override
    public MyExaminationPresenter initPresenter() {
        return new MyExaminationPresenter();
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @OnClick({R.id.tv_pre, R.id.tv_next, R.id.img_exam_card})
    @Override
    public void onClick(View v) {
        // Until the exam's questions have arrived there is nothing to move to, submit or show.
        if (questions == null) {
            return;
        }
        switch (v.getId()) {

            case R.id.tv_pre:
                // Stays put on the first page instead of moving to -1.
                if (viewPager.getCurrentItem() - 1 >= 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }

                break;
            case R.id.tv_next:
                // Before the last page this only advances; on the last page, whose button reads
                // 提交试卷, it either submits or jumps back to the first unanswered question.
                if (viewPager.getCurrentItem() < (questions.size() - 1)) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                } else {
                    //交卷
                    int unAnwserIndex = getUnAnwserIndex();
                    // -1 means every question has an answer.
                    if (unAnwserIndex == -1) {
                        submitExam();
                        //提交试卷
                    } else {
                        viewPager.setCurrentItem(unAnwserIndex);
                    }

                }
                break;
            case R.id.img_exam_card:
                // The answer card gets the same question list; its button follows the same
                // submit-or-jump rule as the last-page button and then closes the card.
                confirm = (BottomExamPopuWindown) new XPopup.Builder(ExaminationActivity.this)
                        .asCustom(new BottomExamPopuWindown(ExaminationActivity.this, questions, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //提交试卷
                                int unAnwserIndex = getUnAnwserIndex();
                                if (unAnwserIndex == -1) {
                                    //提交试卷
                                    submitExam();
                                } else {
                                    viewPager.setCurrentItem(unAnwserIndex);
                                }
                                confirm.dismiss();
                            }
                        })).show();
                break;
        }
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showMyExamination(ExaminationInfoEntity exam) {
        if (exam != null) {
            this.exam = exam;
            questions = exam.getExamQuestions();
            // Time limit in minutes (see the countdown below); shown as the bare number until the
            // first tick replaces it.
            int answerDate = exam.getAnswerDate();
            tvTime.setText(answerDate + "");
            // The page listener is added only after the adapter, so it never fires for the first
            // page; the counter is set to 1 by hand here.
            setIndex(1);
            for (int i = 0; i < questions.size(); i++) {
                ExaminationInfoEntity.ExamQuestionsBean questionsBean = questions.get(i);
                // Pages are numbered from 1 for display, so the question at index 0 is shown as
                // number 1.
                fragments.add(JoinExaminationFragment.newInstance(questionsBean, i + 1));
            }
            // Pages the framework re-created answer into copies of their questions: they give way
            // to the pages of the paper just loaded, whose questions are submitted.
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (Fragment page : getSupportFragmentManager().getFragments()) {
                restored.remove(page);
            }
            // Committed at once so the removal is finished before the adapter below is set.
            restored.commitNowAllowingStateLoss();
            MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setScanScroll(false);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // position is 0-based and the counter 1-based: position 4 of 10 questions
                    // shows 第5/10题.
                    setIndex(position + 1);
                    // Previous is greyed on the first page and highlighted on every other page.
                    if (position == 0) {
                        tvPre.setTextColor(getResources().getColor(R.color.tab_color));
                        tvPre.setText("上一题");
                    } else {
                        tvPre.setTextColor(getResources().getColor(R.color.tab_select_color));
                    }
                    // The next button reads 提交试卷 on the last page, matching what onClick does
                    // there.
                    if (position == questions.size() - 1) {
                        tvNext.setText("提交试卷");
                    } else {
                        tvNext.setText("下一题");
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            if (answerDate > 0) {
                // Minutes to milliseconds, ticking once a second: a limit of 30 gives 30 × 60 ×
                // 1000 = 1,800,000 ms. The product is computed in int before it is widened to
                // long.
                countDownTimer = new CountDownTimer(answerDate * 60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        // unbind sets tvTime to null, so a tick arriving after that skips the
                        // label.
                        if (tvTime != null) {
                            // Remaining whole seconds, e.g. 125,000 ms left gives 125.
                            String s = CommonUtils.formatCountdown((int) (millisUntilFinished / 1000));
                            tvTime.setText("剩余时间：" + s);
                        }
                    }

                    // When time runs out the paper is submitted as it stands, unanswered questions
                    // included, without the check the buttons apply.
                    @Override
                    public void onFinish() {
                        //提交答题结果
                        submitExam();
                    }
                }.start();
            }

        }

    }

    @Override
    public void showExamErrorList(ExamErrorResultEntity examErrorResult) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps the timer from submitting after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Shows e.g. 第3/10题 for index 3 of 10 questions; leaves the label unchanged while no questions
     * are loaded.
     */
    public void setIndex(int index) {
        if (questions != null && questions.size() > 0) {
            tvCurrentIndex.setText("第" + index + "/" + questions.size() + "题");
        }
    }


    /**
     * Animated move to a 0-based page; skipped once viewPager has been unbound.
     */
    public void changeItem(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position, true);//第二个参数为true表示滑动，为false表示直接跳过去
        }

    }

    /**
     * Returns the 0-based index of the first unanswered question, or -1 when all are answered.
     * Types 0 and 1 count as answered when at least one option is selected; any other type needs
     * answer text that is not blank after trimming. Example: [type 1 with an option selected, type
     * 2 with "  "] returns 1. questions must already be loaded.
     */
    public int getUnAnwserIndex() {

        for (int i = 0; i < questions.size(); i++) {
            boolean hasAnwser = true;
            ExaminationInfoEntity.ExamQuestionsBean examQuestionsBean = questions.get(i);
            switch (examQuestionsBean.getType()) {
                case 0:
                case 1:
                    List<ExaminationInfoEntity.ExamQuestionsBean.ExamQuestionsOptionsBean> options = examQuestionsBean.getExamQuestionsOptions();
                    hasAnwser = false;
                    for (int j = 0; j < options.size(); j++) {
                        if (options.get(j).isSelected()) {
                            hasAnwser = true;
                            break;
                        }
                    }
                    break;
                default:
                    String content = examQuestionsBean.getAnswerContent();
                    if (content == null || content.trim().length() <= 0) {
                        hasAnwser = false;
                    } else {
                        hasAnwser = true;
                    }
                    break;
            }
            if (!hasAnwser)
                return i;
        }
        return -1;
    }

    /**
     * Builds the submission from the loaded paper and hands it to the presenter; exam and
     * questions must already be set. Score, pass flag and result ids go out as 0, false and 0,
     * readBy and answerDate as empty strings, and end and read times are both set to now.
     */
    public void submitExam() {
        SubmitExaminatinContent submitExaminatinContent = new SubmitExaminatinContent();
        submitExaminatinContent.setExamId(exam.getId());
        submitExaminatinContent.setUserId(UserManager.getUserId());
        submitExaminatinContent.setScore(0);
        submitExaminatinContent.setStartDate(startDate);
        submitExaminatinContent.setEndDate(CommonUtils.getDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        submitExaminatinContent.setIsPass(false);
        submitExaminatinContent.setReadBy("");
        submitExaminatinContent.setReadDate(CommonUtils.getDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        submitExaminatinContent.setAnswerDate("");
        List<SubmitExaminatinContent.ExamResultListDTO> list = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            ExaminationInfoEntity.ExamQuestionsBean examQuestionsBean = questions.get(i);
            SubmitExaminatinContent.ExamResultListDTO examResultListDTO = new SubmitExaminatinContent.ExamResultListDTO();
            examResultListDTO.setExamResultId(0);
            examResultListDTO.setExamQuestionsId(examQuestionsBean.getId());
            examResultListDTO.setQuestionScore(examQuestionsBean.getScore());
            examResultListDTO.setIsTrue(false);
            List<SubmitExaminatinContent.ExamResultListDTO.ExamResultOptionsListDTO> options = new ArrayList<>();
            // Types 0 and 1 send one entry per selected option, carrying that option's number, so
            // a question with nothing selected sends an empty list; other types send a single
            // entry with the answer text, which can be null when the timer submits.
            switch (examQuestionsBean.getType()) {
                case 0:
                case 1:
                    List<ExaminationInfoEntity.ExamQuestionsBean.ExamQuestionsOptionsBean> options_old = examQuestionsBean.getExamQuestionsOptions();
                    for (int j = 0; j < options_old.size(); j++) {
                        ExaminationInfoEntity.ExamQuestionsBean.ExamQuestionsOptionsBean examQuestionsOptionsBean = options_old.get(j);
                        if (examQuestionsOptionsBean.isSelected()) {
                            SubmitExaminatinContent.ExamResultListDTO.ExamResultOptionsListDTO examResultOptionsListDTO = new SubmitExaminatinContent.ExamResultListDTO.ExamResultOptionsListDTO();
                            examResultOptionsListDTO.setExamResultListId(0);
                            examResultOptionsListDTO.setOptions_results(examQuestionsOptionsBean.getNumber());
                            options.add(examResultOptionsListDTO);
                        }
                    }
                    break;
                default:
                    String content = examQuestionsBean.getAnswerContent();
                    SubmitExaminatinContent.ExamResultListDTO.ExamResultOptionsListDTO examResultOptionsListDTO = new SubmitExaminatinContent.ExamResultListDTO.ExamResultOptionsListDTO();
                    examResultOptionsListDTO.setExamResultListId(0);
                    examResultOptionsListDTO.setOptions_results(content);
                    options.add(examResultOptionsListDTO);
                    break;
            }
            examResultListDTO.setExamResultOptionsList(options);
            list.add(examResultListDTO);
        }
        submitExaminatinContent.setExamResultList(list);
        mPresenter.submitExam(submitExaminatinContent);
    }

    @Override
    public void examSuccess(ExaminationResultInfoEntity result) {
        // The result travels under the extra key bean; finishing keeps Back from returning to the
        // submitted paper.
        Intent intent = new Intent(ExaminationActivity.this, ExamResultShowActivity.class);
        intent.putExtra("bean", result);
        startActivity(intent);
        ExaminationActivity.this.finish();
    }
}
