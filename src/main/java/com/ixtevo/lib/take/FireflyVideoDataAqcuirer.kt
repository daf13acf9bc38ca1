/*
 * Adapts a GL-backed camera helper to the video acquirer interface. init wraps the GLSurfaceView
 * in a GlCameraHelper and registers this object as its frame callback, and flash, switch, photo
 * and release calls go straight to that helper. Each NV21 frame reaching onFrameDataAvailable is
 * rotated, optionally mirrored, converted to NV12 when that type is selected, and passed to every
 * registered callback. The first processed frame after construction or removeAllCameraCallback
 * only announces its geometry, and later frames carry the data and texture id. init must run
 * before any other call, because the helper is lateinit.
 */
package com.ixtevo.lib.take

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import android.view.SurfaceView

import com.ixtevo.lib.take.glutils.GlCameraHelper
import com.ixtevo.lib.take.photo.IBeautyFilter
import com.ixtevo.lib.take.photo.IVideoDataAcquirer
import com.ixtevo.lib.take.photo.PreviewData
import com.ixtevo.lib.take.photo.YuvUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FireflyVideoDataAqcuirer: IVideoDataAcquirer, ICamera.FrameCallback {


    private var isInit = false

    private var yuvType = IVideoDataAcquirer.YUVType.NV12

    private val callbacks = ArrayList<IVideoDataAcquirer.CameraCallback>()

    private lateinit var context:Context

    private var isFirstFrame = true

    private lateinit var glCameraHelper: GlCameraHelper

    private var previewing = false

    private var isOnPause = false



    private var takeFrame = false

    private var takeFrameCallback:((Bitmap)->Unit)? = null


    override fun init(
        beautyFilter: IBeautyFilter<*>?,
        previewData: PreviewData,
        context: Context,
        glSurfaceView: SurfaceView,
        priorityFrontCamera: Boolean
    ) {
        // The helper needs a GLSurfaceView, so any other view is rejected before any state is set,
        // and isInit stays false.
        if (glSurfaceView !is GLSurfaceView) {
            throw IllegalArgumentException("这里的surfaceView必须是GlSurfaceView");
        }
        glCameraHelper = GlCameraHelper(glSurfaceView, previewData)
        // The context comes from the view rather than the context parameter, and it is used later
        // for bitmap conversion.
        this.context = glSurfaceView.context
        glCameraHelper.setOnICameraFrameCallback(this)
        isInit = true
    }

    override fun isFlashOn() = glCameraHelper.isFlashLightOn()

    override fun turnOffFlashLight() {
        glCameraHelper.toggleFlashLight(false)
    }

    override fun turnOnFlashLight() {
        glCameraHelper.toggleFlashLight(true)
    }

    override fun switchCamera(switchCallback: (() -> Unit)?): Boolean {
        glCameraHelper.switchCamera()
        switchCallback?.invoke()
        return true
    }

    override fun startPreview() {
        previewing = true
        startPreviewInternal()
    }

    override fun onPause() {
        isOnPause = true
    }

    override fun onResume() {
        isOnPause = false
    }

    override fun isInit(): Boolean = isInit

    override fun release() {
        glCameraHelper.release()
    }

    override fun removeCameraCallback(callback: IVideoDataAcquirer.CameraCallback) {
        callbacks.remove(callback)
    }

    override fun removeAllCameraCallback() {
        callbacks.clear()
        isFirstFrame = true
    }

    override fun addCameraCallback(callback: IVideoDataAcquirer.CameraCallback) {
        callbacks.add(callback)
    }

    override fun setYuvType(yuvType: IVideoDataAcquirer.YUVType) {
        // Only NV12, NV21 and RGBA are accepted. Any other value throws and keeps the previously
        // set type.
        if (yuvType != IVideoDataAcquirer.YUVType.NV12
            && yuvType != IVideoDataAcquirer.YUVType.NV21
            && yuvType != IVideoDataAcquirer.YUVType.RGBA) {
            throw IllegalArgumentException("不支持的YUV类型")
        }
        this.yuvType = yuvType
    }

    override fun getYUVType(): IVideoDataAcquirer.YUVType = yuvType

    override fun takePhoto(
        savePath: String,
        photoSize: ICamera.Companion.PhotoSize,
        doneCallback: ((Boolean) -> Unit)?
    ) {
        glCameraHelper.takePhoto(savePath, photoSize, doneCallback)
    }

    /**
     * The request is served by the next frame that gets past the empty-callback check. Calling
     * again before then replaces the callback, so only the latest one receives a bitmap.
     */
    override fun takeFrameBitmap(firstFrameCallback: (Bitmap) -> Unit) {
        takeFrameCallback = firstFrameCallback
        takeFrame = true
    }

    /**
     * Both buffers are sized from the first frame that reaches processing and are reused for every
     * later frame.
     */
    private lateinit var rotatedArray: ByteArray

    private lateinit var lastNeedArray: ByteArray

    override fun onFrameDataAvailable(
        byteArray: ByteArray,
        orientation: Int,
        height: Int,
        width: Int,
        needMirror: Boolean
    ) {
        // With no callbacks the frame is skipped entirely, including any pending takeFrameBitmap
        // request.
        if (callbacks.isEmpty()) {
            return
        }
        if (!::rotatedArray.isInitialized) {
            rotatedArray = ByteArray(byteArray.size)
        }
        // Only orientations 270 and 90 trigger a rotation into rotatedArray.
        if (orientation == 270) {
            YuvUtils.NV21_rotate_to_270(byteArray, rotatedArray, height, width)
        } else if (orientation == 90) {
            YuvUtils.rotateSP90(byteArray, rotatedArray, height, width)
        }
        if (needMirror) {
            YuvUtils.mirror(rotatedArray, width, height)
        }
        if (!::lastNeedArray.isInitialized) {
            lastNeedArray = ByteArray(byteArray.size)
        }
        // NV12 is written into a separate buffer. For NV21 or RGBA the rotated buffer itself is
        // passed on, and lastNeedArray then refers to that same array.
        if (yuvType == IVideoDataAcquirer.YUVType.NV12) {
            YuvUtils.nv21ToNv12(rotatedArray,  lastNeedArray, height, width)
        } else {
            lastNeedArray = rotatedArray
        }
        if (takeFrame) {
            // The flag is cleared before the asynchronous work starts, so later frames do not
            // start another conversion.
            takeFrame = false
            // Convert on IO, deliver the bitmap on the main thread
            val frameCopy = rotatedArray.copyOf()
            GlobalScope.launch (Dispatchers.IO){
                val bitmap = YuvUtils.nv21ToBitmap(frameCopy, width, height, context)
                GlobalScope.launch(Dispatchers.Main) {
                    takeFrameCallback?.invoke(bitmap)
                }
            }
        }
        // The first frame sends only 30, orientation and size to onFirstFrameRender, and its pixel
        // data is not delivered.
        if (isFirstFrame) {
            for (callback in callbacks) {
                callback.onFirstFrameRender(30,orientation,width,height)
            }
            isFirstFrame = false
        } else {
            for (callback in callbacks) {
                callback.onFrameDataAvailable(lastNeedArray,glCameraHelper.textureId,orientation,width,height)
            }
        }
    }


    private fun startPreviewInternal() {

    }

}
