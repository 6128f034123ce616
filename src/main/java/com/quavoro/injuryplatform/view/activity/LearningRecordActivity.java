/*
 * Puts two LearningRecordListFragment pages under the shared tabs, created with 1 and 2 in title
 * order, so tab i opens page i.
 */
package com.quavoro.injuryplatform.view.activity;

import com.quavoro.injuryplatform.view.fragment.LearningRecordListFragment;

/**
 * 学习记录：学习中（learnStatus 1，继续学习）和已完成（learnStatus 2，重新学习）的课程。
 */
public class LearningRecordActivity extends MineTabsActivity {

    @Override
    public void initViewsAndEvents() {
        initTabs("学习记录", new String[]{"学习中", "已完成"},
                LearningRecordListFragment.newInstance(1), LearningRecordListFragment.newInstance(2));
    }
}
