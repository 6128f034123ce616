/*
 * Fills the shared tab layout of MineTabsActivity with two BrowserListFragment pages; titles and
 * pages are given in the same order, so tab i shows page i.
 */
package com.quavoro.injuryplatform.view.activity;

import com.quavoro.injuryplatform.view.fragment.BrowserListFragment;

/**
 * 浏览记录：浏览过的课程（type 1）和资料（type 2）。
 */
public class BrowserActivity extends MineTabsActivity {

    @Override
    public void initViewsAndEvents() {
        initTabs("浏览记录", new String[]{"课程", "资料"},
                BrowserListFragment.newInstance(1), BrowserListFragment.newInstance(2));
    }
}
