/*
 * Shows an animated WebP through Fresco and reports its lifecycle. The source comes from XML
 * attributes or the setters as an asset URI, and a separately set local path is used only when no
 * asset path exists. Every change of source builds a new controller. When the final image arrives,
 * the AnimatedDrawable2 is kept, bound to this view as its listener and started. On stop the view
 * takes endVisibility and forwards the event to an optional WebpAnimationListener, while
 * replayCount caps playbacks through onAnimationRepeat.
 */
package com.ixtevo.image.widget

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.facebook.fresco.animation.drawable.AnimationListener
import com.facebook.imagepipeline.image.ImageInfo
import test.seven.com.lib_image_utils.R

open class WebpAnimationView2 : SimpleDraweeView, AnimationListener {
    private var replayCount = 0 //播放次数，0-无限
    private var currentPlayCounts = 0 //当前已经播放次数
    private var assetPath: String? = null
    private var mWebpAnimationListener: WebpAnimationListener? = null
    /**
     * Applied when playback stops. Read from XML it defaults to GONE, but a view built in code
     * starts at 0, which is VISIBLE.
     */
    var endVisibility = 0

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.WebpAnimationView2)
            assetPath = a.getString(R.styleable.WebpAnimationView2_assetAbsPath)
            val assetName = a.getString(R.styleable.WebpAnimationView2_assetName)

            if (assetPath.isNullOrEmpty() && assetName != null) {
                assetPath = assetNameToPath(assetName)
            }

            replayCount = a.getInt(R.styleable.WebpAnimationView2_replayCount, 0)
            endVisibility = a.getInt(R.styleable.WebpAnimationView2_endVisibility, View.GONE)
            a.recycle()
        }

        // Playback starts during construction only when XML supplied a source and the view is
        // visible.
        if (assetPath != null) {
            if (visibility == View.VISIBLE) {
                startAnimation()
            }
        }
    }

    /**
     * Returns the full URI, not the bare name given to setAssetName.
     */
    val assetName: String?
        get() = assetPath
    private var webpResourceLocalPath: String? = null

    fun setWebpResourceLocalPath(webpResourceLocalPath: String?) {
        this.webpResourceLocalPath = webpResourceLocalPath
    }

    private fun assetNameToPath(assetName: String): String {
        return "${ASSET_ANIM_URI_PREFIX}${assetName}${WEBP_PREFIX}"
    }

    fun isSameAssetName(assetName: String): Boolean {
        // Compares full URIs, so "gift" matches a view set with setAssetName("gift") or
        // setAssetPath("webp/gift.webp").
        return assetPath.orEmpty() == assetNameToPath(assetName)
    }

    open fun startAnimation() {
        // The asset path takes precedence; the local path plays only while no asset path is set,
        // and with neither nothing happens.
        assetPath?.let {
            startAnimation(it)
        } ?: run {
            webpResourceLocalPath?.let { startAnimation(it) }
        }
    }

    fun setAssetName(assetName: String?) {
        assetName?.let {
            val assetPath = assetNameToPath(it)
            // Restarts only when the URI changes, so repeating the same name does not reload.
            if (assetPath != this.assetPath) {
                this.assetPath = assetPath
                startAnimation()
            }
        }

        // A null name leaves the source unchanged; null or blank names stop whichever drawable is
        // currently held.
        if (assetName.isNullOrBlank()) {
            stopAnimation()
        }
    }

    fun setAssetPath(assetPath: String?) {
        assetPath?.let {
            val assetPathTemp = "$ASSET_URI_PREFIX${assetPath}"
            if (assetPathTemp != this.assetPath) {
                this.assetPath = assetPathTemp
                startAnimation()
            }
        }
    }

    private fun buildDraweeController(path: String): DraweeController {
        return Fresco.newDraweeControllerBuilder()
            .setUri(path)
            .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                    // Keep the loaded animation so it can be observed and stopped later
                    if (animatable is AnimatedDrawable2) {
                        animatedDrawable2 = animatable
                        animatable.setAnimationListener(this@WebpAnimationView2)
                        animatable.start()
                    }
                }
            })
            .build()
    }

    private fun startAnimation(webpResourcePath: String) {
        // Made visible first because an earlier stop may have hidden it through endVisibility.
        visibility = View.VISIBLE
        controller = buildDraweeController(webpResourcePath)
    }

    fun stopAnimation() {
        // Does nothing before an animated image has loaded or after it has stopped.
        animatedDrawable2?.let {
            if (it.isRunning) {
                it.stop()
            }
        }
    }

    var animatedDrawable2: AnimatedDrawable2? = null
        protected set

    override fun onAnimationFrame(drawable: AnimatedDrawable2, frameNumber: Int) {
    }

    protected open fun onAnimationLoad() {}
    override fun onAnimationStart(drawable: AnimatedDrawable2) {
        log("onAnimationStart")
        mWebpAnimationListener?.onAnimationStart(drawable)
    }

    override fun onAnimationStop(drawable: AnimatedDrawable2) {
        log("onAnimationStop")
        // Detaching the listener keeps a later stop of the same drawable from applying
        // endVisibility and notifying again.
        visibility = endVisibility
        animatedDrawable2?.setAnimationListener(null)
        mWebpAnimationListener?.onAnimationStop(drawable)
    }

    private fun log(msg: String) {
        Log.i("呵呵", "WebpAnimationView2->${msg}")
    }

    override fun onAnimationReset(drawable: AnimatedDrawable2) {
        log("onAnimationReset")

    }

    @Deprecated("")
    override fun onAnimationRepeat(drawable: AnimatedDrawable2) {
    }

    protected open fun onAnimationRepeat() {
        log("onAnimationRepeat")
        // With replayCount 3, the third call brings the count to 3 and stops playback, whose stop
        // callback then applies endVisibility.
        if (replayCount != 0) {
            currentPlayCounts++
            if (currentPlayCounts >= replayCount) {
                stopAnimation()
            }
        }
    }

    val isAnimating: Boolean
        get() {
            // False until an animated image has been loaded.
            return animatedDrawable2?.isRunning ?: false
        }

    fun setWebpAnimationListener(listener: WebpAnimationListener?) {
        mWebpAnimationListener = listener
    }

    interface WebpAnimationListener {
        fun onAnimationStart(drawable: AnimatedDrawable2)
        fun onAnimationStop(drawable: AnimatedDrawable2)
    }

    companion object {
        private const val ASSET_URI_PREFIX = "asset:///"
        private const val ASSET_ANIM_URI_PREFIX = "asset:///webp/"
        private const val WEBP_PREFIX = ".webp"
    }
}
