/*
 * Connects ClassExamFragment's view fields to the views of its layout by id and routes taps on
 * tv_btn to the fragment's onClick. The constructor fills every field before the fragment uses
 * them. unbind clears the fields and the listener, and may run only once per binding.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.injuryplatform.R;

public class ClassExamFragment_ViewBinding implements Unbinder {
    private ClassExamFragment target;
    private View tvBtnView;

    public ClassExamFragment_ViewBinding(ClassExamFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is absent or the view has the
        // wrong type.
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llEmpty'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tv_exam_name, "field 'tvExamName'", TextView.class);
        target.tvExamType = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'tvExamType'", TextView.class);
        target.tvExamScoll = Utils.findRequiredViewAsType(source, R.id.tv_exam_scoll, "field 'tvExamScoll'", TextView.class);
        target.tvExamJiGe = Utils.findRequiredViewAsType(source, R.id.tv_exam_jige, "field 'tvExamJiGe'", TextView.class);
        // tv_btn is looked up once and serves both the field and the click handler. It is kept in
        // tvBtnView so unbind can detach the listener.
        View view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onClick'");
        target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        tvBtnView = view;
        // The debouncing listener ignores a rapid repeat tap, so a quick double tap does not start
        // the exam twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.imgStatue = Utils.findRequiredViewAsType(source, R.id.img_statue, "field 'imgStatue'", ImageView.class);
    }

    @Override
    public void unbind() {
        ClassExamFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llEmpty = null;
        target.llContent = null;
        target.tvExamName = null;
        target.tvExamType = null;
        target.tvExamScoll = null;
        target.tvExamJiGe = null;
        target.tvBtn = null;
        target.imgStatue = null;

        // Removing the listener stops the button from keeping a reference to the fragment after
        // unbinding.
        tvBtnView.setOnClickListener(null);
        tvBtnView = null;
    }
}
