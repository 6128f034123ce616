/*
 * A centered form dialog from popup_nomal_confirm that shows the current user's phone number and
 * three input fields for email, company and name. Callers set yes and no listeners and can read
 * the fields through the getters. The yes path leaves the dialog open after its listener runs. The
 * no path dismisses after its listener.
 */
package com.quavoro.injuryplatform.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.utils.UserManager;

public class NomalPopuWindown extends CenterPopupView implements View.OnClickListener {

    private View.OnClickListener onYesClickListener;
    private View.OnClickListener onNoClickListener;

    private TextView tvYes;
    private TextView tvNo;
    /**
     * The three fields stay null until onCreate has run, and the getters return them as they are.
     */
    private EditText edtEmail;
    private EditText edtCompany;
    private EditText edtName;

    public NomalPopuWindown(@NonNull Context context) {

        super(context);

    }

    public void setYesOnClickListener(View.OnClickListener onYesClickListener) {

        this.onYesClickListener = onYesClickListener;

    }

    public void setNoOnClickListener(View.OnClickListener onNoClickListener) {

        this.onNoClickListener = onNoClickListener;

    }

    @Override
    protected void onCreate() {
        super.onCreate();


        tvYes = findViewById(R.id.tv_yes);
        tvNo = findViewById(R.id.tv_no);
        edtEmail = this.findViewById(R.id.edt_email);
        edtCompany = this.findViewById(R.id.edt_company);
        edtName = this.findViewById(R.id.edt_name);

        TextView tvPhone = this.findViewById(R.id.tv_photo);

        // The phone text is read from UserManager once, when the dialog is built, and is not
        // refreshed afterwards.
        tvPhone.setText(UserManager.getUserPhone() + "");

        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);


    }

    public EditText getEdtEmail() {
        return edtEmail;
    }

    public EditText getEdtCompany() {
        return edtCompany;
    }

    public EditText getEdtName() {
        return edtName;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_nomal_confirm;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // There is no dismiss in this branch, so the dialog stays on screen after the yes
            // listener runs.
            case R.id.tv_yes:

                if (onYesClickListener != null) {

                    onYesClickListener.onClick(v);



                }

                break;

            case R.id.tv_no:

                if (onNoClickListener != null) {
                    onNoClickListener.onClick(v);
                }

                // Dismisses whether or not a no listener was set.
                dismiss();

                break;


        }

    }
}
