/*
 * The view is itself the GL surface handed to the acquirer. init runs only in the constructor, so
 * after onDetachedFromWindow releases the acquirer, nothing sets it up again.
 */
package com.ixnetor.community.helper.beauty

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import com.ixtevo.lib.take.FireflyVideoDataAqcuirer
import com.ixtevo.lib.take.photo.IVideoDataAcquirer
import com.ixtevo.lib.take.photo.PreviewData

/**
 * 布局里的摄像头预览（实名认证拍照），创建时打开前置摄像头开始预览，拍照交给采集器
 */
class CameraPreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GLSurfaceView(context, attrs) {

    /**
     * Public so callers can reach the acquirer directly.
     */
    val qiniuCameraDataAcquireHelper: IVideoDataAcquirer = FireflyVideoDataAqcuirer()

    init {
        qiniuCameraDataAcquireHelper.init(null, PreviewData(), context, this, true)
        qiniuCameraDataAcquireHelper.startPreview()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        qiniuCameraDataAcquireHelper.release()
    }
}
