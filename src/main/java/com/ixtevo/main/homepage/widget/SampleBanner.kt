/*
 * Image carousel over BannerData built on the Banner base. Both constructors set white dot
 * indicators and, in right-to-left layouts, align them to the parent's left. setPageData registers
 * a holder creator whose holders load each item's image with a placeholder and forward taps to the
 * listener from setOnBannerClick. setPageDataAutoStart also starts auto-turning once per
 * attachment, and onDetachedFromWindow clears the flag so a reattach can start it again.
 */
package com.ixtevo.main.homepage.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.ixtevo.entity.main.list.BannerData
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.widget.FrescoImageView
import com.ixtevo.main.R
import com.ixtevo.utils.DensityUtil
import com.ixtevo.widget.Banner
import com.ixnetor.common.util.UiTool
import kotlin.jvm.internal.Ref

class SampleBanner : Banner<BannerData> {

    constructor(context: Context) : super(context) {
        setPageIndicator(intArrayOf(R.drawable.shape_circle_dot_white_unselected, R.drawable.shape_circle_dot_white_selected))
        if (UiTool.isRTL(context)) setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_LEFT)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setPageIndicator(intArrayOf(R.drawable.shape_circle_dot_white_unselected, R.drawable.shape_circle_dot_white_selected))
        if (UiTool.isRTL(context)) setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_LEFT)
    }

    /**
     * True once auto-turning has been started, so repeated setPageDataAutoStart calls don't
     * restart it.
     */
    private var isStartTurning = false

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cleared so the next setPageDataAutoStart after reattaching starts turning again.
        isStartTurning = false
    }

    /**
     * Null until setOnBannerClick is called; taps then do nothing.
     */
    private var bannerClick: BannerClick? = null

    fun setOnBannerClick(bannerClick: BannerClick) {
        this.bannerClick = bannerClick
    }

    fun setPageData(data: List<BannerData>?) {
        // Null leaves the current pages untouched; an empty list still goes to setPages.
        if (data == null) return
        // Shared between the holder's createView and UpdateUI
        val imageView = Ref.ObjectRef<FrescoImageView>()
        imageView.element = null
        setPages(object : CBViewHolderCreator<Holder<BannerData>> {
            override fun createHolder(): Holder<BannerData> {
                return object : Holder<BannerData> {
                    override fun createView(context: Context): View {
                        imageView.element = FrescoImageView(context)
                        // Center-crop fills the page and crops any overflow.
                        imageView.element!!.scaleType = ImageView.ScaleType.CENTER_CROP
                        return imageView.element!!
                    }

                    override fun UpdateUI(context: Context?, position: Int, data: BannerData) {
                        // The fourth argument is 5 dp converted to pixels for this device's
                        // density.
                        FrescoImageLoader.showImageWithSampleDraweeView(imageView.element!!, ResourceUrlGetter.getResourceUrl(data.imgurl), R.mipmap.icon_banner_place_holder, DensityUtil.dip2px(context, 5f), -1)

                        // The listener is replaced on every UpdateUI, so a tap reports the item
                        // bound at that moment.
                        imageView.element!!.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                bannerClick?.onClick(data)
                            }

                        })
                    }
                }
            }
        }, data)
    }

    fun setPageDataAutoStart(data: List<BannerData>?) {
        setPageData(data)
        // Only the first call since attach starts turning; later calls just replace the pages.
        if (!isStartTurning) {
            // Page interval of 3000 ms.
            startTurning(3000L)
            isStartTurning = true
        }
    }

    interface BannerClick {
        fun onClick(bannerData: BannerData)
    }
}
