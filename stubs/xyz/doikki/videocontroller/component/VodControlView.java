// Stand-in for DKPlayer's changed controller module (dkplayer-ui, xyz.doikki.videocontroller): the
// served VodControlView lacks disableProgress().
package xyz.doikki.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The bottom bar of an on-demand video: play / pause, position, a seek bar, duration and full
 * screen. After disableProgress() the seek bar only shows the progress: it can no longer be
 * dragged to seek.
 */
public class VodControlView extends FrameLayout implements IControlComponent, SeekBar.OnSeekBarChangeListener {

    private ControlWrapper mControlWrapper;
    private final TextView mPlayButton;
    private final TextView mCurrTime;
    private final TextView mTotalTime;
    private final SeekBar mVideoProgress;
    private boolean mIsDragging;

    public VodControlView(Context context) {
        super(context);
        setVisibility(GONE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor("#66000000"));
        mPlayButton = text(context, "播放");
        mPlayButton.setOnClickListener(v -> mControlWrapper.togglePlay());
        bar.addView(mPlayButton);
        mCurrTime = text(context, PlayerUtils.stringForTime(0));
        bar.addView(mCurrTime);
        mVideoProgress = new SeekBar(context);
        mVideoProgress.setOnSeekBarChangeListener(this);
        bar.addView(mVideoProgress, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTotalTime = text(context, PlayerUtils.stringForTime(0));
        bar.addView(mTotalTime);
        TextView fullScreen = text(context, "全屏");
        fullScreen.setOnClickListener(v -> mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext())));
        bar.addView(fullScreen);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(16, 12, 16, 12);
        return view;
    }

    /** Keeps the seek bar as a display only: no dragging to another position. */
    public void disableProgress() {
        mVideoProgress.setEnabled(false);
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
        setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                mVideoProgress.setProgress(0);
                break;
            case VideoView.STATE_START_ABORT:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
                setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                mPlayButton.setText("暂停");
                break;
            case VideoView.STATE_PAUSED:
                mPlayButton.setText("播放");
                break;
            default:
                mPlayButton.setText(mControlWrapper.isPlaying() ? "暂停" : "播放");
                break;
        }
    }

    /**
     * Empty, so the 全屏 label never changes with the player state, unlike DKPlayer's, which marks
     * its full-screen button as selected in full screen.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    /**
     * Never enables or disables the seek bar and sets no buffered (secondary) progress. DKPlayer's
     * VodControlView does both: it enables the bar while the duration is positive and disables it
     * otherwise. Because of that, a disableProgress() call stays in force here.
     */
    @Override
    public void setProgress(int duration, int position) {
        if (mIsDragging) {
            return;
        }
        if (duration > 0) {
            mVideoProgress.setProgress((int) (position * 1.0 / duration * mVideoProgress.getMax()));
        }
        mTotalTime.setText(PlayerUtils.stringForTime(duration));
        mCurrTime.setText(PlayerUtils.stringForTime(position));
    }

    /**
     * Empty here, whereas DKPlayer's VodControlView hides the bar while locked and shows it again
     * on unlock.
     */
    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            long position = mControlWrapper.getDuration() * progress / mVideoProgress.getMax();
            mCurrTime.setText(PlayerUtils.stringForTime((int) position));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragging = true;
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mControlWrapper.seekTo(mControlWrapper.getDuration() * seekBar.getProgress() / mVideoProgress.getMax());
        mIsDragging = false;
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
    }
}
