/*
 * Turns on JavaScript, keeps navigation inside the WebView, ties the progress bar to page loading,
 * and then loads the URL extra.
 */
package com.quavoro.injuryplatform.view.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.lamplet.library.base.XDBaseActivity;

import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.constants.Constants;

/**
 * Shows a web page (extra Constants.WEB_URL) under the title of extra "title", with a progress
 * bar while it loads.
 */
public class WebViewActivity extends XDBaseActivity {

    @BindView(R.id.forum_context)
    WebView mWebView;

    @BindView(R.id.indicator)
    ProgressBar indicator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName(getIntent().getStringExtra("title"));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                indicator.setProgress(newProgress);
                // Example: at 60 the bar shows 60 and stays visible; at 100 it is hidden.
                indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        // A missing URL extra passes null to loadUrl.
        mWebView.loadUrl(getIntent().getStringExtra(Constants.WEB_URL));
    }
}
