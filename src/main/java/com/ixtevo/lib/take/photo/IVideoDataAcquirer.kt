/*
 * Contract for a camera source that serves preview, stills, flash control and raw frames. init
 * configures it and startPreview begins delivery. Each registered CameraCallback gets a
 * first-frame report, then per-frame pixel data in the format set by setYuvType. isInit lets
 * callers avoid initialising twice.
 */
package com.ixtevo.lib.take.photo

import android.content.Context
import android.graphics.Bitmap
import android.view.SurfaceView
import com.ixtevo.lib.take.ICamera

interface IVideoDataAcquirer {

    /**
     * 初始化，如需使用美颜filter，可以在初始化阶段设置filter
     * @param beautyFilter 可设置美颜filter,设置后会自动开启美颜功能
     */
    fun init(
        beautyFilter: IBeautyFilter<*>? = null,
        previewData: PreviewData = PreviewData(),
        context: Context,
        glSurfaceView: SurfaceView,
        priorityFrontCamera: Boolean = true
    )

    /**
     * 开始预览
     */
    fun startPreview()

    /**
     * 释放
     */
    fun release()


    /**
     * 开启补光
     */
    fun turnOnFlashLight()

    /**
     * 关闭补光
     */
    fun turnOffFlashLight()

    /**
     * 切换前后摄像头
     * @return 是否支持切换
     */
    fun switchCamera(switchCallback: (() -> Unit)?): Boolean

    /**
     * 拍摄照片
     * @param savePath 照片保存地址
     * @param photoSize 保存照片大小
     */
    fun takePhoto(savePath: String, photoSize: ICamera.Companion.PhotoSize, doneCallback: ((Boolean) -> Unit)?)

    /**
     * 当前摄像头如果支持补光，返回true, 否则false
     */
    fun isFlashOn(): Boolean

    fun removeCameraCallback(callback: CameraCallback)

    /**
     * Any number of callbacks may be registered; removeAllCameraCallback detaches them in one
     * call.
     */
    fun addCameraCallback(callback: CameraCallback)


    fun removeAllCameraCallback()

    interface CameraCallback {

        fun onError()

        // Note the parameter order: height comes before width, here and in onFrameDataAvailable.
        fun onFirstFrameRender(fps: Int, orientation: Int, height: Int, width: Int)

        // byteArray holds pixel data in the format reported by getYUVType, with textureId
        // alongside.
        fun onFrameDataAvailable(byteArray: ByteArray, textureId: Int, orientation: Int, height: Int, width: Int)
    }

    /**
     * NV21 and NV12 are semi-planar YUV 4:2:0 layouts. NV21 stores V before U in the interleaved
     * chroma plane, and NV12 stores U before V.
     */
    enum class YUVType {
        NV21, NV12, RGBA
    }

    fun onResume()

    fun onPause()

    /**
     * 截取第一帧数据,可用来做预览
     */
    fun takeFrameBitmap(firstFrameCallback: (bitmap: Bitmap) -> Unit)

    fun isInit(): Boolean

    /**
     * 数据数据格式
     */
    fun getYUVType(): YUVType

    fun setYuvType(yuvType: YUVType)
}
