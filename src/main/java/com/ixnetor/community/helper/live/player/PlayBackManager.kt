/*
 * Maps the tag-based IPlayer2 interface onto one lazily built video player wrapper, so every tag
 * drives the same player and tag arguments are ignored. Playback calls pass straight through to
 * the wrapper. The wrapper's playing listener feeds back into the loading indicator of whichever
 * LiveView is bound.
 */
package com.ixnetor.community.helper.live.player

import com.ixnetor.community.ui.biz.live.widget.live.LiveView

class PlayBackManager : IPlayer2 {


    /**
     * Built on first access, so the listener is attached once. A seek-loading signal takes
     * priority; otherwise the listener's first argument decides whether the indicator shows or is
     * dismissed.
     */
    val byteDanceVideoPlayerWrapper: IVideoPlayerWrapper by lazy {
        ByteDanceVideoPlayerPlayerWrapper().apply {
            onPlayingListener = { isPlaying, width, height, _, showSeekLoading ->

                if (showSeekLoading) {
                    showSeekLoading(showSeekLoading)
                } else {
                    showLoading(isPlaying, "")
                }


            }
        }

    }


    /**
     * True shows the seek form of the loading indicator, false dismisses any waiting indicator;
     * with no bound view nothing happens.
     */
    private fun showSeekLoading(showSeekLoading: Boolean) {


        if (showSeekLoading) {
            byteDanceVideoPlayerWrapper.playerView?.showLoading(true)
        } else {
            byteDanceVideoPlayerWrapper.playerView?.cancelWait()
        }

    }

    override fun bindPlayerView(tag: String, liveView: LiveView) {
        byteDanceVideoPlayerWrapper.bindPlayerView(liveView)

    }

    override var mute: Boolean? = false

    override fun tryToPlayer(tag: String, url: String) {

        byteDanceVideoPlayerWrapper.prepareStart(url)


    }

    override fun removePlayer(tag: String) {
        // Unbinding before reset stops the player from driving the old view. With only one player,
        // every teardown method repeats these two steps.
        byteDanceVideoPlayerWrapper.bindPlayerView(null)
        byteDanceVideoPlayerWrapper.reset()
    }

    override fun releaseAll() {
        byteDanceVideoPlayerWrapper.bindPlayerView(null)
        byteDanceVideoPlayerWrapper.reset()

    }

    override fun release(tag: String) {
        byteDanceVideoPlayerWrapper.bindPlayerView(null)
        byteDanceVideoPlayerWrapper.reset()
    }

    override fun setVolumes(volume: Float) {
        byteDanceVideoPlayerWrapper.setVolumes(volume, volume)

    }

    override fun setMute(mute: Boolean) {
        this.mute = mute
        byteDanceVideoPlayerWrapper.setMute(mute)
    }

    override fun resetAll() {
        byteDanceVideoPlayerWrapper.bindPlayerView(null)
        byteDanceVideoPlayerWrapper.reset()
    }

    override fun reset(tag: String) {
        byteDanceVideoPlayerWrapper.bindPlayerView(null)
        byteDanceVideoPlayerWrapper.reset()
    }

    override fun anchorPause(tag: String) {

    }

    override fun anchorResume(tag: String) {
    }

    /**
     * The tag is unused; only the single bound view changes, and a null view makes this a no-op.
     */
    override fun showLoading(isLoading: Boolean, tag: String) {
        if (isLoading) {
            byteDanceVideoPlayerWrapper.playerView?.showLoading()
        } else {
            byteDanceVideoPlayerWrapper.playerView?.cancelWait()
        }
    }

    override fun onPause() {

        byteDanceVideoPlayerWrapper.onPause()
    }

    override fun onResume() {
        byteDanceVideoPlayerWrapper.onResume()
    }


}
