/*
 * Notice bar built on TextSwitcher: a Runnable advances through a list of strings and reposts
 * itself every stillTime milliseconds while auto scroll runs. currentId, shared by the Runnable,
 * the click handler and setTextList, always holds the index shown, or -1 before the first item
 * appears. makeView and style build and restyle the two TextViews the switcher swaps, so style
 * changes reach views that already exist. Call setAnimTime to get the slide-up animations; without
 * it no animation is set here.
 */
package com.quavoro.injuryplatform.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 垂直滚动的公告栏：setTextList 给出的文字逐条向上翻出，每条停留 setTextStillTime 毫秒；
 * 点击时回调当前显示条目的位置。
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private float mTextSize = 15;
    private int mPadding = 5;
    private int textColor = Color.BLACK;
    /**
     * Read again on every run, so a new setTextStillTime value applies from the next scheduling.
     */
    private long stillTime = 3000;
    private final List<String> textList = new ArrayList<>();
    //当前显示的条目，-1 表示还未显示
    private int currentId = -1;
    private OnItemClickListener itemClickListener;

    private final Runnable scroll = new Runnable() {
        @Override
        public void run() {
            if (textList.size() > 0) {
                // Wraps around: with 3 items, -1 goes to 0, then 1, then 2, then back to 0.
                currentId = (currentId + 1) % textList.size();
                setText(textList.get(currentId));
            }
            // Reposts even when the list is empty, so scrolling starts once setTextList supplies
            // items; only stopAutoScroll ends the loop.
            postDelayed(this, stillTime);
        }
    };

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory must be set before any text is shown, because the switcher builds its two
        // children from makeView.
        setFactory(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bounds check drops clicks before the first item appears and after
                // setTextList resets currentId to -1.
                if (itemClickListener != null && currentId >= 0 && currentId < textList.size()) {
                    itemClickListener.onItemClick(currentId);
                }
            }
        });
    }

    /**
     * 设置字体大小（sp）、内边距（px）和颜色
     */
    public void setText(float textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        this.textColor = textColor;
        // Restyles children that already exist, since makeView styles only the views it creates.
        for (int i = 0; i < getChildCount(); i++) {
            style((TextView) getChildAt(i));
        }
    }

    /**
     * 设置进出动画时长
     */
    public void setAnimTime(long animDuration) {
        // The incoming text slides from one view height below into place, and the outgoing text
        // slides one height up and out.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setTextStillTime(long time) {
        stillTime = time;
    }

    /**
     * 更换文字列表，下一次滚动从第一条开始
     */
    public void setTextList(ArrayList<String> titles) {
        textList.clear();
        textList.addAll(titles);
        // The old text stays on screen until the next run shows index 0.
        currentId = -1;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 立即显示下一条，之后定时滚动
     */
    public void startAutoScroll() {
        // Removing first keeps repeated calls from stacking several runnables, which would make
        // the items advance faster.
        removeCallbacks(scroll);
        post(scroll);
    }

    public void stopAutoScroll() {
        removeCallbacks(scroll);
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        // LayoutParams here is FrameLayout.LayoutParams, inherited through TextSwitcher.
        t.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        style(t);
        return t;
    }

    private void style(TextView t) {
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(textColor);
        // Size is given in sp, so it follows the user's font scale.
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
