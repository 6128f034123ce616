/*
 * Screen with no presenter: it sets up the back button and the title, then writes the build's
 * version name into the version text view.
 */
package com.quavoro.injuryplatform.view.activity;

import android.widget.TextView;

import cn.lamplet.library.base.XDBaseActivity;

import com.quavoro.injuryplatform.BuildConfig;
import com.quavoro.injuryplatform.R;

/**
 * 关于我们：应用名称、版本号和简介。
 */
public class AboutUSActivity extends XDBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("关于我们");
        ((TextView) findViewById(R.id.tv_version)).setText("版本号：" + BuildConfig.VERSION_NAME);
    }
}
