/*
 * Connects ExaminationFragment's pager and tab strip fields to the views with ids viewpager1 and
 * magic_indicator1 in the given layout, and sets them back to null on unbind.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lamplet.library.widegts.CustomViewPager;

import com.quavoro.injuryplatform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ExaminationFragment_ViewBinding implements Unbinder {
  private ExaminationFragment target;

  public ExaminationFragment_ViewBinding(ExaminationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or has another view type, and the
    // thrown message names the field.
    target.viewpager1 = Utils.findRequiredViewAsType(source, R.id.viewpager1, "field 'viewpager1'", CustomViewPager.class);
    target.magicIndicator1 = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator1'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    ExaminationFragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager1 = null;
    target.magicIndicator1 = null;
  }
}
