/*
 * Centered popup built from the popup_calibration_faild layout, taking a message at construction
 * and optional yes and no callbacks. Once the layout is inflated, onCreate routes both buttons to
 * this class's own onClick.
 */
package com.quavoro.injuryplatform.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.quavoro.injuryplatform.R;

public class CalibrationFaildPopuWindown extends CenterPopupView implements View.OnClickListener {

    private View.OnClickListener onNoClickListener;
    private String msg;
    private View.OnClickListener onYesClickListener;
    private TextView tvYes;
    private TextView tvNo;

    public CalibrationFaildPopuWindown(@NonNull Context context, String msg) {
        super(context);
        this.msg = msg;
    }

    public void setYesOnClickListener(View.OnClickListener onYesClickListener) {
        this.onYesClickListener = onYesClickListener;
    }

    public void setNoOnClickListener(View.OnClickListener onNoClickListener) {
        this.onNoClickListener = onNoClickListener;
    }

    /**
     * Has to run after inflation, since the buttons are looked up by id; the popup library calls
     * it once the layout from getImplLayoutId is in place.
     */
    protected void onCreate() {
        super.onCreate();
        tvYes = findViewById(R.id.tv_yes);
        tvNo = findViewById(R.id.tv_no);
        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_calibration_faild;
    }

    @Override
    public void onClick(View view) {

    }
}
