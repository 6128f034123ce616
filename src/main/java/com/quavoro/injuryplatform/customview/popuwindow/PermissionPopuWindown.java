/*
 * A centered dialog from popup_nomal_permission that shows a title and a message, passed to the
 * constructor, above yes and no buttons. Both texts are held in fields until onCreate, when the
 * layout's views exist and can receive them. Each button passes its tap to its optional listener
 * and then always dismisses the dialog.
 */
package com.quavoro.injuryplatform.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.quavoro.injuryplatform.R;

public class PermissionPopuWindown extends CenterPopupView implements View.OnClickListener {

    private View.OnClickListener onYesClickListener;
    private View.OnClickListener onNoClickListener;

    private TextView tvYes;
    private TextView tvNo;

    private TextView tvTitle;
    private TextView tvContent;

    /**
     * These are set only through the constructor and held until onCreate, since the text views are
     * found only after inflation.
     */
    private String content;
    private String title;


    public PermissionPopuWindown(@NonNull Context context, String title, String content) {

        super(context);

        this.title = title;
        this.content = content;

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

        tvContent = findViewById(R.id.tv_content);
        tvTitle = findViewById(R.id.tv_title);

        // The text is applied once here; changing the fields later would not update what is shown.
        tvTitle.setText(title);
        tvContent.setText(content);


        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);


    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_nomal_permission;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_yes:

                if (onYesClickListener != null) {
                    onYesClickListener.onClick(v);
                }

                // The listener runs first, so it acts while the dialog is still showing. Dismiss
                // follows in both branches, whether or not a listener is set.
                dismiss();

                break;

            case R.id.tv_no:

                if (onNoClickListener != null) {
                    onNoClickListener.onClick(v);
                }

                dismiss();

                break;


        }

    }
}
