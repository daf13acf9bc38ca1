/*
 * Plays a Lottie animation whose files all sit in one asset folder, holding data.json plus an
 * images subfolder. Each call shows the view and attaches a listener that reports start and end to
 * the optional callback. It then empties the shared composition cache and installs an image
 * delegate that reads bitmaps from that folder. Last, it loads the composition asynchronously and
 * starts it once ready.
 */
package com.ixtevo.image.lottie

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.OnCompositionLoadedListener
import com.airbnb.lottie.model.LottieCompositionCache
import java.io.IOException

class LottieHelper {

    fun playAnimation(lottieAnimationView: LottieAnimationView, path: String, isAsset: Boolean, cacheComposition: Boolean, callback: LottieCallback?) {
        // Adds a trailing slash so the joined paths stay valid, e.g. "anim/gift" gives
        // "anim/gift/data.json" and "anim/gift/images/img_0.png".
        val dirPath = if (path.endsWith("/")) path else "${path}/"
        lottieAnimationView.cancelAnimation()
        lottieAnimationView.visibility = View.VISIBLE
        lottieAnimationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                callback?.onLottieAnimationStart(lottieAnimationView)
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                lottieAnimationView.removeAnimatorListener(this)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                lottieAnimationView.removeAnimatorListener(this)
                // The view is hidden at the end only when a callback was given; without one it
                // stays visible.
                callback?.run {
                    onLottieAnimationEnd(lottieAnimationView)
                    lottieAnimationView.visibility = View.INVISIBLE
                }
            }
        })

        LottieCompositionCache.getInstance().clear()
        lottieAnimationView.setImageAssetDelegate { asset ->
            var fetchBitmap: Bitmap? = null
            val options = BitmapFactory.Options()
            options.inMutable = true
            val assets = lottieAnimationView.context.assets
            try {
                // Bitmaps are decoded mutable so the callback may draw on them. An IOException
                // leaves the result null and skips the callback, and a failed decode passes null
                // to the callback.
                fetchBitmap = assets.open("${dirPath}images/${asset.fileName}").use { BitmapFactory.decodeStream(it, null, options) }
                if (callback != null) {
                    // The callback's return value replaces the decoded bitmap, so it can swap or
                    // alter each image by its file name.
                    return@setImageAssetDelegate callback.fetchBitmapCallback(fetchBitmap, asset.fileName)
                }

            } catch (e: IOException) {
                e.printStackTrace()
            }
            return@setImageAssetDelegate fetchBitmap
        }

        val dataJsonPath = "${dirPath}data.json"
        LottieComposition.Factory.fromAssetFileName(lottieAnimationView.context, dataJsonPath, object : OnCompositionLoadedListener {
            override fun onCompositionLoaded(composition: LottieComposition?) {
                composition?.let {
                    lottieAnimationView.setComposition(it)
                    lottieAnimationView.playAnimation()
                    // The composition is stored under its data.json path after playback starts;
                    // the cache was emptied earlier in this same call.
                    LottieCompositionCache.getInstance().put(dataJsonPath, it)
                }
            }

        })
    }

    interface LottieCallback {
        fun fetchBitmapCallback(bitmap: Bitmap?, name: String): Bitmap?
        fun onLottieAnimationEnd(lottieAnimationView: LottieAnimationView): Unit
        fun onLottieAnimationStart(lottieAnimationView: LottieAnimationView): Unit
    }

}
