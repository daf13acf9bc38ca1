/*
 * Wraps FrameLayout with its three standard view constructors and no added behavior, so layouts
 * inflate it like the base class.
 */
package com.ixtevo.lib.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class FireflyFrameLayout : FrameLayout{
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
