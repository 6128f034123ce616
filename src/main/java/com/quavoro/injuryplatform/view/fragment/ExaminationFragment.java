/*
 * Hosts two exam list pages in a swipeable pager with a tab strip above it. When the base class
 * calls loadData, initView builds one ExaminationListFragment for type 0 and one for type 1. It
 * hands them to a MainPagerAdapter on the child fragment manager and builds a CommonNavigator
 * whose titles come from a list in the same order. ViewPagerHelper.bind moves the tab strip when
 * the pages are swiped, and each title's click listener moves the pager when a tab is tapped. The
 * presenter callbacks this fragment must implement are either empty or passed through to the base
 * class's toast and loading helpers.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import cn.lamplet.library.base.XDBaseFragment;
import cn.lamplet.library.widegts.CustomViewPager;

import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.contract.IExaminationContract;
import com.quavoro.injuryplatform.entity.ExaminationResultEntity;
import com.quavoro.injuryplatform.entity.MyExaminationEntity;
import com.quavoro.injuryplatform.presenter.ExaminationPresenter;
import com.quavoro.injuryplatform.view.adapter.MainPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ExaminationFragment extends XDBaseFragment<IExaminationContract.View, ExaminationPresenter> implements IExaminationContract.View {

    /**
     * Assigned by ExaminationFragment_ViewBinding from the layout's views with these ids, and used
     * by initView.
     */
    @BindView(R.id.viewpager1)
    CustomViewPager viewpager1;
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator1;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

    }

    @Override
    public void loadData() {
        initView();
    }

    @Override
    public void initViewsAndEvents() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_examination;
    }

    @Override
    public ExaminationPresenter initPresenter() {
        return new ExaminationPresenter();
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
    public void showErrorType(int defaultType) {

    }


    @Override
    public void refreshDataError() {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void showMyExamination(List<MyExaminationEntity> myExaminationEntityList) {

    }

    @Override
    public void showExaminationResult(List<ExaminationResultEntity> examinationResultEntityList) {

    }

    /**
     * Takes no arguments, so nothing is put in a Bundle, unlike the list pages.
     */
    public static Fragment newInstance() {
        return new ExaminationFragment();
    }

    private void initView() {
        // Page position fixes each list page's type: position 0 gets type 0 and position 1 gets
        // type 1.
        List<Fragment> list = new ArrayList<>();
        list.add(ExaminationListFragment.newInstance(0));
        list.add(ExaminationListFragment.newInstance(1));

        // The titles must match the pages in count and order, because the navigator reads this
        // list while the pager reads the fragment list. For example, tapping title 1 selects page
        // 1.
        final List<String> titles = new ArrayList<>();
        titles.add("我的考试");
        titles.add("考试成绩");

        // Pages are handed to this fragment's own manager, so they are saved, restored and
        // destroyed with it.
        FragmentManager fragmentManager = getChildFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(fragmentManager, list);
        viewpager1.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        //设置每个item均分宽度
        commonNavigator.setAdjustMode(true);
        // The navigator asks this adapter for one title view per index up to getCount, plus a
        // single indicator.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Blends from gray to the tab colour as the pager scrolls toward this title's
                // page.
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(getActivity());
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.tab_select_color));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured as final, so each title jumps to its own page.
                        viewpager1.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_WRAP_CONTENT makes the underline as wide as the title text rather than the
                // whole tab.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.tab_select_color));
                return linePagerIndicator;
            }
        });
        //设置导航
        magicIndicator1.setNavigator(commonNavigator);
        //viewPager与Indicator联动
        ViewPagerHelper.bind(magicIndicator1, viewpager1);
    }


}
