/*
 * Shows the live camera preview in a SurfaceView and hands each NV21 preview frame to a registered
 * frame listener. The surface callbacks drive the camera's lifecycle: surfaceCreated notifies the
 * EGL-ready listener and then opens and configures the camera, and surfaceDestroyed releases the
 * camera and closes the encoder. The preview width and height that the camera accepts are shared
 * by camera setup, the frame callback, snapshot saving and layout. onMeasure reports mViewWidth
 * and mViewHeight, which are set by surfaceChanged or setSurfaceWidthAndHeight. layout then sizes
 * the view by comparing it with the screen width and the preview's aspect ratio.
 */
package com.ixnetor.community.helper.beauty;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.util.CheckPhoneCameraAuthirityUtils;
import com.ixnetor.community.helper.picture.YzImagePathCallback;
import com.ixnetor.community.helper.video.VideoDataProcessor;
import com.ixnetor.community.helper.video.VideoRecoderHelper;
import com.ixnetor.community.util.CheckCameraIsUseUtils;
import com.ixnetor.community.util.VideoDataCutPicUtils;

import java.io.IOException;
import java.util.List;

import javax.microedition.khronos.egl.EGLContext;

public class SimpleSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Requested preview size, frame rate and bit rate. width and height start as the minimum
     * preview size, and initCameara overwrites them with the size the camera accepts, so they
     * persist across camera reopenings.
     */
    int width = 720;
    int height = 480;
    int framerate = 20;
    int bitrate = 2500000;
    SurfaceHolder m_surfaceHolder;
    boolean isDestroyCamera = false;
    /**
     * ID 1 is opened as the front camera and 0 as the back one. switchCamera flips between them
     * with 1 - cameraId.
     */
    private int cameraId = 1;
    private boolean onlyBackCamera = false;
    /**
     * -1 means the real screen height has not been read yet. getScreenHeight caches it on first
     * use.
     */
    int screenHeight = -1;
    AvcEncoder avcCodec;
    /**
     * Holds the most recent preview frame so getUPloadImaPath(callback) can save a still. It is
     * null until the first frame arrives.
     */
    byte[] videoData;
    private VideoDataProcessor mSkinUtils;
    private SurfaceHolder mTimestampSurfaceHolder;
    private SurfaceView mTimestampSurfaceView;

    public SimpleSurfaceView(Context context) {
        super(context);
        init();
    }

    public SimpleSurfaceView(Context context, int viewWidth, int viewHeight) {
        super(context);
        mViewWidth = viewWidth;
        mViewHeight = viewHeight;
        init();
    }

    public SimpleSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The encoder is built with the initial 720x480 values, before initCameara negotiates the
        // real preview size.
        avcCodec = new AvcEncoder(width, height, framerate, bitrate);
        m_surfaceHolder = getHolder();
        m_surfaceHolder.setFixedSize(width, height);
        m_surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        m_surfaceHolder.addCallback(this);
        // The helper's preview size replaces the layout preview size only when both entries are
        // non-zero. Otherwise layout later falls back to width and height.
        sizes = CheckPhoneCameraAuthirityUtils.getCameraPreSize();
        if (sizes[0] != 0 && sizes[1] != 0) {
            previewWidth = sizes[0];
            previewHeight = sizes[1];
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        videoData = data;

        // Frames from camera ID 1 are reported with a 270 degree rotation and all others with 90.
        int displayRotation = 90;
        if (cameraId == 1) {
            displayRotation = 270;
        }

        if (mOnFrameAvailableHandler != null) {
            // The frame is passed with type 0 and no EGL context, together with the negotiated
            // preview size the listener needs to read the NV21 buffer.
            mOnFrameAvailableHandler.onFrameAvailable(data, 0, null, displayRotation, width, height);
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The EGL-ready listener is notified before the camera is opened, so no frames have been
        // delivered yet.
        if (mOnEGLContextHandler != null) {
            mOnEGLContextHandler.onEGLContextReady();
        }
        initCameara();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // 监控SurfaceView的宽度
        mViewWidth = width;
        // These parameters shadow the preview width and height fields, so only the view size is
        // recorded here.
        mViewHeight = height;

        LogUtils.debug("devA ----->mViewWidth:" + mViewWidth + " , mViewHeight:" + mViewHeight);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released because its preview surface is gone. The next surfaceCreated
        // reopens it through initCameara.
        destroyCamera();
        avcCodec.close();
    }

    private void initCameara() {
        isDestroyCamera = false;
        // An already open camera is reused, which is why switchCamera nulls it first. Without
        // front camera support the back camera is opened and onlyBackCamera makes switchCamera
        // refuse.
        if (m_camera == null) {
            if (VideoRecoderHelper.isSupportFrontCamera()) {
                m_camera = Camera.open(cameraId);
                onlyBackCamera = false;
            } else {
                cameraId = 0;
                m_camera = Camera.open(cameraId);
                onlyBackCamera = true;
            }
        }
        try {
            m_camera.setPreviewDisplay(m_surfaceHolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Camera.Parameters parameters = m_camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Camera.Size size = null;
        // Sizes are scanned in the driver's order, and the first one at least as large as the
        // current width and height wins. For example, with 720x480 requested and a list of
        // 1920x1080, 1280x720, 640x480, the first entry is chosen. With fewer than two sizes, or
        // no match, the current width and height are kept.
        if (sizes.size() > 1) {
            // 选择第一个不小于当前宽高的预览尺寸
            for (Camera.Size sizetemp : sizes) {
                if (sizetemp.width >= width && sizetemp.height >= height) {
                    size = sizetemp;
                    width = sizetemp.width;
                    height = sizetemp.height;
                    previewWidth = sizetemp.width;
                    previewHeight = sizetemp.height;
                    Log.i("devC", "size==" + size.width + " " + size.height);
                    break;
                }
            }
        }
        parameters.setPreviewSize(width, height);
        parameters.setPictureSize(width, height);
        parameters.setPreviewFormat(ImageFormat.NV21);
        // Display orientation and picture rotation are fixed at 90 degrees whichever camera is
        // open.
        m_camera.setDisplayOrientation(90);
        parameters.setRotation(90);
        for (Integer val : parameters.getSupportedPreviewFormats()) {
            Log.i("devC", "val:" + val);
        }
        try {
            // If the camera rejects the parameters, 1920x1080 is tried. If that fails too, width
            // and height are read back from the camera's current preview size, so onPreviewFrame
            // reports the size actually in use.
            m_camera.setParameters(parameters);
        } catch (Exception ex) {
            Log.i("devC", "camera error:" + Log.getStackTraceString(ex));
            parameters.setPreviewSize(1920, 1080);
            parameters.setPictureSize(1920, 1080);
            width = 1920;
            height = 1080;
            try {
                m_camera.setParameters(parameters);
            } catch (Exception ex1) {
                ex1.printStackTrace();
                Camera.Size current = m_camera.getParameters().getPreviewSize();
                width = current.width;
                height = current.height;
            }
        }
        // The callback is registered before startPreview so the first frame reaches
        // onPreviewFrame.
        m_camera.setPreviewCallback(this);
        m_camera.startPreview();
    }

    private void destroyCamera() {
        if (m_camera == null)
            return;
        // The callback is cleared before release so onPreviewFrame is not called on a released
        // camera. Nulling m_camera makes the next initCameara open a fresh one.
        m_camera.setPreviewCallback(null);
        m_camera.stopPreview();
        m_camera.release();
        m_camera = null;
    }

    public Camera m_camera;
    private OnFrameAvailableListener mOnFrameAvailableHandler;
    public void setOnFrameAvailableHandler(OnFrameAvailableListener handler) {
        mOnFrameAvailableHandler = handler;
    }

    public interface OnFrameAvailableListener {
        public void onFrameAvailable(byte[] data, int type, EGLContext eGLContext, int displayRotation, int width, int height);
    }

    /**
     * Maps the display's Surface.ROTATION_* constant to degrees, and treats any unknown value as
     * 0.
     */
    public int getDisplayRotation() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();

        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }
        return degrees;
    }

    public interface OnEGLContextListener {
        public void onEGLContextReady();
    }

    private OnEGLContextListener mOnEGLContextHandler;

    public void setOnEGLContextHandler(OnEGLContextListener handler) {
        mOnEGLContextHandler = handler;
    }

    /**
     * 切换前后摄像头
     */
    public boolean switchCamera() {
        // Returns false without touching the camera when only the back camera exists. Otherwise
        // the old camera is released first, because initCameara would reuse a non-null m_camera
        // instead of opening the new ID.
        if (onlyBackCamera) {
            return false;
        }
        cameraId = 1 - cameraId;
        destroyCamera();
        initCameara();
        return true;
    }

    public void destroy() {
        destroyCamera();
        avcCodec.close();
    }

    public void getUPloadImaPath(byte[] data, int width, int height, YzImagePathCallback callback) {
        VideoDataCutPicUtils.instance().saveBitmapByData(data, width, height, callback);
    }

    /**
     * Saves the most recent preview frame using the current preview width and height.
     */
    public void getUPloadImaPath(YzImagePathCallback callback) {
        getUPloadImaPath(videoData, width, height, callback);
    }

    /**
     * 打开闪光灯
     */
    public boolean openShinningLight() {
        // Flash control is delegated with the open camera and its ID. m_camera is null between
        // destroyCamera and the next initCameara.
        return CheckCameraIsUseUtils.openShinningLight(m_camera, cameraId);
    }

    /**
     * 关闭闪光灯
     */
    public boolean closeShinningLight() {
        return CheckCameraIsUseUtils.closeShinningLight(m_camera, cameraId);
    }

    /** 预览尺度 */
    private int[] sizes;
    /** 预览高度 */
    private int previewHeight;
    /** 预览宽度 */
    private int previewWidth;

    /** 监控SurfaceView和父层Layout的宽度 */
    private int mViewWidth, mViewHeight;
    // 调整layout后的实际surfaceview的宽高
    private int mContentWidth, mContentHeight;

    /**
     * getRealSize includes system decoration areas, so this is the full physical display height,
     * read once and then cached.
     */
    private int getScreenHeight() {
        if (screenHeight == -1) {
            Point point = new Point();
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            android.view.Display display = windowManager.getDefaultDisplay();
            display.getRealSize(point);
            screenHeight = point.y;
        }
        return screenHeight;
    }

    /**
     * 分三种情况 1，宽度不小于一个屏宽，将SurfaceView按16：9比例缩放到屏幕高度 2，宽度小于一个屏宽，宽度与Surface对齐，高度由视频的宽高比例确定
     * 3，其他情况比较视频比例和Surface纵横比，决定宽度对齐还是高度顶满
     */
    @Override
    public void layout(int l, int t, int r, int b) {
        // When the view is at least one screen wide, its height is forced to the real screen
        // height and its width is scaled by the same factor. For example, l=0, t=0, r=1080, b=1920
        // on a 2340-pixel screen gives realHeight 3413 and key of about 0.686, so the laid-out
        // width is 740.
        if (mViewWidth >= ScreenUtils.getScreenWidth(getContext())) {
            // 宽度不小于一个屏幕宽度，按16:9比例缩放到屏幕高度
            int screenHeight = getScreenHeight();
            int realHeight = (int) (b * 16f / 9f) - t;
            float key = (float) screenHeight / realHeight;

            int width = r - l;
            width = (int) (width * key);
            super.layout(l, t, l + width, t + screenHeight);
            return;
        }
        // If no preview size is known yet, the camera's negotiated width and height are used for
        // the ratios below.
        if (previewHeight == 0 || previewWidth == 0) {
            previewHeight = height;
            previewWidth = width;
        }
        int videoHeight = previewHeight;// 原始视频高度
        int videoWidth = previewWidth;// 原始视频宽度

        int screenWidth = getMeasuredWidth();
        int screenHeight = getMeasuredHeight();

        LogUtils.debug("devB, viewerSurfaceView -> video:(" + videoHeight + "," + videoWidth + ")  screen:(" + screenWidth + "," + screenHeight + ")");
        // 视频的真实比例
        float videoRaito = videoWidth / (float) videoHeight;

        float vHeightDivWidth = videoHeight / (float) videoWidth;
        float sHeightDivWidth = screenHeight / (float) screenWidth;

        // For a view narrower than the screen, the width is kept and the height becomes width
        // times the preview's width/height ratio. For example, a 1280x720 preview and a measured
        // width of 540 give 540 x 1.778 = 960.
        if (screenWidth < ScreenUtils.getScreenWidth(getContext())) {// 小于一个屏宽的Surface按原始竖屏比例保证不变形
                mContentWidth = screenWidth;
                mContentHeight = Math.round(screenWidth * videoRaito);
        } else if (videoRaito > sHeightDivWidth) {// 视频比例比Surface的纵横比大，宽度对齐Surface
                mContentWidth = screenWidth;
                mContentHeight = Math.round(screenWidth * videoRaito);
        } else {// 否则高度顶满Surface
                mContentWidth = Math.round(screenHeight * vHeightDivWidth);
                mContentHeight = screenHeight;
        }
        super.layout(l, t, l + mContentWidth, t + mContentHeight);
    }

    /**
     * Stores the size that onMeasure reports and that layout tests against the screen width. It
     * does not request a new layout itself.
     */
    public void setSurfaceWidthAndHeight(int width, int height) {
        mViewHeight = height;
        mViewWidth = width;
        LogUtils.debug("devA, SimpleSurfaceView -> setSurfaceWidthAndHeight:(" + mViewWidth + "," + mViewHeight + ")");
    }

    // 测量自己(使用设定的宽高)
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The result of super.onMeasure is replaced by mViewWidth and mViewHeight. These stay 0
        // unless a constructor, surfaceChanged or setSurfaceWidthAndHeight has set them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(mViewWidth, mViewHeight);
        LogUtils.debug("devA, SimpleSurfaceView -> onMeasure:(" + mViewWidth + "," + mViewHeight + ")");
    }
}
