/*
 * Binds LearningRecordListFragment's recycler view and refresh layout from the inflated root view,
 * and releases both on unbind.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.quavoro.injuryplatform.R;

public class LearningRecordListFragment_ViewBinding implements Unbinder {
  private LearningRecordListFragment target;

  public LearningRecordListFragment_ViewBinding(LearningRecordListFragment target, View source) {
    this.target = target;

    // The description string goes into the exception raised when a required view is absent or has
    // the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    LearningRecordListFragment target = this.target;
    // Nulling target on the first call makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
