/*
 * Connects LeaderboardListFragment's recycler view and refresh layout fields to views in its
 * inflated layout, and clears them again on unbind.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.quavoro.injuryplatform.R;

public class LeaderboardListFragment_ViewBinding implements Unbinder {
  private LeaderboardListFragment target;

  public LeaderboardListFragment_ViewBinding(LeaderboardListFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    LeaderboardListFragment target = this.target;
    // Calling unbind twice throws here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
