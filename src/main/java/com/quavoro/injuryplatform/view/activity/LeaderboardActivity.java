/*
 * Puts two LeaderboardListFragment pages under the shared tabs, passing 0 for the first and 1 for
 * the second, in the same order as the titles.
 */
package com.quavoro.injuryplatform.view.activity;

import com.quavoro.injuryplatform.view.fragment.LeaderboardListFragment;

/**
 * 排行榜：学时排行（type 0，带自己的排名）和课程排行（type 1）。
 */
public class LeaderboardActivity extends MineTabsActivity {

    @Override
    public void initViewsAndEvents() {
        initTabs("排行榜", new String[]{"学时排行", "课程排行"},
                LeaderboardListFragment.newInstance(0), LeaderboardListFragment.newInstance(1));
    }
}
