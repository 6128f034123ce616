/*
 * Binds views of an ExaminationErrorShowActivity layout to the activity's fields and sends clicks
 * on the previous, next and exam-card views to its onClick; unbind undoes all of it. The
 * constructor must run after the layout is set, because every lookup is required. unbind may run
 * only once.
 */
package com.quavoro.injuryplatform.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lamplet.library.widegts.CustomViewPager;

import com.quavoro.injuryplatform.R;

public class ExaminationErrorShowActivity_ViewBinding implements Unbinder {
  private ExaminationErrorShowActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners; only the first two
   * are also stored as activity fields.
   */
  private View view7f08032a;

  private View view7f08031f;

  private View view7f08013d;

  public ExaminationErrorShowActivity_ViewBinding(ExaminationErrorShowActivity target) {
    // Without an explicit root, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationErrorShowActivity_ViewBinding(final ExaminationErrorShowActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type, and the
    // exception message names the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.examintion_vp, "field 'viewPager'", CustomViewPager.class);
    target.tvCurrentIndex = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrentIndex'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pre, "field 'tvPre' and method 'onClick'");
    target.tvPre = Utils.castView(view, R.id.tv_pre, "field 'tvPre'", TextView.class);
    view7f08032a = view;
    // The debouncing listener filters out rapid repeat clicks. All three listeners call the same
    // onClick and pass along the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f08031f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The exam card has no activity field; it is kept only in view7f08013d so it can be unbound.
    view = Utils.findRequiredView(source, R.id.img_exam_card, "method 'onClick'");
    view7f08013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExaminationErrorShowActivity target = this.target;
    // A second unbind fails fast instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so the check above catches any later call.
    this.target = null;

    target.viewPager = null;
    target.tvCurrentIndex = null;
    target.tvTime = null;
    target.tvPre = null;
    target.tvNext = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    view7f08032a.setOnClickListener(null);
    view7f08032a = null;
    view7f08031f.setOnClickListener(null);
    view7f08031f = null;
    view7f08013d.setOnClickListener(null);
    view7f08013d = null;
  }
}
