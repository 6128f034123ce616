/*
 * Shows a paged, pull-to-refresh list of profile entries with a header that holds category tabs, a
 * search box and a "more" button that opens a category popup. All list loads go through getList,
 * which sends the current page index, a page size of 10, the category type and the search text to
 * the presenter. The presenter answers through the IProfileContract.View callbacks such as
 * showList and refreshDataFinish. Any change of category or search goes through reset, which
 * starts again from page 1. initViewsAndEvents must run before loadData, because initRecyclerView
 * attaches the header it inflates.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lamplet.library.base.XDBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.contract.IProfileContract;
import com.quavoro.injuryplatform.customview.popuwindow.CustomPartShadowPopupView;
import com.quavoro.injuryplatform.entity.ProFileEntity;
import com.quavoro.injuryplatform.entity.ResourceGroupEntity;
import com.quavoro.injuryplatform.presenter.ProfilePresenter;
import com.quavoro.injuryplatform.utils.CommonUtils;
import com.quavoro.injuryplatform.view.activity.ProfileDetailActivity;
import com.quavoro.injuryplatform.view.adapter.ProfileListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProfileFragment extends XDBaseFragment<IProfileContract.View, ProfilePresenter> implements IProfileContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener, View.OnClickListener {


    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * editText has no binding annotation; it lives in the header and is looked up there in
     * initViewsAndEvents.
     */
    EditText editText;

    /**
     * The header is inflated by hand and added to the adapter as a header view, so its children
     * are found through header.findViewById and not through the fragment's bindings.
     */
    private View header;
    /**
     * Next page to request, starting at 1: reset sets it to 1, and each non-empty page passed to
     * showList moves it up by one.
     */
    private int index = 1;
    private ProfileListAdapter adapter;
    private List<ProFileEntity> list = new ArrayList<>();

    private LinearLayout llMore;
    private BasePopupView dialog;
    /**
     * Category filter sent with each request: 0 from the all tab or a search, 5 to 9 from the
     * fixed tabs, or an entity id chosen in the popup.
     */
    private int type = 0;
    /**
     * Search text sent with each request; it is null whenever a category is chosen, so a category
     * and a search never both narrow the list.
     */
    private String searchContent;
    //图标
    private ImageView imgAll;

    private ImageView imgWeixianhuaxueping;
    private ImageView imgkuangshan;
    private ImageView imgJianzhushigong;
    private ImageView imgJiaotongyunshu;
    private ImageView imgJixiezhizao;
    private ImageView imgZhiyeweisheng;
    private ImageView imgZhengcefagui;
    private ImageView imgXiaofenganquan;
    private ImageView imgMore;
    private TextView tvTitleTab;
    public static Fragment newInstance() {
        return new ProfileFragment();
    }


    @Override
    public void initViewsAndEvents() {



        // There is no parent at inflate time because the header is attached later by the adapter,
        // in initRecyclerView.
        header = LayoutInflater.from(getContext()).inflate(R.layout.header_layout, null, false);
        llMore = header.findViewById(R.id.ll_more);
        llMore.setOnClickListener(this);
        LinearLayout llAll = header.findViewById(R.id.ll_all);
        llAll.setOnClickListener(this);

        LinearLayout llWeixianhuaxueping = header.findViewById(R.id.ll_weixianhuaxueping);
        llWeixianhuaxueping.setOnClickListener(this);
        LinearLayout llkuangshan = header.findViewById(R.id.ll_kuangshan);
        llkuangshan.setOnClickListener(this);
        LinearLayout llJianzhushigong = header.findViewById(R.id.ll_jianzhushigong);
        llJianzhushigong.setOnClickListener(this);
        LinearLayout llJiaotongyunshu = header.findViewById(R.id.ll_jiaotongyunshu);
        llJiaotongyunshu.setOnClickListener(this);
        LinearLayout llJixiezhizao = header.findViewById(R.id.ll_jixiezhizao);
        llJixiezhizao.setOnClickListener(this);
        LinearLayout llZhiyeweisheng = header.findViewById(R.id.ll_zhiyeweishen);
        llZhiyeweisheng.setOnClickListener(this);
        LinearLayout llZhengcefagui = header.findViewById(R.id.ll_zhengcefagui);
        llZhengcefagui.setOnClickListener(this);
        LinearLayout llXiaofenganquan = header.findViewById(R.id.ll_xiaofanganquan);
        // Found in the header, so this is not the same view as the bound tvTitle, even though both
        // use the same resource ID.
        tvTitleTab = header.findViewById(R.id.tv_title);


        getHeaderImg(header);


        llXiaofenganquan.setOnClickListener(this);

        editText = header.findViewById(R.id.edt_search);

        // Only the IME search action is handled. Returning false for any other action leaves it to
        // the default handling, while returning true marks the search as consumed.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionID, KeyEvent keyEvent) {
                if (actionID == EditorInfo.IME_ACTION_SEARCH) {
                    String content = editText.getText().toString().trim();
                    // Input that is empty after trimming only shows a toast, and the list is not
                    // reloaded.
                    if (TextUtils.isEmpty(content)) {
                        showToast("请输入搜索内容");
                        return true;
                    }
                    // A search resets type to 0, so it runs across all categories, but the tab
                    // icons and title keep whatever they showed before.
                    type = 0;
                    searchContent = content;
                    reset();
                    CommonUtils.hideSoftInputMethod(getActivity());
                    return true;
                }
                return false;
            }
        });
    }

    private void getHeaderImg(View view) {

        imgAll = view.findViewById(R.id.img_all);
        imgWeixianhuaxueping = view.findViewById(R.id.img_weixianhuaxueping);
        imgkuangshan = view.findViewById(R.id.img_kuangshan);
        imgJianzhushigong = view.findViewById(R.id.img_jianzhushigong);
        imgJiaotongyunshu = view.findViewById(R.id.img_jiaotongyunshu);
        imgJixiezhizao = view.findViewById(R.id.img_jixiezhizao);
        imgZhiyeweisheng = view.findViewById(R.id.img_zhiyeweisheng);
        imgZhengcefagui = view.findViewById(R.id.img_zhengcefagui);
        imgXiaofenganquan = view.findViewById(R.id.img_xiaofenganquan);
        imgMore = view.findViewById(R.id.img_more);
    }

    /**
     * Sets every header icon back to its unselected image. Each tab handler calls this first and
     * then marks its own icon as selected.
     */
    public void setAllNomal() {
        imgAll.setImageResource(R.mipmap.ic_profile_all);
        imgWeixianhuaxueping.setImageResource(R.mipmap.ic_tieluyunshu);
        imgkuangshan.setImageResource(R.mipmap.ic_tielujianshe);
        imgJianzhushigong.setImageResource(R.mipmap.ic_zhiyeweisheng);
        imgJiaotongyunshu.setImageResource(R.mipmap.ic_falufagui);
        imgJixiezhizao.setImageResource(R.mipmap.ic_xiaofang);
        imgZhiyeweisheng.setImageResource(R.mipmap.ic_zhiyeweisheng);
        imgZhengcefagui.setImageResource(R.mipmap.ic_zhengcefagui);
        imgXiaofenganquan.setImageResource(R.mipmap.ic_xiaofenganquan);
        imgMore.setImageResource(R.mipmap.ic_profile_more);
    }

    /**
     * Runs from loadData. autoRefresh at the end starts the refresh listener, which goes through
     * onRefresh and reset to load page 1.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ProfileListAdapter(list);
        // The header is given to the adapter before it is set on the RecyclerView, so the tabs and
        // search box appear above the rows from the first layout pass.
        adapter.addHeaderView(header);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.autoRefresh();

        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public void showPopup(ResourceGroupEntity resourceGroupEntity) {

        // A null group, a null entity list or an empty entity list all show the no-data toast, and
        // no popup opens.
        if (resourceGroupEntity == null || resourceGroupEntity.getEntities() == null || resourceGroupEntity.getEntities().size() <= 0) {
            showToast("暂无更多数据");
        } else {
            // The popup is anchored below tvTitle and pulled up by 6. It is kept in dialog so the
            // confirm listener can dismiss it.
            dialog = new XPopup.Builder(getContext())
                    .hasShadowBg(true)
                    .isDarkTheme(true)
                    .offsetY(-6)
                    .popupPosition(PopupPosition.Bottom)//手动指定位置，有可能被遮盖
                    .atView(tvTitle)
                    .asCustom(new CustomPartShadowPopupView(getContext(), resourceGroupEntity.getEntities(), new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                            // Clearing every flag before setting the tapped one keeps at most one
                            // entity selected. For example, tapping position 2 after position 0
                            // leaves only entity 2 marked.
                            for (int j = 0; j < resourceGroupEntity.getEntities().size(); j++) {

                                resourceGroupEntity.getEntities().get(j).setSelect(false);


                            }
                            resourceGroupEntity.getEntities().get(position).setSelect(true);
                            // This is the popup's own list adapter, passed in as a parameter that
                            // hides the fragment's adapter field.
                            adapter.notifyDataSetChanged();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The confirm action applies the first selected entity. It sets type
                            // to that entity's id, clears the search, shows the entity's name as
                            // the tab title and reloads from page 1. If no entity is selected,
                            // nothing changes.
                            for (int i = 0; i < resourceGroupEntity.getEntities().size(); i++) {

                                if (resourceGroupEntity.getEntities().get(i).isSelect()) {

                                    type = resourceGroupEntity.getEntities().get(i).getId();
                                    searchContent = null;
                                    editText.setText("");
                                    tvTitleTab.setText("" + resourceGroupEntity.getEntities().get(i).getName());
                                    reset();
                                    break;
                                }
                            }
                            // The popup is dismissed whether or not an entity was selected.
                            dialog.dismiss();

                        }
                    }))
                    .show();
        }

    }


    @Override
    public void loadData() {
        initRecyclerView();
    }


    @Override
    public ProfilePresenter initPresenter() {
        return new ProfilePresenter();
    }

    /********************Mvp********************************/
    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void refreshDataFinish() {

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

    }

    @Override
    public void refreshDataError() {
        // Passing false ends both animations in their failed state.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Marks the end of the list so that load-more stops firing; resetDataNo lets it fire again
        // after a reset.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showList(List<ProFileEntity> list) {
        // A non-empty page is appended and the index moves on, so after page 1 loads, the next
        // load-more asks for page 2.
        if (list != null && list.size() > 0) {
            index++;
            adapter.addData(list);

        } else {
            // An empty first page goes to showErrorType(1001), which simply ends the refresh. An
            // empty later page instead marks that there is no more data.
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    /********************Mvp********************************/

    public void getList() {
        // Each request asks for 10 items of page index, using the current type and search filters.
        mPresenter.getSelectFileList(index, 10, type, searchContent);
    }

    /**
     * 滑动监听
     */

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh throws away every loaded page and starts again at page 1, rather than
        // reloading only the pages already shown.
        reset();
    }

    /**
     * 清空列表并从第一页重新加载
     */
    public void reset() {
        // The order matters: index must be 1 and the no-more-data flag must be cleared before the
        // request, or a list that had reached its end would block further load-more calls.
        index = 1;
        resetDataNo();
        clearList();
        //获取数据
        getList();
    }

    @Override
    public void showErrorType(int type) {
        // Code 1002 shows the no-network empty view and marks the refresh as failed. Any other
        // code, including the 1001 used for an empty first page, only ends the refresh.
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            refreshDataFinish();
        }
    }

    public void clearList() {
        // Clears the fragment's list and redraws, so old rows are not shown while the new first
        // page loads.
        list.clear();
        adapter.notifyDataSetChanged();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        // Opens the detail screen for the tapped row, passing the whole entity under the "bean"
        // key.
        ProFileEntity entity = (ProFileEntity) adapter.getData().get(position);
        Intent intent = new Intent(getContext(), ProfileDetailActivity.class);
        intent.putExtra("bean", entity);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_all:
                // The all tab is the only one that sets type to 0 and also puts back the selected
                // all icon.
                type = 0;
                tvTitleTab.setText("全部");
                searchContent = null;
                editText.setText("");
                setAllNomal();

                imgAll.setImageResource(R.mipmap.ic_all_se);
                reset();
                break;
            case R.id.ll_weixianhuaxueping:
                setAllNomal();
                imgWeixianhuaxueping.setImageResource(R.mipmap.ic_tieluyunshu_se);
                tvTitleTab.setText("铁路运输");
                searchContent = null;
                editText.setText("");
                type = 5;
                reset();
                break;
            case R.id.ll_kuangshan:
                setAllNomal();
                imgkuangshan.setImageResource(R.mipmap.ic_tielujianshe_se);
                tvTitleTab.setText("铁路建设");
                searchContent = null;
                editText.setText("");
                type = 6;
                reset();
                break;
            case R.id.ll_jianzhushigong:
                setAllNomal();
                imgJianzhushigong.setImageResource(R.mipmap.ic_zhiyeweishen_se);
                searchContent = null;
                editText.setText("");
                tvTitleTab.setText("职业卫生");
                type = 7;
                reset();

                break;
            case R.id.ll_jiaotongyunshu:
                setAllNomal();
                imgJiaotongyunshu.setImageResource(R.mipmap.ic_falvfagui_se);
                tvTitleTab.setText("法律法规");
                searchContent = null;
                editText.setText("");
                type = 8;
                reset();
                break;
            case R.id.ll_jixiezhizao:
                setAllNomal();
                imgJixiezhizao.setImageResource(R.mipmap.ic_xiaofang_se);
                tvTitleTab.setText("消防安全");
                searchContent = null;
                editText.setText("");
                type = 9;
                reset();

                break;
            case R.id.ll_zhiyeweishen:
                setAllNomal();
                imgZhiyeweisheng.setImageResource(R.mipmap.ic_zhiyeweisheng_se);
                tvTitleTab.setText("职业卫生");
                searchContent = null;
                editText.setText("");
                type = 7;
                reset();

                break;
            case R.id.ll_zhengcefagui:
                setAllNomal();
                imgZhengcefagui.setImageResource(R.mipmap.ic_xiaofang_se);
                searchContent = null;
                editText.setText("");
                tvTitleTab.setText("政策法规");
                type = 8;
                reset();

                break;

            case R.id.ll_xiaofanganquan:
                setAllNomal();
                imgXiaofenganquan.setImageResource(R.mipmap.ic_xiaofang_se);
                searchContent = null;
                editText.setText("");
                tvTitleTab.setText("消防安全");
                type = 9;
                reset();

                break;


            case R.id.ll_more:

                setAllNomal();
                imgMore.setImageResource(R.mipmap.ic_more_se);
                // The "more" button only asks the presenter for resource groups; the popup opens
                // later, when the presenter calls showPopup.
                mPresenter.getResourceList();

                break;
        }
    }
}
