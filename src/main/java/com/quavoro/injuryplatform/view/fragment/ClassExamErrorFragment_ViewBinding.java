/*
 * Finds the RecyclerView for ClassExamErrorFragment by id and assigns it to rcvError, throwing if
 * the layout lacks it. unbind clears the field and throws if it is called a second time.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavoro.injuryplatform.R;

public class ClassExamErrorFragment_ViewBinding implements Unbinder {
  private ClassExamErrorFragment target;

  public ClassExamErrorFragment_ViewBinding(ClassExamErrorFragment target, View source) {
    this.target = target;

    target.rcvError = Utils.findRequiredViewAsType(source, R.id.rcv_error, "field 'rcvError'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassExamErrorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvError = null;
  }
}
