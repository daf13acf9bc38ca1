/*
 * Shows gem-box price options as a single-selection list. The selected option is tracked both by
 * each item's isSelected flag and by lastSelectPoi. updatePriceList seeds lastSelectPoi from the
 * first flagged item, and onBindViewHolder stores each row's position in its view tag. A tap reads
 * that tag, moves the flag, reports the chosen price through onItemClickCallBack and redraws every
 * row.
 */
package com.ixtevo.gembox.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixtevo.entity.gembox.RespGemBoxTypeBean
import com.ixtevo.gembox.R
import com.ixtevo.image.widget.FrescoImageView

/**
 * @description：钻石盲盒金额选项适配器
 **/
class GemBoxPriceAdapter : RecyclerView.Adapter<GemBoxPriceAdapter.GemBoxPriceHolder>() {

    //当前选中位置
    private var lastSelectPoi = 0

    private val priceList by lazy { arrayListOf<RespGemBoxTypeBean.GemBoxPrice>() }

    /**
     * Called with the newly chosen price, and only when the tapped row differs from the current
     * selection.
     */
    var onItemClickCallBack: ((RespGemBoxTypeBean.GemBoxPrice) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GemBoxPriceHolder {
        return GemBoxPriceHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_recycle_gem_box_price, parent, false)
                .apply {
                    setOnClickListener(::onItemClick)
                }
        )
    }

    private fun onItemClick(itemView: View?) {
        // Reads the position that onBindViewHolder saved in the row's tag.
        val currentClickPos = itemView?.tag as Int
        // Tapping the already selected row changes nothing and fires no callback.
        if (lastSelectPoi == currentClickPos) return
        // Keeps the single-selection rule: only the item at lastSelectPoi is flagged.
        // lastSelectPoi may lie past the end after a shorter list was set.
        priceList.getOrNull(lastSelectPoi)?.isSelected = false
        // For example, with lastSelectPoi 0 and a tap on row 2, row 0 is cleared, row 2 is
        // flagged, lastSelectPoi becomes 2 and the callback receives row 2's price.
        priceList[currentClickPos].isSelected = true
        lastSelectPoi = currentClickPos
        val selectedPrice = priceList[currentClickPos]
        onItemClickCallBack?.invoke(selectedPrice)
        // Every row is rebound so that both the old and the new selection redraw.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: GemBoxPriceHolder, position: Int) {
        // Saved for onItemClick, which receives only the clicked view and not its position.
        holder.itemView.tag = position
        priceList[position]?.let {
            holder.tvPrice.text = "${it.amount}"
            // The three views' selected state follows the item's flag, so their state-dependent
            // look switches together.
            holder.tvPrice.isSelected = it.isSelected
            holder.tvPriceDesc.text = it.describe ?: ""
            holder.tvPriceDesc.isSelected = it.isSelected
            holder.ivPriceBg.isSelected = it.isSelected
        }
    }

    override fun getItemCount(): Int {
        return priceList.size
    }

    /**
     * The first flagged item wins: with flags at indices 1 and 3, lastSelectPoi becomes 1. If no
     * item is flagged, lastSelectPoi keeps its earlier value. The method does not notify, so the
     * caller must request a redraw.
     */
    fun updatePriceList(priceTypeList: List<RespGemBoxTypeBean.GemBoxPrice>) {
        for (i in priceTypeList.indices) {
            if (priceTypeList[i].isSelected) {
                lastSelectPoi = i
                break
            }
        }
        priceList.clear()
        priceList.addAll(priceTypeList)
    }

    inner class GemBoxPriceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Declared as View, so only View members such as isSelected are used on the Fresco image.
         */
        var ivPriceBg: View = itemView.findViewById<FrescoImageView>(R.id.price_one)
        val tvPriceDesc: TextView = itemView.findViewById<TextView>(R.id.tv_price_desc)
        val tvPrice: TextView = itemView.findViewById<TextView>(R.id.tv_price)
    }

}
