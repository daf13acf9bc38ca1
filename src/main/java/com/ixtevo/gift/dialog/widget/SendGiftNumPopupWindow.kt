/*
 * Shows a popup list of gift quantities and reports the tapped quantity as an Int. setGiftNumbers
 * checks that every entry is a digit-only string that fits in an Int, inserts "1" when it is
 * missing, stores the list and installs the adapter. Both the adapter and the click listener read
 * that stored list with a non-null assertion, so setGiftNumbers must succeed before the popup is
 * shown. A tap dismisses the popup first and then invokes the callback, if one is set.
 */
package com.ixtevo.gift.dialog.widget

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.LinearLayout
import com.ixtevo.gift.dialog.R
import com.ixtevo.widget.ListPopupWindow
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.common.util.DensityUtil
import com.ixnetor.common.util.ResourceUtils

class SendGiftNumPopupWindow(context: Context, orientation: Int) : ListPopupWindow(context, orientation) {

    private var mGiftNums: MutableList<String>? = null
    private var mOtherNumStr: String? = null

    /**
     * Pixel sizes are computed once at construction from 40dp and 100dp; mMinWidth is also the
     * divider width.
     */
    private val mItemHeight = DensityUtil.dip2px(BaseApplication.getAppContext(), 40f)
    private val mMinWidth = DensityUtil.dip2px(BaseApplication.getAppContext(), 100f)

    private var mCallback: ((Int) -> Unit)? = null

    init {
        init()
    }

    private fun init() {
        mOtherNumStr = ResourceUtils.getString(R.string.room_gift_num_other)
        setDimbackground(false)
        setBackgroundResource(R.drawable.shape_room_send_gift_bg)
        setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                dismiss()
                // The position indexes the stored list, including any inserted "1", and toInt
                // cannot fail because setGiftNumbers kept only entries that parsed.
                mCallback?.invoke(mGiftNums!![position].toInt())
            }
        })
    }

    fun setCallback(callback: ((Int) -> Unit)?) {
        mCallback = callback
    }

    /**
     * Returns false for a null list or an entry containing a non-digit character, or one that is
     * empty or does not fit in an Int, and in that case no adapter is set.
     */
    fun setGiftNumbers(giftNumbers: List<String>?): Boolean {
        if (giftNumbers == null) {
            return false
        }
        val nums = ArrayList<String>()
        var oneTag = false
        val len = giftNumbers.size
        for (i in 0 until len) {
            val number = giftNumbers[i]
            if (!TextUtils.isDigitsOnly(number)) {
                return false
            } else {
                // An empty string, or one too large such as "3000000000", passes the digit check
                // but yields null here, so the whole list is rejected.
                val n = number.toIntOrNull() ?: return false
                if (n != null && n == 1) {
                    oneTag = true
                }
                nums.add(number)
            }
        }
        // "1" is always offered as the first choice
        if (!oneTag) {
            // For example, ["10","99"] becomes ["1","10","99"], while ["5","1"] keeps its order;
            // duplicates are kept.
            nums.add(0, "1")
        }
        mGiftNums = nums
        setAdapter(GiftNumAdapter())
        return true
    }

    private inner class GiftNumAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return mGiftNums!!.size
        }

        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        /**
         * A new view is built on every call and convertView is not reused.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    mItemHeight)
            params.gravity = Gravity.CENTER_HORIZONTAL
            val textView = YzTextView(context)
            textView.minWidth = mMinWidth
            textView.asButton = true
            textView.setTextColor(ResourceUtils.getColor(R.color.white))
            textView.textSize = 13f
            textView.text = mGiftNums!![position]
            textView.gravity = Gravity.CENTER
            textView.layoutParams = params
            // Only rows after the first get a one-pixel divider above their text, so separators
            // appear between rows but not above the first one.
            return if (position > 0) {
                val linearLayout = LinearLayout(context)
                linearLayout.orientation = LinearLayout.VERTICAL
                val divider = View(context)
                divider.setBackgroundColor(ResourceUtils.getColor(R.color.transparent_6))
                val dividerParams = LinearLayout.LayoutParams(mMinWidth, 1)
                divider.layoutParams = dividerParams
                linearLayout.addView(divider)
                linearLayout.addView(textView)
                linearLayout
            } else {
                textView
            }
        }
    }

}
