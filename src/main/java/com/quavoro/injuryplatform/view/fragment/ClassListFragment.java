/*
 * Shows a paged two-column grid of classes and opens a class detail screen once camera and storage
 * permissions are held. Each request passes the type from the arguments plus the teachers, key and
 * categorys values read from a ClassFragment. Pull-to-refresh and childSearch reset the page index
 * to 1, clear the list and request again, while load-more requests the current index. The
 * presenter answers through the view callbacks: showList appends entities and advances the index,
 * and an empty page either ends paging or shows an empty view. A tap stores the class id, so the
 * permission result handler can open that class after access is granted.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lamplet.library.base.XDBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.contract.IClassListContract;
import com.quavoro.injuryplatform.customview.popuwindow.PermissionPopuWindown;
import com.quavoro.injuryplatform.entity.ClassListBean;
import com.quavoro.injuryplatform.presenter.ClassListPresenter;
import com.quavoro.injuryplatform.utils.CommonUtils;
import com.quavoro.injuryplatform.utils.decoration.GridSpacingItemDecoration;
import com.quavoro.injuryplatform.view.activity.ClassDetailActivity;
import com.quavoro.injuryplatform.view.adapter.ClassListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its presenter's view and as the listener for refresh, load-more and item taps, so the
 * refresh layout and the adapter call straight back into this fragment.
 */
public class ClassListFragment extends XDBaseFragment<IClassListContract.View, ClassListPresenter>
        implements IClassListContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private ClassListAdapter adapter;

    /**
     * Next page to request, counted from 1; refresh and childSearch reset it, and showList raises
     * it only when a page brings at least one entity, so an empty page is asked for again on the
     * next load-more.
     */
    private int index = 1;
    /**
     * Handed to the adapter in initRecyclerView; clearList empties this same list and then
     * notifies that adapter.
     */
    private List<ClassListBean.EntitiesBean> list = new ArrayList<>();
    /**
     * Class type sent with every list request; the constructor sets it and onCreate reads it back
     * from the arguments.
     */
    private int type;
    ClassFragment classFragment;
    /**
     * onItemClick checks these three one by one and requests them together under code 1315;
     * onRequestPermissionsResult reads the grant results by the same three positions.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public ClassListFragment() {
    }

    /**
     * Only type goes into the arguments; the ClassFragment reference is held in the field alone,
     * which is why onCreate falls back to the parent fragment.
     */
    public ClassListFragment(int type, ClassFragment classFragment) {
        this.type = type;
        this.classFragment = classFragment;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    /**
     * A page the framework re-creates has only its arguments: the type comes back from them, and
     * the ClassFragment whose pager holds it is its parent.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        if (classFragment == null) {
            classFragment = (ClassFragment) getParentFragment();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_list;
    }

    @Override
    public void initViewsAndEvents() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The two columns here match the span count of 2 given to the spacing decoration, whose
        // 12dp spacing is converted to pixels for the current display.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);

        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(2, CommonUtils.dip2px(getContext(), 12), false);
        recyclerView.addItemDecoration(gridSpacingItemDecoration);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ClassListAdapter(list);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Both listeners are set before autoRefresh, so the refresh it starts reaches onRefresh
        // and loads page 1.
        refreshLayout.autoRefresh();
        adapter.setOnItemClickListener(this);
    }

    /**
     * Nothing is loaded here; the first request comes from autoRefresh in initRecyclerView.
     */
    @Override
    public void loadData() {

    }

    @Override
    public ClassListPresenter initPresenter() {
        return new ClassListPresenter();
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


    public static Fragment newInstance(int type, ClassFragment classFragment) {
        return new ClassListFragment(type, classFragment);
    }

    /**
     * Requests page index with 20 items per page. classFragment must be set, and its teachers, key
     * and categorys fields are read at call time, so the latest filters are used.
     */
    public void getList() {
        mPresenter.getClassList(index, 20, type, classFragment.teachers, classFragment.key, classFragment.categorys);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Order matters here: the index and the no-more-data flag are reset and old rows are
        // cleared before the request, so the new page 1 is not appended after stale items.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    /**
     * Repeats onRefresh's reset and request without going through the refresh layout, so no pull
     * animation is started.
     */
    public void childSearch(){
        index =1;
        resetDataNo();
        clearList();
        getList();
    }

    @Override
    public void showList(ClassListBean classListBean) {
        // Example: at index 1, a page of 20 entities is appended and index becomes 2. An empty
        // page at index 1 shows the empty view through showErrorType(1001), while an empty page at
        // index 3 only sets no-more-data.
        if (classListBean != null && classListBean.getEntities() != null && classListBean.getEntities().size() > 0) {
            index++;
            adapter.addData(classListBean.getEntities());
        } else {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void showErrorType(int type) {
        // The parameter hides the type field here. Only 1002 shows the no-network layout and ends
        // the refresh as failed; any other value, such as 1001 from showList, shows the empty
        // layout and ends normally.
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    public void clearList() {
        // The list is changed directly rather than through adapter methods, so
        // notifyDataSetChanged is needed to drop the old rows on screen.
        list.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 1315 matches the request made in onItemClick. All three grants, in
            // PERMISSIONS_STORAGE order, must be given before the detail screen opens with the
            // classId saved by the tap.
            case 1315:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getContext(), ClassDetailActivity.class);
                    intent.putExtra("id", classId);
                    startActivity(intent);
                } else {
                    // Any denial shows the dialog that points the user to the system settings.
                    showLocIgnoredDialog(getContext());
                }
                break;
        }
    }

    /**
     * The positive button opens the system application management settings under the same code
     * 1315; the negative button only dismisses the dialog.
     */
    public void showLocIgnoredDialog(Context context) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("\u624b\u673a\u5df2\u5173\u95ed\u6444\u50cf\u6743\u9650\u3001\u6587\u4ef6\u8bfb\u5199\u6743\u9650");
        dialog.setMessage("\u8bf7\u5728 \u8bbe\u7f6e-\u5e94\u7528\u6743\u9650 (\u5c06\u6743\u9650\u6253\u5f00)");
        dialog.setPositiveButton("\u53bb\u8bbe\u7f6e", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                startActivityForResult(intent, 1315);
            }
        });
        dialog.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.create().show();
    }

    /**
     * Id of the last tapped class, kept because the permission callback runs later, after the
     * system request dialog, and must open the same class.
     */
    public int classId;

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Reads from the adapter passed to the callback, which hides the adapter field; its items
        // are EntitiesBean.
        ClassListBean.EntitiesBean course = (ClassListBean.EntitiesBean) adapter.getData().get(position);
        classId = course.getId();
        // Camera and storage permissions are needed before opening the class
        if (ContextCompat.checkSelfPermission(getContext(), PERMISSIONS_STORAGE[0]) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), PERMISSIONS_STORAGE[1])
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), PERMISSIONS_STORAGE[2])
                != PackageManager.PERMISSION_GRANTED) {
            // When any of the three is missing, a popup explains the need first. The system
            // request starts only when the user confirms, and its answer arrives in
            // onRequestPermissionsResult.
            final PermissionPopuWindown popup = (PermissionPopuWindown) new XPopup.Builder(getContext())
                    .asCustom(new PermissionPopuWindown(getContext(), "\u76f8\u673a\u6743\u9650\u3001\u6587\u4ef6\u8bfb\u5199\u6743\u9650\u8bf4\u660e", "\u4f7f\u7528\u76f8\u673a\u529f\u80fd\u8fdb\u884c\u6293\u62cd\u64cd\u4f5c\uff0c\u4e14\u6293\u62cd\u540e\u5199\u5165\u672c\u5730\u4fdd\u5b58\uff0c\u5141\u8bb8\u540e\u624d\u80fd\u4f7f\u7528\u8bfe\u7a0b\u5b66\u4e60\u6293\u62cd\u529f\u80fd\uff0c\u5426\u5219\u65e0\u6cd5\u8fdb\u884c\u8bfe\u7a0b\u5b66\u4e60?"));
            popup.setYesOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestPermissions(PERMISSIONS_STORAGE, 1315);
                    popup.dismiss();
                }
            });
            popup.show();
        } else {
            // With all three permissions already granted, the detail screen opens straight away
            // with the tapped id.
            Intent intent = new Intent(getContext(), ClassDetailActivity.class);
            intent.putExtra("id", course.getId());
            startActivity(intent);
        }
    }

}
