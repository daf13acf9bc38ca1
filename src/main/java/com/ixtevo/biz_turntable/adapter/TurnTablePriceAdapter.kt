/*
 * Lists the join prices, keeps one of them selected and remembers that choice under LASTPRICE in
 * the per-user preferences. Each row's tag holds its position, set during binding. A tap reads the
 * tag, moves the isSelected flag from the old entry to the new one, saves the index, reports the
 * entry through onItemClickCallBack and rebinds everything.
 */
package com.ixtevo.biz_turntable.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.biz_turntable.R
import com.ixtevo.entity.turnTableGame.JoinGamePriceListBean
import com.ixtevo.image.widget.FrescoImageView
import com.ixnetor.common.helper.YzSharedPreferenceHelper
import com.ixnetor.common.ui.widget.YzTextView

class TurnTablePriceAdapter : RecyclerView.Adapter<TurnTablePriceAdapter.PriceHolder>() {
    var context: Context? = null
    var priceList: ArrayList<JoinGamePriceListBean.DataList>? = null
    var onItemClickCallBack: ((priceList: JoinGamePriceListBean.DataList?) -> Unit)? = null
    private val STATE_NORMAL: IntArray = intArrayOf(-android.R.attr.state_selected)
    private val STATE_SELECTED: IntArray = intArrayOf(android.R.attr.state_selected)
    /**
     * Index of the entry that was last selected. It stays at 0 until a saved index that is within
     * range replaces it.
     */
    private var lastSelectPoi: Int = 0
    var LASTPRICE = "turntable_last_price"
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_turntable_price,
            parent,
            false
        )
        // Runs for every new holder. The saved index is used only when priceList has an entry
        // there: a saved 2 with three prices gives 2, and a saved 5 keeps the current value.
        val i = YzSharedPreferenceHelper.buildUserDefault(context).getInt(LASTPRICE, 0)
        if (priceList?.getOrNull(i) != null) lastSelectPoi = i
        view.setOnClickListener({ onItemClick(it) })
        return PriceHolder(view)
    }

    override fun getItemCount(): Int {
        return priceList?.size ?: 0
    }

    private fun onItemClick(itemView: View?) {
        val tag = itemView?.tag
        val position = tag as Int
        // Tapping the row that is already selected does nothing, so the callback is not fired
        // again.
        if (lastSelectPoi == position) return
        // Clears the old flag before setting the new one. Example: from 2 to 0, entry 2 becomes
        // false, entry 0 becomes true, and 0 is saved.
        priceList!![lastSelectPoi].isSelected = false
        priceList!![position].isSelected = true
        lastSelectPoi = position
        var pricelist: JoinGamePriceListBean.DataList? = null
        if (priceList != null) pricelist = priceList?.get(position)
        YzSharedPreferenceHelper.buildUserDefault(context).write(LASTPRICE, position)
        onItemClickCallBack?.invoke(pricelist)
        // A full rebind is needed because both the old row and the new row change their selected
        // look.
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PriceHolder, position: Int) {
        val itemView = holder.itemView
        // The tag is set before the null check, so even a row without data answers a tap with its
        // own position.
        itemView.tag = position
        val bean: JoinGamePriceListBean.DataList = priceList?.get(position) ?: return
        holder.priceNum.text = bean.priceVal.toString()
        holder.priceItem.isSelected = bean.isSelected

    }

    inner class PriceHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val priceNum: YzTextView by lazy {
            itemView.findViewById<YzTextView>(R.id.price_line)
        }
        val priceItem: FrescoImageView by lazy {
            itemView.findViewById<FrescoImageView>(R.id.price_item)
        }
    }

}
