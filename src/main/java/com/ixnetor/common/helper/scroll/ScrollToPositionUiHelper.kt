/*
 * Scrolls a RecyclerView so an item is in view, then briefly highlights a focus item. start
 * scrolls only when scrollPosition is not fully visible and blocks user input on the activity for
 * a second. After a second it looks up the view at focusPosition; if that view or one of its
 * direct children is an IRecyclerFocusView, setFocusView highlights it and restores the old
 * background a second later. Only lists with a LinearLayoutManager are handled.
 */
package com.ixnetor.common.helper.scroll

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixnetor.common.base.BaseActivity
import com.ixnetor.common.base.BaseApplication

/**
 * @param scrollPosition  需要滚动到可见的Item位置
 * @param focusPosition  焦点Item位置
 * @param focusTag  在焦点BaseView上代表的识别Tag
 * @param backgroundDrawable 自定义设置的焦点图
 */
class ScrollToPositionUiHelper(private val baseActivity: BaseActivity<*, *, *>?, private val recyclerView: RecyclerView) {
    fun start(scrollPosition: Int, focusPosition: Int, focusTag: String? = null, backgroundDrawable: Drawable) {
        val layoutManager = recyclerView.layoutManager
        // The fully-visible position queries below exist only on LinearLayoutManager, so any other
        // manager makes the call do nothing.
        if (layoutManager !is LinearLayoutManager) return
        val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()

        // E.g. with items 3 to 8 fully visible, position 10 scrolls and position 5 does not; a
        // partly visible item counts as out of view.
        if (firstVisible > scrollPosition
                || lastVisible < scrollPosition) {
            recyclerView.scrollToPosition(scrollPosition)
        }
        baseActivity?.interceptAllUserEvent(true)
        BaseApplication.commonHandler.postDelayed({
            baseActivity?.interceptAllUserEvent(false)
        }, 1000)
        // The delay gives the scroll time to lay out the item; if findViewByPosition still returns
        // null, nothing is highlighted.
        recyclerView.postDelayed({
            layoutManager.findViewByPosition(focusPosition)?.also { itemView ->
                if (itemView is IRecyclerFocusView && (focusTag == null || itemView.tag == focusTag)) {
                    setFocusView(itemView, backgroundDrawable)
                } else if (itemView is ViewGroup) {
                    val childCount = itemView.childCount
                    (0 until childCount).forEach {
                        if (itemView.getChildAt(it) is IRecyclerFocusView && (focusTag == null || itemView.getChildAt(it).tag == focusTag)) {
                            setFocusView(itemView.getChildAt(it) as IRecyclerFocusView, backgroundDrawable)
                        }
                        baseActivity?.interceptAllUserEvent(false)
                    }
                }
            }
        }, 1000)
    }

    private fun setFocusView(itemView: IRecyclerFocusView, backgroundDrawable: Drawable) {
        itemView.setFocusDrawable(backgroundDrawable)
        recyclerView.postDelayed({
            itemView.resetDrawable()
        }, 1000)
    }

}
