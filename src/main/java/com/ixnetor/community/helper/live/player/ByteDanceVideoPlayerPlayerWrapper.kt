/*
 * Wraps a TTVideoEngine behind the IVideoPlayerWrapper contract, so callers drive it through
 * prepareStart, pause, resume, stop, seek and reset, and it reports back through listener
 * properties. Every state change goes through changeState, which also starts or cancels a 200 ms
 * position-polling loop posted on YzApplication.commonHandler. Rendering needs a Surface built
 * from the bound LiveView's TextureView. When that texture is not yet available, a
 * SurfaceTextureListener attaches the surface later. Of the engine callbacks, only first-frame
 * rendering and size changes are acted on.
 */
package com.ixnetor.community.helper.live.player

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView

import com.ixtevo.utils.MD5Utils
import com.ss.ttvideoengine.SeekCompletionListener
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineListener
import com.ss.ttvideoengine.utils.Error
import com.ixnetor.community.YzApplication
import com.ixnetor.community.ui.biz.live.widget.live.LiveView

//字节跳动播放器包裹类
class ByteDanceVideoPlayerPlayerWrapper : VideoEngineListener, IVideoPlayerWrapper {
    /**
     * One engine per wrapper, configured once in init and reused across URLs, because prepareStart
     * stops it rather than recreating it.
     */
    private val mediaPlayer: TTVideoEngine = TTVideoEngine(YzApplication.getAppContext(), 0)
    /**
     * Only prepareStart writes this: true when a new URL starts loading, false when the same URL
     * is requested again.
     */
    var isLoading = true
    override var playState: Int = IPlayerWrapper.STATE_INVALID
    override var playerView: LiveView? = null
    override var onPlayingListener: ((loading: Boolean, videoWidth: Int, videoHeight: Int, playerWrapper: IPlayerWrapper, isSeekOperation: Boolean) -> Unit)? = null

    override var url: String? = null

    private var surface: Surface? = null

    override var onPlayPositionListener: ((position: Long, duration: Long) -> Unit)? = null
        set(value) {
            // Any pending poll is cancelled first, so at most one positionRunnable is ever queued.
            // A non-null listener restarts polling at once whatever playState is, and null leaves
            // it stopped.
            field = value
            removePositionTimerCallback()
            if (value != null) {
                startPositionCallbackTimer()
            }
        }


    override fun isSamePlayUrl(url: String): Boolean {
        return super.isSamePlayUrl(url)
    }

    override var onPlayStateListener: ((Int) -> Unit)? = null


    init {
        mediaPlayer.setIntOption(7, 1)
        // Registering as listener is what routes onRenderStart and onVideoSizeChanged back into
        // this wrapper.
        mediaPlayer.setListener(this)
        mediaPlayer.isLooping = true
    }

    override fun log(msg: String) {
        super.log(msg)
    }

    /**
     * Prepare to start play
     *
     * @param url Url to start play
     */

    override fun prepareStart(url: String, forceRefreshPlayer: Boolean) {
        // When host and path match the current URL and no refresh is forced, the engine keeps
        // playing and listeners get a non-loading callback with the current video size. For
        // example, an address differing only in its query string returns here.
        if (isSamePlayUrl(url) && !forceRefreshPlayer) {
            log("\u8bbe\u7f6e\u7684\u64ad\u653e\u5730\u5740\u4e0e\u539f\u5730\u5740\u76f8\u540c\uff0c\u5ffd\u7565")
            isLoading = false

            onLoading(false, mediaPlayer.videoWidth, mediaPlayer.videoHeight, false)
            return
        }
        this.url = url
        // The old stream is halted before the same engine is given the new URL.
        mediaPlayer.stop()
        this.isLoading = true
        changeState(IPlayerWrapper.STATE_LOADING)
        // Rebinding gives the engine a surface before play starts. If the texture is not ready, it
        // installs a listener that supplies the surface later.
        playerView?.let { bindPlayerView(it) }

        // Listeners see loading with size 0x0 until onRenderStart reports the real dimensions.
        onLoading(true, 0, 0, false)
        mediaPlayer.setIntOption(160, 1)
        // The URL's MD5 string is passed with it, so the same URL always yields the same key.
        val md5Str32byte = MD5Utils.getMD5Str32byte(url)
        mediaPlayer.setDirectUrlUseDataLoader(url, md5Str32byte)
        mediaPlayer.play()
    }

    override fun onPause() {
        mediaPlayer.pause()
        changeState(IPlayerWrapper.STATE_PAUSE)
    }

    override fun onStop() {
        mediaPlayer.stop()
        changeState(IPlayerWrapper.STATE_STOP)
    }

    override fun bindPlayerView(liveView: LiveView?) {
        if (liveView == null) {
            mediaPlayer.surface = null
            this.surface?.release()
            this.surface = null
            return
        } else {
            log("bindPlayerView->${liveView?.idTag}")
            val textureView = liveView?.targetDisplayView
            if (textureView is TextureView && textureView.isAvailable) {
                // A new Surface is created only when none is cached or the view differs from the
                // currently bound one. Rebinding the same view reuses the existing Surface.
                if (this.surface == null || playerView != liveView) {
                    log("bindPlayerView->\u5275\u5efasurface")
                    this.surface?.release()
                    this.surface = Surface((liveView.targetDisplayView as TextureView).surfaceTexture)
                }
                mediaPlayer.surface = this.surface
            } else {

                // The surface is attached later by TextureAvailableListener. A display that is not
                // a TextureView gets no surface.
                val textureView = liveView.targetDisplayView as? TextureView
                textureView?.surfaceTextureListener =  TextureAvailableListener()

            }
            // If the engine already has video dimensions, as when rebinding during playback, the
            // new view is sized at once instead of waiting for an engine callback.
            if (mediaPlayer.isStarted && mediaPlayer.videoWidth > 0 && mediaPlayer.videoHeight > 0) {
                liveView.updateVideoSize(mediaPlayer.videoWidth, mediaPlayer.videoHeight)
            }
        }
        // Assigned last so that the comparison above still sees the previously bound view.
        playerView = liveView
    }

    override fun onResume() {

        // Without a URL nothing restarts, yet listeners are still told loading ended, and that
        // moves playState to STATE_PLAYING.
        if (url != null) {
            mediaPlayer.start()
        }
        onLoading(false, 0, 0, false)
    }


    private fun onLoading(isLoading: Boolean, videoWidth: Int, videoHeight: Int, isSeekOperation: Boolean) {

        // Loading maps to STATE_LOADING and anything else to STATE_PLAYING. Then onPlayingListener
        // receives the flag, the size and the seek marker.
        changeState(if (isLoading) IPlayerWrapper.STATE_LOADING else IPlayerWrapper.STATE_PLAYING)
        onPlayingListener?.invoke(isLoading, videoWidth, videoHeight, this, isSeekOperation)
    }

    override fun release() {
        removePositionTimerCallback()
        mediaPlayer.release()
    }

    private fun changeState(state: Int) {
        // Every transition notifies onPlayStateListener. STATE_INVALID and STATE_STOP cancel
        // polling. Any other state restarts it (cancel, then post) when a position listener is
        // set, so repeated transitions never stack runnables.
        playState = state
        onPlayStateListener?.invoke(playState)
        if (playState == IPlayerWrapper.STATE_INVALID || playState == IPlayerWrapper.STATE_STOP) {
            removePositionTimerCallback()
        } else {
            if (onPlayPositionListener != null) {
                removePositionTimerCallback()
                startPositionCallbackTimer()
            }
        }
    }

    override fun reset() {

        mediaPlayer.stop()
        // With url cleared, the next prepareStart treats any address as new and onResume skips
        // restarting the engine. playState is left as it was.
        url = null
        removePositionTimerCallback()
    }

    override fun setMute(mute: Boolean) {
        mediaPlayer.setIsMute(mute)
    }

    override fun onRenderStart(engine: TTVideoEngine) {
        // Loading ends here and the real video size reaches listeners.
        onLoading(false, engine.videoWidth, engine.videoHeight, false)
    }

    override fun onPrepare(p0: TTVideoEngine?) {
    }

    override fun onPrepared(p0: TTVideoEngine?) {
    }

    override fun onCompletion(p0: TTVideoEngine?) {

    }

    override fun onBufferingUpdate(p0: TTVideoEngine?, p1: Int) {
    }

    override fun onError(p0: Error?) {
    }

    override fun onVideoSizeChanged(engine: TTVideoEngine, videoWidth: Int, videoHeight: Int) {
        log("onVideoSizeChanged videoHeight${videoHeight}videoWidth$videoWidth")
        // Only the bound view is resized; onPlayingListener is not called.
        playerView?.updateVideoSize(videoWidth, videoHeight)
    }

    override fun onVideoStatusException(p0: Int) {
    }

    override fun onStreamChanged(p0: TTVideoEngine?, p1: Int) {
    }

    override fun onPlaybackStateChanged(p0: TTVideoEngine?, p1: Int) {
    }

    override fun onLoadStateChanged(p0: TTVideoEngine?, p1: Int) {
    }

    override fun seekTo(position: Long, seekCompleteListener: ((Boolean) -> Unit)?) {
        // Loading is reported with isSeekOperation true before seeking. toInt keeps only the low
        // 32 bits, so positions above Int.MAX_VALUE wrap.
        val wasPaused = playState == IPlayerWrapper.STATE_PAUSE
        onLoading(true, 0, 0, true)
        mediaPlayer.seekTo(position.toInt(), object : SeekCompletionListener {
            override fun onCompletion(isSuccess: Boolean) {
                // This runs whether or not the seek succeeded: the caller gets the result, then
                // loading ends with isSeekOperation false and the state returns to STATE_PLAYING,
                // or to STATE_PAUSE when playback was paused before the seek.
                seekCompleteListener?.invoke(isSuccess)
                if (wasPaused) {
                    changeState(IPlayerWrapper.STATE_PAUSE)
                    onPlayingListener?.invoke(false, 0, 0, this@ByteDanceVideoPlayerPlayerWrapper, false)
                } else {
                    onLoading(false, 0, 0, false)
                }
            }

        })
    }

    override val duration: Long
        get() {
            return mediaPlayer.duration.toLong()
        }

    override fun setVolumes(leftVolume: Float, rightVolume: Float) {

        mediaPlayer.setVolume(leftVolume, rightVolume)
    }

    private val positionRunnable = object : Runnable {
        // Reports position and duration, then re-posts itself, which gives a 200 ms loop that runs
        // until removeCallbacks cancels it.
        override fun run() {
            val currentPosition: Long = mediaPlayer.currentPlaybackTime
            // A non-positive position is reported as (0, 0). For example, currentPlaybackTime -1
            // gives position 0 and duration 0.
            val duration: Int = if (currentPosition > 0) {
                mediaPlayer.duration
            } else 0
            val position = if (currentPosition > 0) currentPosition else 0
            onPlayPositionListener?.invoke(position, duration.toLong())
            startPositionCallbackTimer()
        }

    }

    private fun startPositionCallbackTimer() {

        YzApplication.commonHandler.postDelayed(positionRunnable, 200)
    }

    private fun removePositionTimerCallback() {
        YzApplication.commonHandler.removeCallbacks(positionRunnable)

    }

    /**
     * When the texture becomes available, a Surface is built from it and handed to the engine.
     */
    private inner class TextureAvailableListener : TextureView.SurfaceTextureListener {

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture?, width: Int, height: Int) {
            log("onSurfaceTextureSizeChanged ${playerView?.idTag}")

        }

        override fun onSurfaceTextureAvailable(surface: SurfaceTexture?, width: Int, height: Int) {
            log("bindPlayerView->\u5275\u5efasurface ${playerView?.idTag}")
            this@ByteDanceVideoPlayerPlayerWrapper.surface?.release()
            this@ByteDanceVideoPlayerPlayerWrapper.surface = Surface(surface)
            mediaPlayer.surface = this@ByteDanceVideoPlayerPlayerWrapper.surface

        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
            // Returning true lets the TextureView release its SurfaceTexture once it is destroyed.
            return true
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {


        }
    }
}
