/*
 * Loads remote or resource images into Fresco drawee views and fetches decoded bitmaps for
 * callers. A URL that looks like a default boy or girl avatar is always swapped for a local mipmap
 * resource URI before any view or request sees it. Views without their own hierarchy are given a
 * new hierarchy built for that view, so placeholder and rounding changes made through it
 * stay with that view. Fresco must be initialised through init before any display or fetch method
 * runs.
 */
package com.ixtevo.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Looper

import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.ixtevo.image.widget.FrescoImageView
import com.ixtevo.lib.ui.FireflyUiUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import test.seven.com.lib_image_utils.R

object FrescoImageLoader {

    var urlPrefix: String? = null

    var isInit: Boolean = false


    /**
     * Fresco is initialised only on the first call, but the prefix is replaced on every call,
     * including repeated ones.
     */
    fun init(con: Context?, urlPrefix: String){
        if (!isInit) {
            Fresco.initialize(con)
            isInit = true
        }
        this.urlPrefix = urlPrefix
    }


    private const val GIRL_ICON = "girl"

    private const val BOY_ICON = "boy"



    /**
     * 判断是否是默认男/女头像
     */
    fun isDefaultAvatar(url: String?): Boolean {
        // This is a substring test, so any URL containing "boy" or "girl" anywhere counts. A null
        // URL gives false.
        return url?.contains(BOY_ICON) == true || url?.contains(GIRL_ICON) == true
    }

    /**
     * 暂停网络请求
     */
    fun pause(){
        Fresco.getImagePipeline().pause()
    }

    /**
     * 重新开始网络请求
     */
    fun resume(){
        Fresco.getImagePipeline().resume()
    }

    fun isFtsDefaultAvatar(url: String?): Boolean {
        return url?.equals("res:///${R.mipmap.icon_default_avatar}") == true
    }

    fun showImageWithAttribute(imageView: FrescoImageView, url: String?) {
        showImageWithSampleDraweeView(imageView, url)
    }

    fun showImageWithAttribute(
            imageView: FrescoImageView,
            url: String?,
            defualtHolder: Int
    ) {
        showImageWithSampleDraweeView(imageView, url, defaultHolder = defualtHolder)
    }

    fun showImageWithSampleDraweeView(imageView: FrescoImageView, url: String?, placeHolder: Int? = -1, roundCorner: Int? = -1, defaultHolder: Int? = -1) {
        val realUrl = if (null != defaultHolder && defaultHolder > 0) {
            chooseDefaultAvatar(url, defaultHolder)
        } else {
            replaceDefaultAvatar(url)
        }
        val hierarchy = if (imageView.hasHierarchy())
            imageView.hierarchy
        else
            GenericDraweeHierarchyBuilder(imageView.context.resources).setFadeDuration(100).build().also { imageView.hierarchy = it }

        placeHolder?.let {
            if (placeHolder > 0) {
                hierarchy!!.setPlaceholderImage(placeHolder)
            }
        }
        roundCorner?.let {
            if (roundCorner > 0) {
                val roundParams = RoundingParams()
                // The radius is applied as raw pixels, with no dip conversion.
                roundParams.setCornersRadius(roundCorner.toFloat())
                hierarchy?.roundingParams = roundParams
            }
        }
        imageView.setImageURI(realUrl)
    }

    fun showImageWithSampleDraweeViewTwo(imageView: SimpleDraweeView, url: String?, placeHolder: Int = -1, roundCorner: ImageCorner? = null, actualImageScaleType: ScalingUtils.ScaleType? = null) {
        val realUrl = replaceDefaultAvatar(url)
        val hierarchy = if (imageView.hasHierarchy())
            imageView.hierarchy
        else
            GenericDraweeHierarchyBuilder(imageView.context.resources).setFadeDuration(100).build().also { imageView.hierarchy = it }

        // One resource serves as both the placeholder and the failure image.
        if (placeHolder > 0) {
            hierarchy!!.setPlaceholderImage(placeHolder)
            hierarchy.setFailureImage(placeHolder)
        }
        if (null != actualImageScaleType && null != hierarchy) {
            hierarchy.actualImageScaleType = actualImageScaleType
        }
        // RoundCorner converts its dip radius to pixels. CircleCorner clips to a circle and draws
        // a border of the given colour and dip width. A null or any other ImageCorner leaves the
        // rounding unchanged.
        if (roundCorner is RoundCorner) {
            val roundParams = RoundingParams()
            roundParams.setCornersRadius(FireflyUiUtils.dipToPx(imageView.context, roundCorner.cornerDip).toFloat())
            hierarchy?.roundingParams = roundParams
        } else if (roundCorner is CircleCorner) {
            val roundParams = RoundingParams.fromCornersRadius(1.0f)
            roundParams.setRoundAsCircle(true)
            roundParams.setBorder(roundCorner.color, FireflyUiUtils.dipToPx(imageView.context, roundCorner.borderDip).toFloat())
            hierarchy?.roundingParams = roundParams
        }
        imageView.setImageURI(realUrl)
    }

    fun showAnimWithDraweeView(imageView: FrescoImageView, url: String?) {
        val realUrl = replaceDefaultAvatar(url)
        // Passing the view's current controller lets Fresco reuse it. The listener starts playback
        // once the final image is set; for a still image, animatable is null and nothing happens.
        val controller = Fresco.newDraweeControllerBuilder()
                .setUri(realUrl)
                .setOldController(imageView.controller)
                .setControllerListener(object : BaseControllerListener<ImageInfo>(){
                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                        animatable?.start()
                    }
                })
                .build()
        imageView.controller = controller
    }

    /**
     * The default avatar is returned as a mipmap resource URI. Any other URL, including null,
     * passes through unchanged.
     */
    private fun replaceDefaultAvatar(url: String?): String? {
        return if (isDefaultAvatar(url)) {
            "res://mipmap/${R.mipmap.icon_default_avatar}"
        } else {
            url
        }
    }

    private fun chooseDefaultAvatar(url: String?, defaultHolder: Int): String? {
        return if (isDefaultAvatar(url)) {
            "res://mipmap/$defaultHolder"
        } else {
            url
        }
    }

    /**
     * Fetches a decoded image and hands the caller a Bitmap, or null on failure. autoCallBack
     * takes priority over autoBlur and invokes the callback on the delivering thread. autoBlur
     * scales and blurs off the main thread, then delivers on main. Otherwise the bitmap is always
     * delivered on the main thread.
     */
    fun getFrescoCacheBitmap(url: String?, context: Context?, autoBlur: Boolean, autoCallBack: Boolean = false, callback: ((Bitmap?) -> Unit)?) {
        if (url == null) {
            callback?.invoke(null)
            return
        }
        val imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(replaceDefaultAvatar(url)))
                .setProgressiveRenderingEnabled(true)
                .build()
        val dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context)
        val subscriber = object : BaseBitmapDataSubscriber() {
            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                callback?.invoke(null)
            }

            override fun onNewResultImpl(bitmap: Bitmap?) {
                if (bitmap == null) {
                    callback?.invoke(null)
                } else {
                    try {
                        // The pipeline recycles its bitmap after onNewResultImpl returns, so a
                        // copy is made for any use that outlives this call.
                        val ret = Bitmap.createBitmap(bitmap)
                        if (autoCallBack) {
                            callback?.invoke(ret)
                        } else {
                            if (autoBlur) {
                                GlobalScope.launch {
                                    // The image is shrunk to the 100 target before blurring with
                                    // radius 11, which keeps the blur cost small.
                                    val zoomBitmap = ImageUtil.zoomBitmapKeepAspectRatio(ret, 100)
                                    val blurBitmap = ImageUtil.getBlurBitmap(zoomBitmap, 11)
                                    GlobalScope.launch(Dispatchers.Main) {
                                        callback?.invoke(blurBitmap)
                                    }
                                }
                            } else {
                                // When already on the main thread, the callback runs at once
                                // instead of being posted.
                                if (Looper.getMainLooper() == Looper.myLooper()) {
                                    callback?.invoke(ret)
                                } else {
                                    GlobalScope.launch(Dispatchers.Main) {
                                        callback?.invoke(ret)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        callback?.invoke(null)
                    }
                }
            }

        }
        // CallerThreadExecutor runs the subscriber on whatever thread the pipeline delivers
        // results from, which is why the main-thread checks above are needed.
        dataSource.subscribe(subscriber, CallerThreadExecutor.getInstance())
    }


}
