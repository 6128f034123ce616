/*
 * Main screen that keeps a ViewPager and a RadioGroup tab bar in step: checking a tab moves the
 * pager to the same index, and a page change checks the matching tab. TABS must list the tab ids
 * in the same order the fragments are added, since both are indexed by the same position.
 */
package com.quavoro.injuryplatform.view.activity;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.lamplet.library.base.XDBaseActivity;
import cn.lamplet.library.widegts.CustomViewPager;

import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.view.adapter.MainPagerAdapter;
import com.quavoro.injuryplatform.view.fragment.ProfileFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: five pages (home, courses, data centre, exams, mine) under a bottom tab bar.
 * Other screens switch pages through mViewPager.setCurrentItem.
 */
public class MainActivity extends XDBaseActivity {

    /**
     * Index i in this array is page i in the pager; a checked id that is not in the array moves
     * nothing.
     */
    private static final int[] TABS = {R.id.rb_home, R.id.rb_class, R.id.rb_profile, R.id.rb_exam, R.id.rb_mine};

    public CustomViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        mViewPager = findViewById(R.id.main_viewpager);
        RadioGroup tabs = findViewById(R.id.rg_tabs);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(com.quavoro.injuryplatform.view.fragment.HomeFragment.newInstance());
        fragments.add(com.quavoro.injuryplatform.view.fragment.ClassFragment.newInstance());
        fragments.add(ProfileFragment.newInstance());
        fragments.add(com.quavoro.injuryplatform.view.fragment.ExaminationFragment.newInstance());
        fragments.add(com.quavoro.injuryplatform.view.fragment.MineFragment.newInstance());
        mViewPager.setScanScroll(false);
        // A limit of 5 keeps all four other pages alive beside the current one, so switching tabs
        // does not rebuild their views.
        mViewPager.setOffscreenPageLimit(TABS.length);
        mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking the tab fires the listener below, which calls setCurrentItem for the
                // page already shown; ViewPager ignores that call, so the round trip stops there.
                tabs.check(TABS[position]);
            }
        });
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TABS.length; i++) {
                if (TABS[i] == checkedId) {
                    // Passing false jumps straight to the chosen page without a scroll animation.
                    mViewPager.setCurrentItem(i, false);
                }
            }
        });
    }
}
