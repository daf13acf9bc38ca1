/*
 * Drives one looping IjkMediaPlayer that plays a URL into a TextureView and reports its progress
 * to a PlayerStateListener. Each page change goes through onSlideNewPager, which replaces the
 * player and, if asked, runs playLogic: set the source, attach a surface, prepareAsync, then start
 * or pause in the prepared callback. The integer playerState (INIT, PREPARING, PLAYING, PAUSE)
 * decides what each public call may do. Two flags, playerButtonPause and isOnPause, record whether
 * a pause came from the user or from the lifecycle, so onResume restarts only what the lifecycle
 * stopped. The host fragment must forward onPause, onResume and onDestroy.
 */
package com.ixtevo.zone.helper

import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixtevo.utils.LogUtils
import com.ixtevo.utils.TimerTaskHelper
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class ZoneMediaPlayer(private val fragment: Fragment) : TextureView.SurfaceTextureListener {
    private var mediaPlayer: IjkMediaPlayer? = null
    private var playUrl: String? = null
    private var textureView: TextureView? = null
    private var surface: Surface? = null
    private var playerStateListener: PlayerStateListener? = null
    private var rotation: Int? = null

    //是否是根据本地播放按钮控制的暂停
    var playerButtonPause: Boolean = false

    //首帧是否已经出来
    private var firstFrameHasRender = false

    //生命周期中的暂停
    private var isOnPause = false

    //播放器状态 初始态
    var playerState: Int = PLAYER_STATE_INIT


    init {
        // Every 100 ms, for the fragment's lifetime, sends the current position to the listener;
        // while there is no player, nothing is sent.
        TimerTaskHelper.scheduleLooper(100, fragment) {
            mediaPlayer?.let {
                playerStateListener?.onPlayerTikTok(it.currentPosition)
            }
        }
    }

    /**
     *End of Slide Event  To New Page
     */
    fun onSlideNewPager(playerStateListener: PlayerStateListener?, playUrl: String, textureView: TextureView, autoPlay: Boolean) {
        this.playerStateListener = playerStateListener
        // Clearing the cached Surface makes setDisplay build a new one from the new page's
        // TextureView instead of reusing the previous page's.
        mediaPlayer?.setSurface(null)
        this.surface?.release()
        this.surface = null
        this.firstFrameHasRender = false
        this.playerState = PLAYER_STATE_INIT
        this.playUrl = playUrl
        this.textureView = textureView


        // The old player is reset and released before a new one is made, so only one player is
        // held; with autoPlay false the new player stays idle in PLAYER_STATE_INIT until
        // resumeCurrent runs playLogic.
        mediaPlayer?.reset()
        log("iJkmediaPlayer->reset")
        mediaPlayer?.release()
        log("iJkmediaPlayer->release")
        mediaPlayer = IjkMediaPlayer()

        if (autoPlay) {
            playLogic()
        }
    }

    private fun log(msg: String) {
        LogUtils.i("ZoneMediaPlayer->$msg")
    }

    /**
     * Reuses the cached Surface if there is one; otherwise it wraps the view's texture when that
     * is ready, or registers this object so onSurfaceTextureAvailable attaches it later.
     */
    private fun setDisplay() {
        if (surface == null) {
            textureView?.let {
                if (it.isAvailable) {
                    surface = Surface(it.surfaceTexture)
                    mediaPlayer?.setSurface(surface)
                    log("iJkmediaPlayer->setSurface")
                    log("setSurface$surface}")
                } else {
                    it.surfaceTextureListener = this
                }
            }
        } else {
            mediaPlayer?.setSurface(surface)
        }
    }


    private fun playLogic() {
        // Any call to start playback cancels an earlier user pause, so the prepared callback may
        // start the video.
        playerButtonPause = false
        log("playLogic->$playUrl")
        mediaPlayer?.setDataSource(fragment.context, Uri.parse(playUrl))
        log("iJkmediaPlayer->setDataSource")
        setDisplay()
        onPreparing()
        mediaPlayer?.prepareAsync()
        log("iJkmediaPlayer->prepareAsync")
        // Looping restarts the clip at its end, so no completion listener is registered.
        mediaPlayer?.isLooping = true


        mediaPlayer?.setOnInfoListener { player, what, extra ->
            when (what) {
                //读取缓冲区
                IMediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                    onCaching()
                }
                //读取缓冲区结束
                IMediaPlayer.MEDIA_INFO_BUFFERING_END    -> {
                    this.playerStateListener?.onCached()
                    // PLAYING is reported only if the player is actually running, so buffering
                    // that ends while paused keeps the PAUSE state.
                    if (player.isPlaying) {
                        onVideoPlaying()
                        playerState = PLAYER_STATE_PLAYING
                    }
                }
                //首帧展示
                IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START ->{
                    // When the first frame renders, the view is resized using the rotation stored
                    // by the ROTATION_CHANGED case.
                    val width = player.videoWidth
                    val height = player.videoHeight
                    onPlayerSizeChange(width,height,this.rotation!!)
                }
                IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED -> {
                    // extra carries the rotation in degrees; the whole TextureView is turned by
                    // it, and the value is kept for sizing.
                    rotation = extra
                    textureView?.let {
                        it.rotation = rotation!!.toFloat()
                    }
                }
            }
            false
        }
        // Set before the prepared callback can arrive, so that callback finds PREPARING and may
        // start playback.
        playerState = PLAYER_STATE_PREPARING

        // Ends the caching state reported by seek(), telling the listener playing or paused
        // according to playerState.
        mediaPlayer?.setOnSeekCompleteListener {
            if (playerState == PLAYER_STATE_PLAYING) {
                onVideoPlaying()
            } else {
                onVideoPause()
            }
        }

        mediaPlayer?.setOnPreparedListener {
            // Starts only if no pause arrived during preparation; a user or lifecycle pause in
            // that window pauses the player instead and records PAUSE, so resumeCurrent can start
            // it later.
            if (playerState == PLAYER_STATE_PREPARING && !playerButtonPause && !isOnPause) {
                it.start()
                log("onFirstFrameRender->宽-{${it.videoWidth} 高-{${it.videoHeight}}")
                playerStateListener?.onFirstFrameRender(it.duration)
                firstFrameHasRender = true
                playerState = PLAYER_STATE_PLAYING
            } else if (playerButtonPause || isOnPause) {
                it.pause()
                log("iJkmediaPlayer->pause")
                onVideoPause()
                playerState = PLAYER_STATE_PAUSE
            }
        }
    }

    /**
     *mediaPlayer Pause Action Logic
     */
    private fun pauseCurrent(fromUser: Boolean) {
        // The listener hears "paused" even during PREPARING, but the player itself is paused only
        // from PLAYING; fromUser marks the pause so a lifecycle resume leaves it paused.
        onVideoPause()
        if (playerState == PLAYER_STATE_PLAYING) {
            log("pauseCurrent")
            mediaPlayer?.pause()
            log("iJkmediaPlayer->pause")
            playerState = PLAYER_STATE_PAUSE
        }
        if (fromUser) {
            playerButtonPause = true
        }
    }

    /**
     * Pause The PlayerLogic from User behavior
     */
    fun pauseCurrent() {
        pauseCurrent(true)
    }

    /**
     * Seek To Progress
     */
    fun seek(duration:Long) {
        log("seek->$duration")
        onCaching()
        // Only a prepared player (PAUSE or PLAYING) receives the seek; in INIT or PREPARING only
        // onCaching is reported.
        if (playerState == PLAYER_STATE_PAUSE || playerState == PLAYER_STATE_PLAYING) {
            mediaPlayer?.seekTo(duration)
            log("iJkmediaPlayer->seekTo")
        }
    }

    /**
     * Start Again If Pause Action Before
     */
    fun resumeCurrent() {
        log("resumeCurrent")
        // INIT runs the full preparation, PREPARING re-announces preparing and leaves the start to
        // the prepared callback, and PAUSE restarts directly; PLAYING changes nothing.
        when (playerState) {
            PLAYER_STATE_INIT      -> {
                playLogic()
            }
            PLAYER_STATE_PREPARING -> {
                onPreparing()
            }
            PLAYER_STATE_PAUSE     -> {
                log("onVideoPlaying")
                onVideoPlaying()
                mediaPlayer?.start()
                playerState = PLAYER_STATE_PLAYING
            }
        }
        // Clearing the flag also lets a prepare that is still pending start playback when it
        // completes.
        playerButtonPause = false
    }

    /**
     * AppOnPause EventListener
     * release Surface and pause the video if it is not paused yet
     */
    fun onPause() {
        log("onPause")
        // The player is detached first so it no longer holds the Surface that is released next.
        mediaPlayer?.setSurface(null)
        surface?.release()
        surface = null
        // isOnPause is set only after pauseCurrent(false), and this pause does not count as a user
        // pause.
        if (playerState != PLAYER_STATE_PAUSE) {
            pauseCurrent(false)
        }
        isOnPause = true
    }

    /**
     * AppOnResume EventListener
     * Set Surface again and resume if paused by the lifecycle
     */
    fun onResume() {
        // Runs 200 ms later on the view's thread, rebinds the surface, and resumes only a
        // lifecycle pause. Example: the user pauses and then the app goes to the background, so
        // playerButtonPause is true and the video stays paused.
        textureView?.postDelayed({
            log("onResume")
            setDisplay()
            if (isOnPause && !playerButtonPause && playerState != PLAYER_STATE_INIT) {
                resumeCurrent()
            }
            isOnPause = false
        }, 200)
    }

    /**
     * AppOnDestroy Set And ReSet
     */
    fun onDestroy() {
        playerState = PLAYER_STATE_INIT
        // Marking a user pause keeps an onResume runnable that is still pending from calling
        // resumeCurrent.
        playerButtonPause = true
        log("onDestroy")
        mediaPlayer?.release()
        log("iJkmediaPlayer->release")
        mediaPlayer = null
        surface = null
        // With the player and listener gone, the 100 ms ticker has nothing to report.
        playerStateListener = null
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture?, width: Int, height: Int) {
        log("onSurfaceTextureSizeChanged")
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {
        log("onSurfaceTextureUpdated")

    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
        log("onSurfaceTextureDestroyed")
        // Returning true lets the TextureView release its SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture?, width: Int, height: Int) {
        // Builds the Surface only once, when the texture becomes ready after setDisplay registered
        // this listener.
        if (this.surface == null) {
            this.surface = Surface(surface)
        }
        mediaPlayer?.setSurface(this.surface)
        log("setSurface$surface}")
    }

    /**
     * Set Current Width/Height
     */
    private fun onPlayerSizeChange(videoWidth: Int,videoHeight: Int,rotation: Int){
        // Fits the video to the parent's width. Example, no rotation: parent 1080 wide, video
        // 1920x1080, so height = 1080*1080/1920 = 607.5, stored as 607. At 90° the view's own
        // height gets the parent width (1080) and its width gets 1920*1080/1080 = 1920, so after
        // the turn it shows 1080 wide.
        val viewGroup: ViewGroup? = (textureView?.parent as? ViewGroup)
        //旋转过的视频
        val isRotated = rotation % 180 != 0
        if (viewGroup != null) {
            if (isRotated) {
                val textureViewHeight = viewGroup.width
                val textureViewWidth = videoWidth * textureViewHeight / videoHeight.toFloat()
                textureView?.layoutParams?.width = textureViewWidth.toInt()
                textureView?.layoutParams?.height = textureViewHeight
                log("textureViewWidth->$textureViewWidth")
                log("textureViewHeight->$textureViewHeight")
            } else {
                val textureViewWidth = viewGroup.width
                val textureViewHeight = videoHeight * textureViewWidth / videoWidth.toFloat()
                textureView?.layoutParams?.width = textureViewWidth
                textureView?.layoutParams?.height = textureViewHeight.toInt()
                log("textureViewWidth->$textureViewWidth")
                log("textureViewHeight->$textureViewHeight")
            }
            textureView?.requestLayout()
        }
    }

    private fun onPreparing() {
        this.playerStateListener?.onPreparing()
    }

    private fun onVideoPlaying() {
        // Reports onVideoPlaying once firstFrameHasRender is true; otherwise it reports
        // onFirstFrameRender with the duration, or 0 when there is no player.
        if (firstFrameHasRender) {
            log("onVideoPlaying")
            this.playerStateListener?.onVideoPlaying()
        } else {
            log("onFirstFrameRender")
            this.playerStateListener?.onFirstFrameRender(mediaPlayer?.duration?:0)
            firstFrameHasRender = true
        }
    }

    private fun onVideoPause() {
        log("onVideoPause")
        this.playerStateListener?.onVideoPause()
    }

    private fun onCaching(){
        log("onVideoPause")
        this.playerStateListener?.onCaching()
    }

    /**
     * Receives state changes; onPlayerTikTok gets the position from the 100 ms ticker.
     */
    interface PlayerStateListener {
        fun onPreparing()
        fun onFirstFrameRender(totalDuration:Long)
        fun onVideoPlaying()
        fun onVideoPause()
        fun onCaching()
        fun onCached()
        fun onPlayerTikTok(currentDuration:Long)
    }

    /**
     * Values held in playerState.
     */
    companion object {

        //初始状态
        const val PLAYER_STATE_INIT = 0

        //准备状态
        const val PLAYER_STATE_PREPARING = 1

        //播放状态
        const val PLAYER_STATE_PLAYING = 2

        //暂停状态
        const val PLAYER_STATE_PAUSE = 3
    }

}
