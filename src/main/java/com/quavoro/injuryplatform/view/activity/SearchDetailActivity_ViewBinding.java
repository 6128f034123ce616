/*
 * Connects SearchDetailActivity to its layout with ButterKnife by looking up seven views by id and
 * storing them in the activity's fields. There are no click bindings, so unbind only clears those
 * fields.
 */
package com.quavoro.injuryplatform.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.customview.MyGridView;

public class SearchDetailActivity_ViewBinding implements Unbinder {
  private SearchDetailActivity target;

  public SearchDetailActivity_ViewBinding(SearchDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent or the view is of a different class.
   */
  public SearchDetailActivity_ViewBinding(SearchDetailActivity target, View source) {
    this.target = target;

    target.tvYHMS = Utils.findRequiredViewAsType(source, R.id.tv_yinghuanmiaoshu, "field 'tvYHMS'", TextView.class);
    target.tvPDYJ = Utils.findRequiredViewAsType(source, R.id.tv_panduanyiju, "field 'tvPDYJ'", TextView.class);
    target.tvSHHY = Utils.findRequiredViewAsType(source, R.id.tv_shihehangye, "field 'tvSHHY'", TextView.class);
    target.tvYJQD = Utils.findRequiredViewAsType(source, R.id.tv_yijuqiangdu, "field 'tvYJQD'", TextView.class);
    target.tvYHDJ = Utils.findRequiredViewAsType(source, R.id.tv_inghuandegnji, "field 'tvYHDJ'", TextView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'gridView'", MyGridView.class);
  }

  @Override
  public void unbind() {
    SearchDetailActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYHMS = null;
    target.tvPDYJ = null;
    target.tvSHHY = null;
    target.tvYJQD = null;
    target.tvYHDJ = null;
    target.llImg = null;
    target.gridView = null;
  }
}
