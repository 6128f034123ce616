/*
 * Binds WenJuanDiaoChaDetailActivity's recyclerView, btnSubmit and tvQeTitle to views found under
 * the decor view or a given root. It also routes clicks on btn_submit to the activity's onClick.
 * The submit view is kept in btnSubmitView so that unbind can detach its listener after clearing
 * the fields; a second unbind throws.
 */
package com.quavoro.injuryplatform.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.injuryplatform.R;

public class WenJuanDiaoChaDetailActivity_ViewBinding implements Unbinder {
  private WenJuanDiaoChaDetailActivity target;

  private View btnSubmitView;

  public WenJuanDiaoChaDetailActivity_ViewBinding(WenJuanDiaoChaDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WenJuanDiaoChaDetailActivity_ViewBinding(final WenJuanDiaoChaDetailActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_wenjuan, "field 'recyclerView'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click listener, so the error text names both uses
    // if the view is absent.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQeTitle = Utils.findRequiredViewAsType(source, R.id.tv_qe_title, "field 'tvQeTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WenJuanDiaoChaDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnSubmit = null;
    target.tvQeTitle = null;

    // The listener is detached before the reference is dropped, so later taps no longer reach the
    // activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
