/*
 * Binds the exam screen's pager, question counter and timer label into ExaminationActivity, and
 * binds the previous, next and answer-card views both to fields and to the activity's single
 * onClick, which tells them apart by id. The three clickable views are also kept here so unbind
 * can take their listeners off again; unbind clears every field and may run only once.
 */
package com.quavoro.injuryplatform.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lamplet.library.widegts.CustomViewPager;

import com.quavoro.injuryplatform.R;

public class ExaminationActivity_ViewBinding implements Unbinder {
  private ExaminationActivity target;

  private View view7f08032a;

  private View view7f08031f;

  private View view7f08013d;

  public ExaminationActivity_ViewBinding(ExaminationActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationActivity_ViewBinding(final ExaminationActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.examintion_vp, "field 'viewPager'", CustomViewPager.class);
    target.tvCurrentIndex = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrentIndex'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // findRequiredView throws if the id is missing, and castView then checks the type, so one
    // lookup serves both the field and the click.
    view = Utils.findRequiredView(source, R.id.tv_pre, "field 'tvPre' and method 'onClick'");
    target.tvPre = Utils.castView(view, R.id.tv_pre, "field 'tvPre'", TextView.class);
    view7f08032a = view;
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
    view = Utils.findRequiredView(source, R.id.img_exam_card, "field 'imgCard' and method 'onClick'");
    target.imgCard = Utils.castView(view, R.id.img_exam_card, "field 'imgCard'", ImageView.class);
    view7f08013d = view;
    // Each debouncing listener drops a click that arrives before the previous one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExaminationActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvCurrentIndex = null;
    target.tvTime = null;
    target.tvPre = null;
    target.tvNext = null;
    target.imgCard = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // listeners.
    view7f08032a.setOnClickListener(null);
    view7f08032a = null;
    view7f08031f.setOnClickListener(null);
    view7f08031f = null;
    view7f08013d.setOnClickListener(null);
    view7f08013d = null;
  }
}
