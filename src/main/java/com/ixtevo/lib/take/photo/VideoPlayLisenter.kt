package com.ixtevo.lib.take.photo

/** Told when playback of the recorded video starts, pauses and finishes. */
interface VideoPlayLisenter {
    fun playStart()

    fun playPause()

    fun playFinish()
}
