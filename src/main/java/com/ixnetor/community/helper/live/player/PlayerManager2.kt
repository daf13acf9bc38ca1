/*
 * Keeps one player wrapper per tag so several live views can play at once, creating each wrapper
 * the first time its tag is bound or played. Each wrapper's playing listener updates that tag's
 * loading indicator and then notifies onPlayerAction. A phone call-state listener, registered at
 * construction, drives volume across all players together with the stored mute flag. The
 * anchorPause flag suppresses loading updates while a pause display is shown.
 */
package com.ixnetor.community.helper.live.player

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.ixtevo.utils.LogUtils
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.community.YzApplication
import com.ixnetor.community.ui.biz.live.widget.live.LiveView

class PlayerManager2 : IPlayer2 {
    override var mute: Boolean? = false
    /**
     * While true, showLoading returns early, so listener updates cannot replace the pause display.
     * It is set by anchorPause and cleared by anchorResume and resetAll.
     */
    private var anchorPause: Boolean = false
    /**
     * Invoked with the playing flag and tag on every listener callback, after the loading
     * indicator has been updated.
     */
    var onPlayerAction: ((Boolean, String) -> Unit)? = null

    /**
     * Entries are added only by createMedia and leave only through release or releaseAll.
     */
    private val playerMap by lazy { HashMap<String, ByteDancePlayerPlayerWrapper>() }
    val telephonyManager: TelephonyManager =
        BaseApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager


    /**
     * Ringing silences every player and answering sets volume 1. Hanging up restores 0 or 1 from
     * the mute flag, so a muted room stays silent after a call.
     */
    init {
        telephonyManager.listen(object : PhoneStateListener() {

            override fun onCallStateChanged(state: Int, incomingNumber: String?) {
                super.onCallStateChanged(state, incomingNumber)
                when (state) {
                    // 响铃:来电
                    TelephonyManager.CALL_STATE_RINGING -> {
                        LogUtils.i("CALL_STATE_RINGING响铃")
                        setVolumes(0f)

                    }
                    // 接通:通话中
                    TelephonyManager.CALL_STATE_OFFHOOK -> {
                        LogUtils.i("CALL_STATE_OFFHOOK接通")
                        setVolumes(1f)


                    }
                    // 挂断:无通话
                    TelephonyManager.CALL_STATE_IDLE -> {
                        LogUtils.i("CALL_STATE_IDLE挂断")

                        if (mute==true){
                            setVolumes(0f)
                        }else{
                            setVolumes(1f)
                        }

                    }
                }
            }
        }, PhoneStateListener.LISTEN_CALL_STATE)
    }

    /**
     * Ensures the player exists, attaches the view, then syncs the indicator with the player's
     * current loading state, so a view bound mid-load shows the spinner at once.
     */
    override fun bindPlayerView(tag: String, liveView: LiveView) {
        createMedia(tag)
        playerMap[tag]?.bindPlayerView(liveView)
        showLoading(playerMap[tag]?.isLoading ?: false, tag)
        log("bindPlayerView")
    }

    private fun log(msg: String) {
        LogUtils.i("PlayerManager2->$msg")
    }

    override fun tryToPlayer(tag: String, url: String) {
        createMedia(tag)
        showLoading(playerMap[tag]?.isLoading ?: false, tag)
        playerMap[tag]?.prepareStart(url)
        log("tryToPlayer->$url")

    }

    /**
     * Creating only when absent keeps one player per tag, so repeated bind or play calls reuse it
     * and its listener.
     */
    private fun createMedia(tag: String) {
        if (playerMap.containsKey(tag).not()) {
            playerMap[tag] = ByteDancePlayerPlayerWrapper(YzApplication.getAppContext()).apply {
                val volume = if (mute == true) 0f else 1f
                setVolumes(volume, volume)
                onPlayingListener = { isPlaying, width, height, _, showSeekLoading ->
                    showLoading(isPlaying, tag)
                    onPlayerAction?.invoke(isPlaying, tag)


                }
            }
        }

    }

    /**
     * Only pauses; the player stays in the map, unlike release, which removes and frees it.
     */
    override fun removePlayer(tag: String) {
        log("removePlayer->$tag")
        playerMap[tag]?.onPause()

    }

    /**
     * Each player is unbound, paused and released before clearing, so later calls for any tag
     * build new players.
     */
    override fun releaseAll() {
        log("release")
        playerMap.values.forEach {

            it.bindPlayerView(null)
            it.onPause()

            it.release()
        }
        playerMap.clear()
    }

    override fun release(tag: String) {
        playerMap.remove(tag)?.apply {
            bindPlayerView(null)
            release()
        }
    }

    override fun setVolumes(volume: Float) {

        log("setVolumes")
        playerMap.values.forEach { it.setVolumes(volume, volume) }
    }

    override fun setMute(mute: Boolean) {


        // Stored so the call-idle handler restores the right volume. setVolumes reaches only
        // players already in the map; createMedia applies it to new ones.
        this.mute = mute
        setVolumes(if (mute) 0f else 1f)
    }

    override fun resetAll() {
        anchorPause = false
        playerMap.values.forEach {
            it.reset()
            it.bindPlayerView(null)
        }
    }

    override fun reset(tag: String) {
        playerMap[tag]?.reset()
        playerMap[tag]?.bindPlayerView(null)
    }

    /**
     * Shows the pause display before pausing, then sets the flag, which blocks loading updates for
     * every tag.
     */
    override fun anchorPause(tag: String) {
        log("anchorPause->$tag")
        playerMap[tag]?.playerView?.showPause()
        playerMap[tag]?.onPause()
        anchorPause = true
    }

    override fun anchorResume(tag: String) {
        log("anchorResume->$tag")
        anchorPause = false
        // The flag is cleared first so this refresh is not skipped.
        showLoading(playerMap[tag]?.isLoading ?: false, tag)
        playerMap[tag]?.onResume()

    }

    override fun showLoading(isLoading: Boolean, tag: String) {
        if (anchorPause) {
            return
        }
        if (isLoading) {
            playerMap[tag]?.playerView?.showLoading()
        } else {
            playerMap[tag]?.playerView?.cancelWait()
        }
    }

    override fun onPause() {
        playerMap.values.forEach { it.onPause() }
    }

    override fun onResume() {
        playerMap.values.forEach { it.onResume() }
    }


}
