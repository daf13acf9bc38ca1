/*
 * Stand-in for the GSYVideoPlayer base player view. It shows the skin layout the subclass names
 * and nothing else: prepareVideo hands the source to the subclass's manager and reports, on the
 * UI thread, prepared (or an error without a source) to the registered callback, moving the UI
 * state as it goes; the subclass supplies the UI hooks for each state.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public abstract class GSYVideoPlayer extends FrameLayout {
    private static final int CURRENT_STATE_NORMAL = 0;
    private static final int CURRENT_STATE_PREPAREING = 1;
    private static final int CURRENT_STATE_PLAYING = 2;
    private static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    private static final int CURRENT_STATE_PAUSE = 5;
    private static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    private static final int CURRENT_STATE_ERROR = 7;

    /** The skin's widgets; this stand-in binds none, as it knows no skin ids. */
    protected View mStartButton;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ProgressBar mBottomProgressBar;

    protected int mCurrentState = -1;
    protected String mOriginUrl;
    protected GSYSampleCallBack mVideoAllCallBack;

    public GSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    /**
     * The full-screen flag is ignored in this stub; the GSYVideoPlayer library keeps it to mark
     * the player as the full-screen one.
     */
    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickUiToggle();
            }
        });
    }

    public abstract int getLayoutId();

    public abstract void startPlayLogic();

    public abstract GSYVideoViewBridge getGSYVideoManager();

    protected abstract void hideAllWidget();

    protected abstract void onClickUiToggle();

    protected abstract void showWifiDialog();

    protected abstract void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration);

    protected abstract void dismissProgressDialog();

    protected abstract void showVolumeDialog(float deltaY, int volumePercent);

    protected abstract void dismissVolumeDialog();

    protected abstract void showBrightnessDialog(float percent);

    protected abstract void dismissBrightnessDialog();

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToError();

    protected void initUIState() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** Moves to the state and calls the subclass's UI hook for it. */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
    }

    /**
     * This stub loads nothing, and with a source it moves to playing and reports prepared on the
     * next UI loop; the GSYVideoPlayer library reports prepared only after its media player has
     * loaded the source.
     */
    protected void prepareVideo() {
        final String url = mOriginUrl;
        if (url == null || url.isEmpty()) {
            post(new Runnable() {
                @Override
                public void run() {
                    setStateAndUi(CURRENT_STATE_ERROR);
                    if (mVideoAllCallBack != null) {
                        mVideoAllCallBack.onPlayError(url);
                    }
                }
            });
            return;
        }
        getGSYVideoManager().prepare(url);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        post(new Runnable() {
            @Override
            public void run() {
                setStateAndUi(CURRENT_STATE_PLAYING);
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onPrepared(url);
                }
            }
        });
    }

    /** This stand-in watches no network state, so there is nothing to release. */
    protected void releaseNetWorkState() {
    }
}
