/*
 * Wheel row view that inflates the call price layout into itself and shows one price with an
 * optional lock icon. The wheel calls onItemSelected and onItemUnselected to switch the price text
 * between the selected and unselected colors.
 */
package com.ixnetor.community.ui.widget.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.ixtevo.lib.ui.widget.IWheelItem
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.community.R

class ItemView : FrameLayout, IWheelItem {
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.item_video_or_voice_call, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.item_video_or_voice_call, this, true)
    }

    /**
     * Both child views are looked up on every call. When isLock is true the lock icon is shown;
     * when false it is set to GONE, which also removes it from the layout.
     */
    fun setPriceText(text: String, isLock: Boolean) {
        findViewById<TextView>(R.id.tv_call_price).text = text
        findViewById<View>(R.id.iv_price_lock).visibility = if (isLock) View.VISIBLE else View.GONE
    }

    override fun onItemSelected() {
        findViewById<TextView>(R.id.tv_call_price).setTextColor(ResourceUtils.getColor(R.color.black1))
    }

    override fun onItemUnselected() {
        findViewById<TextView>(R.id.tv_call_price).setTextColor(ResourceUtils.getColor(R.color.wheel_unselect_color))
    }

}
