/*
 * Extends the player contract for seekable media, adding seeking, a duration, and listeners for
 * periodic position updates and state changes.
 */
package com.ixnetor.community.helper.live.player

interface IVideoPlayerWrapper : IPlayerWrapper {
    fun seekTo(position: Long, seekCompleteListener: ((result: Boolean) -> Unit)?)

    /**
     * 资源时长
     */
    val duration: Long

    /**
     * 播放位置回调
     */
    var onPlayPositionListener: ((position: Long, duration: Long) -> Unit)?

    /**
     * 播放状态回调
     */
    var onPlayStateListener: ((playState: Int) -> Unit)?
}
