/*
 * A LinearLayout subclass that adds nothing beyond the three standard constructors, so it can be
 * inflated from XML or built in code.
 */
package com.ixtevo.lib.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class FireflyLinearLayout : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

}
