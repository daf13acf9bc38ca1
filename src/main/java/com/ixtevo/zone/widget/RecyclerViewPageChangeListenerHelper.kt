/*
 * Turns the scrolling of a RecyclerView paged by a SnapHelper into page changes: when the list
 * comes to rest on another snapped item, onPageSelected gets its position.
 */
package com.ixtevo.zone.widget

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

open class RecyclerViewPageChangeListenerHelper(private val snapHelper: SnapHelper?, private val onPageChangeListener: OnPageChangeListener?) : RecyclerView.OnScrollListener() {
    private var oldPosition = -1

    interface OnPageChangeListener {
        fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
        fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
        fun onPageSelected(position: Int)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        onPageChangeListener?.onScrolled(recyclerView, dx, dy)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        onPageChangeListener?.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager ?: return
        val view = snapHelper?.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(view)
        if (position != oldPosition) {
            oldPosition = position
            onPageChangeListener?.onPageSelected(position)
        }
    }
}
