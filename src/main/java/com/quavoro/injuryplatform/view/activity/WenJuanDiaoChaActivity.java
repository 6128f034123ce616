/*
 * Shows a two-tab pager of WenJuanDiaoChaFragment pages under a MagicIndicator tab bar.
 * initViewsAndEvents sets the back button and title, then initView builds a fragment list and a
 * title list of equal length and order. It hands the fragments to MainPagerAdapter and builds a
 * navigator whose titles and underline follow the pager. Tab i selects page i, so the two lists
 * must be kept in step. This screen uses no presenter.
 */
package com.quavoro.injuryplatform.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.lamplet.library.base.XDBaseActivity;
import cn.lamplet.library.widegts.CustomViewPager;

import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.view.adapter.MainPagerAdapter;
import com.quavoro.injuryplatform.view.fragment.WenJuanDiaoChaFragment;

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

public class WenJuanDiaoChaActivity extends XDBaseActivity {

    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;


    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("问卷调查");
        initView();
    }

    private void initView() {
        List<Fragment> fragments = new ArrayList<>();
        // Fragments are created with arguments 0 and 1 in the same order as the titles below, so
        // page i lines up with title i.
        fragments.add(WenJuanDiaoChaFragment.newInstance(0));
        fragments.add(WenJuanDiaoChaFragment.newInstance(1));
        List<String> titles = new ArrayList<>();
        titles.add("待参与");
        titles.add("已参与");
        // The adapter gets only the fragments; the titles reach the screen through the navigator,
        // not through the pager.
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles over the full bar width instead of letting the bar
        // scroll, which suits a fixed pair of tabs.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The navigator creates one title view per entry in titles, so this count must
                // match the number of fragments.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.tab_select_color));
                colorTransitionPagerTitleView.setText(titles.get(index));
                // index is final, so each listener keeps its own tab position and a tap moves the
                // pager to that page.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.tab_select_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection events to the indicator; without it
        // swiping would change pages but the underline and title colours would not follow.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_wenjuandiaocha;
    }

    @Override
    public Object initPresenter() {
        // null because this screen issues no requests of its own.
        return null;
    }
}
