/*
 * Connects the seven view fields of ExaminationErrorResultFragment to views in its inflated layout
 * by id when constructed, and sets them all back to null in unbind. The binding holds its target
 * only until unbind; calling unbind a second time throws IllegalStateException because target is
 * already null.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavoro.injuryplatform.R;

public class ExaminationErrorResultFragment_ViewBinding implements Unbinder {
  private ExaminationErrorResultFragment target;

  @UiThread
  public ExaminationErrorResultFragment_ViewBinding(ExaminationErrorResultFragment target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view class throws, and the quoted field
    // name appears in that error. tvUserAnwser comes from R.id.user_anwser, which lacks the tv_
    // prefix of its neighbours.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'recyclerView'", RecyclerView.class);
    target.edtQuestion = Utils.findRequiredViewAsType(source, R.id.edt_question, "field 'edtQuestion'", EditText.class);
    target.tvUserAnwser = Utils.findRequiredViewAsType(source, R.id.user_anwser, "field 'tvUserAnwser'", TextView.class);
    target.tvRightAnwser = Utils.findRequiredViewAsType(source, R.id.tv_right_anwser, "field 'tvRightAnwser'", TextView.class);
    target.tvExamParse = Utils.findRequiredViewAsType(source, R.id.tv_exam_parse, "field 'tvExamParse'", TextView.class);
    target.imgParse = Utils.findRequiredViewAsType(source, R.id.img_parse, "field 'imgParse'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationErrorResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so the guard above catches a repeated call.
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.edtQuestion = null;
    target.tvUserAnwser = null;
    target.tvRightAnwser = null;
    target.tvExamParse = null;
    target.imgParse = null;
  }
}
