/*
 * Wraps one android.hardware.Camera for a GL renderer. openCamera must run first: it picks the
 * supported preview size closest to the one asked for, measured by the summed width and height
 * difference, and records the sensor orientation. startPreview, run on a thread with a current GL
 * context, connects the camera to a SurfaceTexture over an OES texture. On that same thread,
 * updateTexture latches the newest frame and its timestamp. deleteTexture frees the GL side and
 * releaseCamera frees the camera; each works without the other.
 */
package com.ixtevo.lib.take.bytecam

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.opengl.GLES11Ext
import android.opengl.GLES20
import com.ixtevo.utils.LogUtils

/**
 * One camera (android.hardware.Camera) feeding an OES texture for the effect renderer: opened at
 * the preview size nearest to the one asked for; startPreview (on the GL thread) makes the
 * texture, updateTexture takes the newest frame into it.
 */
@Suppress("DEPRECATION")
class CameraProxy(private val context: Context, private val wantWidth: Int, private val wantHeight: Int) {
    private var camera: Camera? = null
    private var cameraId = 0
    private var surfaceTexture: SurfaceTexture? = null

    var previewTexture = 0
        private set
    var previewWidth = wantWidth
        private set
    var previewHeight = wantHeight
        private set
    /** How far the camera image is turned against the screen, in degrees. */
    var orientation = 0
        private set
    var timeStamp = 0L
        private set

    fun openCamera(id: Int, listener: CameraListener) {
        try {
            val opened = Camera.open(id)
            camera = opened
            cameraId = id
            val parameters = opened.parameters
            // Example: asking for 1280x720 when 1280x720 and 1920x1080 are supported picks
            // 1280x720, at distance 0 against 1000. When there is no size list, the requested size
            // stays.
            parameters.supportedPreviewSizes?.minByOrNull {
                Math.abs(it.width - wantWidth) + Math.abs(it.height - wantHeight)
            }?.let {
                parameters.setPreviewSize(it.width, it.height)
                previewWidth = it.width
                previewHeight = it.height
            }
            // getParameters hands out a copy, so the new preview size only takes effect once the
            // copy is written back.
            opened.parameters = parameters
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(id, info)
            orientation = info.orientation
            listener.onOpenSuccess()
        } catch (e: RuntimeException) {
            LogUtils.e("camera $id not opened: $e")
            // Whatever camera is held gets released and dropped, so isCameraValid reports false
            // after a failed open.
            camera?.release()
            camera = null
            listener.onOpenFail()
        }
    }

    fun changeCamera(id: Int, listener: CameraListener) {
        // The old camera is let go before the new id opens, so camera refers only to the latest
        // one.
        releaseCamera()
        openCamera(id, listener)
    }

    fun isCameraValid() = camera != null

    fun isFrontCamera(): Boolean {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
    }

    /** Makes the texture if needed and starts the preview into it; listener hears of each frame. */
    fun startPreview(listener: SurfaceTexture.OnFrameAvailableListener) {
        val opened = camera ?: return
        // The texture is made once and kept across preview restarts; only deleteTexture sets it
        // back to 0.
        if (previewTexture == 0) {
            val textures = IntArray(1)
            GLES20.glGenTextures(1, textures, 0)
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0])
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
            previewTexture = textures[0]
        }
        // Each start makes a fresh SurfaceTexture and releases the previous one, so the old one
        // stops receiving frames.
        surfaceTexture?.release()
        val texture = SurfaceTexture(previewTexture)
        texture.setOnFrameAvailableListener(listener)
        surfaceTexture = texture
        try {
            opened.setPreviewTexture(texture)
            // A listener that also implements Camera.PreviewCallback gets each frame's raw bytes
            // as well.
            if (listener is Camera.PreviewCallback) {
                opened.setPreviewCallback(listener)
            }
            opened.startPreview()
        } catch (e: Exception) {
            LogUtils.e("camera preview failed: $e")
        }
    }

    fun updateTexture() {
        surfaceTexture?.let {
            it.updateTexImage()
            // The timestamp is in nanoseconds and belongs to the frame just latched.
            timeStamp = it.timestamp
        }
    }

    fun deleteTexture() {
        if (previewTexture != 0) {
            GLES20.glDeleteTextures(1, intArrayOf(previewTexture), 0)
            previewTexture = 0
        }
        surfaceTexture?.release()
        surfaceTexture = null
    }

    /** Torch on or off; false when this camera has none. */
    fun setFlashLight(on: Boolean): Boolean {
        val opened = camera ?: return false
        val parameters = opened.parameters
        val mode = if (on) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        // A null mode list and a list without the mode both mean the torch can't be set, so the
        // parameters stay untouched.
        if (parameters.supportedFlashModes?.contains(mode) != true) {
            return false
        }
        parameters.flashMode = mode
        opened.parameters = parameters
        return true
    }

    fun releaseCamera() {
        camera?.let {
            // The callback is cleared before stopping, so no frame reaches it once the camera is
            // released.
            it.setPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        camera = null
    }
}
