/*
 * Feeds one column of a RecyclerView-based wheel picker, rendering years, months, days, heights,
 * weights or education levels as centred text rows. setType chooses how each element of the
 * untyped list becomes text, and setData supplies that list; both should be set before binding.
 * Rows are ItemView instances, which switch text colour when the wheel reports selection through
 * IWheelItem.
 */
package com.ixtevo.zone.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntDef
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.lib.ui.widget.IWheelItem
import com.ixtevo.zone.R
import com.ixtevo.zone.bean.MonthBean
import com.ixnetor.common.util.DensityUtil
import com.ixnetor.common.util.ResourceUtils

class SingleWheelAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TYPE_YEAR = 0//年
        const val TYPE_MONTH = 1//月
        const val TYPE_DAY = 2//日
        const val TYPE_HEIGHT = 3//高度
        const val TYPE_WEIGHT = 4//体重
        const val TYPE_EDUCATION = 5//学历
    }

    /**
     * Restricts setType arguments to the constants above, so lint flags any other int passed by a
     * caller.
     */
    @IntDef(TYPE_YEAR, TYPE_MONTH, TYPE_DAY, TYPE_HEIGHT, TYPE_WEIGHT, TYPE_EDUCATION)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SingleWheelType

    private var type = 0
    /**
     * Stored as ArrayList<*> because the element type depends on type: month rows need MonthBean,
     * and the others use toString().
     */
    private var dataList: ArrayList<*>? = null

    fun setType(@SingleWheelType type: Int) {
        this.type = type
    }

    fun setData(dataList: ArrayList<*>) {
        // An empty list is ignored, so any previously set data keeps being shown.
        if (dataList.isNotEmpty()) {
            this.dataList = dataList
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(ItemView(parent.context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            setTextColor(ResourceUtils.getColor(R.color.black1))
            gravity = Gravity.CENTER
            setPadding(0, DensityUtil.dip2px(3f), 0, DensityUtil.dip2px(3f))
        })
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        // With no data there is nothing to render, so the row keeps its old text.
        if (dataList?.isNotEmpty() != true) {
            return
        }
        val text = when (type) {
            TYPE_YEAR -> {
                dataList!![index].toString()
            }
            TYPE_MONTH -> {
                // Month mode needs a list of MonthBean; any other element throws
                // ClassCastException here.
                val monthBean = dataList!![index] as MonthBean
                monthBean.monthName
            }
            TYPE_DAY -> {
                dataList!![index].toString()
            }
            TYPE_HEIGHT -> {
                // For example 175 becomes 175cm; weight rows append kg the same way.
                dataList!![index].toString() + "cm"
            }
            TYPE_WEIGHT -> {
                dataList!![index].toString() + "kg"
            }
            TYPE_EDUCATION -> {
                dataList!![index].toString()
            }
            else -> {
                dataList!![index].toString()
            }
        }
        // A null text leaves the row's earlier text in place.
        if (text != null) {
            ((holder.itemView) as AppCompatTextView).text = text
        }
    }

    class ItemView(context: Context) : AppCompatTextView(context), IWheelItem {

        /**
         * Selected rows use the normal black1 colour, and unselected rows dim to
         * wheel_unselect_color.
         */
        override fun onItemSelected() {
            setTextColor(ResourceUtils.getColor(R.color.black1))
        }

        override fun onItemUnselected() {
            setTextColor(ResourceUtils.getColor(R.color.wheel_unselect_color))
        }
    }

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view)
}
