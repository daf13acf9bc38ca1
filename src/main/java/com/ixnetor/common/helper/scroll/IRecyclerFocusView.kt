package com.ixnetor.common.helper.scroll

import android.graphics.drawable.Drawable

/**
 * A list row that can be highlighted for a moment (ScrollToPositionUiHelper).
 */
interface IRecyclerFocusView {
    fun setFocusDrawable(drawable: Drawable)

    fun resetDrawable()
}
