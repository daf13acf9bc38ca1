/*
 * Swaps a view's background for a highlight and back: setFocusDrawable saves the current
 * background, and resetDrawable later restores it.
 */
package com.ixnetor.common.helper.scroll

import android.graphics.drawable.Drawable
import android.view.View

class FocusHelper(private val view: View) {

    private var orgBackgroundDrawable: Drawable? = null
    private var focused = false

    fun setFocusDrawable(drawable: Drawable) {
        if (!focused) {
            orgBackgroundDrawable = view.background
            focused = true
        }

        view.background = drawable
    }

    fun resetDrawable() {
        view.background = orgBackgroundDrawable
        focused = false
    }
}
