/*
 * Text view that claims every touch at dispatch and never passes it on, so its own click
 * listeners, link taps and text selection do not react to touch.
 */
package com.quavoro.injuryplatform.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Because true is returned, the parent treats this view as the touch target.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Swallows every touch event without handling it
        return true;
    }
}
