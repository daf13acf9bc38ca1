/*
 * A wheel row that shows one price label and an optional lock icon, inflated from a layout into
 * the frame itself. Callers fill it through setPriceText, and the two IWheelItem callbacks recolor
 * that same label when the row gains or loses selection.
 */
package com.ixtevo.post.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.ixtevo.lib.ui.widget.IWheelItem
import com.ixtevo.post.R
import com.ixnetor.common.util.ResourceUtils

class ItemView : FrameLayout, IWheelItem {
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.item_reading_price, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.item_reading_price, this, true)
    }

    /**
     * The views are looked up on every call rather than cached. When isLock is true the icon
     * shows; when it is false the icon is set to GONE, so it takes no space in the row.
     */
    fun setPriceText(text: String, isLock: Boolean) {
        val tvCallPrice = findViewById<TextView>(R.id.tv_call_price)
        tvCallPrice.text = text
        val ivPriceLock = findViewById<View>(R.id.iv_price_lock)
        if (isLock) {
            ivPriceLock.visibility = View.VISIBLE
        } else {
            ivPriceLock.visibility = View.GONE
        }
    }

    override fun onItemSelected() {
        val tvCallPrice = findViewById<TextView>(R.id.tv_call_price)
        tvCallPrice.setTextColor(ResourceUtils.getColor(R.color.footseen_pink4))
    }

    override fun onItemUnselected() {
        val tv_call_price = findViewById<TextView>(R.id.tv_call_price)
        tv_call_price.setTextColor(ResourceUtils.getColor(R.color.wheel_unselect_color))
    }


}
