/*
 * A YzTextView whose text color follows a rich level, with one color resource per level range.
 */
package com.ixnetor.common.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.res.ResourcesCompat

import com.ixnetor.common.R

class RichTextWidget : YzTextView{
    constructor(context: Context):super(context,null)
    constructor(context: Context,attrs: AttributeSet?):super(context,attrs){
        super.init(attrs)
    }

    fun setLevel(richLevel: Int) {
        // Ranges are inclusive: level 45 takes vip_41_45, 46 takes vip_46_50, 51 alone takes
        // vip_51, and anything from 52 up to Int.MAX_VALUE takes vip_52. Levels below 11,
        // including zero and negatives, match no branch and leave the current text color
        // unchanged, so a reused view keeps the color from its last level.
        when (richLevel) {
            in 11..20 -> setTextColor(ResourcesCompat.getColor(resources, R.color.vip_11_20, null))
            in 21..30 -> setTextColor(
                    ResourcesCompat.getColor(
                            resources,
                            R.color.vip_21_30,
                            null
                    )
            )
            in 31..40 -> setTextColor(
                    ResourcesCompat.getColor(
                            resources,
                            R.color.vip_31_40,
                            null
                    )
            )
            in 41..45 -> setTextColor(
                    ResourcesCompat.getColor(
                            resources,
                            R.color.vip_41_45,
                            null
                    )
            )
            in 46..50 -> setTextColor(
                    ResourcesCompat.getColor(
                            resources,
                            R.color.vip_46_50,
                            null
                    )
            )
            51 -> setTextColor(ResourcesCompat.getColor(resources, R.color.vip_51, null))
            in 52..Int.MAX_VALUE -> setTextColor(ResourcesCompat.getColor(resources, R.color.vip_52, null))
        }
    }
}
