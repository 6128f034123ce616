/*
 * Connects ExaminationListFragment's list and refresh layout fields to the views with ids
 * rcv_history_car_type and refreshLayout in the given layout, and sets them back to null on
 * unbind.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.quavoro.injuryplatform.R;

public class ExaminationListFragment_ViewBinding implements Unbinder {
  private ExaminationListFragment target;

  public ExaminationListFragment_ViewBinding(ExaminationListFragment target, View source) {
    this.target = target;

    // If an id is missing or holds another view type, this throws with the field name in its
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExaminationListFragment target = this.target;
    // Unbinding twice throws here, because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
