// Stand-in for DKPlayer's changed controller module (dkplayer-ui): the cover shown before playback.
package xyz.doikki.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Shown until the video plays: a start button, then "加载中" while preparing. When the core aborts
 * the start on a mobile network it shows the warning with 继续播放, which allows mobile playback
 * from then on and starts.
 */
public class PrepareView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;
    private final TextView mStartPlay;
    private final TextView mLoading;
    private final LinearLayout mNetWarning;

    /**
     * Built in code with no thumbnail image view, unlike DKPlayer's PrepareView, whose cover holds
     * a thumb view that callers can fill.
     */
    public PrepareView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        mStartPlay = text(context, "播放");
        mStartPlay.setOnClickListener(v -> mControlWrapper.start());
        addView(mStartPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mLoading = text(context, "加载中");
        addView(mLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mNetWarning = new LinearLayout(context);
        mNetWarning.setOrientation(LinearLayout.VERTICAL);
        mNetWarning.setGravity(Gravity.CENTER);
        mNetWarning.addView(text(context, "您正在使用移动网络，继续播放将消耗流量"));
        TextView goOn = text(context, "继续播放");
        goOn.setOnClickListener(v -> {
            mNetWarning.setVisibility(GONE);
            VideoViewManager.instance().setPlayOnMobileNetwork(true);
            mControlWrapper.start();
        });
        mNetWarning.addView(goOn);
        addView(mNetWarning, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        show(mStartPlay);
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 16, 24, 16);
        return view;
    }

    private void show(View which) {
        mStartPlay.setVisibility(which == mStartPlay ? VISIBLE : GONE);
        mLoading.setVisibility(which == mLoading ? VISIBLE : GONE);
        mNetWarning.setVisibility(which == mNetWarning ? VISIBLE : GONE);
    }

    /** A tap anywhere on the cover starts playback. */
    public void setClickStart() {
        setOnClickListener(v -> mControlWrapper.start());
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                setVisibility(VISIBLE);
                bringToFront();
                show(mStartPlay);
                break;
            case VideoView.STATE_PREPARING:
                setVisibility(VISIBLE);
                bringToFront();
                show(mLoading);
                break;
            case VideoView.STATE_START_ABORT:
                setVisibility(VISIBLE);
                bringToFront();
                show(mNetWarning);
                break;
            // STATE_PREPARED also lands here and hides the cover. DKPlayer's PrepareView has no
            // case for it, so it keeps showing the loading text until a later state such as
            // playing.
            default:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
