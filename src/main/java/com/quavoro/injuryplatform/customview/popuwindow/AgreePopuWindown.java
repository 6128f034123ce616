/*
 * Centered consent popup with yes and no buttons and two links that open documents in
 * WebViewActivity. Once the popup library inflates the layout from getImplLayoutId, onCreate looks
 * up the views and routes both buttons to this class's onClick, which then calls the listeners the
 * caller set. The listeners are read at tap time, so they can be set any time before the tap. No
 * closes the popup after its callback, while yes leaves closing to the caller.
 */
package com.quavoro.injuryplatform.customview.popuwindow;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.constants.Constants;
import com.quavoro.injuryplatform.view.activity.WebViewActivity;

public class AgreePopuWindown extends CenterPopupView implements View.OnClickListener {

    /**
     * Both callbacks are optional; a null one is skipped in onClick.
     */
    private View.OnClickListener onNoClickListener;
    private View.OnClickListener onYesClickListener;
    private TextView tvYes;
    private TextView tvNo;

    public AgreePopuWindown(@NonNull Context context) {
        super(context);
    }

    public void setYesOnClickListener(View.OnClickListener onYesClickListener) {
        this.onYesClickListener = onYesClickListener;
    }

    public void setNoOnClickListener(View.OnClickListener onNoClickListener) {
        this.onNoClickListener = onNoClickListener;
    }

    protected void onCreate() {
        super.onCreate();
        tvYes = findViewById(R.id.tv_yes);
        tvNo = findViewById(R.id.tv_no);
        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        TextView tvUserYszc = findViewById(R.id.tv_user_yszc);
        TextView tvUserFuwu = findViewById(R.id.tv_user_fuwu);
        // Privacy policy link: opens the PDF in WebViewActivity, passing its title as an extra.
        tvUserYszc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra(Constants.WEB_URL, "https://oss.docs.example/documents/1695552766002.pdf");
                intent.putExtra("title", "隐私政策");
                getContext().startActivity(intent);
            }
        });
        // Same as above for the user service agreement.
        tvUserFuwu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra(Constants.WEB_URL, "https://oss.docs.example/documents/1695552766001.pdf");
                intent.putExtra("title", "用户服务协议");
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Yes only forwards the tap, so the popup stays open unless the yes listener dismisses it; no
     * forwards the tap and then always dismisses.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes:
                if (onYesClickListener != null) {
                    onYesClickListener.onClick(v);
                }
                break;
            case R.id.tv_no:
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(v);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_nomal_agree;
    }
}
