/*
 * Banner page holder for ContentBean items. createView builds one full-size FrescoImageView and
 * keeps it in a field, and UpdateUI then fills that same view, so createView must run first or
 * UpdateUI does nothing.
 */
package com.ixtevo.main.homepage.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bigkoo.convenientbanner.holder.Holder
import com.ixtevo.entity.main.ContentBean
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.widget.FrescoImageView

class BannerHolder(var isLock: Boolean = false, var onBannerClick: () -> Unit) : Holder<ContentBean> {

    private var frescoImageView: FrescoImageView? = null

    override fun createView(context: Context): View {
        frescoImageView = FrescoImageView(context)
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        frescoImageView!!.layoutParams = layoutParams
        return frescoImageView as View
    }

    override fun UpdateUI(context: Context, position: Int, data: ContentBean) {
        frescoImageView?.let {
            if(isLock){
                // When locked, the first image in this item's own images list is
                // fetched as a cached bitmap and set on the view once the callback delivers it.
                FrescoImageLoader.getFrescoCacheBitmap(ResourceUrlGetter.getResourceUrl(data.images?.firstOrNull()?.url),context,true) { bitmap ->
                    it.setImageBitmap(bitmap)
                }
            }else{
                // When unlocked, the loader gets the view with this item's image url.
                FrescoImageLoader.showImageWithSampleDraweeView(it, ResourceUrlGetter.getResourceUrl(data.images?.firstOrNull()?.url))
            }

        }

    }
}
