package com.quavoro.injuryplatform.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavoro.injuryplatform.R;

/**
 * Binds the chapter RecyclerView to ClassChaptersFragment. Chapter taps come through the adapter's
 * item click listener, so no click handlers are bound here.
 */
public class ClassChaptersFragment_ViewBinding implements Unbinder {
  private ClassChaptersFragment target;

  public ClassChaptersFragment_ViewBinding(ClassChaptersFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassChaptersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
