// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a popup that drops down from
// the view given to Builder.atView, shading the screen below it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void place(FrameLayout.LayoutParams params) {
        params.gravity = Gravity.TOP;
        if (popupInfo.atView != null) {
            int[] at = new int[2];
            popupInfo.atView.getLocationInWindow(at);
            params.topMargin = at[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
        }
    }
}
