/*
 * A dialog with a wheel of reading prices from which the user picks one. setPriceList fills
 * dataList, which the wheel's adapter reads directly, and currentShowIndex sets the row selected
 * at first. Both must be set before the dialog starts. On confirm, the item at the wheel's current
 * selection goes to selectCallBack, and both buttons close the dialog through the BaseView by its
 * dialog id.
 */
package com.ixtevo.post.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.ixtevo.constants.DialogID
import com.ixtevo.entity.moments.ReadingPriceBean
import com.ixtevo.lib.ui.widget.FireflyWheelView
import com.ixtevo.post.R
import com.ixtevo.widget.CustomDialog
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.common.util.ResourceUtils

import java.util.ArrayList

class SetReadingPriceDialog(val baseView: BaseView, context: Context) :
    CustomDialog<ViewDataBinding>(R.layout.dialog_moment_price, context) {

    /**
     * The adapter reads this list directly. It is filled only through setPriceList.
     */
    val dataList: ArrayList<ReadingPriceBean.DataList> by lazy { ArrayList<ReadingPriceBean.DataList>() }

    var currentShowIndex = 0

    var selectCallBack: ((ReadingPriceBean.DataList) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fitWidth()
    }

    override fun onStart() {
        // A fresh adapter is attached on every onStart, so a list set before the dialog is shown
        // again is picked up. Each row is a new ItemView with no per-holder state.
        findViewById<FireflyWheelView>(R.id.wl_price).adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val itemView: ItemView = ItemView(context)
                return object : RecyclerView.ViewHolder(itemView) {

                }
            }

            override fun getItemCount(): Int {
                return dataList.size
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val v: ItemView = holder.itemView as ItemView
                v.setPriceText(
                    if (dataList[position].priceVal == 0) {
                        ResourceUtils.getString(R.string.price_free)
                    } else {
                        dataList[position].priceVal.toString() + dataList[position].priceDesc + dataList[position].nexttips
                    }, dataList[position].status != 1
                )
            }


        }
        // Applied after the adapter is set, so the index refers to a row of the current dataList.
        findViewById<FireflyWheelView>(R.id.wl_price).setDefaultSelection(currentShowIndex)
        findViewById<YzTextView>(R.id.tv_cancel)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    baseView.cancelDialog(DialogID.DYNAMIC_PRICE_DIALOG)
                }
            })
        findViewById<YzTextView>(R.id.tv_confirm)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // An empty list skips the callback, which avoids an out-of-range get, but the
                    // dialog still closes below.
                    if (!dataList.isEmpty()) {
                        selectCallBack?.invoke(dataList.get(findViewById<FireflyWheelView>(R.id.wl_price).getCurrentSelectPosition()))
                    }
                    baseView.cancelDialog(DialogID.DYNAMIC_PRICE_DIALOG)

                }
            })
    }

    fun setPriceList(priceList: ArrayList<ReadingPriceBean.DataList>) {
        // Copies the elements, so later changes to the caller's list do not reach the wheel. No
        // adapter is notified here; the adapter attached in onStart reads dataList.
        dataList.clear()
        dataList.addAll(priceList)
    }
}
