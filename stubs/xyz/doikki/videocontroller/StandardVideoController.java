// Stand-in for DKPlayer's changed controller module (dkplayer-ui, xyz.doikki.videocontroller): the
// served dkplayer-ui lacks setCustomListener(CustomListener). Built on the served dkplayer-java core.
package xyz.doikki.videocontroller;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import xyz.doikki.videocontroller.component.CustomListener;
import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The standard controller: a loading spinner while preparing or buffering, the added components
 * (cover, bars, complete and error views) and, while playing, the position ticks of the core's
 * progress loop, handed to the custom listener in whole seconds.
 */
public class StandardVideoController extends GestureVideoController {

    private ProgressBar mLoading;
    private CustomListener mCustomListener;

    public StandardVideoController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        mLoading = new ProgressBar(getContext());
        mLoading.setVisibility(GONE);
        addView(mLoading, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Receives the playing position in seconds each time the progress loop ticks. */
    public void setCustomListener(CustomListener customListener) {
        mCustomListener = customListener;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        switch (playState) {
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                mLoading.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_BUFFERED:
                mLoading.setVisibility(GONE);
                startProgress();
                break;
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_PREPARED:
                mLoading.setVisibility(GONE);
                break;
            default:
                mLoading.setVisibility(GONE);
                stopProgress();
                break;
        }
    }

    @Override
    protected void setProgress(int duration, int position) {
        super.setProgress(duration, position);
        if (mCustomListener != null) {
            mCustomListener.onProgressChanged(position / 1000);
        }
    }
}
