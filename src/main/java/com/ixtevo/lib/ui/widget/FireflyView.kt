/*
 * A plain View subclass that only exposes the three standard constructors for XML inflation and
 * creation in code.
 */
package com.ixtevo.lib.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

class FireflyView : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
