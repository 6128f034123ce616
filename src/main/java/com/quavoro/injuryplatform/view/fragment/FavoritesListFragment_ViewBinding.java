/*
 * Connects FavoritesListFragment's list and refresh layout fields to the views with ids
 * rcv_history_car_type and refreshLayout in the given layout, and sets both back to null on
 * unbind.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.quavoro.injuryplatform.R;

public class FavoritesListFragment_ViewBinding implements Unbinder {
  private FavoritesListFragment target;

  public FavoritesListFragment_ViewBinding(FavoritesListFragment target, View source) {
    this.target = target;

    // Throws with the field name in its message if an id is missing or holds another view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    FavoritesListFragment target = this.target;
    // A repeated unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
