/*
 * Holds the notice list's paging state in index and shows results through the adapter built over
 * list. autoRefresh in initViewsAndEvents goes through onRefresh, so the first page loads the same
 * way as a pull-down. Presenter results come back through showList, which appends and advances the
 * page, or chooses between the empty view and the end-of-list state. Error ids come through
 * showErrorType, which picks the empty layout and how the refresh header and footer finish.
 */
package com.quavoro.injuryplatform.view.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lamplet.library.base.XDBaseActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.contract.INoticeListContract;
import com.quavoro.injuryplatform.entity.home.NoticeListEntity;
import com.quavoro.injuryplatform.presenter.NoticeListPresenter;
import com.quavoro.injuryplatform.view.adapter.NoticeListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告列表：下拉刷新回到第一页，上拉加载下一页，每页 10 条。
 */
public class NoticeListActivity extends XDBaseActivity<INoticeListContract.View, NoticeListPresenter> implements INoticeListContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rcv_notice)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private NoticeListAdapter adapter;
    //下一次请求的页码
    private int index = 1;
    /**
     * Handed to the adapter at construction. onRefresh clears it and then notifies the adapter so
     * the old rows disappear before the new request.
     */
    private final List<NoticeListEntity.EntitiesDTO> list = new ArrayList<>();

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("公告");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoticeListAdapter(list);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // autoRefresh triggers onRefresh, so no separate first-load request exists.
        refreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    public NoticeListPresenter initPresenter() {
        return new NoticeListPresenter();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting the page and clearing the no-more-data flag first means an earlier end-of-list
        // state does not block load-more after a refresh.
        index = 1;
        resetDataNo();
        list.clear();
        adapter.notifyDataSetChanged();
        mPresenter.getNoticeList(index, 10);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // index is not changed here; it advances only in showList on a non-empty page, so a failed
        // or empty load asks for the same page again.
        mPresenter.getNoticeList(index, 10);
    }

    @Override
    public void showList(NoticeListEntity bean) {
        // Example: pages 1 and 2 return 10 rows each, so index becomes 3. An empty page 3 hits the
        // last branch and marks no more data. An empty first page shows the empty layout instead.
        if (bean != null && bean.getEntities() != null && bean.getEntities().size() > 0) {
            index++;
            adapter.addData(bean.getEntities());
        } else if (index == 1) {
            showErrorType(1001);
        } else {
            refreshDataNo();
        }
    }

    @Override
    public void showErrorType(int errorId) {
        // 1002：无网络
        if (errorId == 1002) {
            // No network shows its own layout and ends refresh and load-more as failed.
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Passing false ends both animations in the failed state.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Footer switches to no-more-data and further load-more stops until resetDataNo.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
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
    public void showToast(String msg) {
        baseShowToast(msg);
    }
}
