/*
 * Drives the home screen: a banner carousel, a vertically scrolling notice ticker, a list of home
 * entries and a row of shortcut entries. initViewsAndEvents builds the banner and list adapters
 * once. loadData then asks the presenter for banner, notice and list data, and the contract's show
 * methods fill those adapters, hiding a section when its list is null or empty. Taps open detail
 * or list activities, or switch the host MainActivity's pager. A result code of 101 from an
 * activity started through the shared launcher reloads the list and sets isShow, which changes how
 * later list items are flagged.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lamplet.library.base.XDBaseFragment;

import com.blankj.utilcode.util.LogUtils;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.constants.Constants;
import com.quavoro.injuryplatform.contract.IHomeContract;
import com.quavoro.injuryplatform.customview.VerticalTextview;
import com.quavoro.injuryplatform.entity.home.BinnerEntity;
import com.quavoro.injuryplatform.entity.home.HomeClassData;
import com.quavoro.injuryplatform.entity.home.NoticeEntity;
import com.quavoro.injuryplatform.presenter.HomePresenter;
import com.quavoro.injuryplatform.utils.CommonUtils;
import com.quavoro.injuryplatform.utils.UserManager;
import com.quavoro.injuryplatform.view.activity.MainActivity;
import com.quavoro.injuryplatform.view.activity.NewsDetailsActivity;
import com.quavoro.injuryplatform.view.activity.NoticeListActivity;
import com.quavoro.injuryplatform.view.activity.WenJuanDiaoChaActivity;
import com.quavoro.injuryplatform.view.activity.XuanChuanZhuanQuActivity;
import com.quavoro.injuryplatform.view.activity.YingHuanActivity;
import com.quavoro.injuryplatform.view.adapter.HomeBannerAdapter;
import com.quavoro.injuryplatform.view.adapter.HomeDataAdapter;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends XDBaseFragment<IHomeContract.View, HomePresenter> implements IHomeContract.View {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.cv_banner)
    CardView cvBanner;
    @BindView(R.id.vt_textview)
    VerticalTextview vtTextview;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.home_recycler)
    RecyclerView homeRecycler;
    @BindView(R.id.edt_search)
    TextView edtSearch;
    /**
     * Backing list handed to the banner adapter when it is built; showBanner later replaces the
     * adapter's data through setDatas.
     */
    private List<BinnerEntity> bannerList = new ArrayList<>();
    private List<HomeClassData> homeDataList = new ArrayList<>();
    private HomeDataAdapter adapter;
    private HomeBannerAdapter homeBannerAdapter;
    /**
     * Starts false, so items from loads before any 101 result are marked to show more; it is set
     * to true once a child activity returns 101, and nothing shown resets it.
     */
    private boolean isShow = false;
    /**
     * Registered in initLauncher and passed to the list adapter; results of activities started
     * through it reach the callback registered there.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    public void initViewsAndEvents() {
        // Order matters: initBanner and initRecyclerView create the adapters that showBanner and
        // showHomeData later write into, so both must run before any data arrives.
        initBanner();
        initRecyclerView();
        mPresenter.getBaiduToken();
        // Tapping the search field does not search here; it switches the host pager to page index
        // 2, which requires the host activity to be a MainActivity.
        edtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).mViewPager.setCurrentItem(2);
            }
        });
        // User info is fetched only when a user is stored; the stored phone number is passed for
        // both arguments.
        if (UserManager.getUserInfo() != null)
            mPresenter.getUserInfo(
                    UserManager.getUserPhone(),
                    UserManager.getUserPhone());
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // The ticker runs only while the fragment is visible; the null checks cover calls made
        // while the views are unbound.
        if (isVisible) {
            if (vtTextview != null)
                vtTextview.startAutoScroll();
        } else {
            if (vtTextview != null)
                vtTextview.stopAutoScroll();
        }
    }

    @Override
    public void showBanner(List<BinnerEntity> bannerInfo) {
        // A null or empty list collapses the whole card; otherwise the adapter takes the new list
        // and redraws.
        if (bannerInfo != null && bannerInfo.size() > 0) {
            cvBanner.setVisibility(View.VISIBLE);
            homeBannerAdapter.setDatas(bannerInfo);
            homeBannerAdapter.notifyDataSetChanged();
        } else {
            cvBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoticeTitle(List<NoticeEntity> noticeList) {
        if (noticeList != null && noticeList.size() > 0) {
            llNotice.setVisibility(View.VISIBLE);
            // Titles are copied in list order so that a ticker position indexes the same item in
            // noticeList.
            ArrayList<String> titleList = new ArrayList<>();
            for (int i = 0; i < noticeList.size(); i++) {
                titleList.add(noticeList.get(i).getTitle());
            }
            vtTextview.setTextList(titleList);
            //设置字体大小、颜色
            vtTextview.setText(15, 5, getResources().getColor(R.color.text_color_ff4e5969));
            //设置停留时长间隔
            vtTextview.setTextStillTime(5000);
            //设置动画时间间隔
            vtTextview.setAnimTime(300);
            vtTextview.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The listener keeps the noticeList passed to this call; a tapped notice with
                    // empty details opens nothing, otherwise its details open in
                    // NewsDetailsActivity with web_type 2.
                    if (!TextUtils.isEmpty(noticeList.get(position).getDetails())) {
                        Intent intent = new Intent(getContext(), NewsDetailsActivity.class);
                        intent.putExtra(Constants.WEB_CONTENT, noticeList.get(position).getDetails());
                        intent.putExtra("web_type", 2);
                        intent.putExtra("title", "公告明细");
                        startActivity(intent);
                    }
                }

            });
            // Scrolling starts only after the text list, style and timings are set.
            vtTextview.startAutoScroll();
        } else {
            llNotice.setVisibility(View.GONE);
        }
    }

    void initRecyclerView() {
        // initLauncher must run first, because the adapter receives the launcher field a few lines
        // below and would get null otherwise.
        initLauncher();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        homeRecycler.setLayoutManager(manager);
        adapter = new HomeDataAdapter(homeDataList);
        adapter.setLauncher(launcher);
        homeRecycler.setAdapter(adapter);
    }

    private void initLauncher() {
        this.launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Any other result code, including a cancel, leaves the list as it is.
                if (result.getResultCode() == 101) {//刷新列表
                    LogUtils.i("课程进度更新刷新列表");
                    isShow = true;
                    mPresenter.getHomeRecyclerData();
                }
            }
        });
    }

    @Override
    public void showHomeData(List<HomeClassData> homeClassData) {
        if (homeClassData != null && homeClassData.size() > 0) {
            // Each item gets showMore set to !isShow: true on loads before any 101 result, false
            // on every load after one.
            for (HomeClassData class_data : homeClassData) {
                class_data.setShowMore(!isShow);
            }
            // setNewData replaces the adapter's items; the list's visibility is left as it is.
            adapter.setNewData(homeClassData);
        } else {
            // A null or empty list hides the recycler view instead of clearing the adapter, so
            // earlier items stay in the adapter.
            homeRecycler.setVisibility(View.GONE);
        }
    }

    private void initBanner() {
        //设置banner 轮播图的高宽比例
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置宽高比例为2.5：1
        layoutParams.height = (int) ((CommonUtils.getScreenWidth(getActivity()) * 0.4));
        banner.setLayoutParams(layoutParams);

        homeBannerAdapter = new HomeBannerAdapter(bannerList, getContext());
        // The chained setters configure a centred circle indicator, spaced and inset by 10 dp,
        // before the carousel starts; its data arrives later through showBanner.
        banner.setAdapter(homeBannerAdapter)
                .setIndicator(new CircleIndicator(getContext()))
                .setIndicatorSelectedColorRes(R.color.gray)
                .setIndicatorNormalColorRes(R.color.color_white)
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .setIndicatorSpace(CommonUtils.dip2px(getContext(), 10))
                .setIndicatorMargins(new IndicatorConfig.Margins(BannerUtils.dp2px(10)))
                .setIndicatorWidth(18, 20)
                .start();
        homeBannerAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The item is read from the adapter by position rather than from the data
                // argument. Types 1 and 2 both open NewsDetailsActivity with the item's context as
                // web content and the type as web_type; any other type does nothing.
                int type = homeBannerAdapter.getData(position).getType();
                if (type == 1) {
                    Intent intent = new Intent(getContext(), NewsDetailsActivity.class);
                    intent.putExtra(Constants.WEB_CONTENT, homeBannerAdapter.getData(position).getContext());
                    intent.putExtra("web_type", type);
                    startActivity(intent);
                } else if (type == 2) {
                    Intent intent = new Intent(getContext(), NewsDetailsActivity.class);
                    intent.putExtra(Constants.WEB_CONTENT, homeBannerAdapter.getData(position).getContext());
                    intent.putExtra("web_type", type);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Fetches the three sections separately; each section is shown or hidden by its own show
        // method.
        mPresenter.getBanner();
        mPresenter.getNoticeTitle();
        mPresenter.getHomeRecyclerData();
    }

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter();
    }

    public static Fragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void showLoading(String msg) {
        // Loading and toast callbacks from the contract are delegated to the base fragment's
        // helpers.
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

    @OnClick({R.id.fl_notice, R.id.ll_xuanchuangzhuanqu, R.id.ll_wenjuan, R.id.ll_zhuantipeixun, R.id.ll_ziliaoku})
    public void onViewClicked(View view) {
        // Handles the five ids listed in the annotation; four start activities, while
        // ll_zhuantipeixun switches the host pager to index 1 and so needs a MainActivity host.
        switch (view.getId()) {
            case R.id.fl_notice://公告列表
                startActivity(new Intent(getContext(), NoticeListActivity.class));
                break;
            case R.id.ll_xuanchuangzhuanqu://宣传专区
                startActivity(new Intent(getContext(), XuanChuanZhuanQuActivity.class));
                break;
            case R.id.ll_wenjuan://问卷调查
                startActivity(new Intent(getContext(), WenJuanDiaoChaActivity.class));
                break;
            case R.id.ll_zhuantipeixun://专题培训
                ((MainActivity) getActivity()).mViewPager.setCurrentItem(1);
                break;
            case R.id.ll_ziliaoku://资料库
                startActivity(new Intent(getContext(), YingHuanActivity.class));
                break;
        }
    }
}
