/*
 * Shows report types as a single-choice list, each row binding a bean's selected flag to its check
 * icon and its name to the text. A tap clears every bean's flag, sets it on the tapped bean,
 * redraws the whole list and passes that bean's pid (or "" when null) to onItemClickListener.
 */
package com.ixnetor.community.ui.biz.zone.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixtevo.entity.RespReportTypeBean
import com.ixtevo.image.YzImageView
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.community.R

/**
 *  类描述：举报列表适配器
 *
 */
class ReportTypeAdapter(var dataList: List<RespReportTypeBean.ReportTypeBean>)
    : RecyclerView.Adapter<ReportTypeAdapter.Holder>() {

    /**
     * Index of the last tapped row. It starts at -1 so that the first tap on any row, row 0
     * included, is handled.
     */
    var currentSelectPoi = -1

    var onItemClickListener: ((String) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val ivCheck: YzImageView = view.findViewById(R.id.iv_check) as YzImageView
        val tvContent: YzTextView = view.findViewById(R.id.tv_content) as YzTextView
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recycle_report_type, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = dataList[position]
        holder.ivCheck.isSelected = bean.selected
        holder.tvContent.text = bean.name?:""
        holder.itemView.setOnClickListener {
            // Tapping the row that is already chosen does nothing, so the listener fires only when
            // the choice changes.
            if (currentSelectPoi == position) return@setOnClickListener
            currentSelectPoi = position
            for (bean in dataList) bean.selected = false
            dataList[position].selected = true
            notifyDataSetChanged()
            onItemClickListener?.let {it(dataList[position].pid?:"")}
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
