/*
 * Assigns edtSearch, recyclerView and refreshLayout in YingHuanActivity from their ids, throwing
 * if any is missing or has another type. It also routes clicks on tv_search, which has no field,
 * to the activity's onClick. That view is kept in tvSearchView only so unbind can remove its
 * listener. unbind nulls the three fields, detaches the listener and clears the target, so a
 * second call throws IllegalStateException.
 */
package com.quavoro.injuryplatform.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.quavoro.injuryplatform.R;

public class YingHuanActivity_ViewBinding implements Unbinder {
  private YingHuanActivity target;

  private View tvSearchView;

  public YingHuanActivity_ViewBinding(YingHuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the click listener captures it.
   */
  public YingHuanActivity_ViewBinding(final YingHuanActivity target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_search, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YingHuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous
    // listener.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
