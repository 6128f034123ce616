/*
 * Shared base for tabbed list screens: subclasses call initTabs from initViewsAndEvents with a
 * title, tab titles and one fragment per title. initTabs sets up the title bar, drops any
 * fragments the system restored, and hands the given fragments to the pager through
 * MainPagerAdapter. It then builds a MagicIndicator tab row whose titles switch pages on click and
 * follow the pager when it moves. Subclasses read pages afterwards, as the favourites search does.
 */
package com.quavoro.injuryplatform.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.lamplet.library.base.XDBaseActivity;
import cn.lamplet.library.widegts.CustomViewPager;

import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.view.adapter.MainPagerAdapter;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 我的页面打开的分类列表（浏览记录、我的收藏、排行榜、学习记录）：标题栏、标签栏和它们的列表页。
 * 第 i 个标签对应第 i 页。
 */
public abstract class MineTabsActivity extends XDBaseActivity {

    /**
     * Set by initTabs and null before it runs; Arrays.asList gives a fixed-size list backed by the
     * fragments array, so pages cannot be added or removed.
     */
    protected List<Fragment> pages;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_tabs;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    protected void initTabs(String title, final String[] titles, Fragment... fragments) {
        setBackView();
        setTitleName(title);
        pages = Arrays.asList(fragments);
        // 系统重建时恢复的列表页让位给这些页，页面自己的代码（如收藏的搜索）拿到的就是显示的页
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            restored.remove(page);
        }
        // Committing now, instead of scheduling, clears the old fragments before the adapter below
        // adds the new ones; the state-loss variant does not throw if the state has already been
        // saved.
        restored.commitNowAllowingStateLoss();
        CustomViewPager viewpager1 = findViewById(R.id.viewpager1);
        // The adapter takes its page count from pages and the indicator takes its count from
        // titles, so both must have the same length.
        viewpager1.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), pages));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        //设置每个item均分宽度
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                // Unselected titles are gray, while the selected title and the indicator line
                // share tab_select_color.
                titleView.setNormalColor(Color.GRAY);
                titleView.setSelectedColor(getResources().getColor(R.color.tab_select_color));
                titleView.setText(titles[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title moves the pager with its default smooth scroll, and the
                        // indicator follows through the binding at the end.
                        viewpager1.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The line under the selected title is as wide as the title's text, not the whole
                // tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.tab_select_color));
                return linePagerIndicator;
            }
        });
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator1);
        magicIndicator.setNavigator(commonNavigator);
        //viewPager与Indicator联动
        ViewPagerHelper.bind(magicIndicator, viewpager1);
    }
}
