/*
 * Assigns the magic_indicator and viewpager views to XuanChuanZhuanQuActivity's magicIndicator and
 * viewPager fields, throwing if either id is missing or has another type. There are no click
 * handlers. unbind nulls both fields and clears the target, so calling it twice throws
 * IllegalStateException.
 */
package com.quavoro.injuryplatform.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lamplet.library.widegts.CustomViewPager;

import com.quavoro.injuryplatform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class XuanChuanZhuanQuActivity_ViewBinding implements Unbinder {
  private XuanChuanZhuanQuActivity target;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set.
   */
  public XuanChuanZhuanQuActivity_ViewBinding(XuanChuanZhuanQuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XuanChuanZhuanQuActivity_ViewBinding(XuanChuanZhuanQuActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    XuanChuanZhuanQuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
