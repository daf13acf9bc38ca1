/*
 * Drives display of queued danmaku. sendDanmakuMessage starts a background loop if none is
 * running, then puts the message into the shared DanmakuQueue under its lock. Every 100 ms the
 * loop takes the next message and waits for the view to report a free row. It then binds the
 * message to a free item on the main thread and starts its animation. release stops the loop and
 * empties both the view and the queue.
 */
package com.ixtevo.danmuku.core

import android.view.View
import com.ixtevo.danmaku.widget.DanmakuView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DanmakuProcessor constructor(internal val danmakuView: DanmakuView) {
    internal val danmakuQueue = DanmakuQueue()
    internal var isRunning = false
    private var job: Job? = null

    private fun start() {
        job?.cancel()
        isRunning = true
        job = GlobalScope.launch {
            while (isRunning) {
                delay(100)
                // Only the take happens under the lock, so the delays below never block senders.
                synchronized(danmakuQueue) { danmakuQueue.allocMessage() }?.let { message ->
                    if (!isRunning) return@let
                    delay(100)
                    // Wait until the view has a free row, or stop when released
                    while (danmakuView.getFreeRow() == -1) {
                        if (!isRunning) return@let
                        delay(100)
                    }

                    launch(Dispatchers.Main) {
                        var danmakuItem = danmakuView.getFreeDanmakuItem(message)
                        // If no usable item comes back, the message is dropped, because it has
                        // already left the queue.
                        if (danmakuItem is View && danmakuItem.danmakuView != null) {
                            // 给弹幕项设置内容
                            danmakuItem.danmakuMessage = message
                            danmakuView.startDanmakuItemAnimation(danmakuItem)
                        }
                    }
                }
            }
        }
    }

    fun release() {
        job?.cancel()
        // The loop and the row wait both check this flag, so they exit at their next check.
        isRunning = false
        danmakuView.clear()
        synchronized(danmakuQueue) { danmakuQueue.clear() }
    }

    fun sendDanmakuMessage(danmakuMessage: IDanmakuMessage) {
        if (!isRunning) {
            start()
        }
        synchronized(danmakuQueue) { danmakuQueue.put(danmakuMessage) }
    }
}
