/*
 * Shows a course's chapters with their study progress inside ClassDetailActivity. newInstance puts
 * the course entity and class id into the arguments, and initViewsAndEvents reads them back.
 * loadData asks the presenter for learning records. showChapters merges each record's progress and
 * watch time into the matching chapter, marks the last-browsed chapter as playing and builds the
 * list. Tapping a chapter marks it as playing and passes its id, file type, URL and study time to
 * the activity. Many of the contract's callbacks are left empty here.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lamplet.library.base.XDBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.contract.IClassDetailContract;
import com.quavoro.injuryplatform.customview.popuwindow.CircleWindown;
import com.quavoro.injuryplatform.entity.AllChaptersInfoEntity;
import com.quavoro.injuryplatform.entity.ClassDetailInfoEntity;
import com.quavoro.injuryplatform.entity.CodeEntity;
import com.quavoro.injuryplatform.entity.CourseExamWithClassEntity;
import com.quavoro.injuryplatform.entity.LastBrowerClassChaptersEntity;
import com.quavoro.injuryplatform.entity.UserClassZanAndCollectionStatue;
import com.quavoro.injuryplatform.presenter.ClassDetailPresenter;
import com.quavoro.injuryplatform.view.activity.ClassDetailActivity;
import com.quavoro.injuryplatform.view.adapter.ChaptersAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程章节
 */
public class ClassChaptersFragment extends XDBaseFragment<IClassDetailContract.View, ClassDetailPresenter> implements IClassDetailContract.View, OnItemClickListener {

    private ChaptersAdapter adapter;
    private ClassDetailInfoEntity course;
    /**
     * Starts empty, so showChapters finds nothing to merge or show when no course was passed in.
     */
    private List<ClassDetailInfoEntity.ChaptersBean> chapters = new ArrayList<>();
    private int classId;

    @BindView(R.id.rcv)
    RecyclerView recyclerView;

    @Override
    public void initViewsAndEvents() {
        Bundle bundle = getArguments();
        Serializable serializable = bundle.getSerializable("bean");
        // The id is read apart from the course, so records can still be requested when the course
        // is absent.
        classId = bundle.getInt("id");
        if (serializable != null) {
            course = (ClassDetailInfoEntity) serializable;
            chapters = course.getChapters();
        }
    }

    /**
     * A new adapter is built on each call, and showChapters calls this after every records
     * response, including those triggered by updateProgress.
     */
    private void initRecyclerView(List<ClassDetailInfoEntity.ChaptersBean> list) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);

        adapter = new ChaptersAdapter(list);

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    public static ClassChaptersFragment newInstance(ClassDetailInfoEntity course, int classId) {
        Bundle bundle = new Bundle();
        ClassChaptersFragment classChaptersFragment = new ClassChaptersFragment();
        bundle.putSerializable("bean", course);
        bundle.putInt("id", classId);
        classChaptersFragment.setArguments(bundle);
        return classChaptersFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_chapters;
    }

    @Override
    public ClassDetailPresenter initPresenter() {
        return new ClassDetailPresenter();
    }

    @Override
    public void loadData() {
        // The first load passes true; updateProgress passes false for the same query.
        mPresenter.getCourseLearnRecordQuery(classId, true);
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
    public void requestFailed(int code, String msg, Object data) {

    }

    @Override
    public void showCature(CodeEntity entity) {

    }

    @Override
    public void showZanAndCollect(List<UserClassZanAndCollectionStatue> list) {

    }

    @Override
    public void setClassCatureTime(CodeEntity entity) {

    }

    @Override
    public void showClassDetailInfo(ClassDetailInfoEntity course) {

    }

    @Override
    public void updateView(int type) {

    }

    @Override
    public void showExamWithClass(CourseExamWithClassEntity entity) {

    }

    @Override
    public void setGlobleClassProgress(ClassDetailInfoEntity course) {

    }

    @Override
    public void showChapters(AllChaptersInfoEntity entity) {
        // The cast assumes the host is ClassDetailActivity. A null entity leaves the list as it
        // was and builds nothing.
        int lastBrowserChapterId = ((ClassDetailActivity) getActivity()).lastBrowserChapterId;
        if (entity != null) {
            List<AllChaptersInfoEntity.EntitiesDTO> entities = entity.getEntities();
            for (int i = 0; i < chapters.size(); i++) {
                ClassDetailInfoEntity.ChaptersBean bean = chapters.get(i);
                // Only the chapter whose id equals the last-browsed id is marked as playing; all
                // others are cleared.
                if (lastBrowserChapterId == bean.getId()) {
                    bean.setPlayer(true);
                } else {
                    bean.setPlayer(false);
                }
                int progress;
                int studyTime;
                // Uses the first record with this chapter's id. Chapters without a record keep the
                // progress and time they already had.
                for (int j = 0; j < entities.size(); j++) {
                    if (entities.get(j).getChapterId() == bean.getId()) {
                        progress = entities.get(j).getProgress();
                        studyTime = entities.get(j).getChapterWatchTime();
                        bean.setStudyProgress(progress);
                        Intent intent = new Intent();
                        intent.putExtra("id", bean.getId());
                        intent.putExtra("innerProgress", progress);
                        // The result is set again for each matched chapter, so it ends up holding
                        // the last match in list order. For example, if chapters 5 and 7 both have
                        // records and 7 shows 40, the result is id 7 with innerProgress 40.
                        getActivity().setResult(101, intent);
                        bean.setStudyTime(studyTime);
                        break;
                    }
                }
            }
            initRecyclerView(chapters);
        }
    }

    @Override
    public void updateProgress(int chapterId, int watchTime, int currentTime) {
        // The arguments are not used; all records are fetched again, and showChapters rebuilds the
        // list from them.
        mPresenter.getCourseLearnRecordQuery(classId, false);

    }

    @Override
    public void showLastBrowerClassChapters(List<LastBrowerClassChaptersEntity> recordList) {

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        FragmentActivity activity = getActivity();
        if (activity instanceof ClassDetailActivity) {
            CircleWindown faceConfirm = ((ClassDetailActivity) activity).faceConfirm;
            // Taps are ignored while the activity's face confirm window is showing.
            if (faceConfirm != null) {
                if (faceConfirm.isShow()) {
                    return;
                }
            }
        }

        ClassDetailInfoEntity.ChaptersBean chaptersBean = (ClassDetailInfoEntity.ChaptersBean) adapter.getData().get(position);

        // Chapters are matched by id instead of by position, so exactly one bean in the shared
        // list ends up marked as playing.
        for (int i = 0; i < chapters.size(); i++) {
            ClassDetailInfoEntity.ChaptersBean bean = chapters.get(i);
            if (chaptersBean.getId() == bean.getId()) {
                bean.setPlayer(true);
            } else {
                bean.setPlayer(false);
            }
        }
        // Redraws the playing marks and then switches the activity's player to the chosen chapter,
        // starting from its stored study time.
        adapter.notifyDataSetChanged();
        ((ClassDetailActivity) getActivity()).updatePlayerAndBrowser(chaptersBean.getId(), chaptersBean.getFileType(), chaptersBean.getFileUrl(), chaptersBean.getStudyTime());
    }
}
