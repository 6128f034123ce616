/*
 * Draws text with an outline by keeping a second TextView, built from the same attributes, that is
 * painted in a fixed blue with a stroked fill style beneath this view's own text. Each measure,
 * layout and draw pass is first applied to that inner view and then to the superclass, so both
 * texts share the same bounds. onMeasure copies this view's text into the inner view whenever the
 * two differ.
 */
package com.quavoro.injuryplatform.customview.windowmanager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

public class StrokeTextView extends TextView {
    /**
     * Never added to a parent. It is created in the three-argument constructor, which the other
     * two constructors chain into.
     */
    private TextView backGroundText = null;

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backGroundText = new TextView(context, attrs, defStyleAttr);
    }

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        backGroundText.setLayoutParams(params);
        super.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence outlineText = backGroundText.getText();
        // Copies the text only when it differs, then asks for a redraw so the outline matches the
        // new text.
        if (outlineText == null || !outlineText.equals(this.getText())) {
            backGroundText.setText(this.getText());
            postInvalidate();
        }
        // Measures the inner view with the same specs so its size tracks this view's size.
        backGroundText.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        backGroundText.layout(left, top, right, bottom);
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reapplies the stroke style, colour and gravity on every draw, then draws the outline
        // first so super.onDraw paints the normal text over it.
        init();
        backGroundText.draw(canvas);
        super.onDraw(canvas);

    }

    public void init() {
        TextPaint paint = backGroundText.getPaint();
        paint.setStrokeWidth(2);
        // FILL_AND_STROKE widens each glyph by the 2-pixel stroke, which makes the outline visible
        // around the text drawn on top.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        backGroundText.setTextColor(Color.parseColor("#1E90FF"));
        backGroundText.setGravity(this.getGravity());
    }
}
