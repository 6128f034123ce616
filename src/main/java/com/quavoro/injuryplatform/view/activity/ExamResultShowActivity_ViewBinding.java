/*
 * Looks up the result screen's photo, nickname, score, answer-date and background views in the
 * given root and stores them in the activity's fields, and sends clicks on the show-errors button
 * to the activity's onClick. unbind undoes both, so it may run only once per binding.
 */
package com.quavoro.injuryplatform.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.injuryplatform.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExamResultShowActivity_ViewBinding implements Unbinder {
  private ExamResultShowActivity target;

  private View view7f08007a;

  public ExamResultShowActivity_ViewBinding(ExamResultShowActivity target) {
    // With no explicit root, the activity's whole window decor view is searched, so the layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ExamResultShowActivity_ViewBinding(final ExamResultShowActivity target, View source) {
    this.target = target;

    View view;
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.c_img_photo, "field 'circleImageView'", CircleImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvSocre = Utils.findRequiredViewAsType(source, R.id.tv_socre, "field 'tvSocre'", TextView.class);
    target.tvAnwserDate = Utils.findRequiredViewAsType(source, R.id.tv_anwser_date, "field 'tvAnwserDate'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_show_error, "method 'onClick'");
    view7f08007a = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamResultShowActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.tvNick = null;
    target.tvSocre = null;
    target.tvAnwserDate = null;
    target.imgBg = null;

    view7f08007a.setOnClickListener(null);
    view7f08007a = null;
  }
}
