/*
 * Container that hosts one video display view plus a LiveLoadingView overlay, and sizes the video
 * to the container by aspect ratio. Each constructor creates the overlay lazily and adds it once,
 * hidden. attachTargetView inserts the display view at index 0, so the overlay draws on top of it.
 * Video sizes come in through updateVideoSize, and layoutTarget places the display view on every
 * layout pass and size update. onMeasure re-lays out the children only when the measured height
 * grows past the largest height seen so far, which is kept in lastBottom.
 */
package com.ixnetor.community.ui.biz.live.widget.live

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.ixtevo.utils.LogUtils

class LiveView : ViewGroup {
    constructor(context: Context) : super(context) {
        addLiveWaitView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addLiveWaitView()
    }

    /**
     * Display view placed under the overlay; it stays null until attachTargetView runs, and
     * layoutTarget does nothing while it is null.
     */
    var targetDisplayView: View? = null

    val liveWaitView by lazy {
        LiveLoadingView(context)
    }

    fun setLoadingType(loadingType: LiveLoadingView.LoadingType) {
        //设置加载类型
        liveWaitView.loadingType = loadingType
        log("setLoadingType" + loadingType)
    }

    fun cancelWait() {
        //取消旋转
        liveWaitView.cancel()
        log("cancelWait()")
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }

    fun showLoading(seekLoading: Boolean = false) {
        liveWaitView.showLoading(seekLoading)
        log("showLoading()---" + idTag)
    }

    fun showPause() {
        log("showPause()")
        liveWaitView.showPause()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layoutTarget()
    }

    fun setBlurBitmap(bitmap: Bitmap?, isBlur: Boolean) {
        liveWaitView.setBlurBitmap(bitmap, isBlur)
    }

    fun setBlurAvatarUrl(url: String) {
        liveWaitView.setBlurAvatarUrl(url)
    }

    private var lastBottom = 0
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Equal or smaller heights are skipped: after measuring 1920 and then 1200, the second
        // pass does no relayout and lastBottom stays 1920.
        if (measuredHeight <= lastBottom) {
            return
        }
        log("LiveView doOnPreDraw right->$measuredWidth  bottom->$measuredHeight")
        layoutLiveView()
        lastBottom = measuredHeight
    }

    private fun layoutLiveView() {
        val heightSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        val widthSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
        log("测量liveWaitView " + measuredWidth + " * " + measuredWidth)
        targetDisplayView?.measure(widthSpec, heightSpec)
        targetDisplayView?.layout(0, 0, measuredWidth, measuredHeight)
        liveWaitView.measure(widthSpec, heightSpec)
        liveWaitView.layout(0, 0, measuredWidth, measuredHeight)
        layoutTarget()
    }

    private fun addLiveWaitView() {
        log("LiveView addLiveWaitView")
        if (indexOfChild(liveWaitView) < 0) {
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            addView(liveWaitView, params)
            liveWaitView.cancel()
        }
    }

    val idTag: String
        // A view without an id gets an empty tag; otherwise getResourceEntryName needs a valid id
        // resource on this view, and every log call goes through here.
        get() = if (id == View.NO_ID) "" else resources.getResourceEntryName(id)

    private fun log(msg: String) {
        LogUtils.i("LiveView->$idTag ->$msg")
    }

    private var videoHeight = 0
    private var videoWidth = 0
    fun updateVideoSize(videoWidth: Int, videoHeight: Int) {
        this.videoHeight = videoHeight
        this.videoWidth = videoWidth
        layoutTarget()
    }

    private fun layoutTarget() {
        // Skipped while the view is shorter than the largest measured height, so a shrunken
        // container keeps the last video placement.
        if (measuredHeight < lastBottom) {
            return
        }
        if (videoHeight > 0 && videoWidth > 0 && measuredHeight > 0 && measuredWidth > 0 && targetDisplayView != null) {
            log("LiveView updateVideoSize-> " + videoWidth + " * " + videoHeight + " " + idTag)
            // 宽高比
            val videoRatio: Float = if (videoHeight == 0 || videoWidth == 0) 0f else videoHeight
                .toFloat() / videoWidth
            val containerRatio = measuredHeight.toFloat() / measuredWidth
            var targetWidth: Int
            var targetHeight: Int
            var y = 0
             var x = 0
            // When the video's ratio is no taller than the container's and the video is portrait,
            // it fills the height and is cropped evenly left and right. Example: a 720x1280 video
            // (ratio 1.78) in a 1080x2400 container (2.22) gets height 2400, width 1350 and x
            // -135.
            if (!(videoRatio > containerRatio) && videoWidth <= videoHeight) {
                //充满屏幕
                targetHeight = measuredHeight
                targetWidth = (targetHeight / videoRatio).toInt()
                 x = -(targetWidth - measuredWidth) / 2
            } else {
                //上下居中
                setBackgroundColor(Color.BLACK) //因为是横向拉伸 黑色填充
                // Otherwise the video fills the width and the height follows: a 1280x720 video in
                // a 1080x2400 container gives ratio 0.5625, height 607 and y 896, centred with
                // black above and below.
                targetWidth = measuredWidth
                targetHeight = (targetWidth * videoRatio).toInt()
                 y = -(targetHeight - measuredHeight) / 2
                log("LiveView updateVideoSize横向拉伸-》")
            }
            log("LiveView updateVideoSize " + targetWidth + " * " + targetHeight)
            if (targetDisplayView!!.left != x || targetDisplayView!!.top != y ||
                targetDisplayView!!.right != left + targetWidth || targetDisplayView!!.bottom != y + targetHeight
            ) {
                targetDisplayView!!.layout(x, y, x + targetWidth, y + targetHeight)
            }
        }
    }

    fun attachTargetView(targetView: View, width: Int, height: Int) {
        // The previous display view is removed before the new one is added.
        removeView(targetDisplayView)
        if (indexOfChild(targetView) < 0) {
            addView(targetView, 0)
        }
        targetDisplayView = targetView
        requestLayout()
        // Without a positive size, placement waits for a later updateVideoSize call.
        if (width > 0 && height > 0) {
            updateVideoSize(width, height)
        }
    }
}
