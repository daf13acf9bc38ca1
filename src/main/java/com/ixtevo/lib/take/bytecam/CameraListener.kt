package com.ixtevo.lib.take.bytecam

/** The outcome of opening a camera through CameraProxy. */
interface CameraListener {
    fun onOpenSuccess()

    fun onOpenFail()
}
