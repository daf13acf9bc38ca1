/*
 * A ViewGroup that stacks three full-size children: a TextureView for video playback, a PhotoView
 * for photos or a video's first frame, and a GLSurfaceView for the camera preview. setDisplayType
 * shows exactly one of them. When updateContentSize has supplied the content dimensions, onMeasure
 * scales the texture and GL children so they cover the whole view while keeping the content's
 * aspect ratio. layoutChildren then aligns them to the bottom-right edge, so any overflow is cut
 * off at the top and left. photoView always fills the view exactly.
 */
package com.ixtevo.lib.take.photo

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.ixtevo.lib.take.glutils.LogUtils
import uk.co.senab.photoview.PhotoView

/**
 * 封装了播放图片和视频的功能
 */
class CameraPlayerView : ViewGroup {

    var textureView: TextureView = TextureView(context)
    var surfaceView: GLSurfaceView = GLSurfaceView(context)
    val photoView: PhotoView by lazy {
        PhotoView(context)
    }

    enum class ViewType {
        PHOTO_OR_FIRST_FRAME_VIEW, PLAYER_VIEW, PREVIEW_VIEW
    }

    private var contentWidth: Int = 0
    private var contentHeight: Int = 0

    constructor(context: Context) : super(context) {
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // Children are drawn in the order they are added, so surfaceView is on top and textureView
        // at the bottom. The two constructors add them the same way.
        addView(textureView, layoutParams)
        addView(photoView, layoutParams)
        addView(surfaceView, layoutParams)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(textureView, layoutParams)
        addView(photoView, layoutParams)
        addView(surfaceView, layoutParams)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layoutChildren()
    }

    /**
     * Each case makes one child VISIBLE and sets the other two to GONE.
     */
    var displayType: ViewType = ViewType.PREVIEW_VIEW
        set(viewType) {
        field = viewType
        when (viewType) {
            ViewType.PHOTO_OR_FIRST_FRAME_VIEW -> {
                photoView.visibility = VISIBLE
                textureView.visibility = GONE
                surfaceView.visibility = GONE
            }
            ViewType.PREVIEW_VIEW -> {
                photoView.visibility = GONE
                textureView.visibility = GONE
                surfaceView.visibility = VISIBLE
            }
            ViewType.PLAYER_VIEW -> {
                photoView.visibility = GONE
                textureView.visibility = VISIBLE
                surfaceView.visibility = GONE
            }
        }

    }

    /**
     * The new content size is used in the next onMeasure pass, which requestLayout schedules. A
     * zero or negative dimension makes onMeasure fall back to the parent's specs.
     */
    fun updateContentSize(contentWidth: Int, contentHeight: Int) {
        this.contentHeight = contentHeight
        this.contentWidth = contentWidth
        LogUtils.i("updateContentSize -> ${contentWidth} * $contentHeight")
        requestLayout()
    }

    private fun layoutChildren() {
        (0 until childCount)
            .map { getChildAt(it) }
            .forEach {
                val fw = it.measuredWidth
                val fh = it.measuredHeight
                // Each offset is the view's size minus the child's size. For a 1080×1920 view and
                // a child measured at 1440×1920, offsetLeft is -360 and offsetTop is 0, so the
                // child's extra width sticks out past the left edge.
                val offsetTop = measuredHeight - fh
                val offsetLeft = measuredWidth - fw

                // photoView skips the scaled size and fills the view's own bounds, so PhotoView
                // does its own fitting of the image.
                if (it == photoView) {
                    photoView.layout(0, 0, measuredWidth, measuredHeight)
                } else {
                    it.layout(offsetLeft, offsetTop, offsetLeft + fw, offsetTop + fh)
                }
            }
    }


    /**
     * Despite the name, it returns the full DisplayMetrics of the default display, and callers
     * read widthPixels or any other field from it.
     */
    fun getScreenWidth(): DisplayMetrics {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // scale is the larger of the two fit ratios, so the content covers the view. For a
        // 1080×1920 view and 480×640 content, scaleH is 3 and scaleW is 2.25. The scale is 3,
        // which gives a 1440 AT_MOST width spec and a 1920 EXACTLY height spec.
        if (contentHeight > 0 && contentWidth > 0) {
            val scaleH = measuredHeight / contentHeight.toDouble()
            val scaleW = measuredWidth / contentWidth.toDouble()
            val scale = Math.max(scaleH, scaleW)
            val childWidthMeasureSpec =
                MeasureSpec.makeMeasureSpec((contentWidth * scale).toInt(), MeasureSpec.AT_MOST)
            val childHeightMeasureSpec =
                MeasureSpec.makeMeasureSpec((contentHeight * scale).toInt(), MeasureSpec.EXACTLY)
            measureChildren(childWidthMeasureSpec, childHeightMeasureSpec)
            LogUtils.i("预览宽高：${contentWidth * scale} * ${contentHeight * scale} scale=$scale")
        } else {
            measureChildren(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Centres target, cropping it to the content's aspect ratio, and calls layout only when the
     * bounds change. It returns early before the view has been measured.
     */
    private fun layoutTarget(target: View) {
        if (measuredHeight <= 0 || measuredWidth <= 0) {
            return
        }
        val previewRatio = contentHeight.toFloat() / contentWidth
        val viewRatio = measuredHeight.toFloat() / measuredWidth
        var left = 0
        var top = 0
        val childWidth: Int
        val childHeight: Int
        // For a 1080×1920 view (ratio 1.78) and 480×640 content (ratio 1.33), the content is
        // relatively wider. The child gets height 1920 and width 1440, with left at -180 so it is
        // centred.
        if (previewRatio > viewRatio) {
            childWidth = measuredWidth
            childHeight = (childWidth * previewRatio).toInt()
            top = -(childHeight - measuredHeight) / 2
        } else {
            childHeight = measuredHeight
            childWidth = (childHeight / previewRatio).toInt()
            left = -(childWidth - measuredWidth) / 2
        }
        if (target.left != left || target.top != top ||
            target.right != this.left + childWidth ||
            target.bottom != top + childHeight
        ) {
            target.layout(left, top, left + childWidth, top + childHeight)
        }
    }

}
