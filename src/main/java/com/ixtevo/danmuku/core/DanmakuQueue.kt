/*
 * Priority queue for danmaku messages: each priority has its own list in a SparseArray, and a
 * separate sorted list of priorities always serves the lowest value first. put registers and
 * re-sorts only new priorities. allocMessage removes the oldest message of the lowest priority and
 * drops that priority once its list empties. The class has no locking of its own.
 */
package com.ixtevo.danmuku.core

import android.util.SparseArray
import java.util.ArrayList

class DanmakuQueue {
    private val priorityArray: ArrayList<Int> = arrayListOf()
    private val danmakuMap: SparseArray<ArrayList<IDanmakuMessage>> = SparseArray()

    fun put(iDanmakuMessage: IDanmakuMessage) {
        var array = danmakuMap[iDanmakuMessage.priority()]
        if (array == null) {
            array = arrayListOf()
            priorityArray.add(iDanmakuMessage.priority())
            sort()
        }
        array.add(iDanmakuMessage)
        danmakuMap.put(iDanmakuMessage.priority(), array)
    }

    private fun sort() {
        priorityArray.sort()
    }

    fun allocMessage(): IDanmakuMessage? {
        if (isEmpty()) {
            return null
        }
        // Example: with priorities 5 and 1 queued, every priority 1 message leaves first, in
        // insertion order.
        val priority = priorityArray[0]
        val danmakuMessageArray = danmakuMap[priority]
        val firstDanmakuMessage =
            if (danmakuMessageArray != null && danmakuMessageArray.isNotEmpty()) {
                danmakuMessageArray.removeAt(0)
            } else null
        if (danmakuMessageArray.isEmpty()) {
            danmakuMap.remove(priority)
            priorityArray.removeAt(0)
        }
        return firstDanmakuMessage
    }

    fun isEmpty() = priorityArray.isEmpty() || danmakuMap.size() == 0

    fun clear() {
        priorityArray.clear()
        danmakuMap.clear()
    }
}
