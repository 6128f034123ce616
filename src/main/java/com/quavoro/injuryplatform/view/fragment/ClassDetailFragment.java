/*
 * Shows a course's summary on a class detail screen and lets the user like or collect it.
 * newInstance packs the course entity and id into the arguments, and initViewsAndEvents unpacks
 * them to fill the title, class-hour count, clamped progress, introductions and teacher photo.
 * loadData asks the presenter for the user's like and collect status, which comes back through
 * showZanAndCollect and seeds zanState and collectState. Clicks on the two toggles go to the
 * presenter, and updateView then flips the matching flag, label and icon. The refresh label hands
 * off to the hosting ClassDetailActivity.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.quavoro.injuryplatform.entity.LastBrowerClassChaptersEntity;
import com.quavoro.injuryplatform.entity.UserClassZanAndCollectionStatue;
import com.quavoro.injuryplatform.presenter.ClassDetailPresenter;
import com.quavoro.injuryplatform.utils.GlideUtils;
import com.quavoro.injuryplatform.view.activity.ClassDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.List;

public class ClassDetailFragment extends XDBaseFragment<IClassDetailContract.View, ClassDetailPresenter> implements IClassDetailContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_class_time)
    TextView tvClassTime;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.tv_class_introduction)
    TextView tvClassIntroduction;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacher;
    @BindView(R.id.tv_teacher_introduction)
    TextView tvTeacherIntroduction;
    @BindView(R.id.img_teacher)
    CircleImageView imgTeacher;
    /**
     * Course entity passed in through the "bean" argument. When the fragment was built without
     * one, none of the summary views are filled.
     */
    private ClassDetailInfoEntity course;
    /**
     * Class id from the "id" argument, sent with every like, collect and status request to the
     * presenter.
     */
    private int classId;
    private ClassDetailInfoEntity.CourseBean currentCourse;
    private List<ClassDetailInfoEntity.ChaptersBean> chapters;
    /**
     * Local like and collect flags. showZanAndCollect sets them from the server, and updateView
     * flips one per successful change, so they stay correct only if the initial status load
     * arrived first.
     */
    boolean zanState = false;
    boolean collectState = false;

    @Override
    public void initViewsAndEvents() {
        // The arguments are read without a null check, so the fragment must be created through
        // newInstance, which always sets them.
        Bundle arguments = getArguments();
        Serializable bean = arguments.getSerializable("bean");
        classId = arguments.getInt("id");
        if (bean != null) {
            course = (ClassDetailInfoEntity) bean;
            currentCourse = course.getCourse();
            chapters = course.getChapters();
            tvTitle.setText("" + currentCourse.getTitle());
            // Class hours come from the chapters' summed getMins values; see computeClassTime.
            double classTime = computeClassTime(course.getChapters());
            tvClassTime.setText(classTime + "课时");
            // Progress above 100 is shown and drawn as 100, so the label and bar never exceed
            // full; for example, 130 shows as 100%.
            tvProgress.setText("已学习：" + (currentCourse.getProgress() > 100 ? 100 : currentCourse.getProgress()) + "%");
            progressBar.setProgress(currentCourse.getProgress() <= 100 ? currentCourse.getProgress() : 100);
            // An empty or null introduction shows the placeholder text instead of a blank field,
            // and the teacher introduction below follows the same rule.
            if (TextUtils.isEmpty(currentCourse.getIntroduction())){
                tvClassIntroduction.setText("暂无简介");
            }else{
                tvClassIntroduction.setText("" + currentCourse.getIntroduction());
            }
            tvTeacher.setText(currentCourse.getTeacherName());
            if (TextUtils.isEmpty(currentCourse.getTeacherIntroduction())){
                tvTeacherIntroduction.setText("暂无简介");
            }else{
                tvTeacherIntroduction.setText("" + currentCourse.getTeacherIntroduction());
            }
            // Loads the teacher image through GlideUtils, with the app icon as the placeholder
            // resource.
            GlideUtils.with(getContext(), currentCourse.getTeacherImgUrl(), R.mipmap.icon, imgTeacher);
        }
    }
    @Override
    public void setGlobleClassProgress(ClassDetailInfoEntity data) {
        ClassDetailInfoEntity.CourseBean courseBean = data.getCourse();
        tvProgress.setText("已学习：" + (courseBean.getProgress() > 100 ? 100 : courseBean.getProgress()) + "%");
        progressBar.setProgress(courseBean.getProgress() <= 100 ? courseBean.getProgress() : 100);
    }
    /**
     * Sums getMins over all chapters and divides by 60. It then counts whole blocks of 45 and adds
     * a half if the leftover is 25 or more. A null or empty list gives 0.
     */
    private double computeClassTime(List<ClassDetailInfoEntity.ChaptersBean> chapters) {
        if (chapters != null && chapters.size() > 0) {
            int time = 0;
            for (int i = 0; i < chapters.size(); i++) {
                time += chapters.get(i).getMins();
            }
            // Both divisions are on ints, so remainders are dropped: a total of 4259 gives 70, and
            // 70 / 45 gives 1 before it is widened to double.
            int classTime = time / 60;
            double classes = classTime / 45;
            // Continuing the example, 70 % 45 is 25, which meets the threshold, so the result is
            // 1.5. With 69 the remainder is 24 and the result stays 1.0.
            if (classTime % 45 >= 25) {
                classes += 0.5;
            }
            return classes;
        }
        return 0;
    }


    /**
     * The "bean" and "id" keys must match the ones read in initViewsAndEvents.
     */
    public static ClassDetailFragment newInstance(ClassDetailInfoEntity course, int id) {
        Bundle bundle = new Bundle();
        ClassDetailFragment fragment = new ClassDetailFragment();
        bundle.putSerializable("bean", course);
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ClassDetailPresenter initPresenter() {
        return new ClassDetailPresenter();
    }

    @Override
    public void requestFailed(int requestCode, String message, Object data) {

    }


    @Override
    public void loadData() {
        // Only the like and collect status is fetched here, because the course summary already
        // arrived through the arguments.
        mPresenter.getZanAndCollection(classId);
    }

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
    public void showClassDetailInfo(ClassDetailInfoEntity data) {

    }

    @Override
    public void showChapters(AllChaptersInfoEntity data) {

    }

    @Override
    public void updateProgress(int chapterId, int watchTime, int currentTime) {

    }

    @Override
    public void updateView(int status) {
        if (status == 0) {
            zanState = !zanState;
            if (zanState) {
                showToast("点赞成功");
                tvZan.setText("取消");
                imgZan.setImageResource(R.mipmap.ic_zan);
            } else {
                showToast("取消点赞成功");
                tvZan.setText("赞");
                imgZan.setImageResource(R.mipmap.ic_zan_un);
            }
        } else {
            collectState = !collectState;
            if (collectState) {
                showToast("收藏成功");
                tvCollect.setText("已收藏");
                imgCollect.setImageResource(R.mipmap.ic_collecte);
            } else {
                showToast("取消收藏成功");
                tvCollect.setText("收藏");
                imgCollect.setImageResource(R.mipmap.ic_collete_un);
            }
        }
    }

    @Override
    public void showZanAndCollect(List<UserClassZanAndCollectionStatue> list) {
        if (list != null && list.size() > 0) {
            zanState = list.get(0).getTagsStatus() != 0;
            collectState = list.get(0).getCollectStatus() != 0;
            if (zanState) {
                tvZan.setText("取消");
                imgZan.setImageResource(R.mipmap.ic_zan);
            } else {
                tvZan.setText("赞");
                imgZan.setImageResource(R.mipmap.ic_zan_un);
            }
            if (collectState) {
                tvCollect.setText("已收藏");
                imgCollect.setImageResource(R.mipmap.ic_collecte);
            } else {
                tvCollect.setText("收藏");
                imgCollect.setImageResource(R.mipmap.ic_collete_un);
            }
        } else {
            tvZan.setText("赞");
            imgZan.setImageResource(R.mipmap.ic_zan_un);
            tvCollect.setText("收藏");
            imgCollect.setImageResource(R.mipmap.ic_collete_un);
        }
    }

    @OnClick({R.id.ll_collect, R.id.ll_zan, R.id.tv_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_collect:
                // Type 1 asks the presenter to toggle collect, and the reply reaches updateView
                // with the same type.
                mPresenter.changeZanAndCollect(classId, 1);
                break;
            case R.id.tv_refresh:
                Context context = getContext();
                // The refresh only acts when the host is ClassDetailActivity; in any other host
                // the click does nothing.
                if (context instanceof ClassDetailActivity) {
                    ((ClassDetailActivity) context).updateVideoProgress();
                }
                break;
            case R.id.ll_zan:
                // Type 0 asks the presenter to toggle the like.
                mPresenter.changeZanAndCollect(classId, 0);
                break;
        }
    }

    @Override
    public void setClassCatureTime(CodeEntity data) {

    }

    @Override
    public void showCature(CodeEntity data) {

    }

    @Override
    public void showExamWithClass(CourseExamWithClassEntity data) {

    }

    @Override
    public void showLastBrowerClassChapters(List<LastBrowerClassChaptersEntity> data) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_detail;
    }
}
