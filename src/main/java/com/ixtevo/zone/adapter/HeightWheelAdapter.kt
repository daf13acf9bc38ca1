/*
 * Supplies text for a wheel picker from a list of strings and appends a unit chosen by wheelType.
 * setHeightList replaces the list and the type together. The wheel then calls getItemsCount and
 * getItemText, and configureTextView styles each row as a single centred, ellipsized line.
 */
package com.ixtevo.zone.adapter

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.ixnetor.common.util.DensityUtil
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter

class HeightWheelAdapter(context: Context) : AbstractWheelTextAdapter(context) {

    override fun getItemsCount(): Int {
        return heightList.size
    }

    override fun getItemText(index: Int): CharSequence {
        // kg cm
        val suffix = when (wheelType) {
            1 -> "cm"
            2 -> "kg"
            else -> ""
        }

        return heightList[index] + suffix
    }

    /**
     * 设置list集合
     */
    private var wheelType = 0
    fun setHeightList(heightDataList: ArrayList<String>, wheelType: Int) {
        this.wheelType = wheelType
        heightList.clear()
        if (heightDataList.isNotEmpty()) {
            heightList.addAll(heightDataList)
        }
    }

    private val heightList by lazy {
        arrayListOf<String>()
    }

    override fun configureTextView(view: TextView) {
        view.setTextColor(0xFF000000.toInt())
        view.gravity = Gravity.CENTER
        // Converts 23sp to pixels and applies the result in raw px units.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.sp2px(view.context, 23f).toFloat())
        view.ellipsize = TextUtils.TruncateAt.END
        view.setLines(1)
    }

}
