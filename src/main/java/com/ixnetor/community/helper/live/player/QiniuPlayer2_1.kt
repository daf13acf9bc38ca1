/*
 * Wraps a PLMediaPlayer behind IPlayer so a caller can play one stream URL into a SurfaceView,
 * with automatic retries and timing callbacks. The expected order is init, setStateListener,
 * setDisplayView with a non-null view, then play; play does nothing until a view has been given,
 * and giving the view later does not start it. The native player is built lazily on the first
 * play, prepared asynchronously and started from preparedListener, while the info and error
 * listeners drive first-frame reporting and a delayed retry loop that swaps in a fresh player.
 * stopAndReset hands the old player to a thread pool for release, resetAndExit also clears the URL
 * and timers, and release shuts the pool down so the instance cannot be reused.
 */
package com.ixnetor.community.helper.live.player

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.os.PowerManager
import android.text.TextUtils
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup

import com.ixtevo.rx.ObservableWrapper
import com.ixtevo.rx.RxCommonSubscriber
import com.ixtevo.utils.FileUtil
import com.ixtevo.utils.LogUtils
import com.ixtevo.utils.ScreenUtils
import com.pili.pldroid.player.AVOptions
import com.pili.pldroid.player.PLMediaPlayer
import com.pili.pldroid.player.PLOnBufferingUpdateListener
import com.pili.pldroid.player.PLOnCompletionListener
import com.pili.pldroid.player.PLOnErrorListener
import com.pili.pldroid.player.PLOnImageCapturedListener
import com.pili.pldroid.player.PLOnInfoListener
import com.pili.pldroid.player.PLOnPreparedListener
import com.pili.pldroid.player.PLOnVideoSizeChangedListener

import com.ixnetor.common.util.CommonDirType
import com.ixnetor.community.util.StorageUtils

import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.concurrent.Executors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QiniuPlayer2_1(private val name: String) : IPlayer<SurfaceView> {
    private var context: Context? = null
    private var mMediaPlayer: PLMediaPlayer? = null
    private var mPlayUrl: String? = null
    private var mSurfaceView: SurfaceView? = null
    /**
     * True only while a non-null view is held; playIfPrepared checks it before building or
     * preparing a player.
     */
    private var mSurfaceCreated = false
    private var mAVOptions: AVOptions? = null
    internal var playerStateListener: IPlayer.PlayerStateListener? = null
    private val THREAD_COUNT = 5
    /**
     * Stays true until makePlayIfReady actually hands a URL to the player; preparedListener
     * refuses to start playback while it is true.
     */
    private var isStopPlay = true


    /**
     * Retries made since the last first frame; reconnect gives up and reports an error once this
     * reaches five.
     */
    private var reconnectTime=0
    /**
     * The pending delayed retry, cancelled before a new one is scheduled and by resetAndExit.
     */
    private var job:Job?=null
    private var reConnectSubscrption: Disposable? = null

    /**
     * Set when a URL is handed to the player; together with firstFrameVisibleTime it makes the
     * first-frame callback fire once, and only resetAndExit clears both.
     */
    private var startPlayTime = 0L
    private var firstFrameVisibleTime = 0L
    private var mCanCaptureImage = false// 是否可以截取视频
    /**
     * Cleared by play and set by info code 3; the buffering-end branch of infoListener reports
     * playing only while it is set.
     */
    private var firstFrameRenderingSuccess = false


    override fun init(context: Context) {
        // The context must be stored before initOption, which reads it to reach the audio service.
        this.context = context
        initOption()
    }

    override fun setStateListener(playerStateListener: IPlayer.PlayerStateListener?) {
        this.playerStateListener = playerStateListener
    }

    override fun play(playUrl: String?) {
        firstFrameRenderingSuccess = false
        log("true play")
        mPlayUrl = playUrl
        playIfPrepared()
    }

    /**
     * The state listener is dropped before resetAndExit, so the first-frame failure report inside
     * it reaches nobody during teardown.
     */
    override fun release() {
        context = null
        playerStateListener = null
        if (mMediaPlayer != null) {
            resetAndExit()
            val startRelease = System.currentTimeMillis()
            mMediaPlayer?.release()
            log("mMediaPlayer.release()")
            val endRelease = System.currentTimeMillis()
            log("release耗时：" + (endRelease - startRelease))
        } else {
            log("release failed -- >mMediaPlayer == null")
        }
        // shutdown still runs the release task that stopAndReset just queued, but any later
        // stopAndReset on this instance would be rejected by the executor.
        mExecutorService.shutdown()
    }

    override fun setDisplayView(view: SurfaceView?) {
        setCoreDisplayView(view)
    }

    /**
     * Does not clear mPlayUrl or isStopPlay, so a following play of the same URL builds a fresh
     * player and prepares it again, which is how reconnect replays a stream.
     */
    override fun stopAndReset() {
        closeReconnectSub()
        val mMediaPlayer = mMediaPlayer
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(null)
            log("mMediaPlayer.setDisplay(null)")
            // Release runs on a pool thread rather than the caller's; the local copy is passed so
            // the field can be cleared at once.
            mExecutorService.execute(ReleaseRunnable(mMediaPlayer))
            // With the field null, the next playIfPrepared builds a new player instead of reusing
            // this one.
            this.mMediaPlayer = null
        } else {
            log("stopAndReset failed -- >mMediaPlayer == null")
        }
    }

    override fun getVideoWidth(): Int {
        return if (mMediaPlayer != null) mMediaPlayer!!.videoWidth else 0
    }

    override fun getVideoHeight(): Int {
        return if (mMediaPlayer != null) mMediaPlayer!!.videoHeight else 0
    }

    override fun getVideoBitrate()= if (mMediaPlayer != null){
        log("jmorrow ---->getVideoBitrate" + mMediaPlayer!!.videoBitrate);
        mMediaPlayer!!.videoBitrate
    }else{
        0L
    }

    /**
     * Order matters: callFirstFrameListener must run before the timestamps are zeroed, because it
     * only reports while startPlayTime is non-zero. If no frame was shown yet it reports failure
     * with the time elapsed so far.
     */
    override fun resetAndExit() {

        closeReconnectSub();
        mPlayUrl = null
        isStopPlay = true
        callFirstFrameListener(false);
        startPlayTime = 0
        firstFrameVisibleTime = 0
        stopAndReset()

        job?.cancel()
    }

    override fun isStartPlaying(): Boolean {
        return !isStopPlay
    }

    override fun isPlaying(): Boolean {
        // This and the other control methods below use the player directly and throw
        // NullPointerException when none exists, that is before the first play or right after
        // stopAndReset.
        return mMediaPlayer!!.isPlaying
    }

    override fun setMute(mute: Boolean) {
        val mp = mMediaPlayer
        if (mp != null) {
            if (mute) {
                mp.setVolume(0f, 0f)
            } else {
                mp.setVolume(1f, 1f)
            }
        }
    }

    override fun seekTo(msc: Long) {
        mMediaPlayer!!.seekTo(msc)
    }

    override fun getDuration(): Long {
        return mMediaPlayer!!.duration
    }

    override fun getCurrentPosition(): Long {
        return mMediaPlayer!!.currentPosition
    }

    override fun pause() {
        mMediaPlayer!!.pause()
    }

    override fun resume() {
        mMediaPlayer!!.start()
    }

    override fun setLooping(looping: Boolean) {
        mMediaPlayer!!.setLooping(looping)
    }

    override fun setKeyLiveStreaming(open: Int) {
        // Does nothing before init, when no options exist yet; the options object is passed to
        // each player that initMediaPlayer creates.
        mAVOptions?.setInteger("live-streaming", open)
    }

    override fun getName(): String {
        return name
    }

    private fun initMediaPlayer() {
        // Every listener is a property initialized at construction, so they already exist when
        // this is called.
        mMediaPlayer = PLMediaPlayer(context, mAVOptions)
        log("new PLMediaPlayer" + mAVOptions!!.getInteger("live-streaming"))
        mMediaPlayer!!.setOnPreparedListener(preparedListener)
        mMediaPlayer!!.setOnVideoSizeChangedListener(videoSizeChangedListener)
        mMediaPlayer!!.setOnCompletionListener(completionListener)
        mMediaPlayer!!.setOnErrorListener(errorListener)
        mMediaPlayer!!.setOnInfoListener(infoListener)
        mMediaPlayer!!.setOnImageCapturedListener(plOnImageCapturedListener)
        mMediaPlayer!!.setOnBufferingUpdateListener(bufferingUpdateListener)
        mMediaPlayer!!.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK)
    }

    private val preparedListener = PLOnPreparedListener {
        // A prepare that finishes after resetAndExit has set isStopPlay does not start playback.
        if (!isStopPlay && mMediaPlayer != null) {
            log("onPrepared")
            mMediaPlayer!!.start()
            log("mMediaPlayer.start()")
        }
    }

    /**
     * When no player exists yet nothing is attached here; playIfPrepared attaches the holder right
     * after creating one.
     */
    private fun actsOnSurfaceCreate() {
        log("actsOnSurfaceCreate -start")
        if (mMediaPlayer != null) {
            mMediaPlayer!!.setDisplay(mSurfaceView!!.holder)
            log("mMediaPlayer.setDisplay")
        } else {
            log("initMediaPlayer")
            log(" mMediaPlayer.setDisplay(mSurfaceView.getHolder())")
        }
        log("actsOnSurfaceCreate -end")
    }

    /**
     * A null view means the surface is gone: the player is detached from the display but kept, so
     * it can be attached again by the next non-null view.
     */
    private fun setCoreDisplayView(surfaceView: SurfaceView?) {
        mSurfaceView = surfaceView
        if (mSurfaceView != null) {
            log("setCoreDisplayView")
            actsOnSurfaceCreate()
            mSurfaceCreated = true
        } else {
            log("surfaceDestroy")
            if (mMediaPlayer != null) {
                log("surfaceDestroy->null")
                mMediaPlayer!!.setDisplay(null)
            }
            mSurfaceCreated = false
        }
    }

    private fun playIfPrepared() {
        log("playIfPrepared -> $mSurfaceCreated")
        if (mSurfaceCreated && mSurfaceView != null) {
            if (mMediaPlayer == null) {
                initMediaPlayer()
                log(" mMediaPlayer.setDisplay(mSurfaceView.getHolder())")
                mMediaPlayer!!.setDisplay(mSurfaceView!!.holder)
            }
            makePlayIfReady()
        }
    }

    private fun makePlayIfReady() {
        log("makePlayIfReady-》上次的连接" + mMediaPlayer!!.dataSource)
        // Preparation is skipped when the URL is empty or equals the player's current data source,
        // so calling play twice with the same URL does not restart it.
        if (!TextUtils.isEmpty(mPlayUrl) && mPlayUrl != mMediaPlayer!!.dataSource) {
            log("makePlay -> $mPlayUrl")
            isStopPlay = false
            // Posted to the main thread, so the loading callback arrives asynchronously even when
            // play is called on the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                playerStateListener?.onPlayerLoading(this@QiniuPlayer2_1)
            }
            try {
                startPlayTime = System.currentTimeMillis()
                mMediaPlayer!!.dataSource = mPlayUrl
                log("prepareAsync")
                mMediaPlayer!!.prepareAsync()
            } catch (e: UnsatisfiedLinkError) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    private fun initOption() {
        // Options are built once per instance; later init calls reuse them and do not request
        // audio focus again.
        if (mAVOptions == null) {
            log("initOption -start")
            mAVOptions = AVOptions()
            mAVOptions!!.setInteger("timeout", 10000)
            mAVOptions!!.setInteger("log-level", 4)
            mAVOptions!!.setInteger("mediacodec", 2)
            mAVOptions!!.setInteger("live-streaming", 1)
            mAVOptions!!.setInteger("fast-open", 1)
            val audioManager = context!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Audio focus is requested with no change listener, so losing focus is not handled
            // here.
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
            log("initOption -end")
        }
    }

    private val videoSizeChangedListener = PLOnVideoSizeChangedListener { _, _ ->
        if (mMediaPlayer != null && mSurfaceView != null) {
            // The sizes are read back from the player rather than from the callback arguments.
            fullScreenVideo(getVideoHeight(), getVideoWidth(), mSurfaceView!!)
        }
    }

    /**
     * Sizes the view so the video fills the screen at its own aspect ratio: one side stays the
     * screen's size and the other is scaled and may exceed the screen. With a 1080×1920 screen and
     * a 1280×720 video, 720/1280 is not above 1920/1080, so the height stays 1920 and the width
     * becomes 1280×1920/720 = 3413 after integer division. The view's layout params must be
     * MarginLayoutParams or the cast throws.
     */
    private fun fullScreenVideo(videoHeight: Int, videoWidth: Int, v: View) {
        if (videoHeight <= 0 || videoWidth <= 0) {
            return
        }
        // 调整 SurfaceView 的尺寸来让视频正确的按照宽高比显示
        val layoutParams = v.layoutParams as  ViewGroup.MarginLayoutParams
        var displayWidth = ScreenUtils.getScreenWidth(context)
        var displayHeight = ScreenUtils.getScreenHeight(context)
        if (videoHeight.toFloat() / videoWidth > displayHeight.toFloat() / displayWidth) {
            displayHeight = videoHeight * displayWidth / videoWidth
        } else {
            displayWidth = videoWidth * displayHeight / videoHeight
        }

        layoutParams.topMargin=0
        layoutParams.width = displayWidth
        layoutParams.height = displayHeight
        v.layoutParams = layoutParams
        v.requestLayout()
    }

    private val completionListener = PLOnCompletionListener {
    }

    internal fun log(msg: String) {
        LogUtils.logStream("QiniuPlayer :  $name   $msg")
    }

    /**
     * Every error code schedules a retry; the code itself is ignored.
     */
    private val errorListener = PLOnErrorListener {
        reconnect()
        return@PLOnErrorListener true
    }

    private val infoListener = PLOnInfoListener { what, extra ->
        if (what != 10005 && what != 10004) {
            log("OnInfo, what = $what, extra =$extra")
        }
        when (what) {
            3 -> {
                // The value 3 sets the first-frame flag, and playback is back, so the retry count
                // starts over; play() clears the flag again.
                if (what == 3){
                    firstFrameRenderingSuccess = true
                    reconnectTime = 0
                }
                if (firstFrameRenderingSuccess) {
                    playerStateListener?.onPlayerPlaying(this)
                    callFirstFrameListener(firstFrameRenderingSuccess)
                }
            }
            802 -> {
            }
            // Disposes the retry subscription if one is live.
            10005 -> {
                closeReconnectSub()
            }
            PLOnInfoListener.MEDIA_INFO_BUFFERING_START -> {
                if (playerStateListener != null) {
                    playerStateListener?.onMediaInfoBufferingStart()
                }
            }
            // Buffering start and end are always forwarded; playing and the first-frame time are
            // reported after buffering only once a first frame has been seen since the last play.
            PLOnInfoListener.MEDIA_INFO_BUFFERING_END -> {
                playerStateListener?.onMediaInfoBufferingEnd()
                if (what == 3){
                    firstFrameRenderingSuccess = true
                }
                if (firstFrameRenderingSuccess) {
                    playerStateListener?.onPlayerPlaying(this)
                    callFirstFrameListener(firstFrameRenderingSuccess)
                }
            }
        }
    }

    /**
     * Does nothing when there is no subscription or it is already disposed, so it can be called
     * repeatedly.
     */
    private fun closeReconnectSub() {
        if (reConnectSubscrption != null && !reConnectSubscrption!!.isDisposed) {
            reConnectSubscrption!!.dispose()
        }
    }

    /**
     * Reports once per play session: firstFrameVisibleTime becomes non-zero here and only
     * resetAndExit zeroes it. For example, started at 1000 ms and first frame at 1800 ms reports
     * 800 ms.
     */
    private fun callFirstFrameListener(isSuccess:Boolean) {
        if (firstFrameVisibleTime == 0L && startPlayTime!=0L) {
            //启动播放到第一帧花的时长 播放成功与否回调
            firstFrameVisibleTime = System.currentTimeMillis()
            playerStateListener?.firstFrameTime(this, (firstFrameVisibleTime - startPlayTime),isSuccess)
        }
    }

    private val bufferingUpdateListener = PLOnBufferingUpdateListener {
        LogUtils.i("QiniuPlayer2_1--->onBufferingUpdate$it")
    }

    /**
     * Must stay declared after THREAD_COUNT: properties initialize in order, and reading it
     * earlier would give zero, which newFixedThreadPool rejects.
     */
    private val mExecutorService = Executors.newFixedThreadPool(THREAD_COUNT)

    /**
     * Holds one specific player so its release is unaffected when the field is later replaced.
     */
    private inner class ReleaseRunnable constructor(private val player: PLMediaPlayer) : Runnable {

        override fun run() {
            releasePlayer(player)
        }
    }

    private fun releasePlayer(player: PLMediaPlayer) {
        val startReleasePlayer = System.currentTimeMillis()
        log("mMediaPlayer.setVolume(0, 0)")
        // Muting first silences the old stream while the release call, which is timed below,
        // completes.
        player.setVolume(0f, 0f)
        log("mMediaPlayer.setVolume(0, 0) - end")
        log(" player.release()")
        player.release()
        log(" player.release() - end")
        val endReleasePlayer = System.currentTimeMillis()
        val costTime = (endReleasePlayer - startReleasePlayer)
        log("release CostTime-> $costTime")
    }



    /**
     * Returning true only means the capture was requested; the image arrives later through
     * plOnImageCapturedListener.
     */
    override fun captureCurrentImage(): Boolean {
        if (mMediaPlayer != null && mCanCaptureImage == true) {
            log("rtalbot, ImageCapture captureImage")
            mMediaPlayer!!.captureImage(0)
            return true
        } else {
            return false
        }
    }

    private val plOnImageCapturedListener = PLOnImageCapturedListener { bytes ->
        log("rtalbot, ImageCapture onImageCaptured")
        // The bytes are written to a temp file and decoded on an io thread; the result is
        // delivered on the main thread.
        ObservableWrapper.create(ObservableOnSubscribe<Bitmap> { emitter ->
            var bitmap: Bitmap? = null
            if (playerStateListener != null) {
                if (bytes != null && bytes.size > 0) {
                    log("rtalbot, ImageCapture onImageCaptured " + bytes.size.toFloat() / 1024)
                    // The same file name is reused, so each capture overwrites the previous one.
                    val file = StorageUtils.getCommonFile(CommonDirType.COMMON_DIR_TYPE_TEMP, "share_screenshot_pic.jpg")
                    val path = file.absolutePath
                    FileUtil.byte2File(bytes, path)
                    // A null decode result makes this copy throw, which ends in onError like the
                    // explicit throw below.
                    bitmap = BitmapFactory.decodeFile(path).copy(Bitmap.Config.RGB_565, true)
                }
            }
            if (bitmap != null) {
                emitter.onNext(bitmap)
                emitter.onComplete()
            } else {
                // Throwing when there is no bitmap (no listener or empty bytes) routes the stream
                // to onError, which reports a null image.
                throw NullPointerException()
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RxCommonSubscriber<Bitmap>(null) {
                    override fun onNext(bitmap: Bitmap) {
                        super.onNext(bitmap)
                        log("rtalbot, ImageCapture onImageCaptured onNext")
                        if (playerStateListener != null) {
                            playerStateListener!!.onImageCapture(bitmap, this@QiniuPlayer2_1)
                        }

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        log("rtalbot, ImageCapture onImageCaptured onError")
                        if (playerStateListener != null) {
                            playerStateListener!!.onImageCapture(null, this@QiniuPlayer2_1)
                        }
                    }
                })

    }

    private fun reconnect() {
        // At most five delayed retries are made without a first frame shown between them. The
        // sixth error resets the counter and reports onPlayerError with code -1 instead of retrying.
        if (reconnectTime >= 5) {
            reconnectTime = 0
            if (playerStateListener != null) {
                playerStateListener!!.onPlayerError(this, "", -1)
            }
            return
        }
        job?.cancel()
        // Runs on the main thread and replaces any retry still waiting, so only one is pending at
        // a time.
        job=GlobalScope.launch(Dispatchers.Main) {
            log("四秒钟后重连")
            // The retry runs on the main thread. After the 4 s delay
            // it discards the failed player and replays the same URL. If resetAndExit has cleared
            // mPlayUrl by then, nothing is replayed.
            delay(4000)
            log("开始重连")
            reconnectTime += 1
            mPlayUrl?.let {
                stopAndReset()
                play(it)
            }
        }
    }


}
