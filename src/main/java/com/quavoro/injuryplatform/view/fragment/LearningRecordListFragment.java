/*
 * Shows a paged learning-record list for one record type in a pull-to-refresh layout, reusing the
 * leaderboard list layout and its view IDs. loadData builds the adapter and calls autoRefresh. The
 * refresh callback resets to page 1 and asks LearningRecordPresenter for 20 records of that type.
 * showList appends non-empty pages and advances the page index, shows the empty view when the
 * first page is empty, and stops load-more after a later empty page. Tapping a row child opens
 * ClassDetailActivity for that record's id.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lamplet.library.base.XDBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.contract.ILearningRecordContract;
import com.quavoro.injuryplatform.entity.LearningRecordEntity;
import com.quavoro.injuryplatform.presenter.LearningRecordPresenter;
import com.quavoro.injuryplatform.view.activity.ClassDetailActivity;
import com.quavoro.injuryplatform.view.adapter.LearningRecordListAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class LearningRecordListFragment extends XDBaseFragment<ILearningRecordContract.View, LearningRecordPresenter> implements ILearningRecordContract.View,
        OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private LearningRecordListAdapter adapter;
    /**
     * Record type, forwarded both to the adapter and to every presenter request.
     */
    private int type;
    /**
     * Next page to request: 1 after a refresh or search, advanced only by a page that brought
     * rows.
     */
    private int index = 1;
    private List<LearningRecordEntity.EntitiesDTO> list = new ArrayList<>();


    /**
     * Also keeps type in the arguments, so a fragment rebuilt through the no-argument constructor
     * gets it back in onCreate.
     */
    public LearningRecordListFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    public LearningRecordListFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the framework re-creates gets its type back from the arguments.
        type = getArguments().getInt("type");
    }

    @Override
    public void initViewsAndEvents() {

    }

    /**
     * Listeners are set before autoRefresh, so the refresh it triggers reaches onRefresh and loads
     * page 1.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new LearningRecordListAdapter(list, type);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.autoRefresh();
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public int getLayoutId() {
        // Reuses the leaderboard layout, which holds the rcv_history_car_type and refreshLayout
        // views bound here.
        return R.layout.fragment_leaderboard_list;
    }

    @Override
    public LearningRecordPresenter initPresenter() {
        return new LearningRecordPresenter();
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

    /**
     * Finishes both indicators as successful, which covers a refresh and a load-more alike.
     */
    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    /**
     * Blocks load-more until resetDataNo runs on the next refresh or search.
     */
    @Override
    public void refreshDataNo() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    public static Fragment newInstance(int type) {
        return new LearningRecordListFragment(type);
    }

    @Override
    public void loadData() {
        initRecyclerView();
    }


    /**
     * Asks for 20 rows of page index for this record type.
     */
    public void getList() {
        mPresenter.getLearningRecordList(index, 20, type);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    /**
     * Reloads from page 1 exactly as onRefresh does, but without the pull gesture.
     */
    public void childSearch() {
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    /**
     * A null or empty result on page 1 shows the empty view; on a later page it only ends
     * load-more. Example: rows on pages 1 and 2 leave index at 3, so an empty page 3 stops paging.
     */
    @Override
    public void showList(LearningRecordEntity data) {
        if (data != null && data.getEntities() != null && data.getEntities().size() > 0) {
            index++;
            adapter.addData(data.getEntities());
        } else {

            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    /**
     * 1002 picks the no-network view with failed indicators; any other value picks the empty view
     * with finished indicators.
     */
    @Override
    public void showErrorType(int errorType) {
        if (errorType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    /**
     * Clears the list given to the adapter, so the first page is not appended after the old rows.
     */
    public void clearList() {
        list.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(
            @NotNull BaseQuickAdapter<?, ?> adapter,
            @NotNull View view,
            int position) {
        // The position indexes the adapter's data, so the cast assumes every row is a
        // LearningRecordEntity.EntitiesDTO.
        LearningRecordEntity.EntitiesDTO entitiesDTO = (LearningRecordEntity.EntitiesDTO) adapter.getData().get(position);
        Intent intent = new Intent(getContext(), ClassDetailActivity.class);
        intent.putExtra("id", entitiesDTO.getId());
        startActivity(intent);
    }
}
