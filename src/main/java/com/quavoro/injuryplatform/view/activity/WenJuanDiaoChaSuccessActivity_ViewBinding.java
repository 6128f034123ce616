/*
 * Binds WenJuanDiaoChaSuccessActivity's title, avatar and nickname views under the decor view or a
 * given root, and sends clicks on btn_finish to the activity's onClick. The finish button has no
 * field in the activity, so its view is held here only so that unbind can remove the listener. All
 * three lookups are required and type-checked, and a second unbind throws because target is
 * already null.
 */
package com.quavoro.injuryplatform.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.injuryplatform.R;

public class WenJuanDiaoChaSuccessActivity_ViewBinding implements Unbinder {
  private WenJuanDiaoChaSuccessActivity target;

  private View btnFinishView;

  public WenJuanDiaoChaSuccessActivity_ViewBinding(WenJuanDiaoChaSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WenJuanDiaoChaSuccessActivity_ViewBinding(final WenJuanDiaoChaSuccessActivity target,
      View source) {
    this.target = target;

    target.tvQeTitle = Utils.findRequiredViewAsType(source, R.id.tv_qe_title, "field 'tvQeTitle'", TextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageFilterView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    View view;
    // Only the click method uses this view, so the error text names just onClick if it is absent.
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    btnFinishView = view;
    // Debouncing drops further taps until the current click is handled, so finish is not requested
    // twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WenJuanDiaoChaSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQeTitle = null;
    target.imgUser = null;
    target.tvUserName = null;

    // Detaching the listener means later taps no longer call into the unbound activity.
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
