/*
 * Binds the fragment's required recyclerView field to the view with id rcv_xczq when constructed.
 * unbind() clears that field and its own target reference, so a second unbind() finds the target
 * null and throws IllegalStateException.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavoro.injuryplatform.R;

public class XuanChuanZhuanQuFragment_ViewBinding implements Unbinder {
  private XuanChuanZhuanQuFragment target;

  public XuanChuanZhuanQuFragment_ViewBinding(XuanChuanZhuanQuFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_xczq, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    XuanChuanZhuanQuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
