/*
 * Lists the exam results for one class and opens the error review screen for a tapped entry.
 * newInstance stores the class id, and initViewsAndEvents reads it and sets up the RecyclerView,
 * its adapter and this fragment as the adapter's child click listener. loadData asks the presenter
 * for the class's exam data. That data comes back through showExamWithClass and is appended to the
 * adapter. When there are no results or the request fails, the adapter shows an empty view
 * instead.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lamplet.library.base.XDBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.contract.IClassDetailContract;
import com.quavoro.injuryplatform.entity.AllChaptersInfoEntity;
import com.quavoro.injuryplatform.entity.ClassDetailInfoEntity;
import com.quavoro.injuryplatform.entity.CodeEntity;
import com.quavoro.injuryplatform.entity.CourseExamWithClassEntity;
import com.quavoro.injuryplatform.entity.LastBrowerClassChaptersEntity;
import com.quavoro.injuryplatform.entity.UserClassZanAndCollectionStatue;
import com.quavoro.injuryplatform.presenter.ClassDetailPresenter;
import com.quavoro.injuryplatform.view.activity.ExaminationErrorShowActivity;
import com.quavoro.injuryplatform.view.adapter.ClassDetailExaminationResultAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClassExamErrorFragment extends XDBaseFragment<IClassDetailContract.View, ClassDetailPresenter> implements IClassDetailContract.View , OnItemChildClickListener {
    @BindView(R.id.rcv_error)
    RecyclerView rcvError;
    /**
     * Passed to the adapter when it is created. showExamWithClass reassigns this field to the
     * fetched list before handing that list to addData.
     */
    List<CourseExamWithClassEntity.ExamResultsBean> examList = new ArrayList<>();
    private ClassDetailExaminationResultAdapter adapter;
    private int classId;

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
    public void showExamWithClass(CourseExamWithClassEntity data) {
        // A null response and an empty result list both show the shared empty layout.
        if (data != null) {
            List<CourseExamWithClassEntity.ExamResultsBean> examResults = data.getExamResults();
            examList = examResults;
            if (examResults != null && examResults.size() > 0) {
                // addData appends, so a repeated call adds the results again instead of replacing
                // them.
                adapter.addData(examList);
            } else {
                adapter.setEmptyView(R.layout.base_empty);
            }
        } else {
            adapter.setEmptyView(R.layout.base_empty);
        }
    }

    @Override
    public void initViewsAndEvents() {
        Bundle arguments = getArguments();
        // The arguments must exist, which newInstance guarantees.
        classId = arguments.getInt("id");
        // The adapter created here is used by showExamWithClass and requestFailed, so those
        // callbacks rely on this having run first.
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        rcvError.setLayoutManager(llm);
        adapter = new ClassDetailExaminationResultAdapter(examList);
        adapter.setOnItemChildClickListener(this);
        rcvError.setAdapter(adapter);
    }

    public static ClassExamErrorFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        ClassExamErrorFragment fragment = new ClassExamErrorFragment();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ClassDetailPresenter initPresenter() {
        return new ClassDetailPresenter();
    }


    @Override
    public void loadData() {
        mPresenter.getCourseExamWithClass(classId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<CourseExamWithClassEntity.ExamResultsBean> data = adapter.getData();
        CourseExamWithClassEntity.ExamResultsBean bean = data.get(position);
        Intent intent = new Intent(getContext(), ExaminationErrorShowActivity.class);
        intent.putExtra("id", bean.getId());
        startActivity(intent);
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
    public void updateView(int type) {

    }

    @Override
    public void showZanAndCollect(List<UserClassZanAndCollectionStatue> data) {

    }

    @Override
    public void setClassCatureTime(CodeEntity data) {

    }

    @Override
    public void setGlobleClassProgress(ClassDetailInfoEntity data) {

    }

    @Override
    public void showCature(CodeEntity data) {

    }

    @Override
    public void requestFailed(int requestCode, String message, Object  data) {
        // Any failed request shows the empty layout, whatever its request code.
        adapter.setEmptyView(R.layout.base_empty);
    }

    @Override
    public void showLastBrowerClassChapters(List<LastBrowerClassChaptersEntity> data) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_exam_error;
    }
}
