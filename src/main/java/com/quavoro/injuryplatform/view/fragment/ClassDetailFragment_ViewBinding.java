/*
 * Connects ClassDetailFragment's annotated fields and its onClick handler to the inflated layout,
 * and later disconnects them. The constructor looks up each view by id, assigns it to the matching
 * fragment field, and wires the collect, like and refresh views to onClick through debouncing
 * listeners. The three clickable views are kept so that unbind can remove their listeners. unbind
 * clears the fragment fields and listeners and can run only once.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.injuryplatform.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClassDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private ClassDetailFragment target;

  private View viewCollect;

  private View viewZan;

  private View viewRefresh;

  public ClassDetailFragment_ViewBinding(final ClassDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so the layout must contain each of these ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tvClassTime'", TextView.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.tvClassIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_class_introduction, "field 'tvClassIntroduction'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacher'", TextView.class);
    target.tvTeacherIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_teacher_introduction, "field 'tvTeacherIntroduction'", TextView.class);
    target.imgTeacher = Utils.findRequiredViewAsType(source, R.id.img_teacher, "field 'imgTeacher'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onClick'");
    viewCollect = view;
    // DebouncingOnClickListener ignores further clicks for a short moment after one is delivered,
    // so rapid taps on collect or like send one toggle request rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zan, "method 'onClick'");
    viewZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ClassDetailFragment target = this.target;
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvClassTime = null;
    target.imgCollect = null;
    target.imgZan = null;
    target.tvZan = null;
    target.tvCollect = null;
    target.tvProgress = null;
    target.progressBar = null;
    target.tvClassIntroduction = null;
    target.tvTeacher = null;
    target.tvTeacherIntroduction = null;
    target.imgTeacher = null;

    // The listeners are removed so the views no longer reach the fragment through these anonymous
    // classes.
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewZan.setOnClickListener(null);
    viewZan = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
