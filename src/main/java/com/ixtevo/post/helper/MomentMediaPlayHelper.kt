/*
 * Coordinates one MomentMediaPlayer between inline feed playback, a full-screen overlay and the
 * host screen's lifecycle and incoming calls. Before anything else, bindMomentMediaPlayer must
 * run: it stores the player and registers with the event bus. Moving between views always follows
 * the same steps: release the player's surface, bind a TextureView from the target view, then
 * re-attach the player and state listener. Three flags (hidden, lifecycle pause, call pause)
 * decide whether a later resume may restart playback. A call pause overrides the other two.
 */
package com.ixtevo.post.helper

import android.view.TextureView
import android.view.View
import android.widget.FrameLayout

import com.ixtevo.entity.eventbus.AnswerCallSuccessEvent
import com.ixtevo.entity.moments.RespMomentDetail
import com.ixtevo.entity.moments.Video
import com.ixtevo.post.R
import com.ixtevo.post.widget.FullScreenPlayView
import com.ixtevo.post.widget.MomentVideoItemPlayView
import com.ixtevo.utils.LogUtils
import com.hwangjr.rxbus.annotation.Subscribe
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.community.lib_event_bus.EventBus

class MomentMediaPlayHelper {
    var mediaPlayer : MomentMediaPlayer? = null

    //onHidden session变化，当前页面是否显示
    var onHidden = false
    /**
     * Set when a lifecycle or hide pause actually paused a playing video, and cleared on resume or
     * unhide; a call ending resumes only while this is false.
     */
    private var onVideoPause = false //视频暂停状态
    /**
     * Set by a call event of type 0 and cleared by any other type. While set, onResume and
     * unhiding leave the video paused.
     */
    private var answerCallTempPauseCurrentVideo = false // 接听/拨打电话 临时暂停当前播放的视频
    /**
     * Calling this again registers the same instance again; onDestroy is the only place it is
     * unregistered.
     */
    fun bindMomentMediaPlayer(mediaPlayer: MomentMediaPlayer) {
        this.mediaPlayer = mediaPlayer
        EventBus.get().register(this)
    }


    fun log(msg: String) {
        LogUtils.i("MomentMediaPlayer-PlayStateHelper-->$msg")
    }

    /**
     * Hides the inline item and shows the overlay, then moves the player's surface to the overlay
     * after a delay. Assumes the topic content parses to at least one video, since the first
     * video's cover is read and a null result throws.
     */
    fun fullScreenPlay(itemPlayView: View, momentDetail: RespMomentDetail, fl_full_play_root: FrameLayout) {
        fl_full_play_root.visibility = View.VISIBLE

        val viewPlay = fl_full_play_root.findViewById<FullScreenPlayView>(R.id.view_play)
        viewPlay.mediaPlayer = mediaPlayer

        val content = MomentHelper.parserContent(momentDetail.topic.content)
        val videos: List<Video> = content?.videos!!

        viewPlay.setCover(videos.get(0).cover)

        viewPlay.setPlayStateListener()

        // Kept so onKeyDown can restore this item; the cast throws if the view is not a
        // MomentVideoItemPlayView.
        tempView = itemPlayView as MomentVideoItemPlayView
        itemPlayView.visibility = View.INVISIBLE

        mediaPlayer?.releaseSurface()
        // 等待旧的 surface 释放后再绑定全屏播放视图
        BaseApplication.commonHandler.postDelayed(object : Runnable {
            override fun run() {
                mediaPlayer?.let {
                    val view = viewPlay.findViewById<TextureView>(R.id.surface_view)
                    it.bindPlayView(view, true)
                }
            }
        }, 100)

        // Closing reverses the switch directly on the item view, the same steps onKeyDown applies
        // to tempView.
        viewPlay.findViewById<View>(R.id.iv_close).setOnClickListener { v ->
            fl_full_play_root.visibility = View.GONE
            itemPlayView.visibility = View.VISIBLE

            mediaPlayer?.releaseSurface()
            mediaPlayer?.let {
                val view = itemPlayView.findViewById<TextureView>(R.id.textureView_moment)
                it.bindPlayView(view, false)
            }
            itemPlayView.mediaPlayer = mediaPlayer
            itemPlayView.setPlayStateListener()
        }
    }

    var tempView: MomentVideoItemPlayView? = null

    /**
     * Returns true only when the overlay was visible and an item is remembered, meaning back was
     * consumed by leaving full screen; otherwise returns false so the caller handles it.
     */
    fun onKeyDown(fl_full_play_root: FrameLayout?): Boolean {
        if (fl_full_play_root != null && fl_full_play_root.visibility == View.VISIBLE && tempView != null) {
            //播放器全屏
            fl_full_play_root?.visibility= View.GONE
            tempView?.visibility = View.VISIBLE

            mediaPlayer?.releaseSurface()
            mediaPlayer?.let {
                val view = tempView?.findViewById<TextureView>(R.id.textureView_moment)
                it.bindPlayView(view!!, false)
            }
            tempView?.mediaPlayer = mediaPlayer
            tempView?.setPlayStateListener()


            return true
        }
        return false
    }

    @Subscribe()
    fun onEvent(answerCallSuccessEvent: AnswerCallSuccessEvent?) {
        if (answerCallSuccessEvent == null)  {
            return
        }
        mediaPlayer?.let {
            if (!it.isMediaPlaying) {
                return
            }
            if (answerCallSuccessEvent.type == 0) {
                answerCallTempPauseCurrentVideo = true
                it.onPause()
                LogUtils.i("test_video_play->onEvent:onPause")
            } else {
                answerCallTempPauseCurrentVideo = false
                LogUtils.i("test_video_play->onEvent:onResume")
                if (!onVideoPause)
                    it.onResume()
            }
        }
    }

    /**
     * Clears the lifecycle pause first, so a call ending later can resume even though this call
     * returned early.
     */
    fun onResume() {
        LogUtils.i("test_video_play->fun:onResume")
        onVideoPause = false
        if (answerCallTempPauseCurrentVideo) return //这些临时暂停状态，优先处理
        if (mediaPlayer != null && mediaPlayer!!.isMediaPlaying && !onHidden) {//否则视频开启播放
            mediaPlayer!!.onResume()
        }
    }

    /**
     * The flag is only set when something was actually playing, so pausing an idle player leaves a
     * later event resume unblocked.
     */
    fun onPause() {
        LogUtils.i("test_video_play->fun:onPause")
        if (mediaPlayer != null && mediaPlayer!!.isMediaPlaying) {
            mediaPlayer!!.onPause()
            onVideoPause = true
        }
    }

    fun onDestroy() {
        mediaPlayer?.onDestroy()
        LogUtils.i("test_video_play->--onDestroy")
        EventBus.get().unregister(this)
    }

    /**
     * The hidden state is stored even when nothing plays, so a later onResume will not restart a
     * hidden page.
     */
    fun onHiddenChanged(hidden: Boolean) {
        onHidden = hidden
        LogUtils.i("test_video_play->--onHiddenChanged--hidden=$hidden")
        if (mediaPlayer != null && mediaPlayer!!.isMediaPlaying) {
            if (hidden) {
                mediaPlayer!!.onPause()
                onVideoPause = true
            } else {
                onVideoPause = false
                if (!answerCallTempPauseCurrentVideo) mediaPlayer!!.onResume()
            }
        }
    }
}
