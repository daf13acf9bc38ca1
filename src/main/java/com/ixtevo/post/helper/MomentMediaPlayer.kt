/*
 * Drives one IjkMediaPlayer for moment videos, using a Fragment for context and timing and a
 * TextureView for output. Callers register a fragment, which creates the player and a 100 ms
 * progress ticker, then bind a view and prepare a URL, optionally starting at once; playback
 * actually starts in the prepared callback. The integer playerState and two pause flags, one for
 * the pause button and one for the lifecycle, decide whether prepared, resumed or seek-completed
 * playback runs or stays paused. Each change is reported through PlayerStateListener, and the host
 * must forward onPause, onResume and onDestroy so the surface is detached, reattached and
 * released.
 */
package com.ixtevo.post.helper

import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixtevo.utils.LogUtils
import com.ixtevo.utils.ScreenUtils
import com.ixtevo.utils.TimerTaskHelper
import com.ixnetor.common.base.BaseApplication
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * 朋友圈播放控制
 */
class MomentMediaPlayer {

    // 播放状态
    var playerState = PLAYER_STATE_INIT

    //---------------------内部字段---------------------
    /**
     * 媒体播放器
     */
    private var mediaPlayer: IjkMediaPlayer? = null

    /**
     * 是否正在播放
     */
    var isMediaPlaying: Boolean = false

    /**
     * 是否已经渲染第1帧
     */
    private var firstFrameHasRender = false

    /**
     * 是否暂停
     */
    private var isOnPause: Boolean = false

    /**
     * Source of the Context for setDataSource and the owner passed to the progress timer;
     * onDestroy clears it.
     */
    var fragment: Fragment? = null

    /**
     * Receives every state callback; onDestroy clears it, so it must be set again after reuse.
     */
    var playerStateListener: PlayerStateListener? = null

    private var fullScreen = false
    private var textureView: TextureView? = null
    private var playUrl = ""
    /**
     * The Surface wrapping the TextureView's SurfaceTexture; onPause, releaseSurface and onDestroy
     * release it and set it to null.
     */
    private var surface: Surface? = null
    /**
     * Stays null until the player reports MEDIA_INFO_VIDEO_ROTATION_CHANGED; after that it holds
     * the angle in degrees.
     */
    private var rotation: Int? = null

    /**
     * 播放器按钮点击暂停(和逻辑暂停控制区分开)
     */
    private var playerButtonPause = false

    /**
     * The player is created only once; after onDestroy sets it to null, registerFragment must run
     * again to get a new player.
     */
    private fun initMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = IjkMediaPlayer()
        }
    }

    // ---------------------初始化---------------------

    /**
     * 绑定上下文对象Fragment 获取Context进行网络资源通信
     */
    fun registerFragment(fragment: Fragment) {
        this.fragment = fragment
        // Must come after the fragment assignment, because the timer setup dereferences fragment
        // with !!.
        initTimerTaskHelper()
        initMediaPlayer()
    }

    /**
     * 定时回调当前播放进度
     */
    private fun initTimerTaskHelper() {
        // Every 100 ms, bound to the fragment, this pushes the player's current position to the
        // listener; nothing is pushed while there is no player.
        TimerTaskHelper.scheduleLooper(100L, fragment!!)
        {
            mediaPlayer?.let {
                playerStateListener?.onPlayerTikTok(it.currentPosition)
            }
        }
    }

    /**
     * 绑定播放视图对象
     */
    fun bindPlayView(textureView: TextureView, fullScreen: Boolean) {
        this.fullScreen = fullScreen
        this.textureView = textureView
        setDisplay()
        log("bindPlayView->fullScreen=$fullScreen")
    }

    private fun setDisplay() {
        // 创建新的Surface对象与媒体播放器performd绑定
        textureView?.apply {
            // A new Surface can be built only once the SurfaceTexture exists. Otherwise the
            // listener attaches one later, in onSurfaceTextureAvailable.
            if (isAvailable) {
                val oldSurface = surface
                surface = Surface(surfaceTexture) // 需要转入参数SurfaceTexture生成
                mediaPlayer?.apply {
                    setSurface(surface)
                }
                oldSurface?.release()
                log("iJkmediaPlayer->setSurface")
                log("setDisplay--setSurface-$surface}")
            } else {
                surfaceTextureListener = TextureViewAvailableListener()
            }
        }

        mediaPlayer?.apply {
            // When the view is rebound or resumed during playback, this applies the layout size
            // again and resends the duration so the UI can restore itself.
            if (isPlaying) {
                onPlayerSizeChange(videoWidth, videoHeight, rotation ?: 0)
                playerStateListener?.onFirstFrameRender(duration)
            }
        }

        log("setDisplay--playerState=$playerState}  isPlaying=${mediaPlayer?.isPlaying}")
    }

    /**
     * 初始化Player对象,并添加数据源对象
     */
    fun prepare(mediaUrl: String, isAutoPlay: Boolean? = false) {
        // Preparing the same URL a second time does nothing, so a playing video is not reset.
        if (playUrl == mediaUrl) return
        playUrl = mediaUrl
        // Reset puts the player back to idle so playLogic can call setDataSource with the new URL.
        mediaPlayer?.reset()
        playerState = PLAYER_STATE_INIT
        if (isAutoPlay == true) {
            playLogic()
        }
    }

    /**
     * Starts loading playUrl. This sets playerState to PREPARING and clears the button pause.
     * Start or pause is decided later, in the prepared callback.
     */
    private fun playLogic() {
        playerButtonPause = false
        isMediaPlaying = true
        log("playLogic->$playUrl")
        mediaPlayer?.setDataSource(fragment?.context, Uri.parse(playUrl))
        log("iJkmediaPlayer->setDataSource")
        onPreparing()
        mediaPlayer?.prepareAsync()
        log("iJkmediaPlayer->prepareAsync")
        mediaPlayer?.isLooping = true

        // 设置各种回调
        mediaPlayer?.setOnInfoListener { player,
                                         what,
                                         extra ->
            log("iJkmediaPlayer->setOnInfoListener--what=$what  extra=$extra")
            // The stored angle is used later, when MEDIA_INFO_VIDEO_RENDERING_START arrives, to
            // size and rotate the view.
            if (what == IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED) {
                rotation = extra
            } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                onCaching()
            } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                playerStateListener?.onCached()
                // When buffering ends, the state goes back to PLAYING only if the player is
                // actually running, so a paused video stays paused.
                if (player.isPlaying) {
                    onVideoPlaying()
                    playerState = PLAYER_STATE_PLAYING
                }
            } else if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                player.apply {
                    onPlayerSizeChange(videoWidth, videoHeight, rotation ?: 0)
                }
            }
            false
        }

        // 准备
        playerState = PLAYER_STATE_PREPARING
        // After a seek, this reports playing or paused based on the state held before the seek.
        mediaPlayer?.setOnSeekCompleteListener { player ->
            if (playerState == PLAYER_STATE_PLAYING) {
                onVideoPlaying()
            } else {
                onVideoPause()
            }
        }
        mediaPlayer?.setOnPreparedListener { player ->
            if (textureView != null) {
                log("iJkmediaPlayer->onPrepared--playerButtonPause=$playerButtonPause isOnPause=$isOnPause")
                // Rebinding attaches the surface and sizes the view before the first frame.
                bindPlayView(textureView!!, fullScreen)
                // 准备中且未暂停时开始播放
                if (playerState == PLAYER_STATE_PREPARING && !playerButtonPause && !isOnPause) {
                    player.start()
                    log("onFirstFrameRender->宽-{${player.videoWidth} 高-{${player.videoHeight}}")
                    playerStateListener?.onFirstFrameRender(player.duration)
                    // 播放后设置该状态
                    playerState = PLAYER_STATE_PLAYING
                } else if (playerButtonPause || isOnPause) {
                    player.pause()
                    log("iJkmediaPlayer->pause")
                    onVideoPause()
                    playerState = PLAYER_STATE_PAUSE
                }
            }
        }
        mediaPlayer?.setOnErrorListener { mp, i, i2 ->
            log("OnError：i->$i  i2->$i2")
            true
        }
    }

    /**
     * 回调准备中状态
     */
    private fun onPreparing() {
        playerStateListener?.onPreparing()
    }

    /**
     * 回调播放中状态
     */
    private fun onVideoPlaying() {
        // firstFrameHasRender is read only here, so this always takes the else branch and reports
        // onFirstFrameRender with the duration.
        if (firstFrameHasRender) {
            log("onVideoPlaying")
            playerStateListener?.onVideoPlaying()
        } else {
            log("onFirstFrameRender")
            playerStateListener?.onFirstFrameRender(mediaPlayer?.duration ?: 0)
        }
    }

    /**
     * 回调暂停状态
     */
    private fun onVideoPause() {
        log("onVideoPause")
        playerStateListener?.onVideoPause()
    }

    /**
     * 回调缓冲中状态
     */
    private fun onCaching() {
        log("onVideoPause")
        playerStateListener?.onCaching()
    }

    /**
     * 跳转到指定播放位置
     */
    fun seek(duration: Long) {
        // onCaching is reported even when the seek is skipped.
        log("seek->$duration")
        onCaching()

        // 只有暂停或播放状态才执行seek
        if (playerState == PLAYER_STATE_PAUSE || playerState == PLAYER_STATE_PLAYING) {
            mediaPlayer?.seekTo(duration)
            log("iJkmediaPlayer->seekTo")
        }
    }

    /**
     *  视频恢复播放
     */
    fun resumeCurrent() {
        log("resumeCurrent")
        if (playerState == PLAYER_STATE_INIT) {
            playLogic()
        } else if (playerState == PLAYER_STATE_PREPARING) {
            onPreparing()
        } else if (playerState == PLAYER_STATE_PAUSE) {
            log("onVideoPlaying")
            onVideoPlaying()
            mediaPlayer?.start()
            playerState = PLAYER_STATE_PLAYING
        }
        playerButtonPause = false
    }

    /**
     * 视频暂停播放
     */
    private fun pauseCurrent(fromUser: Boolean) {
        onVideoPause()

        // 只有播放状态才转换为pause状态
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

    fun pauseCurrent() {
        pauseCurrent(true)
    }

    /**
     * 播放回调
     */
    interface PlayerStateListener {
        // tiktok计时方法
        fun onPlayerTikTok(currentDuration: Long)

        // 准备播放中
        fun onPreparing()

        // 第一帧渲染
        fun onFirstFrameRender(totalDuration: Long)

        // 正在播放
        fun onVideoPlaying()

        // 暂停播放
        fun onVideoPause()

        // 正在buffering
        fun onCaching()

        // 缓冲结束
        fun onCached()
    }

    /**
     * TextureView生命周期回调,设置Surface进行播放
     */
    inner class TextureViewAvailableListener : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
        ) {
            val oldSurface = this@MomentMediaPlayer.surface
            this@MomentMediaPlayer.surface = Surface(surface)
            mediaPlayer?.setSurface(this@MomentMediaPlayer.surface)
            oldSurface?.release()
            log("onSurfaceTextureAvailable----->setSurface$surface}")
        }

        override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
        ) {
        }

        /**
         * Returning true lets the TextureView release its SurfaceTexture itself.
         */
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            return true
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
    }

    /**
     * 根据视频宽高和旋转角度调整TextureView尺寸
     */
    private fun onPlayerSizeChange(videoWidth: Int, videoHeight: Int, rotation: Int) {
        if (rotation != 0) {
            textureView?.rotation = rotation.toFloat()
        }

        val parent = textureView?.parent as? ViewGroup
        // At 90 or 270 degrees the rotated view's own width appears as its height, so the two are
        // computed the other way round.
        val switchWidthHeight = rotation % 180 != 0

        parent?.apply {
            log("onPlayerSizeChange--fullScreen=" + fullScreen + "  switchWidthHeight=" + switchWidthHeight)
            // 竖版全屏
            if (switchWidthHeight) {
                val screenWidth = ScreenUtils.getScreenWidth(BaseApplication.getAppContext())
                val textureViewRealWidth = (videoWidth * screenWidth).toFloat() / videoHeight
                textureView?.layoutParams?.width = textureViewRealWidth.toInt()
                textureView?.layoutParams?.height = screenWidth
                log("textureViewWidth->$textureViewRealWidth")
                log("textureViewHeight->$screenWidth")
            } else {
                val screenWidth = ScreenUtils.getScreenWidth(BaseApplication.getAppContext())
                val textureViewRealHeight = (videoHeight * screenWidth).toFloat() / videoWidth
                textureView?.layoutParams?.width = screenWidth
                textureView?.layoutParams?.height = textureViewRealHeight.toInt()
                log("textureViewWidth->$screenWidth")
                log("textureViewHeight->$textureViewRealHeight")
            }
            textureView?.requestLayout()
        }
    }

    /**
     * 打印日志
     */
    private fun log(log: String) {
        LogUtils.i("MomentMediaPlayer->$log")
    }

    /**
     * 释放Surface
     */
    fun releaseSurface() {
        // The player is detached from the surface before the surface is released, so it never
        // renders into a released surface.
        mediaPlayer?.setSurface(null)
        surface?.release()
        surface = null
    }

    /**
     * 生命周期onPause回调
     */
    fun onPause() {
        log("onPause")
        // 将运行中的状态 变为触发onPause时的状态
        mediaPlayer?.setSurface(null)
        surface?.release()
        surface = null
        if (playerState != PLAYER_STATE_PAUSE) {
            // Marked as not from the user, so onResume can restart playback.
            pauseCurrent(false)
        }
        isOnPause = true
    }

    /**
     * 生命周期onResume回调
     */
    fun onResume() {
        log("onResume")
        setDisplay()
        // 只有未手动暂停时才恢复播放
        if (isOnPause && !playerButtonPause) {
            resumeCurrent()
        }
        isOnPause = false
    }

    /**
     * 释放播放器 & Display & Fragment & 状态重置
     */
    fun onDestroy() {
        // Puts everything back to the INIT state. The player is released and set to null, so
        // registerFragment must run again before further use.
        playerState = PLAYER_STATE_INIT
        playerButtonPause = false
        log("onDestroy")
        mediaPlayer?.release()
        log("iJkmediaPlayer->release")
        mediaPlayer = null
        surface?.release()
        surface = null
        playerStateListener = null
        fragment = null
        fullScreen = false
        playUrl = ""
        textureView = null
        isOnPause = false
        isMediaPlaying = false
    }

    /**
     * State flow is INIT to PREPARING to PLAYING, then between PLAYING and PAUSE. onDestroy
     * returns to INIT.
     */
    companion object {
        const val PLAYER_STATE_INIT = 0
        const val PLAYER_STATE_PREPARING = 1
        const val PLAYER_STATE_PLAYING = 2
        const val PLAYER_STATE_PAUSE = 3
    }
}
