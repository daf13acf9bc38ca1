/*
 * Shows one work's video as a cover image, play button, loading animation and seek bar, driven by
 * a ZoneMediaPlayer set from outside. Callers set zoneMediaPlayer, call setMediaData to load the
 * cover, then call onSlideNewPager when the page becomes current. The player reports back through
 * a PlayerStateListener that toggles the views and fills in duration. Taps pause or resume, and
 * the seek bar maps its progress onto duration and seeks when a drag ends. Detaching from the
 * window returns the views to the cover-and-play-button state.
 */
package com.ixtevo.zone.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixtevo.entity.zone.RespZoneMediaBean
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.YzImageView
import com.ixtevo.image.widget.FrescoImageView
import com.ixtevo.utils.LogUtils
import com.ixtevo.zone.R
import com.ixtevo.zone.helper.ZoneMediaPlayer
import com.ixnetor.common.provider.BaseProviderManager
import com.ixnetor.common.provider.IProviderApp
import com.ixnetor.common.ui.widget.SeekBarView
import com.ixnetor.common.util.UnitUtils

/**
 * Description : 作品页视频展示区
 */
class ZonePlayView1 : ConstraintLayout {

    /**
     * Set by setMediaData, and its mediaUrl is what onSlideNewPager plays.
     */
    var mediaBean: RespZoneMediaBean.MediaItemBean? = null
    /**
     * Every use is null-safe, so until this is set, taps, seeks and onSlideNewPager reach no
     * player.
     */
    var zoneMediaPlayer: ZoneMediaPlayer? = null

    /**
     * 存储总视频播放时长
     */
    var duration: Long = 0

    /**
     *拖动seekBar播放进度，计算目标进度
     */
    private fun progressToCurrentDuration(progress: Int): Long {
        // Progress is per-mille of duration: a duration of 120000 with progress 250 gives 30000.
        // Duration stays 0 until the first frame renders, so callers check it first.
        return (duration * progress / 1000)
    }

    /**
     * Resolved on first use, and the safe cast yields null when the provided object is not an
     * IProviderApp.
     */
    private val iProviderApp: IProviderApp? by lazy {
        createIProviderApp()
    }

    private fun createIProviderApp(): IProviderApp? {
        return BaseProviderManager.instance.provideByKClass(
            IProviderApp::class,
            IProviderApp.PROVIDE_APP
        ) as? IProviderApp
    }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_zone_video_play, this)
        hideLoadingView()
        setOnClickListener {
            // Taps are ignored unless the provider exists and allows playback, so a null provider
            // counts as not allowed here.
            if (iProviderApp?.canPlayMedia(true) != true) return@setOnClickListener
            // A visible play button means playback is paused, so the tap resumes and hides it.
            // Otherwise the tap pauses and shows the button.
            if (findViewById<YzImageView>(R.id.iv_play).isShown
            ) {
                zoneMediaPlayer?.resumeCurrent()
                findViewById<YzImageView>(R.id.iv_play).visibility = View.GONE
            } else {
                zoneMediaPlayer?.pauseCurrent()
                findViewById<YzImageView>(R.id.iv_play).visibility = View.VISIBLE
            }
        }
        findViewById<SeekBarView>(R.id.seek_bar_root)
            .seekBar_video_play
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // During a drag only the current-time label follows the thumb. The player
                    // seeks once, in onStopTrackingTouch.
                    if (fromUser && duration > 0) {
                        val currentPosition = progressToCurrentDuration(progress).toInt()
                        findViewById<SeekBarView>(R.id.seek_bar_root)
                            .tv_play_current_time
                            .text = UnitUtils.playerDurationToTime(currentPosition)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    log("onStartTrackingTouch${seekBar.progress}")
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    log("onStopTrackingTouch${seekBar.progress}")
                    // Skipped while duration is still 0, because the target would always be
                    // position 0.
                    if (duration > 0) {
                        zoneMediaPlayer?.seek(progressToCurrentDuration(seekBar.progress))
                    }
                }

            })
    }

    /**
     * Used when inflated from XML, and does the same setup as the context-only constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_zone_video_play, this)
        hideLoadingView()
        setOnClickListener {
            if (iProviderApp?.canPlayMedia(true) != true) return@setOnClickListener
            if (findViewById<YzImageView>(R.id.iv_play).isShown
            ) {
                zoneMediaPlayer?.resumeCurrent()
                findViewById<YzImageView>(R.id.iv_play).visibility = View.GONE
            } else {
                zoneMediaPlayer?.pauseCurrent()
                findViewById<YzImageView>(R.id.iv_play).visibility = View.VISIBLE
            }
        }
        findViewById<SeekBarView>(R.id.seek_bar_root)
            .seekBar_video_play
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (fromUser && duration > 0) {
                        val currentPosition = progressToCurrentDuration(progress).toInt()
                        findViewById<SeekBarView>(R.id.seek_bar_root)
                            .tv_play_current_time
                            .text = UnitUtils.playerDurationToTime(currentPosition)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    log("onStartTrackingTouch${seekBar.progress}")
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    log("onStopTrackingTouch${seekBar.progress}")
                    if (duration > 0) {
                        zoneMediaPlayer?.seek(progressToCurrentDuration(seekBar.progress))
                    }
                }

            })
    }

    fun setMediaData(mediaBean: RespZoneMediaBean.MediaItemBean) {
        this.mediaBean = mediaBean
        FrescoImageLoader.showImageWithAttribute(
            findViewById<FrescoImageView>(R.id.iv_video_face),
            ResourceUrlGetter.getResourceUrl(mediaBean.mediaCover)
        )
    }

    /**
     *切换到新页面时调用
     * @param autoPlay 是否自动播放
     */
    fun onSlideNewPager(autoPlay: Boolean) {
        // Unlike the tap handler, only an explicit false stops here, and a null provider lets
        // playback start.
        if (iProviderApp?.canPlayMedia(true) == false) return
        log("onSlideNewPager:" + mediaBean?.mediaUrl)
        if (autoPlay) {
            findViewById<YzImageView>(R.id.iv_play).visibility = View.GONE
        }
        // The URL falls back to an empty string when mediaBean is null, and the video renders into
        // surface_view.
        zoneMediaPlayer?.onSlideNewPager(object : ZoneMediaPlayer.PlayerStateListener {
            // Hides the cover and play button and stores duration, which enables seeking and
            // seek-bar progress updates.
            override fun onFirstFrameRender(totalDuration: Long) {
                hideLoadingView()
                findViewById<YzImageView>(R.id.iv_play).visibility = View.GONE
                findViewById<FrescoImageView>(R.id.iv_video_face).visibility = View.GONE
                duration = totalDuration
                findViewById<SeekBarView>(R.id.seek_bar_root)
                    .tv_play_all_time
                    .text = UnitUtils.playerDurationToTime(totalDuration.toInt())
            }


            override fun onCaching() {
                log("onCaching")
                showLoadingView()
            }

            override fun onCached() {
                log("onCached")
                hideLoadingView()
            }

            override fun onPreparing() {
                log("onPreparing")
                showLoadingView()
            }

            override fun onVideoPlaying() {
                log("onVideoPlaying")
                //播放中，隐藏播放按钮
                findViewById<YzImageView>(R.id.iv_play).visibility = View.GONE
                hideLoadingView()
            }

            override fun onVideoPause() {
                log("onVideoPause")
                findViewById<YzImageView>(R.id.iv_play).visibility = View.VISIBLE
                hideLoadingView()
            }

            // This is the inverse of progressToCurrentDuration: 30000 of a 120000 duration sets
            // progress 250.
            override fun onPlayerTikTok(currentDuration: Long) {
                findViewById<SeekBarView>(R.id.seek_bar_root)
                    .tv_play_current_time
                    .text = UnitUtils.playerDurationToTime(currentDuration.toInt())
                if (duration > 0) {
                    findViewById<SeekBarView>(R.id.seek_bar_root).seekBar_video_play
                        .progress = ((currentDuration * 1000).toFloat() / duration).toInt()
                }
            }

        }
            , ResourceUrlGetter.getResourceUrl(mediaBean?.mediaUrl ?: "")
            , findViewById<TextureView>(R.id.surface_view)
            , autoPlay)
    }

    private fun showLoadingView() {
        // The iv_loading drawable must be an AnimationDrawable or the cast throws. Showing the
        // loader also hides the play button.
        findViewById<ImageView>(R.id.iv_loading).visibility = View.VISIBLE
        (findViewById<ImageView>(R.id.iv_loading).drawable as AnimationDrawable).start()
        findViewById<YzImageView>(R.id.iv_play).visibility = View.GONE
    }

    private fun hideLoadingView() {
        // Called from the constructors, so the loader starts hidden with its animation stopped.
        findViewById<ImageView>(R.id.iv_loading).visibility = View.GONE
        (findViewById<ImageView>(R.id.iv_loading).drawable as AnimationDrawable).stop()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        log("onDetachedFromWindow")
        // Restores the pre-playback look, with cover and play button visible, loader stopped and
        // seek bar reset, so a reattached view starts from the cover.
        hideLoadingView()
        findViewById<YzImageView>(R.id.iv_play).visibility = View.VISIBLE
        findViewById<FrescoImageView>(R.id.iv_video_face).visibility = View.VISIBLE
        findViewById<SeekBarView>(R.id.seek_bar_root).reset()
        duration = 0
    }

    fun log(msg: String) {
        // All messages carry the ZonePlayView--> prefix.
        LogUtils.i("ZonePlayView-->$msg")
    }
}
