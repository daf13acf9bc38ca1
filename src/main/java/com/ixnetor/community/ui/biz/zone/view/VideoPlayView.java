/*
 * Plays one video on a SurfaceView under a preview image. The constructor runs the subclass's
 * initData before initView, so the URL fields are set when the layout and preview load. A tap goes
 * through videoPlayOperate, which opens the video when it is not prepared and then plays or
 * pauses. initMediaPlayer and the surface callbacks share surfaceReady, so the display is attached
 * whichever comes first. The player is released when the view leaves the window.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.R;

/**
 * Plays one video full size on a SurfaceView: the preview image until it plays, a play icon while
 * it is paused; a tap plays or pauses. Subclasses say where the video and its preview come from
 * (initData) and may prepare the file first (videoPlayOperate).
 */
public abstract class VideoPlayView extends FrameLayout implements SurfaceHolder.Callback {
    protected String mVideoImageUrl;
    protected String mVideoUrl;
    protected boolean isVideoFromNet;
    /**
     * One player for the view's life: initMediaPlayer resets it instead of making a new one, and
     * after release in onDetachedFromWindow it can't be used again.
     */
    protected MediaPlayer mediaPlayer = new MediaPlayer();
    protected SurfaceView surfaceView;
    protected YzImageView videoImage;
    protected ImageView mPlayPauseIcon;
    protected ImageView mBackBtn;
    protected ImageView mDeleteBtn;
    /**
     * True only between a successful prepare and a stop; while false, the play, pause and stop
     * calls leave the player alone.
     */
    private boolean prepared;
    /**
     * Lets initMediaPlayer attach a display only while the surface exists.
     */
    private boolean surfaceReady;

    public VideoPlayView(Object data, Context context) {
        super(context);
        // initData comes first because initView reads isVideoFromNet and mVideoImageUrl for the
        // preview.
        initData(data);
        initView(context);
    }

    protected abstract void initData(Object object);

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_video_play, this, true);
        surfaceView = findViewById(R.id.surface_view);
        videoImage = findViewById(R.id.iv_video_face);
        mPlayPauseIcon = findViewById(R.id.iv_play);
        mBackBtn = findViewById(R.id.back_btn);
        mDeleteBtn = findViewById(R.id.delete_btn);
        surfaceView.getHolder().addCallback(this);
        ImageLoaderHelper.getInstance().showBigImage(isVideoFromNet ? mVideoImageUrl : "file://" + mVideoImageUrl, videoImage, R.mipmap.square_holder2_640);
        setOnClickListener(v -> videoPlayOperate());
        // When the video ends the play icon shows again, while the preview stays hidden.
        mediaPlayer.setOnCompletionListener(mp -> mPlayPauseIcon.setVisibility(VISIBLE));
    }

    public void setZOrderTop(boolean onTop) {
        surfaceView.setZOrderOnTop(onTop);
    }

    /**
     * A tap on the view: a local video is opened the first time, then it plays or pauses.
     */
    public void videoPlayOperate() {
        if (!prepared) {
            // Also runs after a stop or a failed prepare, so the video reopens from the start.
            initMediaPlayer(mVideoUrl);
        }
        playOrPause();
    }

    /**
     * Opens mediaUrl in the player, replacing what it held.
     */
    protected void initMediaPlayer(String mediaUrl) {
        try {
            // reset returns the player to idle, which setDataSource needs when something was
            // loaded before.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(mediaUrl);
            // Without a surface yet, surfaceCreated attaches the display later.
            if (surfaceReady) {
                mediaPlayer.setDisplay(surfaceView.getHolder());
            }
            // Blocks on the calling thread until the player is ready.
            mediaPlayer.prepare();
            prepared = true;
        } catch (Exception e) {
            // Any failure leaves prepared false, so the next tap tries to open the video again.
            prepared = false;
            LogUtils.e("video " + mediaUrl + ": " + e);
        }
    }

    public void playOrPause() {
        if (!prepared) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            pausePlay();
        } else {
            mediaPlayer.start();
            videoImage.setVisibility(GONE);
            mPlayPauseIcon.setVisibility(GONE);
        }
    }

    public void pausePlay() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        // The icon shows even when nothing was playing.
        mPlayPauseIcon.setVisibility(VISIBLE);
    }

    public void stopPlay() {
        if (prepared) {
            mediaPlayer.stop();
            // A stopped MediaPlayer must be prepared again before it can start, so the next tap
            // goes back through initMediaPlayer.
            prepared = false;
        }
        mPlayPauseIcon.setVisibility(VISIBLE);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // No display is detached here; a later initMediaPlayer just skips setDisplay until the
        // surface returns.
        surfaceReady = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mediaPlayer.release();
    }
}
