package com.ixtevo.lib.take.photo

import android.os.Build

/** Questions about the device the recorder runs on. */
object DeviceUtils {
    /** Android 3.0 or later. */
    fun hasHoneycomb() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB

    /** Android 4.0 or later. */
    fun hasICS() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH

    /** Whether this device is one of the models named. */
    fun isDevice(vararg models: String) = models.any { it.equals(Build.MODEL, ignoreCase = true) }
}
