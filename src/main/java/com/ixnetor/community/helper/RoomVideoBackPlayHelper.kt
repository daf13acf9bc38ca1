/*
 * Drives a playback room's play/pause button, elapsed and total time labels and seek bar from the
 * video player wrapper held by a PlayBackManager. setViewsWhenJoinRoom must run first, because it
 * looks up the labels and seek bar inside containerRoomPlayProgress that the later listeners write
 * to. joinRoomSuccess then stores the manager and registers the position, state and click
 * listeners. The seek bar's tag is shared state: it is true while the user drags, which stops
 * position updates from moving the thumb until release seeks the player.
 */
package com.ixnetor.community.helper

import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import com.ixtevo.widget.RtlSeekBar
import com.ixnetor.common.util.UiTool
import com.ixnetor.common.util.UnitUtils
import com.ixnetor.community.R
import com.ixnetor.community.helper.live.player.PlayBackManager
import com.ixnetor.community.helper.live.player.PlayerManager
import com.ixnetor.community.ui.biz.live.widget.LiveContentCenterView
import com.ixnetor.community.ui.biz.live.widget.LiveContentTopView
import com.ixnetor.community.ui.biz.live.widget.LiveContentBottomView

class RoomVideoBackPlayHelper {
    private var ivPlayOrPauseView: View? = null

    var playerManager: PlayBackManager? = null

    private var isBackground: Boolean = false
    var tvCurrentPlayTime: TextView? = null
    var tvAllPlayTime: TextView? = null
    var seekBar: SeekBar? = null
    var containerRoomPlayProgress: View? = null

    fun setViewsWhenJoinRoom(topView: LiveContentTopView,
                             centerView: LiveContentCenterView,
                             bottomView: LiveContentBottomView) {
        // A selected button marks a user-chosen pause, so the room starts unselected; the click
        // handler flips this flag and the state listener reads it.
        ivPlayOrPauseView?.isSelected = false
        // Mirrors the button horizontally in right-to-left layouts.
        if (UiTool.isRTL(ivPlayOrPauseView?.context)) {
            ivPlayOrPauseView?.rotationY = 180f
        }
        tvCurrentPlayTime = containerRoomPlayProgress?.findViewById(R.id.tv_play_current_time) as TextView?
        tvAllPlayTime = containerRoomPlayProgress?.findViewById(R.id.tv_play_all_time) as TextView?
        seekBar = containerRoomPlayProgress?.findViewById(R.id.seekBar_video_play) as RtlSeekBar?;

        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                //手动拖动 开始
                seekBar.tag = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                //手动拖动 结束
                playerManager?.byteDanceVideoPlayerWrapper?.seekTo(seekBar.progress.toLong(), null)
                seekBar.tag = false
            }

        })
    }

    fun reset() {

    }

    fun joinRoomSuccess(roomType: Int, playerManager: PlayBackManager?) {
        this.playerManager = playerManager

        playerManager?.byteDanceVideoPlayerWrapper?.onPlayPositionListener = { position, duration ->
            tvAllPlayTime?.text = UnitUtils.playerDurationToTime(duration.toInt())
            tvCurrentPlayTime?.text = UnitUtils.playerDurationToTime(position.toInt())
            var duration1 = duration.toInt()
            // A zero duration is clamped so that max is never 0: duration 0 gives max 1.
            if (duration1 == 0) {
                duration1 = 1
            }
            seekBar?.max = duration1
            // Before any drag the tag is null, so the cast yields null, which is not true, and the
            // progress follows the position.
            val isTouch = seekBar?.tag as? Boolean
            if (isTouch != true) {
                seekBar?.progress = position.toInt()
            }
        }
        playerManager?.byteDanceVideoPlayerWrapper?.onPlayStateListener = { playState ->
            when (playState) {
                0 -> {

                }
                2 -> {
                    // If the player reports state 2 while the user has paused, it is paused again
                    // so playback stays stopped.
                    if (ivPlayOrPauseView != null && ivPlayOrPauseView?.isSelected == true) {
                        playerManager?.byteDanceVideoPlayerWrapper?.onPause()
                    }
                }
            }
        }

        ivPlayOrPauseView?.setOnClickListener {
            // A selected button means paused, so this click resumes, but only from states 3 or 1;
            // an unselected button pauses, but only from state 2.
            val isPlay = it.isSelected
            it.isSelected = !isPlay
            if (isPlay) {
                if (playerManager?.byteDanceVideoPlayerWrapper?.playState == 3
                        || playerManager?.byteDanceVideoPlayerWrapper?.playState == 1) {
                    playerManager?.byteDanceVideoPlayerWrapper?.onResume()
                }
            } else {
                if (playerManager?.byteDanceVideoPlayerWrapper?.playState == 2) {
                    playerManager?.byteDanceVideoPlayerWrapper?.onPause()
                }
            }
        }
    }

    /** Play-back events of a PlayerManager (setOnVideoBackPlayListener). */
    interface VideoBackPlayListener {
        fun onBackPlayStart()
        fun onBackPlayPause()
        fun onBackPlayResume()
        fun onBackPlayStop()
        fun onBackPlayExitRoom()
    }

    /** The viewer's PlayerManager, while it plays a play-back room (type 3). */
    private var roomPlayer: PlayerManager? = null

    fun joinRoomSuccess(roomType: Int, playerManager: PlayerManager?) {
        roomPlayer = if (roomType == 3) playerManager else null
    }

    /** The stream plays (again): the total time and the seek bar follow its duration. */
    fun onPlayerPlaying() = showRoomPlayerDuration()

    fun onMediaInfoConnected() = showRoomPlayerDuration()

    /** After three reconnects the stream starts over: the progress goes back to 0. */
    fun onPlayerReConnect3Time() {
        seekBar?.progress = 0
        tvCurrentPlayTime?.text = UnitUtils.playerDurationToTime(0)
    }

    private fun showRoomPlayerDuration() {
        val duration = roomPlayer?.duration?.toInt() ?: return
        tvAllPlayTime?.text = UnitUtils.playerDurationToTime(duration)
        seekBar?.max = Math.max(duration, 1)
    }
}
