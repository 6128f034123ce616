/*
 * Shows one paged, pull-to-refresh favorites list: class entries when type is 1 and profile
 * entries otherwise. loadData picks the adapter, registers both refresh and load-more listeners,
 * and calls autoRefresh. getList asks for page index with 20 rows, passing 1 or 2 to match type
 * and a key read from a FavoritesActivity host. Replies arrive in showFavoritesClassList or
 * showFavoritesProfileList, which append rows and advance index, or else choose between the empty
 * view and the no-more-data footer. search repeats the first-page load.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import com.quavoro.injuryplatform.contract.IFavoritesContract;
import com.quavoro.injuryplatform.entity.FavoritesClassEntity;
import com.quavoro.injuryplatform.entity.FavoritesProfileEntity;
import com.quavoro.injuryplatform.entity.ProFileEntity;
import com.quavoro.injuryplatform.presenter.FavoritesPresenter;
import com.quavoro.injuryplatform.view.activity.ClassDetailActivity;
import com.quavoro.injuryplatform.view.activity.FavoritesActivity;
import com.quavoro.injuryplatform.view.activity.ProfileDetailActivity;
import com.quavoro.injuryplatform.view.adapter.FavoritesClassAdapter;
import com.quavoro.injuryplatform.view.adapter.FavoritesProfileListAdapter;

import java.util.ArrayList;
import java.util.List;

public class FavoritesListFragment extends XDBaseFragment<IFavoritesContract.View, FavoritesPresenter>
        implements IFavoritesContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Only the adapter that matches type is created; the other one stays null.
     */
    private FavoritesClassAdapter classAdapter;
    private FavoritesProfileListAdapter favoritesProfileAdapter;

    /**
     * The page number sent to the presenter, starting at 1. Each non-empty reply advances it, so
     * after pages 1 and 2 arrive, the next load-more asks for page 3.
     */
    private int index = 1;
    private List<FavoritesProfileEntity.EntitiesDTO> profileList = new ArrayList<>();
    private List<FavoritesClassEntity.EntitiesDTO> classList = new ArrayList<>();

    /**
     * Chooses the adapter, request, empty view and list to clear in every type branch below.
     */
    int type;//1--class; other--profile;

    public FavoritesListFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * Used when the framework re-creates the fragment; type then comes from the arguments in
     * onCreate.
     */
    public FavoritesListFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the framework re-creates gets its type back from the arguments.
        type = getArguments().getInt("type");
    }

    private void initClassRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        classAdapter = new FavoritesClassAdapter(classList);
        recyclerView.setAdapter(classAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.autoRefresh();
        // Opens ClassDetailActivity with the id of the tapped row, looked up in classList by
        // position.
        classAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ClassDetailActivity.class);
                intent.putExtra("id", classList.get(position).getId());
                getContext().startActivity(intent);
            }
        });
    }

    private void initProfileRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        favoritesProfileAdapter = new FavoritesProfileListAdapter(profileList);
        recyclerView.setAdapter(favoritesProfileAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.autoRefresh();
        // Copies the id, url, name and creation time of the tapped row into a ProFileEntity and
        // passes it as "bean" to ProfileDetailActivity.
        favoritesProfileAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                FavoritesProfileEntity.EntitiesDTO entity = (FavoritesProfileEntity.EntitiesDTO) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), ProfileDetailActivity.class);
                ProFileEntity profileDTO = new ProFileEntity();
                profileDTO.setId(entity.getId());
                profileDTO.setUrl(entity.getUrl());
                profileDTO.setName(entity.getName());
                profileDTO.setCreationTime(entity.getCreationTime());
                intent.putExtra("bean", profileDTO);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        // type 1 builds the class list; any other value builds the profile list.
        if (type == 1) {
            initClassRecyclerView();
        } else {
            initProfileRecyclerView();
        }
    }


    @Override
    public void initViewsAndEvents() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favorites_list;
    }

    @Override
    public FavoritesPresenter initPresenter() {
        return new FavoritesPresenter();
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
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showFavoritesClassList(FavoritesClassEntity favoritesClassEntity) {
        if (favoritesClassEntity.getEntities() != null && favoritesClassEntity.getEntities().size() > 0) {
            ++index;
            classAdapter.addData(favoritesClassEntity.getEntities());
        } else {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void showFavoritesProfileList(FavoritesProfileEntity favoritesProfileEntity) {
        if (favoritesProfileEntity.getEntities() != null && favoritesProfileEntity.getEntities().size() > 0) {
            ++index;
            favoritesProfileAdapter.addData(favoritesProfileEntity.getEntities());
        } else {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    public static Fragment newInstance(int type) {
        return new FavoritesListFragment(type);
    }


    public void getList() {
        // key stays empty unless the host activity is a FavoritesActivity, in which case that
        // activity's key field is passed through.
        String key = "";
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof FavoritesActivity) {
            FavoritesActivity activity = (FavoritesActivity) fragmentActivity;
            key = activity.key;
        }
        if (type == 1) {
            // Asks for page index with 20 rows; the third argument is 1 for the class list and 2
            // for the profile list.
            mPresenter.getFavoritesClass(index, 20, 1, key);
        } else {
            mPresenter.getFavoritesProfile(index, 20, 2, key);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the page to 1 and clears the no-data footer and old rows before loading, so an
        // empty reply counts as an empty list.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    /**
     * Runs the same reset as onRefresh without a pull gesture. getList reads the host's key again,
     * so a changed key applies from page 1.
     */
    public void search(){
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    @Override
    public void showErrorType(int defaultType) {
        // 1002 shows the no-network layout and marks the load as failed. Other codes, such as 1001
        // for an empty first page, show the empty layout and finish normally.
        if (type == 1) {
            if (defaultType == 1002) {
                classAdapter.setEmptyView(R.layout.base_no_network);
                refreshDataError();
            } else {
                classAdapter.setEmptyView(R.layout.base_empty);
                refreshDataFinish();
            }
        } else {
            if (defaultType == 1002) {
                favoritesProfileAdapter.setEmptyView(R.layout.base_no_network);
                refreshDataError();
            } else {
                favoritesProfileAdapter.setEmptyView(R.layout.base_empty);
                refreshDataFinish();
            }
        }
    }

    public void clearList() {
        // Clears the backing list in place and redraws, so the adapter keeps the same list object.
        if (type == 1) {
            classList.clear();
            classAdapter.notifyDataSetChanged();
        } else {
            profileList.clear();
            favoritesProfileAdapter.notifyDataSetChanged();
        }
    }



}
