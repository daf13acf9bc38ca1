/*
 * Wraps the legacy android.hardware.Camera API behind ICamera. openCamera picks a device by
 * facing, then sets preview size, frame rate, focus and NV21 format; startPreview then attaches a
 * SurfaceTexture. Each NV21 preview frame goes to frameCallback with a rotation and a mirror flag
 * chosen from the current facing. takePhoto sets a picture size and captures a JPEG, then rotates,
 * optionally mirrors and saves it on an IO coroutine, reporting the result on the main thread.
 * openCamera replaces currentCamera without releasing it, so switchCamera calls close first and
 * reopens with the stored request size and fps.
 */
package com.ixtevo.lib.take.photo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.Camera
import com.ixtevo.lib.take.ICamera
import com.ixtevo.lib.take.ICamera.Companion.PhotoSize
import com.ixtevo.lib.take.glutils.LogUtils
import com.ixnetor.common.util.ImageUtil
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FireflyCamera : ICamera, Camera.PreviewCallback {

    private var currentCamera: Camera? = null
    /**
     * Chosen preview size, sent with every frame; stays 0 until initCameraParam runs on an opened
     * camera.
     */
    private var previewWidth = 0
    private var previewHeight = 0
    /**
     * Invoked by openCamera only when getCamera returns null.
     */
    override var errorCallback: (() -> Unit)? = null
    /**
     * Last requested size and fps, kept so switchCamera can reopen with the same settings.
     */
    private var requestWidth = 0
    private var requestHeight = 0
    private var requestFps = 0
    override var frameCallback: ICamera.FrameCallback? = null

    /**
     * Written by getCamera with the facing of the opened device; cameraId, the rotation choices and
     * the flash check all read it.
     */
    private var cameraFacingId: Int = Camera.CameraInfo.CAMERA_FACING_FRONT
    /**
     * Single buffer that Camera.getCameraInfo refills for each index scanned.
     */
    private val cameraInfo = Camera.CameraInfo()

    /**
     * Only a failed open reaches errorCallback; failures while configuring inside initCameraParam
     * are just printed.
     */
    override fun openCamera(
        cameraFacingId: Int,
        requestWidth: Int,
        requestHeight: Int,
        fps: Int
    ) {
        LogUtils.i("openCamera")
        currentCamera = getCamera(cameraFacingId)
        if (currentCamera != null) {
            initCameraParam(requestWidth, requestHeight, fps)
        } else {
            errorCallback?.invoke()
        }
    }

    /**
     * Picks a preview size with getBestMatchCameraSize, then puts preview size, frame rate, focus
     * mode and format into one parameters object, so a single setParameters call applies them
     * together. If anything throws, previewWidth and previewHeight already hold the new choice
     * while the camera keeps its earlier parameters. Returns the preview width and height, or the
     * previous values when no camera is open.
     */
    private fun initCameraParam(requestWidth: Int, requestHeight: Int, fps: Int): IntArray {
        this.requestHeight = requestHeight
        this.requestWidth = requestWidth
        this.requestFps = fps
        currentCamera?.let {
            val parameters = it.parameters
            val pictureSizes: List<Camera.Size> = parameters.supportedPreviewSizes
            val previewSizeMatchRatio = getBestMatchCameraSize(pictureSizes, requestWidth, requestHeight)
            previewWidth = previewSizeMatchRatio.width
            previewHeight = previewSizeMatchRatio.height
            try {
                val cParam = it.parameters
                cParam.setPreviewSize(previewWidth, previewHeight)
                val ret = cParam.supportedPreviewFrameRates
                ret?.let {
                    // Example: supported [15, 24, 30] with a request of 30 gives 30; a request of
                    // 25 matches nothing, so the first entry, 15, is used; an empty list leaves
                    // the frame rate untouched.
                    var fps = 0
                    ret.forEach { fpsRange ->
                        if (fpsRange == this.requestFps) {
                            fps = fpsRange
                        }
                    }
                    if (fps == 0 && ret.size > 0) {
                        fps = ret[0]
                    }
                    if (fps != 0)
                        cParam.previewFrameRate = fps
                }
                // Continuous-video focus is set only when listed as supported, because
                // setParameters throws on a mode the device rejects.
                if (cParam.supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO))
                    cParam.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
                //设置预览格式
                cParam.previewFormat = ImageFormat.NV21
                it.parameters = cParam
                //写入配置
            } catch (th: Throwable) {
                th.printStackTrace()
            }
        }
        return intArrayOf(previewWidth, previewHeight)
    }

    /**
     * Applies the supported picture size closest in aspect ratio to the request; the !! throws
     * when no camera is open.
     */
    private fun setPictureSize(requestWidth: Int, requestHeight: Int) {
        val parameters = currentCamera!!.parameters
        val pictureSizes: List<Camera.Size> = parameters.supportedPictureSizes
        val pictureSize = getBestMatchCameraSize(pictureSizes, requestWidth, requestHeight)
        val pictureParam = currentCamera!!.parameters
        pictureParam.setPictureSize(pictureSize.width, pictureSize.height)
        currentCamera?.parameters = pictureParam
    }

    override fun startPreview(surfaceTexture: SurfaceTexture) {
        try {
            currentCamera?.setPreviewTexture(surfaceTexture)
            currentCamera?.startPreview()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun takePhoto(
        savePath: String,
        photoSize: PhotoSize,
        doneCallback: ((success: Boolean) -> Unit)?
    ) {
        setPictureSize(photoSize.width, photoSize.height)
        // Only the JPEG callback is given; the shutter and raw callbacks are null.
        currentCamera?.takePicture(
            null,
            null,
            object : Camera.PictureCallback {
                override fun onPictureTaken(bs: ByteArray, camera: Camera) {
                    // Decoding, rotating and saving run on Dispatchers.IO so the camera callback
                    // returns at once. doneCallback always runs on Dispatchers.Main: true after
                    // saving, and false after any Exception or OutOfMemoryError.
                    GlobalScope.launch(Dispatchers.IO) {
                        try {
                            LogUtils.i("takePhoto->拿到拍照数据")
                            // Front output is rotated 270 degrees and back output 90, the same
                            // angles onPreviewFrame reports.
                            val bitmap = ImageUtil.adjustPhotoRotation(
                                BitmapFactory.decodeByteArray(bs, 0, bs.size),
                                if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT)
                                    270
                                else
                                    90
                            )
                            LogUtils.i("takePhoto->旋转")
                            val photoFile = File(savePath)
                            // savePath is split into file name and parent directory. Front shots
                            // are mirrored, matching the mirror flag onPreviewFrame sends for the
                            // front camera. They are written as JPEG at quality 90.
                            ImageUtil.saveBitmap2file(
                                Bitmap.CompressFormat.JPEG,
                                if (cameraFacingId == Camera.CameraInfo.CAMERA_FACING_FRONT)
                                    ImageUtil.mirror(bitmap)
                                else bitmap,
                                photoFile.name,
                                photoFile.parent,
                                90
                            )
                            LogUtils.i("takePhoto->存储")
                            GlobalScope.launch(Dispatchers.Main) {
                                doneCallback?.invoke(true)
                            }
                        } catch (r: Exception) {
                            r.printStackTrace()
                            GlobalScope.launch(Dispatchers.Main) {
                                doneCallback?.invoke(false)
                            }
                        } catch (e: OutOfMemoryError) {
                            LogUtils.e("内存不足")
                            GlobalScope.launch(Dispatchers.Main) {
                                doneCallback?.invoke(false)
                            }
                        }
                    }
                    // The camera stops previewing after takePicture, so preview is restarted here
                    // without waiting for the save.
                    currentCamera?.startPreview()
                }
            })
    }

    /**
     * Detaches this as preview callback, then stops preview and releases the device. finally nulls
     * currentCamera even when release throws, so later safe-call uses of it are skipped.
     */
    override fun close() {
        currentCamera?.apply {
            try {
                this.setPreviewCallback(null)
                this.stopPreview()
                this.release()
            } catch (th: Exception) {
                th.printStackTrace()
            } finally {
                this@FireflyCamera.currentCamera = null
            }
        }
    }

    /**
     * Reopens with the facing opposite to cameraFacingId, reusing the stored size and fps. The new
     * device has no preview texture until startPreview is called again.
     */
    override fun switchCamera() {
        close()
        if (cameraFacingId == Camera.CameraInfo.CAMERA_FACING_BACK) {
            openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT, requestWidth, requestHeight, requestFps)
        } else {
            openCamera(Camera.CameraInfo.CAMERA_FACING_BACK, requestWidth, requestHeight, requestFps)

        }
    }

    override var isFlashingLightTurnOn: Boolean = false

    /**
     * The torch is enabled only when turnOn is true and the flash mode is FLASH_MODE_OFF; every
     * other case writes FLASH_MODE_OFF. Without flash support only the flag is reset, and with no
     * camera nothing changes.
     */
    override fun toggleFlashLight(turnOn: Boolean) {
        currentCamera?.let {
            if (isSupportCameraFlashLight()) {
                val tempParameters = it.parameters
                if (turnOn && tempParameters.flashMode == Camera.Parameters.FLASH_MODE_OFF) {
                    tempParameters.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                    it.parameters = tempParameters
                    isFlashingLightTurnOn = true
                } else {
                    tempParameters.flashMode = Camera.Parameters.FLASH_MODE_OFF
                    it.parameters = tempParameters
                    isFlashingLightTurnOn = false
                }
            } else {
                isFlashingLightTurnOn = false
            }
        }
    }

    /**
     * Returns cameraFacingId as getCamera last set it.
     */
    override val cameraId: Int
        get() {
            return cameraFacingId
        }

    /**
     * True only when cameraId equals CAMERA_FACING_BACK and the open camera lists at least one
     * flash mode; false when no camera is open.
     */
    override fun isSupportCameraFlashLight(): Boolean {
        return cameraId == Camera.CameraInfo.CAMERA_FACING_BACK && run {
            val camera = currentCamera
            if (null != camera) {
                val parameters = camera.parameters
                if (null != parameters) {
                    val flashModes = parameters.supportedFlashModes
                    return@run null != flashModes && flashModes.isNotEmpty()
                }
            }
            false
        }
    }

    /**
     * Scans device indices in order and opens the first whose facing matches, or the only device
     * when just one exists. A RuntimeException releases any half-opened camera, and the scan moves
     * on. camera is set to null at the end of each unmatched or failed iteration, so null is
     * returned when nothing opens.
     */
    private fun getCamera(cameraId: Int): Camera? {
        val numberOfCameras = Camera.getNumberOfCameras()
        var camera: Camera? = null
        for (i in 0 until numberOfCameras) {
            try {
                Camera.getCameraInfo(i, cameraInfo)
                if (cameraInfo.facing == cameraId || numberOfCameras == 1) {
                    camera = Camera.open(i)
                    camera.setPreviewCallback(this)
                    if (null != camera) {
                        val cParam = camera.parameters
                        camera.parameters = cParam
                    }
                    cameraFacingId = cameraInfo.facing
                    break
                }
            } catch (e: RuntimeException) {
                LogUtils.i("Camera failed to open: " + e.localizedMessage)
                try {
                    camera?.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            camera = null
        }
        return camera
    }

    /**
     * Keeps sizes whose aspect ratio matches the request within a cross-product difference under
     * 32. For example, 1920x1080 against 1280x720 gives 1920*720 - 1080*1280 = 0. From those, the
     * first in list order whose area is at most maxResolution is taken. Otherwise the size whose
     * width is nearest requestWidth wins.
     */
    private fun getBestMatchCameraSize(
        ret: List<Camera.Size>,
        requestWidth: Int = 1280,
        requestHeight: Int = 720,
        maxResolution: Int = requestWidth * requestHeight): Camera.Size {
        var retSize: Camera.Size? = null
        val sameRatio = ret.filter {
            //比例与请求的宽高比最接近
            abs(it.width * requestHeight - it.height * requestWidth) < 32
        }
        val ratio = sameRatio.filter {

            //面积尽量小
            it.width * it.height <= maxResolution
        }
        if (ratio.isNotEmpty()) {
            ratio.sortedBy {
                it.width
            }
            retSize = ratio[0]
        } else {
            // With no retSize yet, its width counts as 0. For a request of 1280, a 1920-wide size
            // gives 1280 > 640 and is chosen unless a later width lies closer.
            sameRatio.ifEmpty { ret }.forEach {
                if (abs((retSize?.width ?: 0) - requestWidth) > abs(it.width - requestWidth)) {
                    retSize = it
                }
            }
        }
        return retSize!!
    }

    /**
     * data is an NV21 frame of previewWidth by previewHeight. Front frames are reported as rotated
     * 270 and mirrored, all others as rotated 90 and not mirrored.
     */
    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            frameCallback?.onFrameDataAvailable(data, 270, previewWidth, previewHeight, true)
        } else {
            frameCallback?.onFrameDataAvailable(data, 90, previewWidth, previewHeight, false)
        }
    }

}
