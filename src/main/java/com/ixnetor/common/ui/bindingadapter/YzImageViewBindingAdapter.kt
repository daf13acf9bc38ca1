package com.ixnetor.common.ui.bindingadapter

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.ixnetor.common.util.UiTool
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.ImageLoaderHelper
import com.ixtevo.image.widget.FrescoImageView

/**
 * Loads a picture (a server path or a full URL) into an image view from layout XML, and makes a
 * mark blink while it is "shining".
 */
object YzImageViewBindingAdapter {

    @JvmStatic
    @BindingAdapter(value = ["yzImg"], requireAll = false)
    fun loadImage(imageView: ImageView, url: String?) {
        val realUrl = UiTool.getSrcPic(url)
        if (imageView is FrescoImageView) {
            FrescoImageLoader.showImageWithAttribute(imageView, realUrl)
        } else {
            ImageLoaderHelper.getInstance().showSmallImage(realUrl, imageView)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["shiningFlag"], requireAll = false)
    fun setShiningFlag(imageView: ImageView, shining: Boolean) {
        if (shining) {
            imageView.startAnimation(AlphaAnimation(1f, 0.3f).apply {
                duration = 800
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
            })
        } else {
            imageView.clearAnimation()
        }
    }
}
