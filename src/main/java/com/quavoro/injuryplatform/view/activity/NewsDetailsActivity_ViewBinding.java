/*
 * Assigns the web_content and video_player views to NewsDetailsActivity's mWebView and videoView,
 * throwing if either id is missing or has another type. There are no click handlers. unbind nulls
 * both fields and clears the target, so calling it a second time throws IllegalStateException.
 */
package com.quavoro.injuryplatform.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavoro.injuryplatform.R;

import xyz.doikki.videoplayer.player.VideoView;

public class NewsDetailsActivity_ViewBinding implements Unbinder {
  private NewsDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'mWebView'", WebView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    NewsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.videoView = null;
  }
}
