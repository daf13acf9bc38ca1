package com.ixtevo.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Repeating tasks on the main thread that stop by themselves when their owner is destroyed. */
object TimerTaskHelper {
    private val handler = Handler(Looper.getMainLooper())

    /** Runs action every periodMillis (the first time after one period) while owner lives. */
    fun scheduleLooper(periodMillis: Long, owner: LifecycleOwner, action: () -> Unit) {
        val task = object : Runnable {
            override fun run() {
                action()
                handler.postDelayed(this, periodMillis)
            }
        }
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    handler.removeCallbacks(task)
                    source.lifecycle.removeObserver(this)
                }
            }
        })
        handler.postDelayed(task, periodMillis)
    }
}
