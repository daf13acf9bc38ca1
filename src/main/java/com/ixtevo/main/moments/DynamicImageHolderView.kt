/*
 * Banner page holder that inflates a layout holding a single image, then loads each page's string
 * into it as a resource URL. createView must run before UpdateUI, because only createView sets
 * imageView. Locked pages of any type other than 3 are drawn from a Fresco cached bitmap through a
 * callback. Every other page goes through showBigImage with a placeholder. A click on the image
 * fires onBannerClick.
 */
package com.ixtevo.main.moments

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.bigkoo.convenientbanner.holder.Holder
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.ImageLoaderHelper
import com.ixtevo.image.YzImageView
import com.ixtevo.main.R

class DynamicImageHolderView(var isLock: Boolean? = false, var type: Int? = 0, var onBannerClick: (() -> Unit)? = null) : Holder<String> {

    private var imageView: YzImageView? = null

    override fun createView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.iten_dynamic_banner, null)
        imageView = view.findViewById<YzImageView>(R.id.iv_banner)
        return view
    }

    override fun UpdateUI(context: Context, position: Int, data: String?) {

        // A null isLock counts as unlocked, the same as false. A locked page of type 3 gets the
        // same big-image load as an unlocked one.
        if (isLock == true) {
            when (type) {
                3 -> {
                    ImageLoaderHelper.getInstance().showBigImage(ResourceUrlGetter.getResourceUrl(data), imageView, R.mipmap.square_holder2_640)
                }
                else -> {
                    FrescoImageLoader.getFrescoCacheBitmap(ResourceUrlGetter.getResourceUrl(data), context, true) { imageView?.setImageBitmap(it) }
                }
            }
        } else
            ImageLoaderHelper.getInstance().showBigImage(ResourceUrlGetter.getResourceUrl(data), imageView, R.mipmap.square_holder2_640)
        // The listener is set again on every update, so a reused view always calls the current
        // callback.
        imageView?.setOnClickListener {
            onBannerClick?.invoke()
        }
    }

}
