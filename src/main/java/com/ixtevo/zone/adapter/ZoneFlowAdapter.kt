/*
 * Shows a list of tag strings, one flow_item view per tag. refreshTagList replaces the tags and
 * notifies the adapter, so the RecyclerView rebinds every row from tagList.
 */
package com.ixtevo.zone.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.zone.R

class ZoneFlowAdapter : RecyclerView.Adapter<ZoneFlowAdapter.ZoneTagHolder>() {

    private val tagList by lazy {
        arrayListOf<String?>()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZoneTagHolder {
        // Inflated with no parent, so the layout params on the item's XML root are not applied.
        val view = View.inflate(parent.context, R.layout.flow_item, null)
        return ZoneTagHolder(view)
    }

    override fun onBindViewHolder(holder: ZoneTagHolder, positon: Int) {
        holder.tvZoneFlowTag.text = tagList[positon]
    }

    override fun getItemCount(): Int {
        return tagList.size
    }

    fun refreshTagList(zoneTagList: List<String?>) {
        this.tagList.clear()
        if (zoneTagList.isNotEmpty()) {
            this.tagList.addAll(zoneTagList)
        }
        // Notifies even when the new list is empty, so old tags disappear.
        notifyDataSetChanged()
    }

    inner class ZoneTagHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvZoneFlowTag: TextView = itemView.findViewById(R.id.zone_flow_tag)
    }
}
