/*
 * Shows a live camera preview on a GLSurfaceView and forwards capture commands to an ICamera.
 * Construction installs this object as a GLES 2.0 renderer that draws only on request. On the GL
 * thread, onSurfaceCreated makes a texture, wraps it in a SurfaceTexture and opens the camera.
 * onSurfaceChanged then starts the preview into that texture. Each new camera frame requests a
 * render, and onDrawFrame latches the frame and draws it. The other methods pass calls straight to
 * the camera, but switchCamera also needs the SurfaceTexture, so it only works after
 * onSurfaceCreated.
 */
package com.ixtevo.lib.take.glutils

import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.opengl.GLES20
import android.opengl.GLSurfaceView

import com.ixtevo.lib.take.ICamera
import com.ixtevo.lib.take.photo.FireflyCamera
import com.ixtevo.lib.take.photo.PreviewData
import com.ixtevo.lib.take.photo.glutils.GlUtils

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Serves as the view's renderer; its GL callbacks run on the view's render thread.
 */
class GlCameraHelper(private val glSurfaceView: GLSurfaceView,
                     private val previewData: PreviewData) : GLSurfaceView.Renderer {

    private val iCamera: ICamera = FireflyCamera()
    private var pause = false
    private lateinit var mDirectDrawer: CameraDrawer
    private lateinit var surfaceTexture: SurfaceTexture
    var textureId = -1

    init {
        glSurfaceView.setEGLContextClientVersion(2)
        glSurfaceView.setRenderer(this)
        // In this mode onDrawFrame runs only after requestRender, which the SurfaceTexture
        // listener calls for each camera frame.
        glSurfaceView.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
    }

    fun setOnICameraFrameCallback(frameCallback: ICamera.FrameCallback) {
        iCamera.frameCallback = frameCallback
    }

    fun isFlashLightOn(): Boolean {
        return iCamera.isFlashingLightTurnOn
    }

    override fun onDrawFrame(gl: GL10?) {

        if (pause){
            return
        }
        GLES20.glClearColor(1f, 1f, 1f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        // Copies the newest camera frame into textureId; this must run on the GL thread, before
        // draw samples the texture.
        surfaceTexture.updateTexImage()
        // The second argument is true only for the front-facing camera.
        mDirectDrawer.draw(textureId,iCamera.cameraId==Camera.CameraInfo.CAMERA_FACING_FRONT)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0,0,width,height)
        // Depends on onSurfaceCreated having set surfaceTexture; without it the lateinit access
        // throws.
        iCamera.startPreview(surfaceTexture)
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        textureId = GlUtils.createTextureID()
        surfaceTexture = SurfaceTexture(textureId)
        // The listener turns each delivered camera frame into a redraw request for the view.
        surfaceTexture.setOnFrameAvailableListener {
            glSurfaceView.requestRender()
        }
        mDirectDrawer = CameraDrawer()
        // The request is an upright size (480 wide, 640 high by default) while camera preview
        // sizes are landscape, so its height goes in as the camera's width and its width as the
        // camera's height; the frames are turned upright again when they arrive.
        iCamera.openCamera(previewData.cameraId,
            previewData.requestHeight,previewData.requestWidth,previewData.requestFPS)
    }

    /**
     * Restarts the preview into the same SurfaceTexture. It then applies the flash state read back
     * from the camera, so the flash is set on the newly opened camera.
     */
    fun switchCamera(){
        iCamera.switchCamera()
        iCamera.startPreview(surfaceTexture)
        iCamera.toggleFlashLight(iCamera.isFlashingLightTurnOn)
    }

    fun takePhoto(savePath: String, photoSize: ICamera.Companion.PhotoSize, doneCallback: ((Boolean) -> Unit)?) {
        iCamera.takePhoto(savePath,photoSize,doneCallback)
    }

    fun toggleFlashLight(turnOn:Boolean) {
        iCamera.toggleFlashLight(turnOn)
    }

    fun release() {
        iCamera.close()
        if (::surfaceTexture.isInitialized) {
            surfaceTexture.release()
        }
    }

}
