/*
 * A wheel-style picker built on RecyclerView: every constructor installs a WheelLayoutManager for
 * the curved, scaled rows and a LinearSnapHelper so scrolling settles with one row centered. Both
 * selection methods cast the layout manager, so they throw if it is replaced by another type.
 */
package com.ixtevo.lib.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * <pre>
 *     desc   : 选择器
 * </pre>
 */
class FireflyWheelView : RecyclerView {
    constructor(context: Context) : super(context) {
        layoutManager = WheelLayoutManager(context)
        LinearSnapHelper().attachToRecyclerView(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutManager = WheelLayoutManager(context)
        LinearSnapHelper().attachToRecyclerView(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutManager = WheelLayoutManager(context)
        LinearSnapHelper().attachToRecyclerView(this)
    }

    /**
     * The value is read only during the manager's first layout pass, so set it before the view is
     * first laid out.
     */
    fun setDefaultSelection(position: Int) {
        (layoutManager as WheelLayoutManager).defaultSelectedPosition = position
    }

    fun getCurrentSelectPosition(): Int {
        return (layoutManager as WheelLayoutManager).currentSelectPosition
    }
}
