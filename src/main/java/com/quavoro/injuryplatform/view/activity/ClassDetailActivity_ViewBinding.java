/*
 * Fills the activity's three bound view fields (pager, indicator, player) by resource id. Each
 * lookup fails if its view is missing or has the wrong type. unbind nulls the fields and throws on
 * a second call.
 */
package com.quavoro.injuryplatform.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lamplet.library.widegts.CustomViewPager;

import com.quavoro.injuryplatform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import xyz.doikki.videoplayer.player.VideoView;

public class ClassDetailActivity_ViewBinding implements Unbinder {
  private ClassDetailActivity target;

  public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
    // The window's decor view is the search root, so any view in the layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ClassDetailActivity_ViewBinding(ClassDetailActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'mVideoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    ClassDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;
    target.mVideoView = null;
  }
}
