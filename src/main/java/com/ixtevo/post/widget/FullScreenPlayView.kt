/*
 * Shows a moment video full screen, with a cover image, a play icon, a loading animation and a
 * seek bar, all driving a MomentMediaPlayer that is assigned from outside. The caller sets
 * mediaPlayer and then calls setPlayStateListener, which matches the views to the player's current
 * state and listens for later changes. A tap pauses or resumes the video, judged only by whether
 * the play icon is showing. The seek bar works in thousandths of duration. Duration is stored on
 * the first rendered frame and shared by the seek handlers, which do nothing while it is still 0.
 */
package com.ixtevo.post.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixtevo.entity.zone.RespZoneMediaBean
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.post.R
import com.ixtevo.post.helper.MomentMediaPlayer
import com.ixtevo.utils.LogUtils
import com.ixtevo.utils.SystemTool
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.common.util.UnitUtils
import com.ixnetor.community.lib_event_bus.EventBus
import kotlinx.android.synthetic.main.view_moment_video_play.view.*

class FullScreenPlayView : ConstraintLayout {

    // Set by onFirstFrameRender and is in the same unit as the player's positions. While it is 0,
    // drags and ticks leave the seek bar and the time label alone.
    var duration: Long = 0

    var mediaBean: RespZoneMediaBean.MediaItemBean? = null
    var mediaPlayer: MomentMediaPlayer? = null

    // Remembers the result of the last network check in onFirstFrameRender, so the error toast
    // shows only once per outage. While it is false, onCached keeps the loading animation visible.
    var isNetAvailable:Boolean = true // 是否有网络

    private val iProviderApp by lazy { LauncherHelper.iProviderApp() }

    // Both constructors do the same setup: inflate the layout, hide the loader, add the tap
    // handler and the seek listener, and register with EventBus.
    constructor (context: Context) : super(context) {
        LayoutInflater.from(context)
            .inflate(R.layout.view_moment_video_play, this)
        hideLoadingView()
        setOnClickListener {
            // A null provider fails the check, so taps are ignored until it exists and returns
            // true.
            if (iProviderApp?.canPlayMedia(true) != true) return@setOnClickListener

            // A shown play icon means paused, so the tap resumes; a hidden icon means playing, so
            // the tap pauses.
            if (iv_play.isShown) {
                // When offline, resume is refused and the play icon stays visible, so the next tap
                // tries again.
                if (!SystemTool.isNetAvailable(context)) {
                    ToastUtils.show(R.string.net_error)
                    return@setOnClickListener
                }
                mediaPlayer?.resumeCurrent()
                iv_play.visibility = View.GONE
            } else {
                mediaPlayer?.pauseCurrent()
                iv_play.visibility = View.VISIBLE
            }
        }
        seek_bar_root.seekBar_video_play.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags update the label here, because onPlayerTikTok sets progress in
                // code and writes the label itself.
                if (fromUser) {
                    if (duration > 0L) {
                        // 更新时间
                        val time = progressToCurrentDuration(progress).toInt()
                        seek_bar_root.tv_play_current_time.text =
                                UnitUtils.playerDurationToTime(time)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                log("onStartTrackingTouch${seekBar.progress}")
            }

            // Seeking happens once, on release, instead of on every progress step during the drag.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                log("onStopTrackingTouch${seekBar.progress}")
                if (duration > 0L) {
                    mediaPlayer?.seek(progressToCurrentDuration(seekBar.progress))
                }
            }
        })
    }

    // Used when inflating from XML; the setup matches the single-argument constructor.
    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context)
            .inflate(R.layout.view_moment_video_play, this)
        hideLoadingView()
        setOnClickListener {
            if (iProviderApp?.canPlayMedia(true) != true) return@setOnClickListener
            if (iv_play.isShown) {
                if (!SystemTool.isNetAvailable(context)) {
                    ToastUtils.show(R.string.net_error)
                    return@setOnClickListener
                }
                mediaPlayer?.resumeCurrent()
                iv_play.visibility = View.GONE
            } else {
                mediaPlayer?.pauseCurrent()
                iv_play.visibility = View.VISIBLE
            }
        }
        seek_bar_root.seekBar_video_play.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    if (duration > 0L) {
                        // 更新时间
                        val time = progressToCurrentDuration(progress).toInt()
                        seek_bar_root.tv_play_current_time.text =
                                UnitUtils.playerDurationToTime(time)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                log("onStartTrackingTouch${seekBar.progress}")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                log("onStopTrackingTouch${seekBar.progress}")
                if (duration > 0L) {
                    mediaPlayer?.seek(progressToCurrentDuration(seekBar.progress))
                }
            }
        })
    }

    // Maps progress from 0 to 1000 to a position; for example, progress 250 with duration 60000
    // gives 15000.
    private fun progressToCurrentDuration(progress: Int) = progress * duration / 1000

    // If mediaPlayer is null, no state branch matches and no listener is installed.
    fun setPlayStateListener() {
        val stateListener = mediaPlayer?.playerState
        // The log messages name the states 0 to 3; any other value leaves every view as it is.
        when (stateListener) {
            0 -> {
                log("setPlayStateListener->PLAYER_STATE_INIT")
                iv_video_face.visibility = View.VISIBLE
            }
            2 -> {
                log("setPlayStateListener->PLAYER_STATE_PLAYING")
                iv_video_face.visibility = View.GONE
                iv_play.visibility = View.GONE
                hideLoadingView()
            }
            1 -> {
                log("setPlayStateListener->PLAYER_STATE_PREPARING")
                showLoadingView()
            }
            3 -> {
                log("setPlayStateListener->PLAYER_STATE_PAUSE")
                iv_play.visibility = View.VISIBLE
                iv_video_face.visibility = View.VISIBLE
                hideLoadingView()
            }
        }

        // Any existing listener is cleared first, so only this view's listener gets callbacks
        // after the call.
        if (mediaPlayer?.playerStateListener != null) {
            mediaPlayer?.playerStateListener = null
        }
        mediaPlayer?.playerStateListener = object : MomentMediaPlayer.PlayerStateListener {
            override fun onFirstFrameRender(totalDuration: Long) {
                log("onFirstFrameRender")
                // If the first frame arrives while offline, playback is paused and the cover and
                // play icon come back, which matches the paused state the tap handler expects.
                if (!SystemTool.isNetAvailable(context)) {
                    if (isNetAvailable) {
                        isNetAvailable = false
                        ToastUtils.show(R.string.net_error)
                    }
                    mediaPlayer?.pauseCurrent()
                    iv_video_face.visibility = View.VISIBLE
                    iv_play.visibility = View.VISIBLE
                } else {
                    isNetAvailable = true
                    hideLoadingView()
                    iv_play.visibility = View.GONE
                    iv_video_face.visibility = View.GONE
                }

                // Stored in both network branches, so seeking works as soon as the first frame has
                // been seen.
                duration = totalDuration
                seek_bar_root.tv_play_all_time.text =
                        UnitUtils.playerDurationToTime(totalDuration.toInt())
            }

            override fun onCaching() {
                log("onCaching")
                showLoadingView()
            }

            override fun onCached() {
                log("onCached")
                // While offline, the loader stays visible even after caching ends.
                if (isNetAvailable) {
                    hideLoadingView()
                }
            }

            override fun onPreparing() {
                log("onPreparing")
                showLoadingView()
            }

            override fun onVideoPlaying() {
                log("onVideoPlaying")
                iv_play.visibility = View.GONE
                hideLoadingView()
            }

            override fun onVideoPause() {
                log("onVideoPause")
                iv_play.visibility = View.VISIBLE
                hideLoadingView()
            }

            override fun onPlayerTikTok(currentDuration: Long) {
                seek_bar_root.tv_play_current_time.text =
                        UnitUtils.playerDurationToTime(currentDuration.toInt())

                // The reverse of progressToCurrentDuration: position 15000 of 60000 gives progress
                // 250, and float division keeps the ratio before truncation.
                if (duration > 0L && !seek_bar_root.seekBar_video_play.isPressed) {
                    seek_bar_root.seekBar_video_play.progress =
                            ((currentDuration * 1000).toFloat() / duration).toInt()
                }
            }
        }
    }

    private fun showLoadingView() {
        // The animation starts only when the loader goes from GONE to visible, so a running
        // animation is not restarted by repeated caching callbacks.
        if (iv_loading.visibility == View.GONE) {
            iv_loading.visibility = View.VISIBLE
            (iv_loading.drawable as AnimationDrawable).start()
        }
        // The play icon is always hidden while loading, even if the loader was already visible.
        iv_play.visibility = View.GONE
    }

    private fun hideLoadingView() {
        // Hiding also stops the frame animation, so it does not keep running while invisible.
        iv_loading.visibility = View.GONE
        (iv_loading.drawable as AnimationDrawable).stop()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.get().register(this)
    }

    // Puts back the paused look (cover, play icon, reset seek bar) so the view starts clean if it
    // is attached again.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.get().unregister(this)
        log("onDetachedFromWindow")
        hideLoadingView()
        iv_play.visibility = View.VISIBLE
        iv_video_face.visibility = View.VISIBLE
        seek_bar_root.reset()
    }

    fun log(msg: String) {
        LogUtils.i("MomentMediaPlayer-PlayView-->$msg")
    }

    // The cover path is resolved to a full URL through ResourceUrlGetter before being handed to
    // Fresco.
    fun setCover(cover: String) {
        FrescoImageLoader.showImageWithAttribute(iv_video_face, ResourceUrlGetter.getResourceUrl(cover))
    }
}
