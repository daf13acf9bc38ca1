/*
 * Supplies one page of a banner. createView builds a FrescoImageView and keeps it, and UpdateUI
 * loads the resolved image URL into that view with a placeholder and forwards clicks, with the
 * page position, to onBannerClick.
 */
package com.ixtevo.post.widget

import android.content.Context
import com.bigkoo.convenientbanner.holder.Holder
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.widget.FrescoImageView
import com.ixtevo.post.R

class MomentDetailBannerView(var onBannerClick: ((position: Int) -> Unit)? = null) : Holder<String> {
    private var imageView: FrescoImageView? = null

    override fun UpdateUI(context: Context?, position: Int, data: String?) {
        // Requires that createView already ran for this holder, since imageView is non-null only
        // after that call.
        FrescoImageLoader.showImageWithSampleDraweeView(imageView!!, ResourceUrlGetter.getResourceUrl(data),
                R.mipmap.square_holder2_640, null)
        imageView?.setOnClickListener {
            onBannerClick?.invoke(position)
        }
    }

    override fun createView(context: Context): FrescoImageView {
        imageView = FrescoImageView(context)
        return imageView as FrescoImageView
    }

}
