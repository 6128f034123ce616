/*
 * Connects the fragment's two view fields to views found by id in the inflated layout, and unbind
 * sets them back to null.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.quavoro.injuryplatform.R;

public class WenJuanDiaoChaFragment_ViewBinding implements Unbinder {
  private WenJuanDiaoChaFragment target;

  @UiThread
  public WenJuanDiaoChaFragment_ViewBinding(WenJuanDiaoChaFragment target, View source) {
    this.target = target;

    // Throws if a required view is missing or has the wrong type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WenJuanDiaoChaFragment target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
