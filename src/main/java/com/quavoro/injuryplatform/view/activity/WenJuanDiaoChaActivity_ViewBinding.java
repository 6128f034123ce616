/*
 * Connects WenJuanDiaoChaActivity's viewPager and magicIndicator fields to the views with ids
 * viewpager and magic_indicator. The views are looked up under the window's decor view or under a
 * given root. Each lookup is required and type-checked, so a missing view or a view of the wrong
 * class fails when binding. unbind clears both fields and can run only once.
 */
package com.quavoro.injuryplatform.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lamplet.library.widegts.CustomViewPager;

import com.quavoro.injuryplatform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WenJuanDiaoChaActivity_ViewBinding implements Unbinder {
  private WenJuanDiaoChaActivity target;

  public WenJuanDiaoChaActivity_ViewBinding(WenJuanDiaoChaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WenJuanDiaoChaActivity_ViewBinding(WenJuanDiaoChaActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    WenJuanDiaoChaActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;
  }
}
