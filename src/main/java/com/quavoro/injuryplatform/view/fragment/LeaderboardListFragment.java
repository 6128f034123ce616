/*
 * Shows one paged leaderboard list in a pull-to-refresh layout: study-time rankings when type is
 * 0, class rankings otherwise. loadData builds the matching adapter and calls autoRefresh. The
 * refresh callback resets the page index and calls getList, which asks LeaderBoardPresenter for 20
 * rows of the current page. The presenter answers through the contract callbacks: a non-empty page
 * is appended and advances index, an empty first page shows the empty view, and an empty later
 * page marks the end of data. For study time, the user's own ranking row is also fetched once and
 * added as a list header.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.quavoro.injuryplatform.contract.ILeaderboardContract;
import com.quavoro.injuryplatform.entity.ClassTimeEntity;
import com.quavoro.injuryplatform.entity.StudyTimeEntity;
import com.quavoro.injuryplatform.presenter.LeaderBoardPresenter;
import com.quavoro.injuryplatform.utils.CommonUtils;
import com.quavoro.injuryplatform.utils.GlideUtils;
import com.quavoro.injuryplatform.view.adapter.ClassTimeAdapter;
import com.quavoro.injuryplatform.view.adapter.StudyTimeAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own presenter view, refresh listener, load-more listener and row-child click
 * listener.
 */
public class LeaderboardListFragment extends XDBaseFragment<ILeaderboardContract.View, LeaderBoardPresenter> implements ILeaderboardContract.View,
        OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private StudyTimeAdapter studyTimeAdapter;
    private ClassTimeAdapter classTimeAdapter;
    /**
     * Page number sent with each request. It starts at 1, rises only after a page that brought
     * rows, and goes back to 1 on refresh. Example: after pages 1 and 2 arrive it is 3, so an
     * empty page 3 ends loading with no more data instead of showing the empty view.
     */
    private int index = 1;
    /**
     * Only one of studyList and classList is used, chosen by type; each is handed to its adapter
     * when that adapter is built.
     */
    private List<StudyTimeEntity.EntitiesBean> studyList = new ArrayList<>();
    private List<ClassTimeEntity.EntitiesBean> classList = new ArrayList<>();

    /**
     * 0 代表学时/1代表 课程
     */
    int type = 0;

    /**
     * Stores type both in the field and in the arguments bundle, so the value survives re-creation
     * through the no-argument constructor.
     */
    public LeaderboardListFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * Left empty so the framework can instantiate the fragment; type is then restored from
     * arguments set earlier.
     */
    public LeaderboardListFragment() {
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
     * Builds the study-time list. The listeners must be set before autoRefresh, because the
     * refresh it triggers reaches onRefresh and loads the first page. The adapter must exist
     * before any presenter callback, since those callbacks use studyTimeAdapter.
     */
    private void initMyStudyTimeRecyclerView() {
        //设置RecyclerView 样式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        studyTimeAdapter = new StudyTimeAdapter(studyList);
        recyclerView.setAdapter(studyTimeAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.autoRefresh();
        studyTimeAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Same setup as the study-time list, but with ClassTimeAdapter over classList.
     */
    private void initClassTimeRecyclerView() {
        //设置RecyclerView 样式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        classTimeAdapter = new ClassTimeAdapter(classList);
        recyclerView.setAdapter(classTimeAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.autoRefresh();
        classTimeAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leaderboard_list;
    }

    @Override
    public LeaderBoardPresenter initPresenter() {
        return new LeaderBoardPresenter();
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
     * Ends both indicators as successful, so the same call serves a pull-down refresh and a
     * load-more alike.
     */
    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Passing false ends both the load-more and the refresh indicators as failed.
     */
    @Override
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    /**
     * Stops further load-more until resetDataNo is called, which onRefresh does before reloading.
     */
    @Override
    public void refreshDataNo() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    /**
     * Makes sure the personal ranking is requested only with the first study-time request of this
     * fragment instance, so later refreshes do not add a second header.
     */
    boolean getPersonInfo = true;

    /**
     * Handles a study-time page result. A non-empty page is appended and advances index. An empty
     * result shows the empty view on the first page and ends paging on a later one.
     */
    @Override
    public void showXueShiList(StudyTimeEntity data) {
        if (data.getEntities() != null && data.getEntities().size() > 0) {
            index++;
            studyTimeAdapter.addData(data.getEntities());
        } else {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    /**
     * Builds the header row for the user's own study-time ranking. Ranks 1 to 3 show a medal image
     * in place of the number. Any other rank, for example 7, shows the text "7" and hides the
     * image.
     */
    View getHeaderView(StudyTimeEntity.EntitiesBean entitiesBean) {
        // Inflated without a parent, because the adapter attaches it as a header.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.item_study_time_header, null, false);
        ImageView img_top = headView.findViewById(R.id.img_top);
        TextView tv_short_number = headView.findViewById(R.id.tv_short_number);
        int rowNumber = entitiesBean.getRowNumber();
        tv_short_number.setText(rowNumber + "");

        if (rowNumber == 1) {
            img_top.setVisibility(View.VISIBLE);
            img_top.setImageResource(R.mipmap.ic_one);
            tv_short_number.setVisibility(View.GONE);
        } else if (rowNumber == 2) {
            img_top.setVisibility(View.VISIBLE);
            img_top.setImageResource(R.mipmap.ic_two);
            tv_short_number.setVisibility(View.GONE);
        } else if (rowNumber == 3) {
            img_top.setVisibility(View.VISIBLE);
            img_top.setImageResource(R.mipmap.ic_three);
            tv_short_number.setVisibility(View.GONE);
        } else {
            tv_short_number.setVisibility(View.VISIBLE);

            img_top.setVisibility(View.GONE);
        }

        ImageView img_user = headView.findViewById(R.id.img_user);
        GlideUtils.with(getContext(), entitiesBean.getAvatarUrl(), R.mipmap.ic_default_photo, img_user);
        TextView tv_name = headView.findViewById(R.id.tv_name);
        // Appending "" makes setText receive a String; a null name becomes the text "null".
        tv_name.setText(entitiesBean.getNickName() + "");
        TextView tv_time = headView.findViewById(R.id.tv_time);
        tv_time.setText(CommonUtils.formatSeconds(entitiesBean.getSumWatchTime()) + "");
        return headView;
    }

    /**
     * Adds the first entity of the personal result as the list header; nothing is added when the
     * result is null or empty.
     */
    @Override
    public void showPersonList(StudyTimeEntity data) {

        // Ignores the result if the study-time list was never built, as happens when this fragment
        // shows classes.
        if (studyTimeAdapter == null) {
            return;
        }

        if (data != null && data.getEntities() != null && data.getEntities().size() > 0) {
            StudyTimeEntity.EntitiesBean entitiesBean = data.getEntities().get(0);
            studyTimeAdapter.addHeaderView(getHeaderView(entitiesBean));
        }
    }

    /**
     * Handles a class-ranking page result the same way as showXueShiList, but appends to
     * classTimeAdapter.
     */
    @Override
    public void showKeChenList(ClassTimeEntity data) {
        if (data.getEntities() != null && data.getEntities().size() > 0) {
            index++;
            classTimeAdapter.addData(data.getEntities());
        } else {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    /**
     * Any type other than 0 gives the class list.
     */
    public static Fragment newInstance(int type) {
        return new LeaderboardListFragment(type);
    }

    /**
     * Runs the setup for the chosen type; the automatic refresh that setup starts loads the first
     * page.
     */
    @Override
    public void loadData() {
        if (type == 0) {
            initMyStudyTimeRecyclerView();
        } else {
            initClassTimeRecyclerView();
        }
    }

    /**
     * Requests page index with 20 rows per page. For study time, the personal ranking is requested
     * along with the first call only.
     */
    public void getList() {
        if (type == 0) {
            mPresenter.getStudyList(index, 20);
            if (getPersonInfo) {
                getPersonInfo = false;
                mPresenter.getPersonList();
            }

        } else {
            mPresenter.getClassList(index, 20);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        getList();
    }

    /**
     * Full reload: go back to page 1, re-enable load-more and empty the list before requesting, so
     * the first page replaces the old rows instead of being appended after them.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    /**
     * Error type 1002 shows the no-network empty view and ends the indicators as failed. Any other
     * value, such as the 1001 sent for an empty first page, shows the plain empty view and ends
     * them as successful.
     */
    @Override
    public void showErrorType(int errorType) {
        if (type == 0) {
            if (errorType == 1002) {
                studyTimeAdapter.setEmptyView(R.layout.base_no_network);
                refreshDataError();
            } else {
                studyTimeAdapter.setEmptyView(R.layout.base_empty);
                refreshDataFinish();
            }
        } else {
            if (errorType == 1002) {
                classTimeAdapter.setEmptyView(R.layout.base_no_network);
                refreshDataError();
            } else {
                classTimeAdapter.setEmptyView(R.layout.base_empty);
                refreshDataFinish();
            }
        }

    }

    /**
     * Empties the list that was handed to the active adapter, then tells the adapter to redraw.
     */
    public void clearList() {
        if (type == 0) {
            studyList.clear();
            studyTimeAdapter.notifyDataSetChanged();
        } else {
            classList.clear();
            classTimeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemChildClick(
            @NotNull BaseQuickAdapter<?, ?> adapter,
            @NotNull View view,
            int position) {

    }

}
