/*
 * Groups danmaku messages into one list per priority, held in a map whose keys stay in ascending
 * priority order. enqueue appends each message to its priority's list and creates the list on
 * first use.
 */
package com.ixtevo.danmuku.core

import java.util.ArrayList
import java.util.TreeMap

class DanmakuDispatcher {
    private val danmakuQueue = TreeMap<Int, ArrayList<IDanmakuMessage>>()

    fun enqueue(message: IDanmakuMessage) {
        if (danmakuQueue.isEmpty()) {
            danmakuQueue[message.priority()] = ArrayList()
            danmakuQueue[message.priority()]!!.add(message)
        } else {
            danmakuQueue[message.priority()].also {
                if (it == null) {
                    danmakuQueue[message.priority()] = arrayListOf(message)
                } else it.add(message)
            }
        }
    }
}
