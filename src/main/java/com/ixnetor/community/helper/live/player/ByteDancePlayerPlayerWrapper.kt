/*
 * Wraps a live-stream player built by VideoLiveManager behind IPlayerWrapper, keeping the play
 * URL, the bound LiveView's surface and loading and playing flags in step. prepareStart resets the
 * player, points it at the URL and calls play; player callbacks such as onFirstFrame,
 * onVideoSizeChanged and onError then update the flags, onPlayingListener and the view.
 * bindPlayerView can run before or after playback starts, because it either sets a surface at once
 * or waits for the TextureView to become available. reset and release cancel any pending reconnect
 * job.
 */
package com.ixnetor.community.helper.live.player

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.ss.videoarch.liveplayer.ILiveListener
import com.ss.videoarch.liveplayer.ILivePlayer
import com.ss.videoarch.liveplayer.VideoLiveManager
import com.ss.videoarch.liveplayer.log.LiveError
import com.ss.videoarch.liveplayer.model.LiveURL
import com.ixnetor.community.ui.biz.live.widget.live.LiveView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ByteDancePlayerPlayerWrapper(context: Context) : ILiveListener, IPlayerWrapper {

    override var url: String? = null
    override var onPlayingListener: ((isLoading: Boolean, width: Int, height: Int, currentPlayer: IPlayerWrapper, isPlaying: Boolean) -> Unit)? =
        null

    override var playerView: LiveView? = null
    var isLoading = true

    var isPlaying = false
        private set
    override var playState: Int = 0

    /**
     * Five minutes in milliseconds, 5 * 60 * 1000 = 300000, passed to the builder as the retry
     * timeout.
     */
    private val RETRY_TIME_LIMIT = 5 * 60 * 1000
    private var surface: Surface? = null
    private var boundTexture: SurfaceTexture? = null

    /**
     * Built once when the wrapper is constructed, with this wrapper as the listener, so all player
     * callbacks arrive in the overrides below.
     */
    val mediaPlayer: ILivePlayer = run {
        val manager = VideoLiveManager.newBuilder(context)
            .setRetryTimeout(RETRY_TIME_LIMIT)
            .setProjectKey("firefly_live")
            .setNetworkClient(MyOkHttpClient())
            .setForceHttpDns(false)
            .setForceTTNetHttpDns(true)
            .setPlayerType(1)
            .setListener(this)
            .setSeiCheckTimeOut(6 * 1000L)
            .build()

        manager
    }

    override fun prepareStart(url: String, forceRefreshPlayer: Boolean) {
        log("prepareStart->$url 是否正在播放$isPlaying 上一次的播放地址${this.url} isSamePlayUrl->${isSamePlayUrl(url)}")

        // A repeated URL without the force flag leaves the running stream alone and only reports
        // its current state.
        if (isSamePlayUrl(url) && !forceRefreshPlayer) {
            log("设置的播放地址与原地址相同，忽略")
            isLoading = false
            // The loading argument is !isPlaying: it reports not loading once the first frame has
            // shown, and still loading before that.
            onPlayingListener?.invoke(!isPlaying, mediaPlayer.videoWidth, mediaPlayer.videoHeight,
                this, false)
            return
        }
        this.url = url

        // The old stream is reset before the new URL is set, and the listener gets loading with
        // size 0x0 until onFirstFrame reports real dimensions.
        mediaPlayer.reset()
        isLoading = true
        // Re-applies the current view's surface after the reset so the new stream has a render
        // target.
        playerView?.let { bindPlayerView(it) }
        onPlayingListener?.invoke(true, 0, 0, this, false)

        val liveUrl = LiveURL(url, null, "{\"VCodec\":\"h264\"}")
        mediaPlayer.setPlayURLs(arrayOf(liveUrl))
        mediaPlayer.play()
    }

    override fun onPause() {
        isPlaying = false
        mediaPlayer.reset()
    }

    override fun onStop() {
        isPlaying = false
        mediaPlayer.stop()
    }

    override fun setVolumes(leftVolume: Float, rightVolume: Float) {
        mediaPlayer.setVolume(leftVolume)
    }

    override fun bindPlayerView(liveView: LiveView?) {
        if (liveView == null) {
            val previousSurface = surface
            surface = null
            mediaPlayer.setSurface(surface)
            previousSurface?.release()
            return
        }
        log("bindPlayerView->${liveView.idTag}")

        if (liveView.targetDisplayView is TextureView && (liveView.targetDisplayView as TextureView).isAvailable) {
            // A new Surface is made only when none exists, a different view is bound or the
            // view's texture has changed; otherwise the existing one is reused. This compares against the previous view, since
            // playerView is assigned only at the end.
            var previousSurface: Surface? = null
            if (surface == null || this.playerView != liveView ||
                boundTexture != (liveView.targetDisplayView as TextureView).surfaceTexture) {
                log("bindPlayerView->創建surface")
                val surfaceTexture = (liveView.targetDisplayView as TextureView).surfaceTexture
                previousSurface = surface
                surface = Surface(surfaceTexture)
                boundTexture = surfaceTexture
            }
            mediaPlayer.setSurface(surface)
            previousSurface?.release()
        } else {
            (liveView.targetDisplayView as? TextureView)?.surfaceTextureListener =
                TextureAvailableListener()
        }

        // A view bound during playback gets the video size at once, because onVideoSizeChanged may
        // not fire again.
        if (mediaPlayer.isPlaying && mediaPlayer.videoWidth > 0 && mediaPlayer.videoHeight > 0) {
            liveView.updateVideoSize(mediaPlayer.videoWidth, mediaPlayer.videoHeight)
        }

        this.playerView = liveView
    }

    private inner class TextureAvailableListener : TextureView.SurfaceTextureListener {

        override fun onSurfaceTextureSizeChanged(
            surface: SurfaceTexture,
            width: Int,
            height: Int,
        ) {
            log("onSurfaceTextureSizeChanged ${playerView?.idTag}")
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        }

        /**
         * Returning true lets the TextureView release the SurfaceTexture itself.
         */
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            return true
        }

        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            log("bindPlayerView->創建surface ${playerView?.idTag}")
            val previousSurface = this@ByteDancePlayerPlayerWrapper.surface
            this@ByteDancePlayerPlayerWrapper.surface = Surface(surface)
            boundTexture = surface
            mediaPlayer.setSurface(this@ByteDancePlayerPlayerWrapper.surface)
            previousSurface?.release()
        }
    }

    /**
     * Restarts the stored URL with the force flag, so the same-URL check can't skip it; onPause
     * reset the player, so a full restart is needed.
     */
    override fun onResume() {
        url?.let {
            prepareStart(it, true)
        }
    }

    override fun release() {
        isPlaying = false
        mediaPlayer.release()
        surface?.release()
        surface = null
        boundTexture = null
        reconnectJob?.cancel()
    }

    /**
     * Clearing url also makes a later onResume do nothing.
     */
    override fun reset() {
        url = null
        isPlaying = false
        isLoading = true
        mediaPlayer.reset()
        reconnectJob?.cancel()
    }

    override fun setMute(mute: Boolean) {
        mediaPlayer.setMute(mute)
    }

    private var reconnectJob: Job? = null

    // Waits 2 seconds, then restarts the current url on the main thread
    private fun reconnect() {
        // Cancels any pending attempt so only one reconnect is ever queued.
        reconnectJob?.cancel()
        reconnectJob = GlobalScope.launch {
            delay(2000)
            log("开始重连")
            // After the background delay, the restart runs on the main thread. It reads url at
            // that moment, so a reset during the wait stops the reconnect.
            GlobalScope.launch(Dispatchers.Main) {
                url?.let {
                    mediaPlayer.reset()
                    prepareStart(it)
                }
            }
        }
    }

    override fun onLiveStateResponse(state: Int) {
        log("LISTENER onLiveStateResponse")
    }

    override fun onPrepared() {
        log("LISTENER onPrepared")
    }

    override fun onCompletion() {
        log("LISTENER onCompletion")
    }

    override fun onSeiUpdate(sei: String) {
        log("LISTENER onSeiUpdate->$sei")
    }

    /**
     * Playback counts as started only here, and the listener receives isLoading false with the
     * decoded size.
     */
    override fun onFirstFrame(firstFrame: Boolean) {
        isPlaying = true
        val videoHeight = mediaPlayer.videoHeight
        val videoWidth = mediaPlayer.videoWidth
        onPlayingListener?.invoke(false, videoWidth, videoHeight, this, false)
        log("onFirstFrame${firstFrame}videoHeight$videoHeight" + "videoWidth$videoWidth")
    }

    override fun onStallStart() {
        log("LISTENER onStallStart")
    }

    override fun onStallEnd() {
        log("LISTENER onStallEnd")
    }

    override fun onCacheFileCompletion() {
        log("LISTENER onCacheFileCompletion")
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        log("onVideoSizeChanged videoHeight" + height + "videoWidth" + width)
        playerView?.updateVideoSize(width, height)
    }

    override fun onError(error: LiveError?) {
        // An error with code 0 is ignored. Any other error clears isPlaying, so a later same-URL
        // prepareStart reports loading.
        if (error?.code == 0) return
        isPlaying = false
        error?.let { log("LISTENER onError-${it.infoJSON}") }
    }

    private val TAG = this::class.java.simpleName
}
