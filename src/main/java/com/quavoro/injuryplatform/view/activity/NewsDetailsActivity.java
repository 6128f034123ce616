/*
 * Reads the title, content, web_type and video_url extras, then either sends the content to the
 * WebView as a URL or renders it as an HTML string. Only when type 3 comes with a non-empty video
 * URL does it show the player, give it a controller and start playback. The lifecycle overrides
 * keep the player in step with the activity: it pauses on pause, is released on destroy, and gets
 * the first chance at the back key.
 */
package com.quavoro.injuryplatform.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.lamplet.library.base.XDBaseActivity;

import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.constants.Constants;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 新闻、公告、宣传详情。Constants.WEB_CONTENT 按 web_type 显示：1 网页地址，2 HTML 文本，
 * 3 HTML 文本并在上方播放 video_url 的视频。标题取 "title"。
 */
public class NewsDetailsActivity extends XDBaseActivity {

    @BindView(R.id.web_content)
    WebView mWebView;

    @BindView(R.id.video_player)
    VideoView videoView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_details;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        String title = getIntent().getStringExtra("title");
        setTitleName(TextUtils.isEmpty(title) ? "详情" : title);
        String content = getIntent().getStringExtra(Constants.WEB_CONTENT);
        // An absent web_type defaults to 1, so the content is loaded as a URL.
        int type = getIntent().getIntExtra("web_type", 1);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        if (type == 1) {
            mWebView.loadUrl(content);
        } else {
            // Every type other than 1 lands here, including unknown values. Appending "" turns a
            // null content into the four-character text "null".
            mWebView.loadDataWithBaseURL(null, content + "", "text/html", "utf-8", null);
        }
        String videoUrl = getIntent().getStringExtra("video_url");
        // Type 3 with an empty or missing URL skips the player entirely, so it is neither made
        // visible nor started.
        if (type == 3 && !TextUtils.isEmpty(videoUrl)) {
            videoView.setVisibility(View.VISIBLE);
            //控制器：准备（移动网络提示）、播放、暂停、进度，播完与出错界面
            StandardVideoController controller = new StandardVideoController(this);
            PrepareView prepareView = new PrepareView(this);
            prepareView.setClickStart();
            controller.addControlComponent(prepareView);
            controller.addControlComponent(new CompleteView(this));
            controller.addControlComponent(new ErrorView(this));
            controller.addControlComponent(new VodControlView(this));
            videoView.setVideoController(controller);
            videoView.setUrl(videoUrl);
            videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This runs on every pause, whether or not the player was set up.
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base class's onDestroy runs.
        videoView.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The player handles the back key first; the activity closes only when the player reports
        // it did not consume it.
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
