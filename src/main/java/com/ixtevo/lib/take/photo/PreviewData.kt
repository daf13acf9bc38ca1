/*
 * Requested camera preview size, frame rate and camera index, with defaults.
 */
package com.ixtevo.lib.take.photo

data class PreviewData(
    val requestWidth: Int = 480,
    val requestHeight: Int = 640,
    val requestFPS: Int = 24,
    val cameraId: Int = 1
)
