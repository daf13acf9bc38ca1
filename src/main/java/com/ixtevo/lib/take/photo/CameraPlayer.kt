/*
 * Shows a captured photo or plays a recorded video in the views owned by a CameraPlayerView.
 * Photos go straight into photoView. For a video, prepareVideo first shows recorderFirstFrame in
 * photoView, then points the IjkMediaPlayer at a Surface built on textureView and prepares the
 * file asynchronously. Playback stays paused until start is called. The Surface is cached in a
 * field and reused for every later video.
 */
package com.ixtevo.lib.take.photo

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.Surface
import android.view.TextureView
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * 封装了播放拍摄图片和播放视频的功能
 */
class CameraPlayer(private val cameraPlayerView: CameraPlayerView) {

    private val mediaPlayer: IjkMediaPlayer = IjkMediaPlayer()
    var recorderFirstFrame: Bitmap? = null
    private var surface: Surface? = null

    fun displayPhoto(path: String) {
        cameraPlayerView.photoView.isEnabled = true
        cameraPlayerView.photoView.setImageURI(Uri.parse(path))
    }

    /**
     * The completion callback runs once right away, before preparation, and again each time
     * playback finishes, so callers get the same reset at both points.
     */
    fun prepareVideo(path: String, onCompletionCallback: () -> Unit) {
        onCompletionCallback()
        cameraPlayerView.photoView.isEnabled = false
        recorderFirstFrame?.let { cameraPlayerView.photoView.setImageBitmap(it) }

        mediaPlayer.reset()
        // A Surface that already exists is reused. If the texture is ready, a Surface is built
        // now. Otherwise one is built and attached later from onSurfaceTextureAvailable, which may
        // happen after prepareAsync has begun.
        if (surface != null) {
            mediaPlayer.setSurface(surface)
        } else if (cameraPlayerView.textureView.isAvailable) {
            surface = Surface(cameraPlayerView.textureView.surfaceTexture)
            mediaPlayer.setSurface(surface)
        } else {
            cameraPlayerView.textureView.surfaceTextureListener =
                object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureAvailable(
                        surfaceTexture: SurfaceTexture,
                        width: Int,
                        height: Int
                    ) {
                        surface = Surface(surfaceTexture)
                        mediaPlayer.setSurface(surface)
                    }

                    override fun onSurfaceTextureSizeChanged(
                        surface: SurfaceTexture,
                        width: Int,
                        height: Int
                    ) {
                    }

                    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                        return true
                    }

                    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
                }
        }

        mediaPlayer.setOnCompletionListener {
            onCompletionCallback()
        }

        // Pausing as soon as the player is prepared keeps the video still on its first frame until
        // start is called.
        mediaPlayer.setOnPreparedListener {
            pause()
        }

        mediaPlayer.dataSource = path
        mediaPlayer.prepareAsync()
    }

    fun start() {
        mediaPlayer.start()
    }

    fun pause() {
        mediaPlayer.pause()
    }

    /**
     * Removing the completion listener stops the callback from firing for the video that was just
     * halted.
     */
    fun stop() {
        mediaPlayer.pause()
        mediaPlayer.setOnCompletionListener(null)
    }

    fun release() {
        mediaPlayer.release()
        surface?.release()
        surface = null
        cameraPlayerView.textureView.surfaceTextureListener = null
    }

}
