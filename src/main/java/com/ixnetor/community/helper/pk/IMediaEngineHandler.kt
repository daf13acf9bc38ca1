/*
 * Listener side of the RTC engine's events, covering channel join and leave, remote users arriving
 * or going offline, stream publishing, errors and the first remote video frame.
 */
package com.ixnetor.community.helper.pk

import io.agora.rtc.IRtcEngineEventHandler

/**
 * RTC 引擎事件的接收方，由 MediaEngineHandler 分发
 */
interface IMediaEngineHandler {
    fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int)

    fun onUserJoined(uid: Int, elapsed: Int)

    fun onStreamPublished(url: String, error: Int)

    fun onStreamUnpublished(url: String)

    fun onError(err: Int)

    fun onUserOffline(uid: Int, reason: Int)

    fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats)

    fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int)
}
