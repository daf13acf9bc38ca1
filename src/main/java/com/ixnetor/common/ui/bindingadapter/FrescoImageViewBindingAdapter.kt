package com.ixnetor.common.ui.bindingadapter

import android.view.View

import androidx.databinding.BindingAdapter

import com.ixtevo.entity.Privilege
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.widget.FrescoImageView
import com.ixtevo.utils.LogUtils
import com.ixnetor.common.R
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.provider.IProviderHotData

object FrescoImageViewBindingAdapter {

    @JvmStatic
    @BindingAdapter(value = ["img"], requireAll = false)
    fun loadImage(frescoImageView: FrescoImageView, url: String?) {
        var realUrl: String? =url
        if (realUrl?.startsWith("res://") != true
                //!=true 的判断结果: false -> true;true -> false;null -> true
        ) {
            realUrl = ResourceUrlGetter.getSrcPic(realUrl)
        }
        FrescoImageLoader.showImageWithAttribute(frescoImageView, realUrl)
    }

    @JvmStatic
    @BindingAdapter(value = ["imgWidthWrap"], requireAll = false)
    fun loadImageWidthWrap(frescoImageView: FrescoImageView, url: String?) {
        var realUrl: String? =url
        if (realUrl?.startsWith("res://") != true
        //!=true 的判断结果: false -> true;true -> false;null -> true
        ) {
            realUrl = ResourceUrlGetter.getSrcPic(realUrl)
        }
        val lastUrl = realUrl
        FrescoImageLoader.getFrescoCacheBitmap(lastUrl, frescoImageView.context, false, false) { bitmap ->
            if (bitmap != null) {
                frescoImageView.post { //将宽度按图片比例调整到充满高度
                    // The width is scaled from the current layout height by the bitmap's aspect
                    // ratio. A 300x150 bitmap in a view 60 px high gives 300*60/150 = 120 px.
                    // Multiplying before dividing keeps integer truncation to the final step only.
                    frescoImageView.layoutParams.width =
                            bitmap.width * frescoImageView.layoutParams.height / bitmap.height
                    LogUtils.i("bitmap：-是否被销毁：${bitmap.isRecycled}")
                    frescoImageView.setImageBitmap(bitmap)
                }
            } else {
                // Without a cached bitmap the image loads normally and the view width is left as
                // it was.
                FrescoImageLoader.showImageWithAttribute(frescoImageView, lastUrl)
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["firstImg"], requireAll = false)
    fun loadFirstImage(frescoImageView: FrescoImageView, url: List<String>?) {
        // A null or empty list leaves the view untouched, unlike the second and third variants,
        // which hide the view.
        if (null != url && url.isNotEmpty()) {
            loadImage(frescoImageView, ResourceUrlGetter.getSrcPic(url.get(0)))
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["thirdImg"], requireAll = false)
    fun loadThirdImage(frescoImageView: FrescoImageView, url: List<String>?) {
        if (null != url && url.size >= 3) {
            frescoImageView.visibility = View.VISIBLE
            loadImage(frescoImageView, ResourceUrlGetter.getSrcPic(url.get(2)))
        } else {
            // INVISIBLE hides the image but keeps its space in the layout.
            frescoImageView.visibility = View.INVISIBLE
        }

    }

    @JvmStatic
    @BindingAdapter(value = ["secondImg"], requireAll = false)
    fun loadSecondImage(frescoImageView: FrescoImageView, url: List<String>?) {
        if (null != url && url.size >= 2) {
            frescoImageView.visibility = View.VISIBLE
            loadImage(frescoImageView, ResourceUrlGetter.getSrcPic(url.get(1)))
        } else {
            frescoImageView.visibility = View.INVISIBLE
        }

    }

    /**
     * 加载vip
     * @param frescoImageView
     * @param level
     * @param privilege
     */
    @JvmStatic
    @BindingAdapter(value = ["level", "privilege"], requireAll = true)
    fun loadVipLevel(frescoImageView: FrescoImageView, level: Int?, privilege: Privilege?) {
        if (level != null) { //用户等级
            // The icon URL is null when getSingleton returns no IProviderHotData or when the
            // provider has no URL for this level.
            val iconUrl =
                    SingletonServiceHelper.getInstance().getSingleton(IProviderHotData::class.java)?.getIconUrlByLevel(level)
            // The badge shows only when an icon exists and privilege.vip is true. Otherwise GONE
            // removes it from the layout. A null level leaves visibility unchanged.
            if (iconUrl != null && null != privilege && privilege.vip) {
                frescoImageView.visibility = View.VISIBLE
                // The width-to-height ratio is fixed before loading, so the view's size does not
                // wait for the image.
                frescoImageView.setAspectRatio(2.5510204f)
                FrescoImageLoader.showImageWithSampleDraweeView(frescoImageView, iconUrl)
            } else {
                frescoImageView.visibility = View.GONE
            }
        }
    }

    /**
     * 加载头像高为img宽
     * @param frescoImageView
     * @param img
     */
    @JvmStatic
    @BindingAdapter(value = ["heightImg"], requireAll = false)
    fun loadHeightImage(frescoImageView: FrescoImageView, img: String?) {
        // VIEW固定为正方形
        frescoImageView.setAspectRatio(1F)
        if (FrescoImageLoader.isDefaultAvatar(img)) {
            val url = ("res://mipmap/" + R.mipmap.icon_default_avatar)
            FrescoImageLoader.showAnimWithDraweeView(frescoImageView, url)
        } else {
            FrescoImageLoader.showAnimWithDraweeView(frescoImageView, ResourceUrlGetter.getSrcPic(img))
        }
    }


}
