/*
 * Keeps one process-wide OrientationEventListener that rounds each sensor reading to the nearest
 * quarter turn and stores it as an effect-engine rotation. start registers the listener,
 * getOrientation reads the latest value, and stop unregisters it. The value is 0 until the first
 * reading and keeps its last reading after stop.
 */
package com.ixtevo.lib.bytedance.beauty.v4.utils

import android.content.Context
import android.view.OrientationEventListener
import com.bytedance.labcv.effectsdk.BytedEffectConstants

/**
 * Follows how the device is held (from start until stop) as the rotation the effect engine wants
 * for camera frames.
 */
object OrientationSensor {
    private var listener: OrientationEventListener? = null
    private var rotation = BytedEffectConstants.Rotation.CLOCKWISE_ROTATE_0

    @JvmStatic
    fun start(context: Context) {
        // Any earlier listener is disabled first, so calling start again leaves only one listener
        // enabled.
        stop()
        listener = object : OrientationEventListener(context.applicationContext) {
            override fun onOrientationChanged(degrees: Int) {
                if (degrees == ORIENTATION_UNKNOWN) return
                // Adding 45 rounds to the nearest quarter turn: 44 gives 0, 46 gives 1, and 350
                // gives 395 / 90 = 4, and 4 % 4 = 0.
                rotation = when ((degrees + 45) / 90 % 4) {
                    1 -> BytedEffectConstants.Rotation.CLOCKWISE_ROTATE_90
                    2 -> BytedEffectConstants.Rotation.CLOCKWISE_ROTATE_180
                    3 -> BytedEffectConstants.Rotation.CLOCKWISE_ROTATE_270
                    else -> BytedEffectConstants.Rotation.CLOCKWISE_ROTATE_0
                }
            }
        }.also { if (it.canDetectOrientation()) it.enable() }
    }

    @JvmStatic
    fun getOrientation(): BytedEffectConstants.Rotation = rotation

    @JvmStatic
    fun stop() {
        listener?.disable()
        listener = null
    }
}
