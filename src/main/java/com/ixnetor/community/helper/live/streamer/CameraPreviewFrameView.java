/*
 * A GLSurfaceView that reports single taps and pinch zoom to a Listener and resizes itself so the
 * stored content size keeps its aspect ratio inside the measured area. Each touch event goes first
 * to a GestureDetector, then to a ScaleGestureDetector, whose listener accumulates a zoom factor
 * clamped to [0.01, 1]. layout() falls back to the screen size when no content size is set. It
 * then scales that size to fit the measured width or height and lays the view out at that size
 * from its top-left corner. The scaled size is written back, so later passes start from it.
 */
package com.ixnetor.community.helper.live.streamer;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;

public class CameraPreviewFrameView extends GLSurfaceView {
    private static final String TAG = "CameraPreviewFrameView";
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;
    /**
     * Forwards taps to mListener if one is set and returns false, so the tap is never reported as
     * consumed.
     */
    private GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (mListener != null) {
                mListener.onSingleTapUp(e);
            }
            return false;
        }
    };
    private ScaleGestureDetector.SimpleOnScaleGestureListener mScaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {

        // The factor lives in the listener, so it persists across separate pinch gestures rather
        // than restarting at 1 for each one.
        private float mScaleFactor = 1f;

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Example: at 0.5, pinching out by 1.5 gives 0.75. Pinching out again by 1.5 gives
            // 1.125, which the next line clamps back to 1.0.
            mScaleFactor *= detector.getScaleFactor();
            mScaleFactor = Math.max(0.01f, Math.min(mScaleFactor, 1.0f));
            // With no listener the event is reported unhandled, and the clamped factor is still
            // kept.
            return mListener != null && mListener.onZoomValueChanged(mScaleFactor);
        }
    };
    private Listener mListener;
    private int mContentWidth;
    private int mContentHeight;

    /**
     * Takes effect through requestLayout(), which leads to layout() recomputing the size from
     * these values.
     */
    public void setmContentWidthAndHeight(int width, int height) {
        mContentWidth = width;
        mContentHeight = height;
        requestLayout();
    }

    public void setListener(Listener l) {
        mListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees an event only when the gesture detector reports it unhandled.
        // Otherwise this method returns false. When it does run, its result becomes the return
        // value.
        return !mGestureDetector.onTouchEvent(event) && mScaleDetector.onTouchEvent(event);
    }

    /**
     * Only this constructor sets a content size. The others leave both at 0, so the first layout()
     * uses the screen dimensions.
     */
    public CameraPreviewFrameView(Context context, int width, int height) {
        super(context);
        mContentWidth = width;
        mContentHeight = height;
        initialize(context);
    }

    public CameraPreviewFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public CameraPreviewFrameView(Context context) {
        super(context);
        initialize(context);
    }

    private void initialize(Context context) {
        Log.i(TAG, "initialize");
        mScaleDetector = new ScaleGestureDetector(context, mScaleListener);
        mGestureDetector = new GestureDetector(context, mGestureListener);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int width, int height) {
        super.onLayout(changed, left, top, width, height);
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        // If either dimension is 0, both are replaced with the screen size. This also keeps the
        // divisions below away from zero.
        if(0 == mContentHeight || 0 == mContentWidth){
            mContentHeight = ScreenUtils.getScreenHeight(getContext());
            mContentWidth = ScreenUtils.getScreenWidth(getContext());
        }
        int contentWidth = mContentWidth;
        int contentHeight = mContentHeight;
        int canvasWidth = getMeasuredWidth();
        int canvasHeight = getMeasuredHeight();
        LogUtils.debug("dev, viewerSurfaceView -> video:(" + contentWidth + "," + contentHeight + ")  screen:("
                + canvasWidth + "," + canvasHeight + ")");
        // Compares height/width ratios. Content 720x1280 (1.778) on a canvas of 1080x1800 (1.667)
        // is taller, giving 1080 x round(1080*1.778) = 1920. On 1080x2340 (2.167) the else branch
        // gives round(2340*0.5625) = 1316 x 2340. In both cases one side can exceed the canvas.
        if ((contentHeight / (float)contentWidth) > (canvasHeight / (float)canvasWidth)) {
            mContentWidth = canvasWidth;
            mContentHeight = Math.round(canvasWidth * (contentHeight / (float)contentWidth));
        } else {
            mContentWidth = Math.round(canvasHeight * (contentWidth / (float)contentHeight));
            mContentHeight = canvasHeight;
        }
        // Uses only l and t from the parent, and replaces r and b with the computed size.
        super.layout(l,t,l + mContentWidth, t + mContentHeight);
        LogUtils.debug("layout w :" + getWidth() + "; h :" + getHeight());
    }


    public interface Listener {
        boolean onSingleTapUp(MotionEvent e);

        boolean onZoomValueChanged(float factor);
    }
 }
