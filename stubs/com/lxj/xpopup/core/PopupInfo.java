// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a popup's options.
package com.lxj.xpopup.core;

import android.view.View;

/** Options set through XPopup.Builder or by the popup itself. */
public class PopupInfo {
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean enableDrag = true;
    public int offsetY;
    public View atView;
}
