/*
 * A LinearLayout that can be the highlighted item for ScrollToPositionUiHelper. It implements
 * IRecyclerFocusView by passing both calls to a FocusHelper, which swaps the background for a
 * highlight and back.
 */
package com.ixnetor.common.helper.scroll

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout

class FocusLinearLayout : LinearLayout, IRecyclerFocusView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val helper: FocusHelper = FocusHelper(this)

    override fun setFocusDrawable(drawable: Drawable) {
        helper.setFocusDrawable(drawable)
    }

    override fun resetDrawable() {
        helper.resetDrawable()
    }
}
