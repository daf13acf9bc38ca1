/*
 * Plays a video from the local album on the shared VideoPlayView. The entity's original path
 * serves as both the preview image source and the playback source. When the view is opened from
 * the video album, it hides the play indicator and preview image and starts playing at once.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.View;

import com.ixtevo.entity.common.AlbumMediaEntity;

public class LocalVideoPlayView extends VideoPlayView {

    private AlbumMediaEntity videoEntity;
    private boolean mIsFromVideoAlbum = false;//用于判断是否隐藏播放指示器和视频预览图


    public LocalVideoPlayView(AlbumMediaEntity data, Context context) {
        super(data, context);
    }

    /**
     * The flag is set only after the two-argument constructor returns, so anything the superclass
     * constructor runs still sees false.
     */
    public LocalVideoPlayView(AlbumMediaEntity data, Context context, boolean isFromVideoAlbum) {
        this(data, context);
        this.mIsFromVideoAlbum = isFromVideoAlbum;

    }

    @Override
    public void initData(Object object) {
        videoEntity = (AlbumMediaEntity) object;
        mVideoImageUrl = videoEntity.getOriginalPath();
        mVideoUrl = videoEntity.getOriginalPath();
        isVideoFromNet = false;
    }

    @Override
    protected void initMediaPlayer(String mediaUrl) {
        // In the album case, the player is stopped before the superclass prepares the new source
        // and started right after it, so the video plays without a tap.
        if (this.mIsFromVideoAlbum) {
            mPlayPauseIcon.setVisibility(View.GONE);
            videoImage.setVisibility(View.GONE);
            mediaPlayer.stop();
            super.initMediaPlayer(mediaUrl);
            mediaPlayer.start();
        } else {
            super.initMediaPlayer(mediaUrl);
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);
        // Pauses when the surface goes away, so playback does not continue without a surface to
        // draw on.
        if (mediaPlayer != null) {
            pausePlay();
        }
    }

    //视频切换时隐藏播放标识
    public void switchVideoPlay(String mediaUrl) {

        // Stop, re-initialise, start: the order matches the album branch of initMediaPlayer, and
        // the indicator is hidden because playback has already begun.
        mediaPlayer.stop();
        initMediaPlayer(mediaUrl);
        mediaPlayer.start();

        mPlayPauseIcon.setVisibility(GONE);
    }


}
