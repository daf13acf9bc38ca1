/*
 * Shows one moment video item: a cover image, a play button, a looping loading animation and a
 * time label, each shown or hidden to match the state of an attached MomentMediaPlayer. A caller
 * assigns mediaPlayer and then calls setPlayStateListener. That method first matches the views to
 * the player's current state, then installs a listener that keeps them in step with later player
 * events. setMediaData loads the cover and sets the view's height from the video's aspect ratio.
 * The isNetAvailable flag is shared between listener callbacks; it decides whether to warn the
 * user and whether the loading animation may be hidden.
 */
package com.ixtevo.post.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixtevo.entity.moments.Video
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.YzImageView
import com.ixtevo.image.widget.FrescoImageView
import com.ixtevo.post.R
import com.ixtevo.post.helper.MomentMediaPlayer
import com.ixtevo.utils.LogUtils
import com.ixtevo.utils.ScreenUtils
import com.ixtevo.utils.SystemTool
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.common.util.UnitUtils

class MomentVideoItemPlayView : ConstraintLayout {

    /**
     * Remembers whether the network was up at the last first-frame check. It lets the no-network
     * toast appear once per offline stretch rather than on every first frame, and keeps onCached
     * from hiding the loading animation while offline.
     */
    var isNetAvailable = true
    /**
     * Must be set before setPlayStateListener is called; while it is null, that method changes no
     * view and installs no listener.
     */
    var mediaPlayer: MomentMediaPlayer? = null

    /**
     * Both constructors inflate the same layout into this view and then hide the loading
     * animation, so the layout must contain iv_moment_loading holding an AnimationDrawable.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_moment_item_video_play, this)
        hideLoadingView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_moment_item_video_play, this)
        hideLoadingView()
    }

    fun setPlayStateListener() {

        val playerState = mediaPlayer?.playerState

        // Applies the player's current state before any callback arrives; the numbers match the
        // state names in the log lines, and any other value, or null, leaves the views unchanged.
        when (playerState) {
            0 -> {
                log("setPlayStateListener->PLAYER_STATE_INIT")
                //初始化
                findViewById<FrescoImageView>(R.id.iv_moment_video_face).visibility = View.VISIBLE
            }
            1 -> {
                //正在loading..
                log("setPlayStateListener->PLAYER_STATE_PREPARING")
                showLoadingView()
            }
            2 -> {
                //播放中
                log("setPlayStateListener->PLAYER_STATE_PLAYING")
                findViewById<FrescoImageView>(R.id.iv_moment_video_face).visibility = View.GONE
                findViewById<YzImageView>(R.id.iv_moment_play).visibility = View.GONE
                hideLoadingView()
            }
            3 -> {
                log("setPlayStateListener->PLAYER_STATE_PAUSE")
                //暂停
                findViewById<YzImageView>(R.id.iv_moment_play).visibility = View.VISIBLE
                findViewById<FrescoImageView>(R.id.iv_moment_video_face).visibility = View.VISIBLE
                hideLoadingView()
            }
        }
        // Any listener already on the player is cleared and then replaced by one bound to this
        // view.
        if (mediaPlayer?.playerStateListener != null) {
            mediaPlayer?.playerStateListener = null
        }
        mediaPlayer?.playerStateListener = object : MomentMediaPlayer.PlayerStateListener {
            override fun onFirstFrameRender(totalDuration: Long) {
                log("onFirstFrameRender")
                // With no network at first frame, the player is paused and the cover and play
                // button are shown again; the loading animation is left as it is.
                if (!SystemTool.isNetAvailable(context)) {
                    // The toast appears only on the change from online to offline; the flag stays
                    // false until a first frame renders with the network up.
                    if (isNetAvailable) {
                        isNetAvailable = false
                        ToastUtils.show(R.string.net_error)
                    }
                    mediaPlayer?.pauseCurrent()
                    findViewById<YzImageView>(R.id.iv_moment_play).visibility = View.VISIBLE
                    findViewById<FrescoImageView>(R.id.iv_moment_video_face).visibility = View.VISIBLE
                } else {
                    isNetAvailable = true
                    hideLoadingView()
                    findViewById<YzImageView>(R.id.iv_moment_play).visibility = View.GONE

                    findViewById<FrescoImageView>(R.id.iv_moment_video_face).visibility = View.GONE
                }
            }

            override fun onCaching() {
                log("onCaching")
                showLoadingView()
            }

            override fun onCached() {
                log("onCached")
                // While the last check found no network, the loading animation stays visible after
                // caching ends.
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
                findViewById<YzImageView>(R.id.iv_moment_play).visibility = View.GONE
                hideLoadingView()
            }

            override fun onVideoPause() {
                log("onVideoPause")
                findViewById<YzImageView>(R.id.iv_moment_play).visibility = View.VISIBLE
                hideLoadingView()
            }

            override fun onPlayerTikTok(currentDuration: Long) {
                // Writes the position reported on each tick, converted to Int before formatting.
                findViewById<TextView>(R.id.tv_all_time).text = UnitUtils.playerDurationToTime(currentDuration.toInt())
            }
        }

    }


    /**
     * Starts the animation only when the view goes from GONE to VISIBLE, so repeated calls during
     * caching and preparing do not restart it; the play button is hidden in every case.
     */
    private fun showLoadingView() {
        if (findViewById<ImageView>(R.id.iv_moment_loading).visibility == View.GONE) {
            findViewById<ImageView>(R.id.iv_moment_loading).visibility = View.VISIBLE
            (findViewById<ImageView>(R.id.iv_moment_loading).drawable as AnimationDrawable).start()
        }
        findViewById<YzImageView>(R.id.iv_moment_play).visibility = View.GONE
    }

    /**
     * Hides and stops the animation every time it is called; the cast requires the loading image's
     * drawable to be an AnimationDrawable.
     */
    private fun hideLoadingView() {
        findViewById<ImageView>(R.id.iv_moment_loading).visibility = View.GONE
        (findViewById<ImageView>(R.id.iv_moment_loading).drawable as AnimationDrawable).stop()
    }

    fun log(msg: String) {
        LogUtils.i("MomentPlayView-->$msg")
    }

    /**
     * A null bean changes nothing; the cover URL is resolved through ResourceUrlGetter before the
     * image is loaded.
     */
    fun setMediaData(bean: Video?) {
        LogUtils.i("setMediaData---->$bean")
        if (bean != null) {

            FrescoImageLoader.showImageWithAttribute(findViewById<FrescoImageView>(R.id.iv_moment_video_face),
                    ResourceUrlGetter.getResourceUrl(bean.cover))

            // Height is screen width times high divided by wide, capped at the screen height.
            // Multiplying first keeps integer division from losing precision. Example: on a screen
            // 1080 wide, a 1280 by 720 video gives 1080 × 720 / 1280 = 607.
            if (bean.wide > 0 && bean.high > 0) {
                val layoutParams = layoutParams
                // The width comes from the application context, while the cap uses this view's
                // context.
                val height = ScreenUtils.getScreenWidth(BaseApplication.getAppContext()) * bean.high / bean.wide
                layoutParams.height = if (height > ScreenUtils.getScreenHeight(context)) ScreenUtils.getScreenHeight(context) else height
            } else if (bean.wide <= 0 && bean.high <= 0) {
                layoutParams.height = ScreenUtils.getScreenWidth(context) * 2 / 3
            }
        }
    }

}
