/*
 * Fans RTC engine events out to many listeners: this one object is handed to the engine as its
 * event handler, listeners register and unregister here, and each overridden callback passes its
 * arguments unchanged to every registered IMediaEngineHandler in registration order.
 */
package com.ixnetor.community.helper.pk

import io.agora.rtc.IRtcEngineEventHandler
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 交给 RTC 引擎的事件回调：把每个事件转给所有注册的 IMediaEngineHandler
 */
class MediaEngineHandler : IRtcEngineEventHandler() {
    /**
     * Copy-on-write, so a listener may add or remove handlers during a callback; the running loop
     * keeps iterating the list as it was when it began.
     */
    private val handlers = CopyOnWriteArrayList<IMediaEngineHandler>()

    val engineEventHandler: IRtcEngineEventHandler
        get() = this

    fun addEventHandler(handler: IMediaEngineHandler) {
        // Adding a handler that is already registered does nothing, so no handler ever receives an
        // event twice.
        if (!handlers.contains(handler)) {
            handlers.add(handler)
        }
    }

    fun removeEventHandler(handler: IMediaEngineHandler) {
        handlers.remove(handler)
    }

    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        handlers.forEach { it.onJoinChannelSuccess(channel, uid, elapsed) }
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        handlers.forEach { it.onUserJoined(uid, elapsed) }
    }

    override fun onStreamPublished(url: String, error: Int) {
        handlers.forEach { it.onStreamPublished(url, error) }
    }

    override fun onStreamUnpublished(url: String) {
        handlers.forEach { it.onStreamUnpublished(url) }
    }

    override fun onError(err: Int) {
        handlers.forEach { it.onError(err) }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        handlers.forEach { it.onUserOffline(uid, reason) }
    }

    override fun onLeaveChannel(stats: RtcStats) {
        handlers.forEach { it.onLeaveChannel(stats) }
    }

    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        handlers.forEach { it.onFirstRemoteVideoFrame(uid, width, height, elapsed) }
    }
}
