/*
 * Shows the exam attached to a course and lets the user start it or view its result. When the
 * fragment becomes visible, it asks ClassDetailPresenter for the exam of classId. The presenter
 * answers through showExamWithClass or requestFailed, which switch between the empty panel and the
 * content panel. showExamWithClass fills the labels, picks a status image and sets clickType.
 * onClick reads clickType to open either the exam screen or the result screen. The loading and
 * toast callbacks delegate to the base class, and the remaining contract callbacks have empty
 * bodies.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lamplet.library.base.XDBaseFragment;

import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.contract.IClassDetailContract;
import com.quavoro.injuryplatform.entity.AllChaptersInfoEntity;
import com.quavoro.injuryplatform.entity.ClassDetailInfoEntity;
import com.quavoro.injuryplatform.entity.CodeEntity;
import com.quavoro.injuryplatform.entity.CourseExamWithClassEntity;
import com.quavoro.injuryplatform.entity.ExaminationResultInfoEntity;
import com.quavoro.injuryplatform.entity.LastBrowerClassChaptersEntity;
import com.quavoro.injuryplatform.entity.UserClassZanAndCollectionStatue;
import com.quavoro.injuryplatform.presenter.ClassDetailPresenter;
import com.quavoro.injuryplatform.view.activity.ClassDetailActivity;
import com.quavoro.injuryplatform.view.activity.ExamResultShowActivity;
import com.quavoro.injuryplatform.view.activity.ExaminationActivity;

import java.util.List;

public class ClassExamFragment extends XDBaseFragment<IClassDetailContract.View, ClassDetailPresenter> implements IClassDetailContract.View {
    /**
     * Button mode: 0 means a tap does nothing, 1 opens the exam screen and 2 opens the result
     * screen. showExamWithClass writes it and onClick reads it.
     */
    int clickType = 0;
    /**
     * Read from the "id" argument in initViewsAndEvents and sent with every exam request.
     */
    private int classId;
    /**
     * Bound to ll_address. It is the empty panel, shown when there is no exam or the request
     * fails.
     */
    @BindView(R.id.ll_address)
    LinearLayout llEmpty;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_exam_name)
    TextView tvExamName;
    @BindView(R.id.tv_exam_type)
    TextView tvExamType;
    @BindView(R.id.tv_exam_scoll)
    TextView tvExamScoll;
    @BindView(R.id.tv_exam_jige)
    TextView tvExamJiGe;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.img_statue)
    ImageView imgStatue;
    /**
     * Holds the last non-null exam entity. onClick reads the exam id, name and results from it. It
     * stays null until the first entity arrives, but clickType is 0 until then, so a tap cannot
     * reach it.
     */
    private CourseExamWithClassEntity bean;

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void updateView(int type) {

    }

    @Override
    public void showClassDetailInfo(ClassDetailInfoEntity entity) {

    }

    @Override
    public void showChapters(AllChaptersInfoEntity entity) {

    }

    @Override
    public void showLastBrowerClassChapters(List<LastBrowerClassChaptersEntity> entity) {

    }

    @Override
    public void showZanAndCollect(List<UserClassZanAndCollectionStatue> list) {

    }

    @Override
    public void updateProgress(int chapterId, int watchTime, int currentTime) {

    }

    @Override
    public void setGlobleClassProgress(ClassDetailInfoEntity entity) {

    }

    @Override
    public void showCature(CodeEntity code) {

    }

    @Override
    public void setClassCatureTime(CodeEntity code) {

    }

    @Override
    public void showExamWithClass(CourseExamWithClassEntity entity) {
        // A null entity means the course has no exam, so only the empty panel is shown.
        if (entity != null) {
            this.bean = entity;
            llEmpty.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
            tvExamName.setText("试卷名称：" + entity.getExamName());
            tvExamType.setText("试卷分类：" + entity.getExamCate());
            tvExamScoll.setText("试卷总分：" + entity.getExamTotalScore());
            tvExamJiGe.setText("及格线：" + entity.getExamPassScore());
            // Case order: not passed with result id 0 means no attempt yet; passed comes next;
            // anything else is a failed attempt. For example, pass false with id 0 lands here,
            // while pass false with id 57 falls to the failed branch.
            if (!entity.isExamResultIsPass() && entity.getExamResultId() == 0) {
                //未考试，课程进度满 100 后才可以考试
                imgStatue.setImageResource(R.mipmap.ic_daicanjia);
                // Course progress comes from the host activity's entity, so this check runs only
                // under ClassDetailActivity. Under any other host, the button visibility is left
                // unchanged.
                if (getContext() instanceof ClassDetailActivity) {
                    // A progress of 100 shows the "take exam" button. A progress of 99 hides it.
                    if (((ClassDetailActivity) getContext()).entity.getCourse().getProgress() >= 100) {
                        tvBtn.setVisibility(View.VISIBLE);
                        tvBtn.setText("参加考试");
                        clickType = 1;
                    } else {
                        tvBtn.setVisibility(View.GONE);
                    }
                }
            } else if (entity.isExamResultIsPass()) {
                //通过
                imgStatue.setImageResource(R.mipmap.ic_heger);
                tvBtn.setVisibility(View.VISIBLE);
                tvBtn.setText("查看成绩");
                clickType = 2;
            } else {
                //不及格
                imgStatue.setImageResource(R.mipmap.ic_buhege2);
                tvBtn.setVisibility(View.VISIBLE);
                // The examIsMore flag decides whether a retake is allowed. Without it, the button
                // only shows the score.
                if (entity.isExamIsMore()) {
                    tvBtn.setText("继续考试");
                    clickType = 1;
                } else {
                    tvBtn.setText("查看成绩");
                    clickType = 2;
                }
            }

        } else {
            llEmpty.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViewsAndEvents() {
        // The fragment must come from newInstance. Without arguments, getArguments() returns null
        // and this line throws.
        classId = this.getArguments().getInt("id");
        // Content stays hidden until an exam entity arrives.
        llContent.setVisibility(View.GONE);
    }

    /**
     * Stores the id under "id", the key that initViewsAndEvents reads.
     */
    public static ClassExamFragment newInstance(int id) {
        Bundle args = new Bundle();
        ClassExamFragment fragment = new ClassExamFragment();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ClassDetailPresenter initPresenter() {
        return new ClassDetailPresenter();
    }

    @Override
    public void requestFailed(int code, String msg, Object params) {
        // Any failure code gets the same display as a course with no exam.
        llEmpty.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_exam;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // The request is repeated each time the fragment becomes visible, so the status refreshes
        // after returning from the exam screen. Becoming hidden triggers nothing.
        if (isVisible) {
            mPresenter.getCourseExamWithClass(classId);
        }
    }

    @OnClick(R.id.tv_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn: {
                if (clickType == 1) {
                    // Opens the exam, passing the exam id as "questId" and the exam name as
                    // "title".
                    Intent intent = new Intent(getContext(), ExaminationActivity.class);
                    intent.putExtra("questId", bean.getExamId());
                    intent.putExtra("title", bean.getExamName());
                    startActivity(intent);
                } else if (clickType == 2) {

                    // Looks through the results for the entry whose id equals examResultId and
                    // copies it into a result entity for the result screen. For example, with
                    // resultId 12 and entry ids 10 and 12, the second entry is used. If the list
                    // is null or empty, or no id matches, nothing opens.
                    List<CourseExamWithClassEntity.ExamResultsBean> list = bean.getExamResults();
                    int resultId = bean.getExamResultId();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            CourseExamWithClassEntity.ExamResultsBean examResult = list.get(i);
                            if (resultId == examResult.getId()) {
                                ExaminationResultInfoEntity result = new ExaminationResultInfoEntity();
                                result.setIsPass(examResult.isIsPass());
                                result.setScore(examResult.getScore());
                                result.setAnswerDate(examResult.getAnswerDate());
                                result.setId(examResult.getId());
                                Intent intent = new Intent(getContext(), ExamResultShowActivity.class);
                                intent.putExtra("bean", result);
                                startActivity(intent);
                                // Leaves the for loop only, so at most one result screen starts.
                                // The switch is left by the later break.
                                break;
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
