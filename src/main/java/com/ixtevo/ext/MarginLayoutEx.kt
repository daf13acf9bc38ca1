/*
 * Declares an abstract class with a private constructor, so it can't be instantiated and can only
 * be extended from inside its own body.
 */
package com.ixtevo.ext

import android.view.View
import android.view.ViewGroup

abstract class MarginLayoutEx private constructor()

/** Sets the view's bottom margin, in dp (the parent's layout params must have margins). */
fun View.marginBottom(dp: Float) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.bottomMargin = dp.toDp()
        layoutParams = it
    }
}
