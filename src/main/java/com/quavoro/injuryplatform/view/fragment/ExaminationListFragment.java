/*
 * Shows one paged, pull-to-refresh exam list: the user's exams when type is 0 and exam results for
 * any other type. loadData builds the matching adapter and calls autoRefresh, which runs
 * onRefresh. onRefresh resets index and the list, and getList asks the presenter for data. Replies
 * arrive in showMyExamination or showExaminationResult, which append rows or set the empty view.
 * index tells an empty first reply apart from a later one that ends the data. Tapping a result row
 * opens ExamResultShowActivity, and tapping a child view inside an exam row with status 1 opens
 * ExaminationActivity.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lamplet.library.base.XDBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.contract.IExaminationContract;
import com.quavoro.injuryplatform.entity.ExaminationResultEntity;
import com.quavoro.injuryplatform.entity.ExaminationResultInfoEntity;
import com.quavoro.injuryplatform.entity.MyExaminationEntity;
import com.quavoro.injuryplatform.presenter.ExaminationPresenter;
import com.quavoro.injuryplatform.view.activity.ExamResultShowActivity;
import com.quavoro.injuryplatform.view.activity.ExaminationActivity;
import com.quavoro.injuryplatform.view.adapter.ExaminationResultAdapter;
import com.quavoro.injuryplatform.view.adapter.MyExaminationAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExaminationListFragment extends XDBaseFragment<IExaminationContract.View, ExaminationPresenter>
        implements IExaminationContract.View, OnRefreshListener, OnLoadMoreListener,
        OnItemChildClickListener, OnItemClickListener {

    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * loadData creates only the adapter that matches type; the other one stays null.
     */
    private ExaminationResultAdapter examinationResultAdapter;
    private MyExaminationAdapter myExaminationAdapter;

    /**
     * Starts at 1 and goes up by one for each non-empty reply, so it is 3 after two pages.
     * onRefresh sets it back to 1.
     */
    private int index = 1;
    /**
     * The adapters are built over these lists, and clearList empties them before calling
     * notifyDataSetChanged.
     */
    private List<MyExaminationEntity> myExaminationlist = new ArrayList<>();
    private List<ExaminationResultEntity> examinationResultlist = new ArrayList<>();

    int type;//0--myExamination; 1--examinationResult;

    /**
     * Per the note on type, 0 gives the my-exam list. Every other value takes the result-list
     * branches in loadData, getList, showErrorType and clearList. type is also kept in the
     * arguments, so a fragment the framework re-creates reads it back in onCreate.
     */
    public ExaminationListFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * A no-argument constructor lets the framework re-create the fragment; onCreate then restores
     * type from the arguments.
     */
    public ExaminationListFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
    }

    /**
     * Result list setup: a row tap goes to onItemClick and a child-view tap goes to
     * onItemChildClick. autoRefresh starts the first load through onRefresh.
     */
    private void initExaminationResultRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        examinationResultAdapter = new ExaminationResultAdapter(examinationResultlist);
        recyclerView.setAdapter(examinationResultAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();
        examinationResultAdapter.setOnItemChildClickListener(this);
        examinationResultAdapter.setOnItemClickListener(this);
    }

    /**
     * The same setup for the my-exam list, except that no row click listener is set, so only child
     * views inside a row react.
     */
    private void initMyExaminationRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        myExaminationAdapter = new MyExaminationAdapter(myExaminationlist);
        recyclerView.setAdapter(myExaminationAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();
        myExaminationAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void loadData() {
        if (type == 0) {
            initMyExaminationRecyclerView();
        } else {
            initExaminationResultRecyclerView();
        }
    }

    @Override
    public void initViewsAndEvents() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wenjuandiaocha;
    }

    @Override
    public ExaminationPresenter initPresenter() {
        return new ExaminationPresenter();
    }

    @Override
    public void showToast(String msg) {
        super.baseShowToast(msg);
    }


    @Override
    public void showLoading(String msg) {
        super.baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        super.baseHideLoading();
    }

    /**
     * Ends both the refresh and load-more states, whichever one is active.
     */
    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Passing false marks both the load-more and the refresh as failed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Shows the no-more-data footer; resetDataNo in onRefresh clears it.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showMyExamination(List<MyExaminationEntity> myExaminationEntityList) {
        if (myExaminationEntityList != null && myExaminationEntityList.size() > 0) {
            ++index;
            myExaminationAdapter.addData(myExaminationEntityList);
        } else {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void showExaminationResult(List<ExaminationResultEntity> examinationResultEntityList) {
        if (examinationResultEntityList != null && examinationResultEntityList.size() > 0) {
            ++index;
            examinationResultAdapter.addData(examinationResultEntityList);
        } else {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    public static Fragment newInstance(int type) {
        return new ExaminationListFragment(type);
    }


    /**
     * The presenter's reply comes back through showMyExamination or showExaminationResult.
     */
    public void getList() {
        if (type == 0) {
            mPresenter.getMyExaminationList();
        } else {
            mPresenter.getExaminationResultList();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }


    @Override
    public void showErrorType(int defaultType) {
        if (type == 0) {
            if (defaultType == 1002) {
                myExaminationAdapter.setEmptyView(R.layout.base_no_network);
                refreshDataError();
            } else {
                myExaminationAdapter.setEmptyView(R.layout.base_empty);
                refreshDataFinish();
            }
        } else {
            if (defaultType == 1002) {
                examinationResultAdapter.setEmptyView(R.layout.base_no_network);
                refreshDataError();
            } else {
                examinationResultAdapter.setEmptyView(R.layout.base_empty);
                refreshDataFinish();
            }
        }
    }

    /**
     * Empties the backing list in place, so the adapter keeps the same list object, and then
     * redraws.
     */
    public void clearList() {
        if (type == 0) {
            myExaminationlist.clear();
            myExaminationAdapter.notifyDataSetChanged();
        } else {
            examinationResultlist.clear();
            examinationResultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only type 1 reacts. It copies the pass flag, score, answer date and id of the tapped row
        // into an ExaminationResultInfoEntity, which is sent as the "bean" extra.
        if (type == 1) {
            ExaminationResultEntity entity = examinationResultAdapter.getData().get(position);
            ExaminationResultInfoEntity infoEntity = new ExaminationResultInfoEntity();
            infoEntity.setIsPass(entity.isIsPass());
            infoEntity.setScore(entity.getScore());
            infoEntity.setAnswerDate(entity.getAnswerDate());
            infoEntity.setId(entity.getId());
            Intent intent = new Intent(getContext(), ExamResultShowActivity.class);
            intent.putExtra("bean", infoEntity);
            startActivity(intent);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MyExaminationEntity entity = myExaminationAdapter.getData().get(position);
        // Status 1 opens the exam screen with the row's id as "questId" and its name as "title".
        // Rows with any other status ignore the tap.
        if (entity.getStatus() == 1){
            Intent intent = new Intent(getContext(), ExaminationActivity.class);
            intent.putExtra("questId", entity.getId());
            intent.putExtra("title", entity.getName());
            startActivity(intent);
        }

    }
}
