/*
 * Two-option time selector for a ranking list, built from a layout with clickable areas view0 and
 * view1, each paired with a marker image, iv0 and iv1. Both constructors run the same setup and
 * start with the first option marked. Each click reports its position, 0 or 1, to onItemClick and
 * then swaps the markers. initData later stores the callback, chooses week or month labels and
 * sets the initial mark, and marker visibility is the only record of the current choice.
 */
package com.ixnetor.community.ui.widget.rank_list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.community.R

class RankTimeSelectView: ConstraintLayout{
    /**
     * Constructor used when inflating from XML; inflate attaches the layout to this view, so the
     * findViewById lookups below search its children.
     */
    constructor(context: Context, attributeSet: AttributeSet?):super(context, attributeSet){
        LayoutInflater.from(context).inflate(R.layout.view_rank_video_time_select, this)
        val iv0 = findViewById<ImageView>(R.id.iv0)
        iv0.visibility = View.VISIBLE
        findViewById<View>(R.id.view0).setOnClickListener{
            // The callback runs before the markers swap, and it fires even when this option is
            // already marked; while onItemClick is null, a click only moves the mark.
            onItemClick?.invoke(0)
            val iv0 = findViewById<ImageView>(R.id.iv0)
            iv0.visibility = View.VISIBLE
            val iv1 = findViewById<ImageView>(R.id.iv1)
            iv1.visibility = View.GONE
        }
        findViewById<View>(R.id.view1).setOnClickListener{
            onItemClick?.invoke(1)
            val iv0 = findViewById<ImageView>(R.id.iv0)
            iv0.visibility = View.GONE
            val iv1 = findViewById<ImageView>(R.id.iv1)
            iv1.visibility = View.VISIBLE
        }
    }

    var onItemClick: ((Int) -> Unit)? = null

    companion object {
        /**
         * Any rank type equal to this always gets week labels in initData.
         */
        const val rank_type = 3
    }

    /**
     * Constructor for code-only creation; it repeats the setup above, so a change to one
     * constructor must be copied to the other.
     */
    constructor(context: Context):super(context){
        LayoutInflater.from(context).inflate(R.layout.view_rank_video_time_select, this)
        val iv0 = findViewById<ImageView>(R.id.iv0)
        iv0.visibility = View.VISIBLE
        findViewById<View>(R.id.view0).setOnClickListener{
            onItemClick?.invoke(0)
            val iv0 = findViewById<ImageView>(R.id.iv0)
            iv0.visibility = View.VISIBLE
            val iv1 = findViewById<ImageView>(R.id.iv1)
            iv1.visibility = View.GONE
        }
        findViewById<View>(R.id.view1).setOnClickListener{
            onItemClick?.invoke(1)
            val iv0 = findViewById<ImageView>(R.id.iv0)
            iv0.visibility = View.GONE
            val iv1 = findViewById<ImageView>(R.id.iv1)
            iv1.visibility = View.VISIBLE
        }
    }

    /**
     * Never invokes onItemClick itself. Week labels are used when rankType is 3 or index is 2, and
     * month labels otherwise; poi 0 marks the first option and any other value marks the second,
     * so rankType 1, index 2, poi 5 gives week labels with the second option marked.
     */
    fun initData(rankType: Int, index: Int, poi: Int, onItemClick: ((Int)->Unit)?) {
        this.onItemClick = onItemClick
        if (rankType == rank_type) {
            val tvTime0 = findViewById<TextView>(R.id.tv_time0)
            tvTime0.text = ResourceUtils.getString(R.string.this_week)
            val tvTime1 = findViewById<TextView>(R.id.tv_time1)
            tvTime1.text = ResourceUtils.getString(R.string.last_week)
        } else if(rankType != rank_type && index == 2){
            val tvTime0 = findViewById<TextView>(R.id.tv_time0)
            tvTime0.text = ResourceUtils.getString(R.string.this_week)
            val tvTime1 = findViewById<TextView>(R.id.tv_time1)
            tvTime1.text = ResourceUtils.getString(R.string.last_week)
        }else {
            val tvTime0 = findViewById<TextView>(R.id.tv_time0)
            tvTime0.text = ResourceUtils.getString(R.string.this_month)
            val tvTime1 = findViewById<TextView>(R.id.tv_time1)
            tvTime1.text = ResourceUtils.getString(R.string.last_month)
        }
        if (poi == 0) {
            val iv0 = findViewById<ImageView>(R.id.iv0)
            iv0.visibility = View.VISIBLE
            val iv1 = findViewById<ImageView>(R.id.iv1)
            iv1.visibility = View.GONE
        } else {
            val iv0 = findViewById<ImageView>(R.id.iv0)
            iv0.visibility = View.GONE
            val iv1 = findViewById<ImageView>(R.id.iv1)
            iv1.visibility = View.VISIBLE
        }
    }
}
