/*
 * Common contract for single-player wrappers: a URL, a bound LiveView, a playState taken from the
 * STATE_ constants, and an onPlayingListener for loading and size changes. It also supplies
 * default helpers for URL comparison and logging.
 */
package com.ixnetor.community.helper.live.player

import android.net.Uri

import com.ixtevo.utils.LogUtils
import com.ixnetor.community.ui.biz.live.widget.live.LiveView

//播放器包装基类
interface IPlayerWrapper {


    companion object {
        const val STATE_INVALID = 0
        const val STATE_STOP = 1
        const val STATE_PLAYING = 2
        const val STATE_PAUSE = 3
        const val STATE_LOADING = 4
        const val STATE_SEEKING = 5

    }


    var playerView: LiveView?

    /**
     * 播放监听
     */
    var onPlayingListener: ((loading: Boolean, videoWidth: Int, videoHeight: Int, playerWrapper: IPlayerWrapper, isSeekOperation: Boolean) -> Unit)?

    /**
     * 播放状态
     */
    var playState: Int

    /**
     * 播放地址
     */
    var url: String?

    /**
     * Set Volume
     *
     * @param leftVolume  Volume of the left
     * @param rightVolume Volume of the right
     *
     */
    fun setVolumes(leftVolume: Float, rightVolume: Float)

    /**
     * Prepare to start play
     *
     * @param url Url to start play
     */
    fun prepareStart(url: String, forceRefreshPlayer: Boolean = false)



    fun onPause()

    fun onResume()

    fun onStop()



    fun release()

    fun reset()

    fun setMute(mute: Boolean)


    fun bindPlayerView(liveView: LiveView?)

    fun isSamePlayUrl(url: String): Boolean {
        // With no current url nothing matches. Otherwise two URLs match when host and path are
        // equal; scheme, port and query are ignored, so addresses differing only in query string
        // count as the same. A parse exception gives false.
        if (this.url == null) return false
        return try {
            val uri1 = Uri.parse(url)
            val uri2 = Uri.parse(this.url)
            uri1.host == uri2.host && uri1.path == uri2.path
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }


    }

    fun log(msg: String) {
        // Every wrapper log message gets the IWrapper-> prefix.
        LogUtils.i("IWrapper->$msg")
    }

}
