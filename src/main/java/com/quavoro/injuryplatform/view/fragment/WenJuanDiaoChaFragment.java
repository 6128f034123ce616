/*
 * Displays a paged, pull-to-refresh list of entries for one type value and opens a detail screen
 * when a child view of an item is tapped. The refresh layout drives paging. A refresh resets the
 * page counter to 1, clears the rows and requests page 1, while load-more requests the page held
 * in index. Results come back through showList and showErrorType. showList advances index only
 * when a page brings rows, so an empty or failed load asks for the same page next time.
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
import com.quavoro.injuryplatform.contract.IWenJuanDiaoChaListContract;
import com.quavoro.injuryplatform.entity.WenJuanDiaoChaEntity;
import com.quavoro.injuryplatform.presenter.WenJuanDiaoChaPresenter;
import com.quavoro.injuryplatform.view.activity.WenJuanDiaoChaDetailActivity;
import com.quavoro.injuryplatform.view.adapter.WenJuanDiaoChaListAdapter;

import java.util.ArrayList;
import java.util.List;

public class WenJuanDiaoChaFragment extends XDBaseFragment<IWenJuanDiaoChaListContract.View, WenJuanDiaoChaPresenter> implements IWenJuanDiaoChaListContract.View , OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {


    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private WenJuanDiaoChaListAdapter adapter;
    /**
     * Next page number to request; it starts at 1 and goes back to 1 on every refresh.
     */
    private int index = 1;
    /**
     * Restored from the arguments in onCreate, then passed to the adapter and to every list
     * request.
     */
    private int type;
    private List<WenJuanDiaoChaEntity> list = new ArrayList<>();

    @Override
    public void initViewsAndEvents() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new WenJuanDiaoChaListAdapter(list,type);
        recyclerView.setAdapter(adapter);
        // Both listeners are set before autoRefresh, so the automatic refresh reaches onRefresh,
        // which sends the first page request.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.autoRefresh();
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public WenJuanDiaoChaPresenter initPresenter() {
        return new WenJuanDiaoChaPresenter();
    }


    @Override
    public void showToast(String s) {
        baseShowToast(s);
    }

    @Override
    public void showLoading(String s) {
        baseShowLoading(s);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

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

    @Override
    public void refreshDataNo() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        // Lifts the no-more-data state so load-more works again after a refresh.
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void loadData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wenjuandiaocha;
    }
    public WenJuanDiaoChaFragment() {
    }

    /**
     * Also stores type in the arguments so that onCreate can restore it when the framework
     * re-creates the fragment.
     */
    public WenJuanDiaoChaFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the framework re-creates comes through the no-argument constructor.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }
    public static Fragment newInstance(int type) {
        return new WenJuanDiaoChaFragment(type);
    }

    public void getList(){
        // Requests page index, with 20 rows per page, for the current type.
        mPresenter.getWenJuanDiaoChaList(index,20,type);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Order matters: index returns to 1 and the no-more-data state is lifted before the rows
        // are cleared and page 1 is requested.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    @Override
    public void showList(List<WenJuanDiaoChaEntity> data) {
        // Example: a page 1 with 20 rows appends them and sets index to 2. An empty page 2 then
        // marks no more data, while an empty page 1 shows the empty view.
        if (data != null && data.size() > 0){
            index++;
            adapter.addData(data);
        }else {
            if (index == 1){
                showErrorType(1001);
            }else {
                refreshDataNo();
            }
        }
    }
    @Override
    public void showErrorType(int errorId) {
        // 1002: no network
        if (errorId == 1002){
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        }else {
            // Any other id, such as the 1001 sent by showList, shows the empty layout and ends
            // loading as successful.
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }

    }

    public void clearList(){
        list.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
       // Reads the row at the tapped position from the adapter's own data and passes its id and
       // title to the detail screen.
       WenJuanDiaoChaEntity entity = (WenJuanDiaoChaEntity) adapter.getData().get(position);
       Intent intent = new Intent(getContext(), WenJuanDiaoChaDetailActivity.class);
       intent.putExtra("questId",entity.getId());
       intent.putExtra("title",entity.getTitle());
       startActivity(intent);
    }
}
