/*
 * Shows one paged list of browsed items: courses when type is 1, image-text profiles otherwise.
 * The type is kept in the fragment arguments. loadData sets up the matching adapter and starts an
 * automatic refresh. Refresh and load-more both call getList, which asks the presenter for the
 * page numbered index, 20 items at a time. The presenter answers through the show and refresh
 * callbacks. index is the next page to request: it is reset to 1 on refresh or search and only
 * goes up when a non-empty page arrives.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.contract.IBrowserContract;
import com.quavoro.injuryplatform.entity.FavoritesClassEntity;
import com.quavoro.injuryplatform.entity.FavoritesProfileEntity;
import com.quavoro.injuryplatform.entity.ProFileEntity;
import com.quavoro.injuryplatform.presenter.BrowserPresenter;
import com.quavoro.injuryplatform.view.activity.ClassDetailActivity;
import com.quavoro.injuryplatform.view.activity.ProfileDetailActivity;
import com.quavoro.injuryplatform.view.adapter.BrowserClassListAdapter;
import com.quavoro.injuryplatform.view.adapter.FavoritesProfileListAdapter;

import java.util.ArrayList;
import java.util.List;

public class BrowserListFragment extends XDBaseFragment<IBrowserContract.View, BrowserPresenter> implements IBrowserContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private BrowserClassListAdapter classAdapter;

    private int index = 1;
    private List<FavoritesProfileEntity.EntitiesDTO> profileList = new ArrayList<>();
    private List<FavoritesClassEntity.EntitiesDTO> classList = new ArrayList<>();
    private FavoritesProfileListAdapter favoritesProfileAdapter;
    /**
     * 1 selects the course list; any other value selects the profile list. It decides both the
     * adapter and the presenter call.
     */
    int type;//1是课 2是图文
    /**
     * Storing type in the arguments as well as the field lets onCreate restore it after the
     * framework re-creates the fragment.
     */
    public BrowserListFragment(int type) {
        this.type=type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * The framework uses this constructor when it re-creates the fragment; type is then read back
     * from the arguments in onCreate.
     */
    public BrowserListFragment() {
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
     * Refresh and load-more are both routed to this fragment. autoRefresh triggers onRefresh,
     * which loads the first page.
     */
    private void initClassRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        classAdapter = new BrowserClassListAdapter(classList);
        recyclerView.setAdapter(classAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.autoRefresh();

        classAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                Intent intent = new Intent(getContext(), ClassDetailActivity.class);
                // The course id is read from classList at the clicked position, so that list must
                // match the rows shown.
                intent.putExtra("id", classList.get(position).getId());
                getContext().startActivity(intent);
            }
        });
    }

    private void initProfileRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);

        favoritesProfileAdapter = new FavoritesProfileListAdapter(profileList);
        recyclerView.setAdapter(favoritesProfileAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.autoRefresh();

        favoritesProfileAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The clicked row is read from the adapter's data, and four of its fields are
                // copied into a ProFileEntity that travels as the "bean" extra.
                FavoritesProfileEntity.EntitiesDTO dto = (FavoritesProfileEntity.EntitiesDTO) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), ProfileDetailActivity.class);
                ProFileEntity fileEntity = new ProFileEntity();
                fileEntity.setId(dto.getId());
                fileEntity.setUrl(dto.getUrl());
                fileEntity.setName(dto.getName());
                fileEntity.setCreationTime(dto.getCreationTime());
                intent.putExtra("bean", fileEntity);
                startActivity(intent);
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_browser_list;
    }

    @Override
    public BrowserPresenter initPresenter() {
        return new BrowserPresenter();
    }

    @Override
    public void loadData() {
        // Only one of the two adapters is ever created, matching type; the methods below use the
        // adapter that matches the same type check.
        if (type == 1) {
            initClassRecyclerView();
        } else {
            initProfileRecyclerView();
        }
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
     * Both states are finished because the response may answer either a pull-to-refresh or a
     * load-more.
     */
    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

    }

    @Override
    public void refreshDataError() {

        // Passing false marks the refresh and load-more as failed rather than successful.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }


    @Override
    public void refreshDataNo() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showBrowserClassList(FavoritesClassEntity classEntityList) {
        // Example: index starts at 1, and a non-empty first page makes it 2, so the next load-more
        // asks for page 2. If a later page comes back empty, no more data is marked. If the first
        // page is empty, the empty view is shown.
        if (classEntityList.getEntities() != null && classEntityList.getEntities().size() > 0) {
            index++;
            classAdapter.addData(classEntityList.getEntities());
        } else {
            if (index == 1) {
                //没有数据
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }

    }

    @Override
    public void showBrowserProfileList(FavoritesProfileEntity favoritesProfileEntity) {

        // Same paging rule as the course list: a non-empty page is appended and advances index,
        // and an empty page either shows the empty view or ends paging.
        if (favoritesProfileEntity.getEntities() != null && favoritesProfileEntity.getEntities().size() > 0) {
            index++;
            favoritesProfileAdapter.addData(favoritesProfileEntity.getEntities());
        } else {
            if (index == 1) {
                //没有数据
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }

    }

    public static Fragment newInstance(int type) {

        return new BrowserListFragment(type);
    }

    public void getList(){
        if (type ==1){
            // The page size is fixed at 20. The third argument is 1 for courses and 2 for
            // profiles, following the same type split.
            mPresenter.getBrowserClass(index,20,1);
        }else {
            mPresenter.getBrowserProfile(index,20,2);

        }
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // The order matters. index goes back to 1 so page 1 is requested, the no-more-data state
        // is cleared so load-more works again, and the list is emptied so the new page replaces
        // the old rows instead of being added after them.
        index =1;
        resetDataNo();
        clearList();
        getList();
    }

    /**
     * Reloads exactly as onRefresh does, but without the refresh animation.
     */
    public void search() {
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    @Override
    public void showErrorType(int errorType) {
        // Code 1002 shows the no-network view and finishes loading as failed; any other code, such
        // as the 1001 sent for an empty first page, shows the plain empty view and finishes
        // normally.
        if (type == 1) {
            //网络异常
            if (errorType == 1002) {
                classAdapter.setEmptyView(R.layout.base_no_network);
                refreshDataError();
            } else {
                classAdapter.setEmptyView(R.layout.base_empty);
                refreshDataFinish();
            }
        } else {
            //网络异常
            if (errorType == 1002) {
                favoritesProfileAdapter.setEmptyView(R.layout.base_no_network);
                refreshDataError();
            } else {
                favoritesProfileAdapter.setEmptyView(R.layout.base_empty);
                refreshDataFinish();
            }
        }


    }

    public void clearList() {

        // Only the list that matches type is cleared, and its adapter is told to redraw.
        if (type == 1) {
            classList.clear();
            classAdapter.notifyDataSetChanged();
        } else {
            profileList.clear();
            favoritesProfileAdapter.notifyDataSetChanged();

        }


    }
}
