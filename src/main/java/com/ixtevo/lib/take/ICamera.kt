/*
 * Declares the camera contract: open with a facing id, requested size and fps, preview into a
 * SurfaceTexture, switch, flash control, photo capture and close. Frames return through
 * FrameCallback as NV21 bytes with orientation and a mirror flag, and errors are reported through
 * errorCallback.
 */
package com.ixtevo.lib.take

import android.graphics.SurfaceTexture

interface ICamera {

    companion object {
        /**
         * Each entry carries the width and height in pixels that takePhoto receives.
         */
        enum class PhotoSize(val width:Int,val height:Int) {

            PHOTO_SIZE_SMALL(640,480),
            PHOTO_SIZE_MIDDLE(1920,1080),
            PHOTO_SIZE_BIG(19200,10800)

        }

        /**
         * Facing ids passed as cameraFacingId to openCamera.
         */
        const val CAMERA_FACING_BACK = 0
        const val CAMERA_FACING_FONT = 1
    }

    /**
     * @param cameraFacingId 指定摄像头ID
     * @param requestWidth 请求的摄像头宽
     * @param requestHeight 请求的摄像头高
     * @param fps 请求的帧率
     */
    fun openCamera(cameraFacingId: Int,requestWidth: Int,requestHeight: Int,fps: Int)

    fun startPreview(surfaceTexture: SurfaceTexture)

    fun switchCamera()

    fun close()

    fun toggleFlashLight(turnOn:Boolean)

    var frameCallback: FrameCallback?

    val cameraId: Int

    var isFlashingLightTurnOn: Boolean

    fun isSupportCameraFlashLight(): Boolean

    var errorCallback:(()->Unit)?

    fun takePhoto(
        savePath: String,
        photoSize: PhotoSize,
        doneCallback: ((Boolean) -> Unit)?
    )

    /**
     * Note the parameter order: height precedes width. The acquirer rotates by orientation and
     * mirrors when needMirror is set.
     */
    interface FrameCallback {
        /**
         * 摄像头帧数据回调
         * [byteArray] 内容为nv21
         */
        fun onFrameDataAvailable(
            byteArray: ByteArray,
            orientation: Int,
            height: Int,
            width: Int,
            needMirror: Boolean
        )
    }

}
