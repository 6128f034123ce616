/*
 * Connects a HomeFragment to its inflated layout: the constructor looks up each view by id and
 * stores it in the fragment's fields, then gives the five shortcut views click listeners that
 * forward to onViewClicked. It keeps those five views so that unbind can detach their listeners
 * and drop every reference. The constructor must run before the fragment reads any bound field,
 * and unbind may run only once.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.customview.VerticalTextview;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so that unbind can remove this view's listener; the four view fields below serve the
   * same purpose.
   */
  private View flNoticeView;

  private View llXuanchuangzhuanquView;

  private View llWenjuanView;

  private View llZhuantipeixunView;

  private View llZiliaokuView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception that names the field if the layout lacks the id or the
    // view has a different type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.cvBanner = Utils.findRequiredViewAsType(source, R.id.cv_banner, "field 'cvBanner'", CardView.class);
    target.vtTextview = Utils.findRequiredViewAsType(source, R.id.vt_textview, "field 'vtTextview'", VerticalTextview.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    target.homeRecycler = Utils.findRequiredViewAsType(source, R.id.home_recycler, "field 'homeRecycler'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_notice, "method 'onViewClicked'");
    flNoticeView = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xuanchuangzhuanqu, "method 'onViewClicked'");
    llXuanchuangzhuanquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wenjuan, "method 'onViewClicked'");
    llWenjuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhuantipeixun, "method 'onViewClicked'");
    llZhuantipeixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ziliaoku, "method 'onViewClicked'");
    llZiliaokuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws; target is cleared first so the binding keeps no reference to the
    // fragment afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any later use of them has to check first,
    // as onFragmentVisibleChange does.
    target.banner = null;
    target.cvBanner = null;
    target.vtTextview = null;
    target.llNotice = null;
    target.homeRecycler = null;
    target.edtSearch = null;

    flNoticeView.setOnClickListener(null);
    flNoticeView = null;
    llXuanchuangzhuanquView.setOnClickListener(null);
    llXuanchuangzhuanquView = null;
    llWenjuanView.setOnClickListener(null);
    llWenjuanView = null;
    llZhuantipeixunView.setOnClickListener(null);
    llZhuantipeixunView = null;
    llZiliaokuView.setOnClickListener(null);
    llZiliaokuView = null;
  }
}
