/*
 * A centered yes/no dialog inflated from popup_zx that is not closed by tapping outside it.
 * onCreate turns outside-tap dismissal off and routes both buttons to onClick. onClick passes each
 * tap to the matching optional listener, and only the yes branch dismisses.
 */
package com.quavoro.injuryplatform.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.quavoro.injuryplatform.R;

public class ZXPopuWindown extends CenterPopupView implements View.OnClickListener{

    /**
     * OnClickListener resolves to View.OnClickListener through the popup's View ancestry, and
     * either field may stay null.
     */
    private OnClickListener onYesClickListener;
    private OnClickListener onNoClickListener;

    private TextView tvYes;
    private TextView tvNo;

    public ZXPopuWindown(@NonNull Context context) {

        super(context);

    }

    public void setYesOnClickListener(OnClickListener onYesClickListener){

        this.onYesClickListener = onYesClickListener;

    }

    public void setNoOnClickListener(OnClickListener onNoClickListener){

        this.onNoClickListener = onNoClickListener;

    }

    @Override
    protected void onCreate() {
        super.onCreate();


        // This is set after super.onCreate on the popup's info object. In this class only the yes
        // button calls dismiss.
        popupInfo.isDismissOnTouchOutside = false;


        tvYes = findViewById(R.id.tv_yes);
        tvNo = findViewById(R.id.tv_no);


        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);


    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_zx;
    }

    @Override
    public void onClick(View v) {

           switch (v.getId()){

               case R.id.tv_yes:

                   if (onYesClickListener!=null){
                       onYesClickListener.onClick(v);
                   }

                   // Dismiss runs after the listener returns, so the listener acts while the
                   // dialog is still showing.
                   dismiss();

                   break;

               // There is no dismiss in this branch, so the dialog remains open after the no
               // listener runs.
               case R.id.tv_no:

                   if (onNoClickListener!=null){
                       onNoClickListener.onClick(v);
                   }

                   break;


           }

    }
}
