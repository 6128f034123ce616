/*
 * Binds JoinExaminationFragment's title, option list and answer box to the views with the matching
 * ids when the constructor runs; unbind clears them.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavoro.injuryplatform.R;

public class JoinExaminationFragment_ViewBinding implements Unbinder {
  private JoinExaminationFragment target;

  public JoinExaminationFragment_ViewBinding(JoinExaminationFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'recyclerView'", RecyclerView.class);
    target.edtQuestion = Utils.findRequiredViewAsType(source, R.id.edt_question, "field 'edtQuestion'", EditText.class);
  }

  @Override
  public void unbind() {
    JoinExaminationFragment target = this.target;
    // A second unbind throws; after the first, the three view fields are null, so the fragment
    // must not use them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.edtQuestion = null;
  }
}
