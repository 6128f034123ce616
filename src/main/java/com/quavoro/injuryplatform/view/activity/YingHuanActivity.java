/*
 * Keeps the search state in key and index and shows results through an adapter over list. A search
 * starts from the keyboard's search action or from tv_search. Both go through search(), which
 * hides the keyboard, reads the trimmed text into key and calls onRefresh. onRefresh resets paging
 * and asks the presenter for page 1 with 20 rows for key. onLoadMore asks for the current index
 * with the same key. Results return through showList, and tapping a child view in a result opens
 * SearchDetailActivity with that entry's id.
 */
package com.quavoro.injuryplatform.view.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lamplet.library.base.XDBaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.contract.IYingHuanContract;
import com.quavoro.injuryplatform.entity.SearchDetail;
import com.quavoro.injuryplatform.entity.SearchEntity;
import com.quavoro.injuryplatform.presenter.YingHuanPresenter;
import com.quavoro.injuryplatform.utils.CommonUtils;
import com.quavoro.injuryplatform.view.adapter.SearchAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐患查询：按关键字分页搜索，结果中关键字变色（SearchAdapter 读取 key），点“依据”进入详情。
 */
public class YingHuanActivity extends XDBaseActivity<IYingHuanContract.View, YingHuanPresenter> implements IYingHuanContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.rcv_search)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    //当前搜索的关键字
    public String key = "";
    /**
     * Next page to request; it is 1 after a refresh and rises only when a page comes back
     * non-empty.
     */
    private int index = 1;
    private SearchAdapter adapter;
    private final List<SearchEntity.EntitiesDTO> list = new ArrayList<>();

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("工伤预防智慧帮手");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAdapter(list, key);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; any other action returns false and gets the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        // The first load runs with key still "", so page 1 is requested with an empty keyword.
        refreshLayout.autoRefresh();
    }

    /**
     * Reached through the click listener set up by the view binding.
     */
    @OnClick({R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                search();
                break;
        }
    }

    private void search() {
        CommonUtils.hideSoftInputMethod(this);
        // Trimmed, so "  fall " becomes "fall". Blank input becomes "" and is still searched.
        key = edtSearch.getText().toString().trim();
        // Calling onRefresh directly resets paging and requests page 1 for the new key at once.
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        resetDataNo();
        list.clear();
        adapter.notifyDataSetChanged();
        // Page size 20; onLoadMore must use the same size so page numbers line up.
        mPresenter.getSearchList(index, 20, key);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Reuses the current key, so load-more always continues the last search.
        mPresenter.getSearchList(index, 20, key);
    }

    @Override
    public void showList(SearchEntity resultList) {
        // Example: two full pages of 20 leave index at 3. An empty third page marks no more data,
        // while an empty first page shows the empty layout.
        if (resultList != null && resultList.getEntities() != null && resultList.getEntities().size() > 0) {
            index++;
            adapter.addData(resultList.getEntities());
        } else if (index == 1) {
            showErrorType(1001);
        } else {
            refreshDataNo();
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // position indexes the adapter's own data, which holds SearchEntity.EntitiesDTO items.
        SearchEntity.EntitiesDTO entity = (SearchEntity.EntitiesDTO) adapter.getData().get(position);
        Intent intent = new Intent(this, SearchDetailActivity.class);
        intent.putExtra("id", entity.getId());
        startActivity(intent);
    }

    @Override
    public void showErrorType(int errorId) {
        // 1002：无网络
        if (errorId == 1002) {
            // No network (1002) shows its own layout and ends refresh and load-more as failed.
            // Every other id shows the empty layout.
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showDetail(SearchDetail data) {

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
        // Stops further load-more until resetDataNo runs on the next refresh.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yinghuan;
    }

    @Override
    public YingHuanPresenter initPresenter() {
        return new YingHuanPresenter();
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
