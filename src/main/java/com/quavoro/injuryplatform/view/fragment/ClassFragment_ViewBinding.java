/*
 * Binds ClassFragment's views. The constructor looks up each id in source, assigns the view to the
 * matching field and routes clicks on ll_option to target.onClick. unbind undoes all of this and
 * may run only once.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lamplet.library.widegts.CustomViewPager;

import com.quavoro.injuryplatform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClassFragment_ViewBinding implements Unbinder {
  private ClassFragment target;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View llOptionView;

  public ClassFragment_ViewBinding(final ClassFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing or the view
    // has another type.
    target.tvSelectText = Utils.findRequiredViewAsType(source, R.id.tv_select_text, "field 'tvSelectText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    llOptionView = Utils.findRequiredView(source, R.id.ll_option, "method 'onClick'");
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so rapid taps open the
    // picker once.
    llOptionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ClassFragment target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectText = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.viewPager = null;
    target.magicIndicator = null;
    target.edtSearch = null;

    // Clearing the listener drops its reference to the fragment.
    llOptionView.setOnClickListener(null);
    llOptionView = null;
  }
}
