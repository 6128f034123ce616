/*
 * Favourites screen built on MineTabsActivity with an added search box. On the keyboard's search
 * action it stores the trimmed text in key, hides the keyboard, and asks the list pages that
 * already have views to search again.
 */
package com.quavoro.injuryplatform.view.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.utils.CommonUtils;
import com.quavoro.injuryplatform.view.fragment.FavoritesListFragment;

/**
 * 我的收藏：收藏的课程（type 1）和资料（type 2），搜索框按关键字查询两页。
 */
public class FavoritesActivity extends MineTabsActivity {

    //搜索关键字，列表页请求时读取；为空时查询全部
    public String key = "";

    @Override
    public void initViewsAndEvents() {
        initTabs("我的收藏", new String[]{"课程", "资料"},
                FavoritesListFragment.newInstance(1), FavoritesListFragment.newInstance(2));
        final EditText editText = findViewById(R.id.edt_search);
        editText.setVisibility(View.VISIBLE);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionID, KeyEvent keyEvent) {
                // Other editor actions return false, so the system handles them as usual.
                if (actionID != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                // Trimming turns a query of only spaces into the empty key.
                key = editText.getText().toString().trim();
                CommonUtils.hideSoftInputMethod(FavoritesActivity.this);
                // 已经建好的列表页从第一页重新查询，其余的建好时读取新的关键字
                for (Fragment page : pages) {
                    // getView is null before the page's view is created and after it is destroyed,
                    // so such pages are skipped; the cast relies on every page here being a
                    // FavoritesListFragment.
                    if (page.getView() != null) {
                        ((FavoritesListFragment) page).search();
                    }
                }
                // Returning true consumes the search action, so nothing further happens for it.
                return true;
            }
        });
    }
}
