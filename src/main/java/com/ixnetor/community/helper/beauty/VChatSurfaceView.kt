/*
 * Renders the camera preview through a beauty-effect pipeline on a GLSurfaceView and hands each
 * processed frame to a listener. The view is its own renderer. CameraProxy fills an OES texture,
 * and the frame-available callback sets mUpdateTexture and requests a render. onDrawFrame then
 * latches the texture, runs EffectHelper.processTexture, draws the result and passes the captured
 * pixel buffer to OnFrameAvailableListener. MyContextFactory keeps a single EGL context in
 * mEGLCurrentContext so it can be shared through OnEGLContextListener. Callers open the camera
 * with onResumeImpl, and onPauseImpl and onDestroy stop drawing; during camera changes
 * mCameraChanging blocks drawing until onCameraOpen runs.
 */
package com.ixnetor.community.helper.beauty

import android.content.Context
import android.graphics.Path
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.util.Log
import com.bytedance.labcv.effectsdk.BytedEffectConstants
import com.ixtevo.lib.bytedance.beauty.v4.effect.EffectInterface
import com.ixtevo.lib.bytedance.beauty.v4.utils.AppUtils
import com.ixtevo.lib.bytedance.beauty.v4.utils.OrientationSensor
import com.ixtevo.lib.take.bytecam.CameraListener
import com.ixtevo.lib.take.bytecam.CameraProxy
import com.ixtevo.utils.LogUtils
import com.ixtevo.utils.ScreenUtils
import com.ixnetor.community.helper.EffectHelper
import com.ixnetor.community.helper.live.EffectManager
import com.ixnetor.community.helper.live.ResourceHelper
import com.ixnetor.community.helper.picture.YzImagePathCallback
import com.ixnetor.community.ui.biz.live.widget.BeautyFilterSettingsPopupView
import com.ixnetor.community.util.VideoDataCutPicUtils
import java.util.Locale
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay
import javax.microedition.khronos.opengles.GL10

/**
 * description: 聊天自定义事例打印类，开发者可以根据自己的情况进行修改
 */
open class VChatSurfaceView : GLSurfaceView, GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener, Camera.PreviewCallback ,EffectInterface.OnEffectListener  {
    /**
     * Set when the first openCamera succeeds; from then on onResumeImpl only requests a render
     * instead of reopening the camera.
     */
    internal var isopen = false;

    /**
     * Preview byte callback that only logs, so frame data reaches listeners through the capture
     * step in onDrawFrame.
     */
    override fun onPreviewFrame(data: ByteArray, camera: Camera) {

        LogUtils.i("CustomizedCameraRenderer---->onPreviewFrame");
    }

    /**
     * Called by EffectHelper once the effect engine is ready. The 30-slot array is filled with the
     * available features, then the live beauty and reshape nodes are set through queueEvent, on
     * the thread that owns the EGL context and runs processTexture.
     */
    override fun onEffectInitialized() {
        val composeNodes30 = arrayOfNulls<String>(30)
        mEffectHelper.getAvailableFeatures(composeNodes30)
        queueEvent {
            val set = arrayOf(BeautyFilterSettingsPopupView.NODE_BEAUTY_LIVE, BeautyFilterSettingsPopupView.NODE_RESHAPE_LIVE)
            mEffectHelper.setComposeNodes(set)
        }
    }



    fun getEffectHelper(): EffectHelper {
        return mEffectHelper;
    }

    private var mContext: Context

    /**
     * EGL上下文
     */
    private var mEGLCurrentContext: EGLContext? = null
    /**
     * Output of processTexture; -1 means no processed texture, and drawFrame is then skipped.
     */
    private var mDstTexture = -1
    private var mFbo = 0

    /**
     * Set by the first constructor or the setters and reset to 0 by onDestroy; the drawing path
     * takes its sizes from mCameraProxy.
     */
    private var mContentWidth = 0
    private var mContentHeight = 0

    private val surfaceViewWidth = 720
    private val surfaceViewHeight = 480

    /**
     * Fixed 720x480 size used with videoData by getUPloadImaPath(callback); the constructor
     * parameters with the same names shadow these fields and leave them unchanged.
     */
    private val mCameraPreviewWidth = 720
    private val mCameraPreviewHeight = 480

    private var mViewWidth = 0
    private var mViewHeight = 0

    /**
     * Starts true, so onDrawFrame draws nothing until onCameraOpen clears it; it is set again
     * during a switch, and onSwitchCamera rejects overlapping switches with it. Volatile because
     * it is written from other threads and read on the GL thread.
     */
    @Volatile
    private var mCameraChanging = true
    private var mCameraIndex = 1;
    private var mPreviewing = false
    private var onlyBackCamera = false
    private var mCameraRotation = 0
    /**
     * Set by the SurfaceTexture callback and cleared after each processed frame, so a render
     * request with no new camera frame draws nothing.
     */
    @Volatile
    private var mUpdateTexture = false
    private val mOrientationM = FloatArray(16)
    private val mRatio = FloatArray(2)
    /**
     * While true, onDrawFrame and onSurfaceChanged return early; onPauseImpl sets it and
     * onResumeImpl clears it.
     */
    @Volatile
    private var mIsPaused = false
    /**
     * Set by onDestroy so onFrameAvailable stops requesting renders after teardown.
     */
    private var isStopCall = false;

    /**
     * Frame bytes read by getUPloadImaPath(callback) as a 720x480 image; this class never assigns
     * them itself.
     */
    var videoData: ByteArray? = null;

    /**
     * Receives pixel bytes from EffectHelper.capture(), the shared EGL context and the capture
     * width and height; onDrawFrame passes 0 for texture and rotation.
     */
    interface OnFrameAvailableListener {
        fun onFrameAvailable(data: ByteArray, texture: Int, eglContext: EGLContext?, rotation: Int, width: Int, height: Int)

    }

    private var mOnFrameAvailableHandler: OnFrameAvailableListener? = null;

    fun setOnFrameAvailableHandler(listener: OnFrameAvailableListener?) {
        mOnFrameAvailableHandler = listener;
    }

    /**
     * Notified on the GL thread from onSurfaceCreated with the context made by MyContextFactory.
     */
    interface OnEGLContextListener {
        fun onEGLContextReady(eglContext: EGLContext?)
    }

    private var mOnEGLContextHandler: OnEGLContextListener? = null;

    fun setOnEGLContextHandler(listener: OnEGLContextListener?) {
        mOnEGLContextHandler = listener;
    }

    internal lateinit var mCameraProxy: CameraProxy;
    private lateinit var mEffectHelper: EffectHelper;

    constructor(context: Context, mCameraPreviewWidth: Int, mCameraPreviewHeight: Int) : super(context) {
        mContext = context
        mContentWidth = mCameraPreviewWidth
        mContentHeight = mCameraPreviewHeight
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        init()
    }

    /**
     * Order matters: GLSurfaceView accepts the context factory, preserve flag and client version
     * only before setRenderer, and accepts renderMode only after it. The camera uses 640x480 on
     * screens narrower than 1080 px (a 720-wide phone gets 640x480), otherwise 1280x720.
     */
    private fun init() {
        LogUtils.i("CustomizedCameraRenderer--->init");
        setEGLContextFactory(MyContextFactory(this))

        // Keeps the EGL context across pauses, so the effect engine's GL resources and the context
        // handed to listeners stay valid.
        setPreserveEGLContextOnPause(true)//非常重要
        setEGLContextClientVersion(2)

        setRenderer(this)
        renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
        isStopCall = false;
        if (ScreenUtils.getScreenWidth(context) < 1080) {
            mCameraProxy = CameraProxy(mContext, 640, 480)
        } else {
            mCameraProxy = CameraProxy(mContext, 1280, 720)
        }

        mEffectHelper = EffectHelper.create();
        mEffectHelper.setOnEffectListener(this);

        OrientationSensor.start(mContext)

    }

    /**
     * The SurfaceTexture calls this when a camera frame arrives, possibly off the GL thread; it is
     * synchronized with the renderer callbacks.
     */
    @Synchronized
    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        mUpdateTexture = true

        LogUtils.i("CustomizedCameraRenderer---->onFrameAvailable");
        if (!isStopCall) {
            requestTextureRender()
        }
        LogUtils.debug("yaoshi ----------> onFrameAvailable")
    }

    /**
     * Runs on the GL thread once the context exists. It initializes the effect engine in preview
     * mode, applies the default effect and then publishes the shared context.
     */
    @Synchronized
    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        LogUtils.i("CustomizedCameraRenderer--->onSurfaceCreated");
        GLES20.glEnable(GL10.GL_DITHER)
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        mEffectHelper.setEffectType( EffectManager.EffectType.PREVIEW);
        mEffectHelper.init()
        ResourceHelper.setDefaultEffect()
        if (mOnEGLContextHandler != null) {
            mOnEGLContextHandler!!.onEGLContextReady(mEGLCurrentContext)
        }


    }

    /**
     * While paused, the new size is not passed on to the effect output.
     */
    @Synchronized
    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {

        Log.d(LOG_TAG, "onSurfaceChanged $gl $width $height")

        if (mIsPaused) {
            return
        } else {
            mEffectHelper.onSurfaceChanged(width, height);
        }

    }

    /**
     * Draws only when the view is not paused or switching and a new frame has arrived. Rotation
     * comes from the orientation sensor and is forced to 0 on TV devices. The processed 2D texture
     * is drawn with 360 minus the camera orientation, so a 90-degree sensor gives 270.
     */
    @Synchronized
    override fun onDrawFrame(gl: GL10) {

        LogUtils.i("onDrawFrame mIsPaused->${mIsPaused} mCameraChanging->${mCameraChanging}");
        if (mCameraChanging || mIsPaused) {
            return
        }

        if (mUpdateTexture) {
            GLES20.glClearColor(0f, 0f, 0f, 0f)
            GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT or GLES20.GL_COLOR_BUFFER_BIT)

            // Returns with mUpdateTexture still set, so a later render retries once the camera is
            // valid.
            if (!mCameraProxy.isCameraValid()) {
                return
            }
            mCameraProxy.updateTexture();

            val deviceRotation = OrientationSensor.getOrientation()
            var rotation = deviceRotation
            if (AppUtils.isTv(mContext)) {
                rotation = BytedEffectConstants.Rotation.CLOCKWISE_ROTATE_0
            }
            mEffectHelper.setCameraPosition(mCameraProxy.isFrontCamera());
            mDstTexture = mEffectHelper.processTexture(mCameraProxy.previewTexture, BytedEffectConstants.TextureFormat.Texture_Oes, mCameraProxy.previewWidth,
                    mCameraProxy.previewHeight, mCameraProxy.orientation, mCameraProxy.isFrontCamera(), rotation, mCameraProxy.timeStamp);
            if (mDstTexture != -1) {
                val textureFormat = BytedEffectConstants.TextureFormat.Texure2D

                mEffectHelper.drawFrame(mDstTexture, textureFormat, mCameraProxy.previewWidth, mCameraProxy.previewHeight, 360-mCameraProxy.orientation, mCameraProxy.isFrontCamera(), false);

            }

            mUpdateTexture = false

            // capture() is called again for each value. The listener runs only when byteBuffer is
            // non-null, and array() needs that buffer to be array-backed.
            if (mOnFrameAvailableHandler != null) {

                // 获取yuv,rgba等数据
                if (mEffectHelper.capture().byteBuffer != null) {
                    val data = mEffectHelper.capture().byteBuffer.array();
                    val length = mEffectHelper.capture().width;
                    mOnFrameAvailableHandler!!.onFrameAvailable(data,
                            0,
                            mEGLCurrentContext,
                            0,
                            length, mEffectHelper.capture().height);
                }

            }
        }
    }


    /**
     * Runs on the caller's thread, not through queueEvent; it stops the sensor and queues the
     * release of the camera, texture and effect engine on the GL thread.
     */
    fun onDestroy() {
        LogUtils.i("CustomizedCameraRenderer--->onDestroy");
        isStopCall = true;

        LogUtils.debug("yaoshi ----------> onDestroy()")
        mUpdateTexture = false
        mPreviewing = false
        // With the reference cleared, MyContextFactory.destroyContext destroys the context the
        // next time GLSurfaceView tears it down.
        mEGLCurrentContext = null;
        mContentWidth = 0;
        mContentHeight = 0;
        OrientationSensor.stop()
        release();

    }


    /**
     * Returns false when the device has one camera or a switch is still pending. Otherwise
     * mCameraID toggles between 0 and 1 (1 becomes 0), and the camera is reopened on the GL
     * thread.
     */
    fun onSwitchCamera(isFront: Boolean): Boolean {


        LogUtils.d("switchCamera")

        if (Camera.getNumberOfCameras() == 1 || mCameraChanging) {
            return false
        }

        mCameraID = 1 - mCameraID
        // Blocks onDrawFrame and further switches until onCameraOpen runs for the new camera.
        mCameraChanging = true

        queueEvent {
            mCameraProxy.changeCamera(mCameraID, object : CameraListener {
                override fun onOpenSuccess() {
                    // Resolves to this view's queueEvent, so the old texture is deleted, preview
                    // restarts and a render is requested on the GL thread.
                    VChatSurfaceView@queueEvent {
                        LogUtils.d("onOpenSuccess")
                        mCameraProxy.deleteTexture()
                        onCameraOpen();
                        requestTextureRender()
                    }
                }

                // On this path mCameraChanging is cleared, so later switches are accepted again.
                override fun onOpenFail() {
                    LogUtils.e("camera openFail!!")
                    mCameraChanging = false

                }

            })

        }
        return true;
    }

    fun setFlashLight(on: Boolean): Boolean {
        var result =  mCameraProxy.setFlashLight(on);

        return result;
    }

    /**
     * Starts preview with this view as the frame listener, then clears mCameraChanging so
     * onDrawFrame resumes.
     */
    fun onCameraOpen() {
        LogUtils.d("CameraSurfaceView onCameraOpen")
        mCameraProxy.startPreview(this);
        mCameraChanging = false
    }


    /**
     * Gives GLSurfaceView the same EGL context each time it asks, creating it on first use and
     * storing it on the view for sharing.
     */
    private class MyContextFactory : GLSurfaceView.EGLContextFactory {
        private val mRenderer: VChatSurfaceView

        constructor(renderer: VChatSurfaceView) {
            Log.d(LOG_TAG, "MyContextFactory $renderer")
            LogUtils.i("CustomizedCameraRenderer--->MyContextFactory");
            mRenderer = renderer
        }

        override fun createContext(egl: EGL10, display: EGLDisplay, eglConfig: EGLConfig): EGLContext {
            Log.d(LOG_TAG, "createContext $egl $display $eglConfig")
            checkEglError("before createContext", egl)
            val attribs = intArrayOf(EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE)
            LogUtils.i("CustomizedCameraRenderer--->createContext");
            // Reuses the stored context when present; together with setPreserveEGLContextOnPause
            // this keeps one context across surface recreation.
            if (mRenderer.mEGLCurrentContext == null) {
                mRenderer.mEGLCurrentContext = egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attribs)
            }
            val context = mRenderer.mEGLCurrentContext!!
            checkEglError("after createContext", egl)
            return context
        }

        /**
         * Destroys the context only after onDestroy has cleared the stored reference; until then
         * createContext keeps reusing it.
         */
        override fun destroyContext(egl: EGL10, display: EGLDisplay, context: EGLContext) {
            Log.d(LOG_TAG, "destroyContext $egl $display $context ${mRenderer.mEGLCurrentContext}")
            LogUtils.i("CustomizedCameraRenderer--->destroyContext");
            if (mRenderer.mEGLCurrentContext == null) {
                egl.eglDestroyContext(display, context)
            }

        }

        companion object {
            private val EGL_CONTEXT_CLIENT_VERSION = 0x3098

            /**
             * Drains the EGL error queue, logging each code in hex until eglGetError returns
             * EGL_SUCCESS.
             */
            private fun checkEglError(prompt: String, egl: EGL10) {
                LogUtils.i("CustomizedCameraRenderer--->checkEglError");
                var error: Int = 0
                while ((egl.eglGetError().also { error = it }) != EGL10.EGL_SUCCESS)
                    Log.d(LOG_TAG, String.format(Locale.US, "%s: EGL error: 0x%x", prompt, error))
            }
        }

    }


    /**
     * Clears the paused flag. It then redraws with the camera already open, or opens mCameraID on
     * the GL thread, after which onCameraOpen starts preview and enables drawing.
     */
    fun onResumeImpl() {
        mIsPaused = false;
        if(isopen){
            requestTextureRender()
        }else{
            queueEvent {
                mCameraProxy.openCamera(mCameraID, object : CameraListener {
                    override fun onOpenSuccess() {
                        isopen = true;
                        VChatSurfaceView@queueEvent {
                            LogUtils.d("onOpenSuccess")
                            onCameraOpen();
                        }
                    }

                    override fun onOpenFail() {
                        LogUtils.d("onOpenFail")
                    }

                })
            }
        }


    }

    /**
     * Camera id that openCamera uses and onSwitchCamera toggles; it starts at 1.
     */
    private var mCameraID = 1;
    internal fun requestTextureRender() {
        requestRender()
        LogUtils.d("requestTextureRender");
    }

    /**
     * Only sets the paused flag, and the camera stays open; onResumeImpl clears the flag and
     * requests a render.
     */
    fun onPauseImpl() {
        LogUtils.d("onPause")
        mIsPaused = true;
        queueEvent {
        };

    }


    /**
     * Called from onDestroy; it relies on init having created mCameraProxy and mEffectHelper.
     */
    fun release() {
        queueEvent {
            mCameraProxy.releaseCamera();
            mCameraProxy.deleteTexture();
            mEffectHelper.destroy();
        }
    }

    fun getmCameraIndex(): Int {
        return mCameraIndex
    }

    fun setmCameraIndex(mCameraIndex: Int) {
        this.mCameraIndex = mCameraIndex
    }

    //将view 的宽和高赋值
    public fun setmContentWidthAndHeight(width: Int, height: Int) {
        mContentWidth = width;
        mContentHeight = height

    }

    /**
     * Writes the same two fields as setmContentWidthAndHeight.
     */
    public fun setSurfaceWidthAndHeight(width: Int, height: Int) {
        mContentHeight = height;
        mContentWidth = width

    }

    /**
     * VideoDataCutPicUtils turns the raw frame bytes into a saved bitmap, and the resulting path
     * arrives through callback.
     */
    public fun getUPloadImaPath(data: ByteArray?,width:Int,height:Int, callback: YzImagePathCallback?) {

        LogUtils.i("CustomizedCameraRenderer--->getUPloadImaPath");
        VideoDataCutPicUtils.instance().saveBitmapByData(data, width, height, callback);
        Path();

    }
    /**
     * Uses the last videoData with the fixed 720x480 preview size; videoData may still be null
     * here.
     */
    public fun getUPloadImaPath(callback: YzImagePathCallback?) {

        LogUtils.i("CustomizedCameraRenderer--->getUPloadImaPath");

        getUPloadImaPath(videoData,mCameraPreviewWidth,mCameraPreviewHeight,callback);

    }


    companion object {

        private val LOG_TAG = "CustomizedRenderer"
        private val DBG = true
    }

}
