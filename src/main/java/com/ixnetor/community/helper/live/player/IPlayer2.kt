/*
 * Declares a controller that manages several players keyed by tag, such as TAG_LOCAL or
 * TAG_REMOTE. Per-tag calls play a URL, bind a view, pause, reset or release one player. onPause,
 * onResume, resetAll and releaseAll act on every player at once.
 */
package com.ixnetor.community.helper.live.player

import com.ixnetor.community.ui.biz.live.widget.live.LiveView

const val ADBDDDD = 1


interface IPlayer2 {
    companion object {
        const val TAG_LOCAL = "local"
        const val TAG_REMOTE = "remote"
    }

    fun tryToPlayer(tag: String, url: String)

    fun bindPlayerView(tag: String, liveView: LiveView)

    fun reset(tag: String)

    fun resetAll()

    fun showLoading(isLoading: Boolean, tag: String)


    fun anchorPause(tag: String)

    fun anchorResume(tag: String)

    fun release(tag: String)

    fun onPause()

    fun onResume()

    fun releaseAll()

    fun setVolumes(volume: Float)

    fun setMute(mute: Boolean)


    var mute: Boolean?

    fun removePlayer(tag: String)
}
